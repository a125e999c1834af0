/*
 * Shows one web page. initView sets the title and back button, turns on JavaScript and DOM
 * storage, keeps navigation inside mWebView, mirrors load progress into myProgressBar and loads
 * the url extra. initView reads mWebView and myProgressBar without setting them, so a subclass
 * must assign both first, as CallWebActivity does. The title-bar back button and the hardware back
 * key both step back through page history, and close the screen only when there is no history.
 */
package com.bradedex.community.ui.activity.web;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 网页：加载 Intent 的 "url"，标题取 "title"。
 */
public class WebActivity extends BaseActivity {

    public ProgressBar myProgressBar;
    public BridgeWebView mWebView;
    public ImageView icon_build_code_money;

    /**
     * Null when the extra is missing; nothing is loaded then.
     */
    private String url;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        showBackwardView("", true);
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);
        url = getIntent().getStringExtra("url");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing links to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                // The bar is hidden once progress reaches 100 and visible at any lower value; for
                // example, 40 shows the bar at 40.
                myProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            // Returning true consumes the key, so the activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
