/*
 * Shows one property notice in one of two modes, chosen by the launching intent. With a noticeId
 * extra, initView hides the text view, shows the web view and asks the presenter for the notice.
 * The presenter answers through onSuccess, which fills title, time and number and renders the
 * notice HTML, or through showMsg, which toasts and marks the loading layout Empty. Without a
 * noticeId, the title and content extras are shown as plain text and loading is marked Success at
 * once. onResume and onPause report the page to analytics.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.gyf.immersionbar.ImmersionBar;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.PostItNoticeDetailBean;
import com.bradedex.community.presenter.PropertyWebPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.view.IPropertyWebView;
import com.bradedex.community.widget.FullTitleView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class PropertyWebActivity extends BaseActivity<IPropertyWebView, PropertyWebPresenter> implements IPropertyWebView {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.title_view)
    FullTitleView title_view;
    @Bind(R.id.title)
    TextView tv_title;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.tv_content)
    TextView tv_content;

    /**
     * The presenter reports back to this activity through the IPropertyWebView callbacks onSuccess
     * and showMsg.
     */
    @Override
    public PropertyWebPresenter initPresenter() {
        return new PropertyWebPresenter(this);
    }

    @Override
    protected void initView() {
        // Runs before the branch, so the status-bar offset and back handling apply in both display
        // modes.
        initFullScreen();
        String noticeId = getIntent().getStringExtra("noticeId");
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");

        // In this branch the loading status is left for onSuccess or showMsg to settle once the
        // request returns.
        if(!StringUtils.isEmpty(noticeId)){
            tv_content.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            // The request map carries two keys, accessToken from the current user and noticeId.
            map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
            map.put("noticeId", noticeId);
            presenter.getPostItNoticeDetail(map);
        }else{
            // No request is made here, so the loading layout is switched to Success right away.
            tv_content.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            tv_content.setText(content);
            tv_title.setText(title);
            loadingLayout.setStatus(LoadingLayout.Success);
        }

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_property_web;
    }

    private void initFullScreen() {
        setRootFitsSystemWindows(false);
        ImmersionBar.with(this).init();
        ImmersionBar.showStatusBar(getWindow());
        // Because the root no longer fits system windows, the title is pushed down by the status
        // bar height to avoid drawing under it.
        title_view.setTitleMarginTop(ImmersionBar.getStatusBarHeight(this));
        title_view.setOnTitleBackListener(new FullTitleView.OnTitleBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    @Override
    public void onSuccess(PostItNoticeDetailBean.Data data) {
        // Analytics resume is reported in onResume, paired with the pause reported in onPause.
        tv_title.setText(data.getTitle());
        time.setText(data.getCreateTime());
        // The notice id is shown after a fixed label prefix.
        number.setText("编号:" + data.getNoticeId());
        loadingLayout.setStatus(LoadingLayout.Success);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        String param = data.getContentHtml();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A zoom of 100 percent keeps the system font scale from resizing the HTML text.
        webSettings.setTextZoom(100);
        // The HTML string is loaded as data with no base URL and no history URL, encoded as UTF-8.
        webView.loadDataWithBaseURL(null, param, "text/html", "utf-8", null);

    }

    @Override
    public void showMsg(String message) {
        // An empty message skips the toast, but the layout is still marked Empty below.
        if (!StringUtils.isEmpty(message))
            ToastUtils.showShort(this, message);
        loadingLayout.setStatus(LoadingLayout.Empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is reported under the page title, and the matching pause is reported in
        // onPause.
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

}
