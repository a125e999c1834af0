/*
 * A screen that shows an agreement page bundled in the app's assets. initView sets the title and a
 * back button, then loads the local HTML file into the webView field that its binder fills in.
 * Pressing back only closes the screen.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

/**
 * 协议
 */

public class AgreementActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void initView() {
        setTitle("付款授权服务协议");
        showBackwardView("", true);
        webView.loadUrl("file:///android_asset/agreement.html");
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
