/*
 * Books an appointment for one house and saves it. initView shows the house, wires the date field
 * and the submit button, and asks the presenter for bookable dates, which arrive in onDateData.
 * chooseDate flattens each date's half-day slots into one dialog list and keeps the picked pair in
 * selectDate and selectTime. submit refuses until both are set, then sends the house id, date,
 * half-day and note through presenter.saveData. saveSuccess returns RESULT_OK and closes the
 * screen.
 */
package com.bradedex.community.ui.activity.tapping;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.tapping.TappingTimeEntity;
import com.bradedex.community.presenter.tapping.TappingRequestPresenter;
import com.bradedex.community.view.tapping.TappingRequestView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 倒渣预约: the house arrives as the "serializable" extra; the bookable dates come from the
 * presenter, and the chosen date, half-day and note are saved.
 */
public class TappingRequestActivity extends BaseActivity<TappingRequestView, TappingRequestPresenter> implements TappingRequestView {

    /**
     * Null when the extra is missing; the house line then stays blank and submit sends no houseId.
     */
    private HouseListBean.ListBean house;
    private TextView tvHouse;
    private TextView tvDate;
    private EditText edNote;
    /**
     * Starts empty, so chooseDate shows the no-date toast until onDateData replaces the list.
     */
    private List<TappingTimeEntity> timeList = new ArrayList<>();
    /**
     * One dialog tap sets this and selectTime together; submit needs both.
     */
    private TappingTimeEntity selectDate;
    private TappingTimeEntity.ConfigDetailVosBean selectTime;

    @Override
    public TappingRequestPresenter initPresenter() {
        return new TappingRequestPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tapping_request;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.news_tapping_title));
        showBackwardView("", true);
        house = (HouseListBean.ListBean) getIntent().getSerializableExtra("serializable");
        tvHouse = findViewById(R.id.tv_house);
        tvDate = findViewById(R.id.tv_date);
        edNote = findViewById(R.id.ed_note);
        if (house != null) {
            tvHouse.setText(house.getCommunity_name() + " " + house.getHouse_name());
        }
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The request is asynchronous, so the date field shows the no-date toast until the answer
        // arrives.
        presenter.getDateData();
    }

    private void chooseDate() {
        if (timeList.isEmpty()) {
            showToastMsg(getString(R.string.news_tapping_no_date));
            return;
        }
        // Rows from all dates go into one list, so index keeps each row's date position and slot
        // position. Example: date A with 2 slots and date B with 1 slot give rows A0, A1, B0 and
        // index [0,0], [0,1], [1,0].
        final List<TappingTimeEntity> dates = timeList;
        final List<String> items = new ArrayList<>();
        final List<int[]> index = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            List<TappingTimeEntity.ConfigDetailVosBean> times = dates.get(i).configDetailVos;
            // A date without a slot list adds no rows; if no date has slots, the dialog opens with
            // no rows.
            if (times == null) continue;
            for (int j = 0; j < times.size(); j++) {
                // The row text comes from each entity's and slot's toString.
                items.add(dates.get(i) + " " + times.get(j));
                index.add(new int[]{i, j});
            }
        }
        new AlertDialog.Builder(this)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row position; index maps it back to the date object and the
                        // slot object.
                        selectDate = dates.get(index.get(which)[0]);
                        selectTime = selectDate.configDetailVos.get(index.get(which)[1]);
                        tvDate.setText(items.get(which));
                    }
                }).show();
    }

    private void submit() {
        if (selectDate == null || selectTime == null) {
            showToastMsg(getString(R.string.news_tapping_pick_date));
            return;
        }
        Map<String, String> param = new HashMap<>();
        if (house != null) {
            // Without a house, the request carries no houseId key.
            param.put("houseId", house.getHouse_id());
        }
        param.put("dateStr", selectDate.dateStr);
        param.put("amPm", selectTime.amPm);
        // An empty note is sent as an empty string.
        param.put("remark", edNote.getText().toString());
        presenter.saveData(param);
    }

    @Override
    public void onDateData(List<TappingTimeEntity> timeList) {
        // A null answer becomes an empty list, so the isEmpty check in chooseDate still works.
        this.timeList = timeList == null ? new ArrayList<TappingTimeEntity>() : timeList;
    }

    @Override
    public void saveSuccess() {
        showToastMsg(getString(R.string.news_tapping_success));
        // Tells the screen that started this one that a booking was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }
}
