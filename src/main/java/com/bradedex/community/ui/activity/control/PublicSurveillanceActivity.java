package com.bradedex.community.ui.activity.control;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

/**
 * 公区监控: shows the public-area surveillance page in a web view. The page address comes as
 * "url"; the life-community entry starts it without one, and then the view stays blank.
 */
public class PublicSurveillanceActivity extends BaseActivity {
    @BindView(R.id.wb_public_surveillance_webview)
    WebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_public_surveillance;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("公区监控");
        showBackwardView("", true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
