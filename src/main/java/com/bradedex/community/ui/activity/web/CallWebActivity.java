/*
 * Reuses WebActivity with its own layout. initView has to hand its progress bar and web view to
 * the parent's fields before calling super.initView, because the parent uses both.
 */
package com.bradedex.community.ui.activity.web;

import android.widget.ProgressBar;

import com.bradedex.community.R;

/**
 * 服务网页：加载 Intent 的 "url"，标题取 "title"；进度条为 progbu。
 */
public class CallWebActivity extends WebActivity {

    ProgressBar progbu;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_call_web;
    }

    @Override
    protected void initView() {
        myProgressBar = progbu;
        mWebView = findViewById(R.id.bridge_WebView);
        super.initView();
    }
}
