/*
 * Books a storage-room service visit. The name and phone are filled from the logged-in user, and
 * the presenter loads the user's houses. The user picks a house and a date with a time slot, and
 * the screen submits a request object. The presenter reports back through getHouseListNext,
 * onErrorListener and submitOrderNext. The fields info and houseBean are set by the house-list
 * callback and the house picker, so the list must arrive before picking a house or submitting.
 */
package com.bradedex.community.ui.activity.storage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.SubmitStorageOrderReq;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.AddStorageOrderPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.AddStorageOrderView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 储藏室
 * 预约订单
 */
public class AddStorageOrderActivity extends BaseActivity<AddStorageOrderView, AddStorageOrderPresenter> implements AddStorageOrderView {

    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Holds either the default house from the loaded list or the house chosen in the picker; its
     * ids and names go into the request.
     */
    private HouseListBean.ListBean houseBean; //选中的房屋信息
    private BaseUserBean baseUserBean;
    /**
     * Holds the full house list from the last successful load; the house picker indexes into it.
     */
    private HouseListBean info;

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_storage_order;
    }

    @Override
    public AddStorageOrderPresenter initPresenter() {
        return new AddStorageOrderPresenter(this);
    }

    @Override
    protected void initView() {

        setTitle("预约订单");
        showBackwardView("", true);

        baseUserBean = MyApplication.getBaseUserBean();
        //填充用户信息
        etName.setText(!TextUtils.isEmpty(baseUserBean.getTruename()) ? baseUserBean.getTruename() : "");
        etTel.setText(baseUserBean.getPhone());

        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getHouseList(true);
            }
        });
        getHouseList(false);
    }

    private void getHouseList(boolean isReload) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        presenter.getHouseList(map, isReload);
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    @Override
    public void getHouseListNext(HouseListBean info) {
        this.info = info;
        // There is no break, so if several houses have dft_house equal to 1, the last one wins.
        for (HouseListBean.ListBean bean : info.getList()) {
            if (bean.getDft_house() == 1) {
                houseBean = bean;
            }
        }
        // The text is the community name followed directly by the house name, the same format the
        // house picker lists.
        if (houseBean != null) {
            tvHouse.setText(houseBean.getCommunity_name() + houseBean.getHouse_name());
        }
        loadLayout.setStatus(0);
    }

    @Override
    public void onErrorListener(String code, String msg) {
        // Any error code switches the layout to state 3; the code and message are not shown.
        loadLayout.setStatus(3);
    }

    @Override
    public void submitOrderNext() {
        DialogUtils.getInstance().showOneAlertDialog(this, "预约成功，管家将会与您取得联系，还请保持电话畅通~", "好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // After the user acknowledges, the app opens the service record list and closes
                // this screen, so pressing back does not return to a submitted form.
                startActivity(new Intent(AddStorageOrderActivity.this, StorageOrderActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_house, R.id.tv_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_house:
                chooseHouse();
                break;
            case R.id.tv_time:
                chooseTime();
                break;
            case R.id.btn_submit:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // The checks run in screen order and stop at the first blank field. Only house, name,
        // phone and time are required; the remark may be empty.
        if (TextUtils.isEmpty(tvHouse.getText().toString())) {
            ToastUtils.toast("请选择房屋");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.toast("请输入预约人");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            ToastUtils.toast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.toast("请选择预约上门时间");
            return;
        }
        SubmitStorageOrderReq req = new SubmitStorageOrderReq();
        req.setServiceHouseId(houseBean.getHouse_id());
        req.setServiceHouseName(houseBean.getHouse_name());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
        // tvTime holds a date and a slot separated by a space. The date part is parsed with the
        // year-month-day pattern and then formatted with the full timestamp pattern. Because no
        // time of day was parsed, the result always ends in 00:00:00, and the slot is sent in its
        // own field.
        long time = TimeUtils.string2Millis(tvTime.getText().toString().trim().split(" ")[0], sdf1);
        req.setServiceOrderTime(TimeUtils.millis2String(time, sdf));

        req.setServiceOrderTimeBucket(tvTime.getText().toString().trim().split(" ")[1]);
        // The owner id comes from the account, while the owner name and phone come from the
        // editable fields.
        req.setServiceOwnerId(MyApplication.getBaseUserBean().getUid() + "");
        req.setServiceOwnerName(etName.getText().toString().trim());
        req.setServiceOwnerPhone(etTel.getText().toString().trim());
        req.setServiceOwnerRemark(etRemark.getText().toString().trim());
        req.setServiceProjectId(houseBean.getCommunity_id());
        req.setServiceProjectName(houseBean.getCommunity_name());
        // Unlike serviceOwnerPhone, this is always the account phone, even if the user edited the
        // contact number.
        req.setServiceOrderPhone(MyApplication.getBaseUserBean().getPhone());
        presenter.submitOrder(req);
    }

    /**
     * 日期时间选择器
     */
    private void chooseTime() {
        //起止时间：今天至三年后
        final Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(TimeUtils.getNowDate());
        final Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTimeInMillis(System.currentTimeMillis());
        // The end date is the current moment moved three years ahead by changing only the year
        // field.
        calendarEnd.set(Calendar.YEAR, calendarEnd.get(Calendar.YEAR) + 3);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        //日期选择集合
        final List<String> dateList = AddStorageOrderPresenter.getBetweenDate(TimeUtils.millis2String(TimeUtils.date2Millis(calendarStart.getTime()), simpleDateFormat), TimeUtils.millis2String(TimeUtils.date2Millis(calendarEnd.getTime()), simpleDateFormat));
        final List<List<String>> list2 = new ArrayList<>();
        for (String date : dateList) {
            List<String> list = presenter.getDaysTime();
            //预约当天重构可预约时间段集合
            if (TimeUtils.isToday(date, simpleDateFormat)) {
                //根据时间戳获取当前时段
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH");
                String currentTimeH = TimeUtils.millis2String(TimeUtils.getNowMills(), simpleDateFormat1);
                //剔除已经过去时间段
                List<String> currentList = new ArrayList<>();
                for (String time : list) {
                    // A slot is kept only when its first two characters, read as an hour, are
                    // strictly greater than the current hour. At 13:xx, a slot starting with 14
                    // stays and one starting with 13 is dropped. Every slot must start with a
                    // two-digit hour.
                    if (Integer.parseInt(time.substring(0, 2)) > Integer.parseInt(currentTimeH)) {
                        currentList.add(time);
                    }
                }
                if (!ListUtils.isEmpty(currentList)) {
                    //构建可预约时间集合
                    list2.add(currentList);
                } else {
                    // A null entry marks today as fully past and keeps list2 the same length as
                    // dateList for now.
                    list2.add(null);
                }
            } else {
                //构建可预约时间集合
                list2.add(list);
            }
        }
        //去除首位为空的日期
        if (ListUtils.isEmpty(list2.get(0))) {
            dateList.remove(0);
        }
        // After today is removed from dateList, the two lists differ in length by one, so the
        // first entry of list2 is dropped too. Index i in both lists then refers to the same day,
        // which the picker callback relies on.
        if (dateList.size() != list2.size()) {
            list2.remove(0);
        }
        presenter.initChooseHousePicker1("请选择预约时间", dateList, list2, null, new AddStorageOrderPresenter.OnPickDataInterFace() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The result is the date, a space, then the slot: the exact shape that submitOrder
                // splits apart.
                tvTime.setText(dateList.get(options1) + " " + list2.get(options1).get(options2));
            }
        });
    }

    private void chooseHouse() {
        List<String> items = new ArrayList<>();
        // Items are built in list order, so the picker position options1 maps straight back to
        // info.getList().
        for (HouseListBean.ListBean bean : info.getList()) {
            items.add(bean.getCommunity_name() + bean.getHouse_name());
        }
        presenter.initChooseHousePicker("请选择房屋", items, null, null, new AddStorageOrderPresenter.OnPickDataInterFace() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                houseBean = info.getList().get(options1);
                tvHouse.setText(houseBean.getCommunity_name() + houseBean.getHouse_name());
            }
        });
    }

}
