/*
 * Shows month-by-month electricity bills for one meter in an expandable list, loading each month's
 * details into its group. Start-up asks the presenter for meters, and the first meter's bill dates
 * are then requested. The date list in turn triggers a detail request for the group at
 * mLastCheckGroup. Choosing a meter in the dialog, or tapping a month whose details are not
 * loaded, repeats the date or detail request, and the presenter answers through the
 * ElectricBillView callbacks. mLastCheckGroup and isClickGroup are shared between the click
 * handlers and those callbacks: the first says which group a detail reply fills, the second
 * whether an empty reply is reported.
 */
package com.bradedex.community.ui.activity.electric;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.electric.ElectricBillDateEntity;
import com.bradedex.community.bean.electric.ElectricBillDetailEntity;
import com.bradedex.community.bean.electric.ElectricMeterEntity;
import com.bradedex.community.presenter.electric.ElectricBillPresenter;
import com.bradedex.community.ui.adapter.ElectricBillAdapter;
import com.bradedex.community.ui.widget.ElectricStoreDialog;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.electric.ElectricBillView;
import com.selsaza.core.interfaces.ICallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：电费账单
 */
public class ElectricBillActivity extends BaseActivity<ElectricBillView, ElectricBillPresenter> implements
        ElectricBillView {
    /**
     * Shows the current meter code and opens the meter dialog when tapped.
     */
    @Bind(R.id.tv_choose_store)
    TextView tvChooseStore;

    @Bind(R.id.elv_bill)
    ExpandableListView elvBill;

    /***选择电表的对话框*/
    private ElectricStoreDialog mStoreDialog;

    /***账单详情的适配器*/
    private ElectricBillAdapter billAdapter;
    /***上一个选中的群组*/
    private int mLastCheckGroup = 0;
    /**
     * 当前电表ID
     **/
    private String meterId;

    /**
     * 是否是点击group，用于区分自动展开或收起的时请求数据判断的Toast
     **/
    private boolean isClickGroup = false;

    @Override
    public ElectricBillPresenter initPresenter() {
        return new ElectricBillPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_electirc_bill;
    }

    @Override
    protected void initView() {
        setTitle("账单");
        showBackwardView("", true);
        // The adapter starts empty; onElectricDateList fills its groups and onElectricDetailList
        // fills each group's children.
        billAdapter = new ElectricBillAdapter(this);
        elvBill.setAdapter(billAdapter);
        mStoreDialog = new ElectricStoreDialog(this);
        mStoreDialog.setNeedBalance(false);
        // Runs after the adapter and dialog are created, since the meter and bill callbacks write
        // into them.
        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        presenter.getMeterList();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        mStoreDialog._setOnCallBackListener(new ICallBack() {
            @Override
            public void callBack(int i, Object o) {
                // The dialog passes the chosen meter as the Object argument; the int argument is
                // not used here.
                ElectricMeterEntity electricStoreEntity = (ElectricMeterEntity) o;
                // A meter pick is not a group click, so an empty detail reply for the new meter's
                // first month stays silent.
                isClickGroup = false;
                meterId = electricStoreEntity.getMeterId();
                // Resetting to 0 makes onElectricDateList load details for the new meter's first
                // month, not the index left from the previous meter.
                mLastCheckGroup = 0;
                tvChooseStore.setText(electricStoreEntity.getMeterCode());
                //请求账单数据
                presenter.getBillDateList(meterId);
            }
        });
        tvChooseStore.setOnClickListener(v -> {
            // The isShowing check keeps repeated taps from showing the dialog again while it is
            // open.
            if (mStoreDialog != null && !mStoreDialog.isShowing()) {
                mStoreDialog.show();
            }
        });
        //点击账单月份，展开账单详情，或收起
        elvBill.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                // A detail response is applied to the group this holds when it arrives; asking
                // for another month cancels the request still running, so that is its own group.
                mLastCheckGroup = groupPosition;
                //先本地检查账单详情
                ElectricBillDateEntity dateEntity = (ElectricBillDateEntity) billAdapter.getGroup(groupPosition);
                // Months whose details were loaded before expand straight from the adapter; only a
                // null or empty detail list goes to the presenter.
                if (dateEntity.getDetailList() != null && dateEntity.getDetailList().size() > 0) {
                    parent.expandGroup(groupPosition);
                } else {
                    // Marks the request as coming from a tap, so onElectricDetailList toasts if
                    // the month has no details.
                    isClickGroup = true;
                    //获取账单详情
                    presenter.getBillDetailList(dateEntity.getDates(), meterId);
                }
            }
            // Returning true consumes the click, so the list never expands or collapses on its
            // own; the handler above does it, expanding only once details exist.
            return true;
        });

    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void onElectricDateList(List<ElectricBillDateEntity> list) {
        // Clearing the adapter on a null or empty list keeps the previous meter's months from
        // staying on screen.
        if (list == null || list.size() == 0) {
            ToastUtils.toast("当前电表无记录");
            billAdapter.setData(new ArrayList<>());
        } else {
            // Example: after a meter pick mLastCheckGroup is 0, so the first month's date is sent,
            // and its reply fills and expands group 0.
            String billDate = list.get(mLastCheckGroup).getDates();
            //请求账单详情
            presenter.getBillDetailList(billDate, meterId);
            // The months reach the adapter here, and the details land in group mLastCheckGroup
            // when onElectricDetailList runs.
            billAdapter.setData(list);
        }
    }

    @Override
    public void onElectricDetailList(List<ElectricBillDetailEntity> list) {
        if (list == null || list.size() == 0) {
            // The toast shows only while isClickGroup is true, which a tap on an unloaded month
            // sets and a meter pick clears.
            if (isClickGroup) {
                ToastUtils.toast("暂无数据");
            }
            // Collapsing the open group keeps a month with no details from staying expanded.
            if (elvBill.isGroupExpanded(mLastCheckGroup)) {
                elvBill.collapseGroup(mLastCheckGroup);
            }
        } else {
            // setChildData stores the details in that group, so a later tap expands it from the
            // adapter without a request.
            billAdapter.setChildData(mLastCheckGroup, list);
            elvBill.expandGroup(mLastCheckGroup);
        }
    }

    @Override
    public void onBillDataError(String str) {
        // Falls back to a generic network error message when the text is null or empty.
        ToastUtils.toast(TextUtils.isEmpty(str) ? "网络请求异常，请稍后重试!" : str);
    }

    @Override
    public void onElectricMeterList(List<ElectricMeterEntity> list) {
        if (list == null || list.size() == 0) {
            // With no meter there is nothing to show, so the screen closes after the toast.
            ToastUtils.toast("无电表可以查询");
            finish();
        } else {
            // The dialog gets the full list while the first meter is picked by default.
            mStoreDialog.setData(list);
            //加载完，默认加载第一条数据
            meterId = list.get(0).getMeterId();
            tvChooseStore.setText(list.get(0).getMeterCode());
            //加载账单
            presenter.getBillDateList(meterId);
        }
    }

    @Override
    public void onElectricMeterError(String str) {
        // Shown as given, without the fallback message onBillDataError uses.
        ToastUtils.toast(str);
    }

}
