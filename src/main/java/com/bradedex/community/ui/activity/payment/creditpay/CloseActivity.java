/*
 * A screen for ending the user's payment signing. It reads a UserSignBean from the "data" intent
 * extra and shows its bind number and bind time. The close button opens a CloseDialog, and that
 * dialog's confirm action posts an unsign request with the user's phone. When that request
 * succeeds, the screen finishes with RESULT_OK. CreditPayManagerActivity, which receives the
 * result for request code 33, then fetches the signing status again.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.UserSignBean;
import com.bradedex.community.bean.UserSignHouseBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.presenter.PaymentResultPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 解除绑定
 */

public class CloseActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitle("支付宝付款");
        showBackwardView(R.string.empty, true);
        // The "data" extra must be present. Without it mBean is null and the getter on the next
        // lines throws.
        UserSignBean mBean = (UserSignBean) getIntent().getSerializableExtra("data");
        TextView info0 = findViewById(R.id.info0);
        info0.setText(mBean.getBindNo());
        TextView info1 = findViewById(R.id.info1);
        info1.setText(mBean.getBindTime());
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_close;
    }

    @Override
    public PaymentResultPresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.close})
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            CloseDialog dialog = new CloseDialog();
            // CloseDialog calls this listener only from its btn0 button, so the close and btn1
            // buttons just dismiss it.
            dialog.setListener(v1 -> close());
            dialog.show(getSupportFragmentManager(), "CloseDialog");
        }
    }


    private void close() {
        // The progress dialog opens before the request is posted, so it covers the whole unsign
        // call.
        showProgressDialog("true");
        Map<String, String> param = new HashMap<>();
        param.put("phone", MyApplication.getBaseUserBean().getPhone());
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_admin/alipay/userAgreementUnsign", param, new GlobalCallBack(this, UserSignHouseBean.class, true) {

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The result is set before finish so that it is delivered to the caller's
                // onActivityResult.
                CloseActivity.this.setResult(Activity.RESULT_OK);
                CloseActivity.this.finish();
            }

        });
    }
}
