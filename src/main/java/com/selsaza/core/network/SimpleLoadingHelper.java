/*
 * Switches a page between its content and a loading or error state. It overlays a FrameLayout,
 * placed in the content view's parent, holding a spinner and an error message with a retry link.
 * Only refreshes change what is shown: a refresh hides the content behind the spinner, and a
 * refresh that fails shows the error. A completed load of either kind hides the overlay, shows the
 * content again and then calls __onComplete. Retry starts a new refresh through the
 * _BaseRequestData it was given.
 */
package com.selsaza.core.network;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selsaza.core.R;
import com.selsaza.core.interfaces.IHttpResult;

/**
 * 页面加载状态：首次加载时在内容位置显示加载中，出错显示错误信息和重试（重新刷新），完成后显示内容。
 */
public abstract class SimpleLoadingHelper<Api, T> implements OnHttpLoadingListener<Api, IHttpResult<T>> {

    private final View contentView;
    private final _BaseRequestData<Api, T> loadData;
    /**
     * These views are created lazily by ensureStateLayout, on the first refresh start or refresh
     * error, and stay null until then.
     */
    private FrameLayout stateLayout;
    private View loadingView;
    private View errorView;
    private TextView errorMessage;

    public SimpleLoadingHelper(View contentView, _BaseRequestData<Api, T> loadData) {
        this.contentView = contentView;
        this.loadData = loadData;
    }

    @Override
    public void onLoadStart(Api api, HttpRequest request) {
        // A load-more leaves the content on screen. If the content view has no ViewGroup parent,
        // nothing changes at all.
        if (request.isRefresh && ensureStateLayout()) {
            contentView.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadComplete(Api api, HttpRequest request, IHttpResult<T> result) {
        // This runs for refreshes and load-mores alike, and hides the overlay whether or not it
        // was ever shown.
        if (stateLayout != null) {
            stateLayout.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        __onComplete(request, result);
    }

    @Override
    public void onLoadError(Api api, HttpRequest request, IHttpResult<T> result, boolean isParseError, String errMsg) {
        if (request.isRefresh && ensureStateLayout()) {
            contentView.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            // A null or empty message is replaced by a fixed default failure text.
            errorMessage.setText(errMsg == null || errMsg.isEmpty() ? "加载失败" : errMsg);
        }
    }

    public abstract void __onComplete(HttpRequest request, IHttpResult<T> result);

    private boolean ensureStateLayout() {
        if (stateLayout != null) {
            return true;
        }
        // The overlay has to live in the content view's parent. Without such a parent no states
        // are shown and only the plain content remains.
        if (contentView == null || !(contentView.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        stateLayout = new FrameLayout(contentView.getContext());

        loadingView = new ProgressBar(contentView.getContext());
        loadingView.setId(R.id.layout_loading);
        stateLayout.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout error = new LinearLayout(contentView.getContext());
        error.setId(R.id.layout_error);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        errorMessage = new TextView(contentView.getContext());
        errorMessage.setId(R.id.tv_errorMessage);
        errorMessage.setTextColor(Color.DKGRAY);
        error.addView(errorMessage);
        TextView retry = new TextView(contentView.getContext());
        retry.setId(R.id.tv_retry);
        retry.setText("重试");
        retry.setTextColor(Color.BLUE);
        retry.setPadding(24, 24, 24, 24);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored while a request is in flight. Otherwise it reloads as a refresh
                // with the previous parameters, which passes through onLoadStart again and shows
                // the spinner.
                if (!loadData._isLoading()) {
                    loadData._reLoadData(true);
                }
            }
        });
        error.addView(retry);
        errorView = error;
        stateLayout.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The overlay is inserted at the content view's index with the same layout params, so it
        // takes the content's slot while the content is hidden.
        parent.addView(stateLayout, parent.indexOfChild(contentView), contentView.getLayoutParams());
        return true;
    }
}
