/*
 * Collects a renovation release for one house and sends it to the server. initView takes the
 * allowed time window and the house from the intent, then passes the window to
 * presenter.betweenDays. The presenter later calls back setChooseTime with each picked date and
 * houseListNext with the user's houses. onClick handles the back, record, submit, time and house
 * views. Its submit branch builds a string map of house, time-window and contact fields for
 * presenter.renovationShare, but only once both dates are filled.
 */
package com.bradedex.community.ui.activity.release;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.presenter.RenovateReleasePresenter;
import com.bradedex.community.ui.fitment.entity.HouseEntity;
import com.bradedex.community.view.RenovateReleaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * 装修放行添加
 */

public class RenovateReleaseActivity extends BaseActivity<RenovateReleaseView, RenovateReleasePresenter> implements RenovateReleaseView {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.id_community)
    TextView community;
    @BindView(R.id.id_unit)
    TextView unit;
    @BindView(R.id.id_tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.id_end_time)
    TextView tvEndTime;

    /**
     * Zero means the extra was absent, because getLongExtra falls back to 0; the time pickers
     * refuse to open in that case.
     */
    private long startTime; //装修开始时间
    private long endTime; //装修结束时间
    /**
     * The four house fields start out from the intent and are replaced together when a house is
     * picked in houseListNext.
     */
    private String projectId;//项目id
    private String projectName;//项目名称
    private String houseId;//房屋id
    private String houseName;//房屋名字


    @Override
    public RenovateReleasePresenter initPresenter() {
        return new RenovateReleasePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_renovate_release;
    }


    @Override
    protected void initView() {
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);

        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");

        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");


        // Shows the names only; a null extra leaves the TextView empty.
        community.setText(projectName);
        unit.setText(houseName);

        presenter.betweenDays(startTime, endTime);

    }

    @OnClick({R.id.id_back, R.id.button_forward_look, R.id.id_to_share, R.id.id_rl_bengin_time, R.id.id_rl_end_time, R.id.id_choose_room})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back://返回
                finish();
                break;
            case R.id.button_forward_look://查看记录
                // Type "3" makes the records list hide its tabs and show renovation records.
                startActivity(new Intent(this, ReleaseRecordsListActivity.class).putExtra("type", "3"));
                break;
            case R.id.id_to_share://添加预约
                if (isCanCommit()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("projectId", projectId);
                    map.put("projectName", projectName);
                    map.put("houseId", houseId);
                    map.put("houseName", houseName);
                    map.put("type", "3");
                    // The dates shown in the TextViews use the 年月日 form, so they are converted by
                    // changeTime before sending.
                    map.put("effectiveStart", changeTime(tvBeginTime.getText().toString()));
                    map.put("effectiveEnd", changeTime(tvEndTime.getText().toString()));
                    map.put("contactPhone", String.valueOf(MyApplication.getBaseUserBean().getPhone()));
                    map.put("createId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
                    // Falls back to the user's identity label when the real name is empty; the
                    // same value is sent as createName.
                    map.put("contactName", MyApplication.getBaseUserBean().getTruename().isEmpty() ? MyApplication.getBaseUserBean().getIdentity() : String.valueOf(MyApplication.getBaseUserBean().getTruename()));
                    map.put("createName", String.valueOf(MyApplication.getBaseUserBean().getTruename().isEmpty() ? MyApplication.getBaseUserBean().getIdentity() : String.valueOf(MyApplication.getBaseUserBean().getTruename())));
                    presenter.renovationShare(map);
                }
                break;
            case R.id.id_rl_bengin_time://开始时间
                // Both pickers use startTime and endTime as their bounds, so neither one opens
                // without them.
                if (startTime == 0) {
                    ToastUtils.showShort("有效时间无效，请重新进入。");
                    return;
                }
                presenter.chooseBeginTime(startTime, endTime, false, tvBeginTime.getText().toString());
                break;
            case R.id.id_rl_end_time://结束时间
                if (startTime == 0) {
                    ToastUtils.showShort("有效时间无效，请重新进入。");
                    return;
                }
                // The true flag marks the result as an end time; it comes back through
                // setChooseTime with type true.
                presenter.chooseBeginTime(startTime, endTime, true, tvBeginTime.getText().toString());
                break;
            case R.id.id_choose_room://选择房屋
                presenter.getHouseList();
                break;
        }
    }

    /**
     * 把"年月日"格式的日期转为"yyyy-MM-dd "并追加当前时分秒
     */
    private String changeTime(String s) {
        // Example: Y年M月D日 becomes "Y-M-D " with a trailing space, and then the current time of
        // day, such as 14:05:09, is appended.
        StringBuilder sb = new StringBuilder();
        s = s.replace("年", "-");
        s = s.replace("月", "-");
        s = s.replace("日", " ");
        sb.append(s);
        sb.append(DateFormat.format("HH:mm:ss", System.currentTimeMillis()).toString());
        return sb.toString();
    }

    /**
     * 是否可以提交
     */
    private boolean isCanCommit() {

        // Only emptiness is checked here; the order of the two dates is enforced as each one is
        // picked in setChooseTime.
        if (TextUtils.isEmpty(tvBeginTime.getText().toString())) {
            www.bradedex.com.library.utils.commont.ToastUtils.showLong(this, "请选择开始时间");
            return false;
        }

        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            www.bradedex.com.library.utils.commont.ToastUtils.showLong(this, "请选择结束时间");
            return false;
        }
        return true;
    }


    /**
     * 设置选择的时间
     *
     * @param type false 为开始时间，true 为结束时间
     * @param time 选择的时间
     */
    @Override
    public void setChooseTime(boolean type, String time) {

        // With no end date yet, any start is accepted. Otherwise the start is refused when
        // compareDate(end, chosen, true) returns true, which the toast reports as the start being
        // after the end.
        if (!type) {//判断开始时间是否大于结束时间
            if (tvEndTime.getText().toString().trim().isEmpty()) {
                tvBeginTime.setText(time);
            } else if (presenter.compareDate(tvEndTime.getText().toString().trim(), time, true)) {
                ToastUtils.showShort("开始时间不能大于结束时间。");
            } else {
                tvBeginTime.setText(time);
            }
        } else {    //判断结束时间是否小于开始时间
            if (tvBeginTime.getText().toString().trim().isEmpty()) {
                tvEndTime.setText(time);
            } else if (!presenter.compareDate(tvBeginTime.getText().toString().trim(), time, false)) {
                ToastUtils.showShort("结束时间不能小于开始时间。");
            } else {
                tvEndTime.setText(time);
            }
        }


    }

    @Override
    public void houseListNext(HouseEntity h) {
        // Each dialog entry is the community name and the house name joined by a space; an empty
        // list gives a dialog with only a title.
        String[] houseNames = new String[h.list.size()];
        for (int i = 0; i < h.list.size(); i++) {
            final HouseEntity.ListBean housearrBean = h.list.get(i);
            houseNames[i] = housearrBean.community_name + ' ' + housearrBean.house_name;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("切换房屋")
                .setItems(houseNames, (DialogInterface dialog, int which) -> {
                    // which indexes h.list in the same order as houseNames, so the tapped row maps
                    // to its own house.
                    HouseEntity.ListBean listBean = h.list.get(which);
                    houseId = listBean.house_id;
                    projectId = listBean.community_id;
                    projectName = listBean.community_name;
                    houseName = listBean.house_name;
                    community.setText(projectName);
                    unit.setText(houseName);
                }).create();
        alertDialog.show();
    }

}
