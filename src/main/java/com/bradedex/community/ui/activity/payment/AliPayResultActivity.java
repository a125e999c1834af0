/*
 * Shows the payment result screen and sends the user onward from it. Back, from the toolbar or the
 * system key, calls AppManager's pay and pending cleanup and closes this screen. Each of the two
 * buttons runs only the pending cleanup, then opens either the credit-pay manager or the main
 * screen and finishes. No presenter is created.
 */
package com.bradedex.community.ui.activity.payment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.presenter.PaymentResultPresenter;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.payment.creditpay.CreditPayManagerActivity;
import com.bradedex.community.utils.AppManager;

public class AliPayResultActivity extends BaseActivity {
    /**
     * 初始化View
     * */
    @Override
    protected void initView() {
        setTitle("支付结果");
        showBackwardView(R.string.empty, true);
    }

    @Override
    protected void onBackward(View v){
        super.onBackward(v);
        AppManager.finishPay();
        AppManager.finishPending();
        finish();
    }

    @OnClick({R.id.goSetting, R.id.goMain})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.goSetting:
                // Unlike back, this path skips finishPay and only clears pending screens before
                // opening the credit-pay manager.
                AppManager.finishPending();
                startActivity(new Intent(this, CreditPayManagerActivity.class));
                finish();
                break;
            //回到首页
            case R.id.goMain:
                // Logs a custom analytics event before leaving, so each home-button tap is
                // counted.
                AppConfig.trackCustomEvent(this, "tx_payment_back_click", "支付结果－回到首页");
                AppManager.finishPending();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through onBackward with a null view, so both exits share one
        // cleanup; onBackward and its super call must therefore accept a null v.
        onBackward(null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_alipay_result;
    }

    @Override
    public PaymentResultPresenter initPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }
}
