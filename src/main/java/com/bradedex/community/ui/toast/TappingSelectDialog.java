/*
 * Bottom dialog for choosing a day (today or tomorrow) and a half-day slot (morning or afternoon).
 * It shows each slot's time range and remaining places from list. group and index hold the current
 * choice across clicks. A day tap redraws both slot labels from list.get(group) and re-highlights
 * the slots from index; a slot tap only changes the highlight. setData must run before any day tap
 * or confirm, because both read list, and confirm also needs a callback listener set on the base
 * class.
 */
package com.bradedex.community.ui.toast;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.bean.tapping.TappingTimeEntity;
import com.selsaza.core.app._BaseDialog;

import java.util.List;

public class TappingSelectDialog extends _BaseDialog {


    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.tv_am)
    TextView tvAm;
    @Bind(R.id.tv_amNum)
    TextView tvAmNum;
    @Bind(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @Bind(R.id.tv_pm)
    TextView tvPm;
    @Bind(R.id.tv_pmNum)
    TextView tvPmNum;
    /**
     * 0 今天，1 明天
     */
    private int group;
    /**
     * 0 上午 1 下午
     */
    private int index;
    /**
     * Indexed by group. Each used element needs at least two configDetailVos entries: entry 0
     * fills the morning row and entry 1 fills the afternoon row.
     */
    private List<TappingTimeEntity> list;

    public TappingSelectDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tapping_select_date);
        ButterKnife.bind(this);
        _setGravity(Gravity.BOTTOM);
        _setBackgroundColor(Color.WHITE);
    }

    /**
     * Fills the labels by replaying a click on the current day. On the first call group is 0, so
     * today is shown; later calls keep whichever day was chosen last.
     */
    public void setData(List<TappingTimeEntity> list) {
        this.list = list;
        if (group == 0){//今天
            tvToday.performClick();
        }else {
            tvTomorrow.performClick();
        }
    }

    /**
     * 日期及时段点击事件处理
     */
    @OnClick({R.id.tv_today, R.id.tv_am, R.id.tv_tomorrow, R.id.tv_pm, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关闭dialog
            case R.id.tv_cancel:
                dismiss();
                break;
            //数据返回
            case R.id.tv_confirm:
                // Returns the day and the chosen slot object; for example, group 1 with index 1
                // returns list.get(1).configDetailVos.get(1).
                _callBackListener.callBack(group, list.get(group).configDetailVos.get(index));
                dismiss();
                break;

            case R.id.tv_today:
                group = 0;
                tvToday.setTextColor(Color.RED);
                tvTomorrow.setTextColor(Color.BLACK);
                // index survives a day switch, so the slot highlight is redrawn to match it.
                if (index == 0) {
                    tvAm.setTextColor(Color.RED);
                    tvPm.setTextColor(Color.BLACK);
                } else {
                    tvAm.setTextColor(Color.BLACK);
                    tvPm.setTextColor(Color.RED);
                }
                TappingTimeEntity.ConfigDetailVosBean config1 = list.get(group).configDetailVos.get(0);
                tvAm.setText(String.format("上午 %s～%s", config1.start, config1.end));
                // A num of 5 displays as "（剩余5个名额）", the remaining-places text.
                tvAmNum.setText("（剩余" + config1.num + "个名额）");
                TappingTimeEntity.ConfigDetailVosBean config2 = list.get(group).configDetailVos.get(1);
                tvPm.setText(String.format("下午 %s～%s", config2.start, config2.end));
                tvPmNum.setText("（剩余" + config2.num + "个名额）");
                break;

            case R.id.tv_am:
                // A slot tap leaves the labels as they are and only moves the red highlight.
                index = 0;
                tvAm.setTextColor(Color.RED);
                tvPm.setTextColor(Color.BLACK);
                break;
            case R.id.tv_tomorrow:
                group = 1;
                tvToday.setTextColor(Color.BLACK);
                tvTomorrow.setTextColor(Color.RED);
                if (index == 0) {
                    tvAm.setTextColor(Color.RED);
                    tvPm.setTextColor(Color.BLACK);
                } else {
                    tvAm.setTextColor(Color.BLACK);
                    tvPm.setTextColor(Color.RED);
                }
                // Same redraw as the today branch, but reading list element 1.
                TappingTimeEntity.ConfigDetailVosBean config3 = list.get(group).configDetailVos.get(0);
                TappingTimeEntity.ConfigDetailVosBean config4 = list.get(group).configDetailVos.get(1);
                tvAm.setText(String.format("上午 %s～%s", config3.start, config3.end));
                tvPm.setText(String.format("下午 %s～%s", config4.start, config4.end));
                tvAmNum.setText("（剩余" + config3.num + "个名额）");
                tvPmNum.setText("（剩余" + config4.num + "个名额）");
                break;
            case R.id.tv_pm:
                index = 1;
                tvAm.setTextColor(Color.BLACK);
                tvPm.setTextColor(Color.RED);
                break;
        }
    }
}
