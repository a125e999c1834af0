/*
 * Shows a fixed authorization letter template. initView sets the title, shows the backward view
 * and loads auth.html from the app's assets into the web view, and back simply finishes.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

public class FitmentTemplateActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void initView() {
        setTitle("授权书模版");
        showBackwardView("", true);
        webView.loadUrl("file:///android_asset/auth.html");
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_template;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
