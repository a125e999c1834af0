/*
 * Shows one payment record's details. The Intent extra gives the record, and its pay_id drives a
 * presenter request. The result then fills the summary text views and the list of fee items. The
 * loading layout tracks the request: Loading while it runs, Success when details arrive, Error on
 * a message. Its reload action repeats the same request.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.FeeListBean;
import com.bradedex.community.bean.PaymentDetailsBean;
import com.bradedex.community.bean.PaymentRecordBean;
import com.bradedex.community.bean.PaymentVehicleDetailsBean;
import com.bradedex.community.presenter.PaymentDetailsPresenter;
import com.bradedex.community.ui.adapter.CenterFeeDetailAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.PaymentDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 缴费详情：Intent 的 "bean"（PaymentRecordBean.ListBean）给出缴费记录的 pay_id 和名称，
 * 详情（金额、方式、时间、单号、各缴费项目）由服务端按 pay_id 返回。
 */
public class PaymentDetailsActivity extends BaseActivity<PaymentDetailsView, PaymentDetailsPresenter> implements PaymentDetailsView {

    ListView paymentFillListView;
    LoadingLayout loadingLayout;
    TextView totalMoney;
    TextView paymentMethod;
    TextView payMentTime;
    TextView txRecorderTime;
    TextView paymentNumber;
    TextView tv_totalMoney;
    TextView tv_discountMoney;
    TextView tx_realPayMoney;

    /**
     * May be null when the Intent has no "bean"; the title and the request both handle that case.
     */
    private PaymentRecordBean.ListBean bean;
    /**
     * Created with an empty list and reused; onSuccess replaces its data instead of making a new
     * adapter.
     */
    private CenterFeeDetailAdapter adapter;

    @Override
    public PaymentDetailsPresenter initPresenter() {
        return new PaymentDetailsPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void initView() {
        showBackwardView("", true);
        bean = (PaymentRecordBean.ListBean) getIntent().getSerializableExtra("bean");
        // The record's pay_name is the title when present; otherwise the default details title is
        // used.
        setTitle(bean != null && !StringUtils.isEmpty(bean.getPay_name()) ? bean.getPay_name() : getString(R.string.payment_details_title));
        adapter = new CenterFeeDetailAdapter(this, new ArrayList<FeeListBean.ListBean.ListDetailBean>());
        paymentFillListView.setAdapter(adapter);
        // After an error the user can reload, which repeats getDetail with the same pay_id.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getDetail();
            }
        });
        getDetail();
    }

    /**
     * Each call, from initView or from reload, first sets the layout to Loading and then asks the
     * presenter for the record's details.
     */
    private void getDetail() {
        loadingLayout.setStatus(LoadingLayout.Loading);
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // A missing record sends an empty pay_id rather than leaving the key out.
        params.put("pay_id", bean == null ? "" : bean.getPay_id());
        presenter.getPaymentRecordDetail(params);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(this, msg);
        // Any presenter message is treated as a failure, so the layout switches to its Error
        // state.
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onSuccess(PaymentDetailsBean details) {
        loadingLayout.setStatus(LoadingLayout.Success);
        // Empty amounts show as "0.00", so a blank payMoney reads "¥0.00".
        totalMoney.setText("¥" + money(details.getPayMoney()));
        // Empty text values such as pay type or time show as "--" inside the formatted string.
        paymentMethod.setText(getString(R.string.payment_details_method, text(details.getPayType())));
        payMentTime.setText(getString(R.string.payment_details_time, text(details.getPayTime())));
        txRecorderTime.setText(getString(R.string.payment_details_recorder_time, text(details.getRecordTime())));
        paymentNumber.setText(getString(R.string.payment_details_number, text(details.getPayNumber())));
        tv_totalMoney.setText(getString(R.string.payment_details_total, money(details.getTotalMoney())));
        tv_discountMoney.setText(getString(R.string.payment_details_discount, money(details.getDiscountMoney())));
        tx_realPayMoney.setText(getString(R.string.payment_details_real_pay, money(details.getRealPayMoney())));
        List<FeeListBean.ListBean.ListDetailBean> items = details.getList();
        // A null item list clears the adapter through an empty list.
        adapter.setData(items == null ? new ArrayList<FeeListBean.ListBean.ListDetailBean>() : items);
    }

    /** This screen asks only for a fee record's details, never for vehicle details. */
    @Override
    public void getVehicleDetailNext(PaymentVehicleDetailsBean vehicleDetailsBeans) {
    }

    /**
     * Maps null or empty text to the placeholder "--".
     */
    private static String text(String value) {
        return StringUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * Maps a null or empty amount to "0.00"; other values pass through unformatted.
     */
    private static String money(String value) {
        return StringUtils.isEmpty(value) ? "0.00" : value;
    }
}
