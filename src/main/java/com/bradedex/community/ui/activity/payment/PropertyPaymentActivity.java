/*
 * Shows the property-payment screen with the total arrears of the default house, and opens the
 * prepaid, pending and electricity screens. initView sends the access token and the cached default
 * house id to the presenter, which answers through onArrearsList. That callback sums the monthly
 * amounts and writes the result into txArrears. The water and gas entries only show a not-open
 * message.
 */
package com.bradedex.community.ui.activity.payment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.PropertyPaymentPresenter;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.view.PropertyPaymentView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 物业缴费：预缴、待缴与水电燃气入口，显示房屋的欠费合计。
 */
public class PropertyPaymentActivity extends BaseActivity<PropertyPaymentView, PropertyPaymentPresenter> implements PropertyPaymentView {

    /**
     * Looked up in initView before the arrears request is sent, because onArrearsList writes to
     * it.
     */
    private TextView txArrears;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_property_payment;
    }

    @Override
    public PropertyPaymentPresenter initPresenter() {
        return new PropertyPaymentPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView("", true);
        setTitle(getString(R.string.payments_property_title));
        txArrears = findViewById(R.id.tx_arrears_money);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // An empty house id is sent when no default house is cached.
        map.put("houseId", getHouseId());
        presenter.getArrearsList(map);
    }

    /**
     * Returns the first cached house whose dft_house is 1, so with two flagged houses the earlier
     * one wins. Returns "" when the cache entry, its list or a flagged house is missing.
     */
    private String getHouseId() {
        HouseListBean houseListBean = (HouseListBean) ACache.get(this).getAsObject("HouseListBean");
        if (houseListBean != null && houseListBean.getList() != null) {
            for (HouseListBean.ListBean listBean : houseListBean.getList()) {
                if (listBean.getDft_house() == 1) {
                    return listBean.getHouse_id();
                }
            }
        }
        return "";
    }

    /** 活动进行中时显示横幅位置（BannerFragment 调用）。 */
    public void setExpensesPayUI() {
        findViewById(R.id.fl_payment_banner).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selectExpensesPay:
                // The screens are started by a class-name string, so a wrong name only fails when
                // the entry is tapped.
                startActivity(new Intent().setClassName(this, "com.bradedex.community.ui.activity.payment.PrepaidExpensesActivity"));
                break;
            case R.id.ll_selectWaitPay:
                startActivity(new Intent().setClassName(this, "com.bradedex.community.ui.activity.payment.PendingPaymentActivity"));
                break;
            case R.id.rl_elec_fee:
                startActivity(new Intent().setClassName(this, "com.bradedex.community.ui.activity.electric.ElectricHomeActivity"));
                break;
            case R.id.rl_water_fee:
            // Water and gas share one branch and only show the not-open message.
            case R.id.rl_gas_fee:
                ToastUtils.showShort(this, getString(R.string.payments_not_open));
                break;
        }
    }

    @Override
    public void onArrearsList(ArrearsListBean arrearsListBean) {
        // Starting from zero lets a null or empty list show the no-arrears text.
        BigDecimal total = BigDecimal.ZERO;
        if (arrearsListBean != null && arrearsListBean.getList() != null) {
            for (ArrearsListBean.ListBean bean : arrearsListBean.getList()) {
                // Each month amount becomes a BigDecimal before it is added, so the running sum is
                // not rounded along the way.
                total = total.add(new BigDecimal(bean.getMonthMoney()));
            }
        }
        // Only a positive total shows the amount; a zero or negative sum shows the no-arrears
        // text. toPlainString avoids exponent form, so 1E+3 prints as 1000.
        txArrears.setText(total.signum() > 0
                ? getString(R.string.payments_arrears_money, total.toPlainString())
                : getString(R.string.payments_no_arrears));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * Nothing is done with a house list here; getHouseId reads the house from the cache instead.
     */
    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
