/*
 * Shows whether a payment succeeded, using the PayBean passed in the Intent. It has no presenter.
 * Both action buttons and the back button simply close the screen.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.PayBean;

/**
 * 支付结果：Intent 的 "bean"（PayBean）state 为 "1" 时支付成功，否则未缴。
 */
public class PaymentResultActivity extends BaseActivity {

    ImageView imageResult;
    TextView txResultTips;
    TextView txPaymentForward;
    TextView txPaymentBack;
    TextView tipText;
    TextView phoneText;
    View dividerView;
    ImageView imgPet;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_result;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen makes no requests, so there is no presenter.
        return null;
    }

    @Override
    protected void initView() {
        showBackwardView("", true);
        setTitle(getString(R.string.payments_result_title));
        PayBean bean = (PayBean) getIntent().getSerializableExtra("bean");
        // A missing bean, or any state other than "1", counts as unpaid.
        boolean paid = bean != null && "1".equals(bean.getState());
        txResultTips.setText(paid ? R.string.payments_result_paid : R.string.payments_unpaid);
        // The image's selected state follows the result, so paid and unpaid can look different.
        imageResult.setSelected(paid);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons end here the same way: the screen closes and control returns to the
            // previous one.
            case R.id.tx_payment_back:
            case R.id.tx_payment_forward:
                finish();
                break;
        }
    }
}
