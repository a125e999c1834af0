/*
 * Hosts the campaign web page in an X5 web view and lets the user share it. initView sets up the
 * title bar and enables JavaScript and zoom. It also keeps every link inside the page from
 * loading, and exposes a JsInterface under the name community; its jump opens property payment and
 * closes this screen. The forward button shows a ShareMethodWindow. The user's choice comes back
 * through method, which picks a platform and shares the page URL with a fixed title, text and
 * image. Success and failure are reported through the UMShareListener callbacks.
 */
package com.bradedex.community.ui.activity.payment.pet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.toast.ShareMethodWindow;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.utils.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class PetWebActivity extends BaseActivity implements ShareMethodWindow.OnMethodSelectedListener, UMShareListener {

    X5WebView webView;
    String url = UrlConfig.getPET() + "cfjActivityController/cfjActivityH5";
    @Bind(R.id.rl_root)
    LinearLayout rlRoot;
    private ShareMethodWindow wayWindow;

    @Override
    protected void onForward(View view) {
        super.onForward(view);
        // The share window is created on the first tap and reused on later taps.
        if (wayWindow == null) {
            wayWindow = new ShareMethodWindow(this);
        }

        wayWindow.showPopWindow(rlRoot);

        // Makes selections in the window call back into method and cancel on this activity.
        wayWindow.setListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        showForwardView("分享", true);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setTitle("金科宠粉节");
        showBackwardView("", true);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        // Returning true in shouldOverrideUrlLoading stops the web view from loading any link the
        // page navigates to. The URL is only logged, so the view stays on the campaign page.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urls) {
                LogUtils.e("shouldOverrideUrlLoading === " + urls);
                return true;
            }
        });
        // Page scripts reach JsInterface as the global object community. Only methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(new JsInterface() , "community");

        webView.loadUrl(url);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history. Once there is no history left, it
        // finishes the activity and still passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Object exposed to page scripts. Its single method leaves the campaign for the payment
     * screen.
     */
    public class JsInterface {

        /**
         * 跳转到物业缴费页面
         */
        @JavascriptInterface
        public void jump() {//直接跳转
            //添加埋点数据
            SJFXUtils.addBuriedPoint(PetWebActivity.this , "pay");
            startActivity(new Intent(PetWebActivity.this, PropertyPaymentActivity.class));
            // Finishing here means pressing back on the payment screen does not return to the
            // campaign page.
            finish();
        }
    }

    @Override
    public void method(String index) {
        //1：微信好友 2：微信朋友圈 3：qq好友 其他：qq空间
        SHARE_MEDIA platform;
        if (StringUtils.equals("1", index)) {
            platform = SHARE_MEDIA.WEIXIN;
        } else if (StringUtils.equals("2", index)) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (StringUtils.equals("3", index)) {
            platform = SHARE_MEDIA.QQ;
        } else {
            platform = SHARE_MEDIA.QZONE;
        }
        // The activity is its own share listener, so the toast callbacks below report the result
        // of each share.
        UMShareListener umShareListener = PetWebActivity.this;
        // The shared link is the same url the web view loads, so people who receive it open the
        // same campaign page.
        new ShareAction(this).setPlatform(platform)
                .withTitle("金科首届宠粉节")
                .withText("预存物业费可获限时减免，存得多减得多，金粉锦鲤等你来抢")
                .withTargetUrl(url)
                .withMedia(new UMImage(this, R.drawable.share_v))
                .setCallback(umShareListener).share();
    }

    @Override
    public void cancel() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_web;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShort(this, "分享成功！");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showShort(this, "分享失败！");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
