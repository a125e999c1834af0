/*
 * Launch advertisement screen: it asks the presenter for an ad for the current user's uid and
 * shows a five-second "跳过Ns" countdown driven by a Handler. It leaves for MainActivity when the
 * countdown ends or the skip text is tapped. When the presenter calls toAdList with an ad,
 * initData swaps the placeholder background for the ad image, records a display hit and makes the
 * image clickable. A click cancels the countdown and routes to a WeChat mini program, an
 * AdStartUtils target or MyWebViewActivity, in that order of preference. The isRequest and isClick
 * flags gate the exits.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.AdvertisementData;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.presenter.AdvertisementPresenter;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.utils.AdStartUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.WXShapeUtil;
import com.bradedex.community.view.AdvertisementView;

import www.bradedex.com.charmhome.utils.L;

/**
 *   启动广告页
 * */

public class AdvertisementActivity extends BaseActivity<AdvertisementView, AdvertisementPresenter> implements AdvertisementView {

    @BindView(R.id.wb_webview)
    WebView webView;
    @BindView(R.id.id_jump)
    TextView jump;
    @BindView(R.id.id_image)
    ImageView imageBg;
    @BindView(R.id.id_mute)
    ImageView mute;
    @BindView(R.id.id_image_url)
    ImageView imageUrl;

    /**
     * Seconds left on the countdown; setTextView shows it and the handler decrements it once per
     * second.
     */
    private int timeNum = 5;
    /**
     * Set once the move to MainActivity has begun, so a late timer tick or a second skip tap does
     * nothing.
     */
    private boolean isRequest;

    /**
     * Taken from MyApplication in initView; its uid goes with the ad request and every hit, and
     * its show flag is cleared and saved on exit.
     */
    private BaseUserBean baseUserBean;

    /**
     * The ad last delivered by toAdList; the click listener reads it when the image is tapped.
     */
    private AdvertisementData data;

    /**
     * 手指抬起
     */
    public static final int FINGER_RELEASED = 0;
    /**
     * 手指按下
     */
    public static final int FINGER_TOUCHED = 1;
    /**
     * 手指滑动
     */
    public static final int FINGER_DRAGGING = 2;

    /**
     * 未定义
     */
    public static final int FINGER_UNDEFINED = 3;

    private int fingerState = FINGER_RELEASED;


    private boolean isClick = false;

    @Override
    public AdvertisementPresenter initPresenter() {
        return new AdvertisementPresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void initView() {
        baseUserBean = MyApplication.getBaseUserBean();
        // The result arrives through toAdList; the countdown starts here whether or not an ad is
        // ever delivered.
        presenter.getAdList(String.valueOf(baseUserBean.getUid()));
        jump.setOnClickListener(view -> toMainAct());
        // Shows "跳过5s" and schedules the first tick.
        setTextView();
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.transparent, 1);
    }

    /**
     * With an ad, hides the placeholder imageBg and shows imageUrl; without one, it only hides the
     * mute icon, and the placeholder stays until the countdown leaves.
     */
    private void initData(boolean isHasData) {
        if (isHasData && data != null) {
            imageBg.setVisibility(View.GONE);
            imageUrl.setVisibility(View.VISIBLE);
            // Only when the ad's file address is not an empty string is a display hit ("1")
            // recorded, the image loaded with Glide and the click listener attached; otherwise
            // imageUrl is visible but empty and cannot be tapped.
            if (!TextUtils.equals("", data.getAdfile())) {
                presenter.setHits(data, String.valueOf(baseUserBean.getUid()), "1");
                Glide.with(this).load(data.getAdfile()).into(imageUrl);

                imageUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isClick){
                            // Removing the pending 1001 message and nulling the handler stops the
                            // countdown for good, because setTextView only reschedules while
                            // handler is non-null.
                            if (handler != null) {
                                handler.removeMessages(1001);
                                handler = null;
                            }

                            L.ee("data=" + data.toString());

                            // Records the click hit ("2") before a destination is chosen.
                            presenter.setHits(data, String.valueOf(baseUserBean.getUid()), "2");

                            // A WeChat app id takes priority: the user confirms in a dialog, and
                            // only "继续" opens the mini program and finishes; "取消" leaves the
                            // screen open with the countdown already stopped, so the skip text
                            // becomes the way out.
                            if (!TextUtils.isEmpty(data.getWxappid())) {
                                HintDialog dialog = new HintDialog(AdvertisementActivity.this, "正在前往微信小程序，是否继续？", "取消", "继续");
                                dialog.setListener(new HintDialog.IHintDialogListener() {
                                    @Override
                                    public void sure() {
                                        WXShapeUtil.toMinApp(AdvertisementActivity.this, data.getWxappid(), data.getWxurl());
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                dialog.show();
                            } else if (data.getAdlinkpic() != null && !data.getAdlinkpic().isEmpty()) {
                                String pic = data.getAdlinkpic();
                                AdStartUtils adStartUtils = new AdStartUtils(AdvertisementActivity.this);
                                if (!adStartUtils.toStart(pic)) {
                                    return;
                                }
                                isClick = true;
                            } else {
                                // Fallback: opens the ad's adlink in MyWebViewActivity, leaving
                                // this screen underneath.
                                isClick = true;
                                MyWebViewActivity.go(AdvertisementActivity.this, data.getAdlink(), 1, 1);
                            }




                        }
                    }
                });
            }
        } else {
            mute.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exit path on returning after an ad click: the same save-and-launch steps as toMainAct,
        // but without the isRequest guard.
        if (isClick) {
            isRequest= true;
            baseUserBean.setShow(false);
            SharedPreferencesUtils.saveBaseUserBean(this,baseUserBean);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void initWebView(String url) {
        // 初始化设置
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(40);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        MyWebViewClient mWebViewClient = new MyWebViewClient();
        webView.setWebViewClient(mWebViewClient);
    }

    private void imgReset() {
        if (webView != null)
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++) " +
                    " {" +
                    "var img = objs[i];   " +
                    " img.style.maxWidth = '100%';img.style.height='auto';" +
                    "}" +
                    "})()");
    }

    /**
     * Renders the current seconds, e.g. "跳过3s" when timeNum is 3, and queues message 1001 one
     * second later.
     */
    private void setTextView() {
        String text = "跳过" + timeNum + "s";
        jump.setText(text);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    @Override
    public void onLoginError(String msg) {

    }

    /**
     * Countdown driver, created with the instance: message 1001 either leaves or decrements and
     * re-renders. Starting from timeNum 5 the label reads 5, 4, 3, 2, 1 at one-second steps, and
     * the tick that finds 1 calls toMainAct about five seconds after setTextView first ran.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (timeNum == 1) {
                    toMainAct();
                } else {
                    timeNum -= 1;
                    setTextView();
                }
            }

            // Returning false lets Handler also run its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });

    /**
     * Shared exit for the skip tap and the timer's last tick; isRequest lets it run once, and it
     * does nothing while isClick is set. It clears the user's show flag and saves the bean before
     * launching MainActivity and finishing.
     */
    private void toMainAct() {
        if (!isRequest && !isClick) {
            isRequest = true;
            baseUserBean.setShow(false);
            SharedPreferencesUtils.saveBaseUserBean(this,baseUserBean);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending tick keeps the timer from launching MainActivity after this screen
        // is gone.
        if (handler != null) {
            handler.removeMessages(1001);
            handler = null;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            //如果不需要其他对点击链接事件的处理返回true，否则返回false
            return true;
        }
    }


    /**
     * Presenter callback with the fetched ad, or null when there is none; a null ad or a missing
     * intent falls back to initData(false).
     */
    @Override
    public void toAdList(AdvertisementData advertisementData) {
        if (getIntent() != null){
            if (advertisementData == null){
                initData(false);
            }else {
                data = advertisementData;
                if (data != null) {
                    initData(true);
                } else {
                    initData(false);
                }
            }
        }else {
            initData(false);
        }
    }
}
