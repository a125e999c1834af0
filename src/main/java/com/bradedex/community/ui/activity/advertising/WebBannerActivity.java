/*
 * Shows a banner's activity page in a WebView and connects that page to native sharing and payment
 * screens. The banner item in the launching intent decides the page address, and the user's phone,
 * token, name and default house are appended to it as query parameters; without the item nothing
 * loads. Links to the page's own host or to the cookie domain stay in the view, and other web
 * links open outside it. Script calls through the "android" bridge open payment, close the screen
 * or show one of three share windows, and the choice made in a window comes back through a method
 * callback and ends in a share request whose outcome is shown as a toast.
 */
package com.bradedex.community.ui.activity.advertising;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.home.BannerListBean;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.toast.NDBGShareMethodWindow;
import com.bradedex.community.ui.toast.ShareMethodWindow;
import com.bradedex.community.ui.toast.ShareMethodWindow1;
import com.bradedex.community.utils.UpProgressBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import www.jinke.com.library.utils.commont.AppUtils;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Listens to all three share windows and receives the share callbacks; the three method overloads
 * differ only in their argument count.
 */
public class WebBannerActivity extends BaseActivity implements ShareMethodWindow.OnMethodSelectedListener, ShareMethodWindow1.OnMethodSelectedListener, UMShareListener, NDBGShareMethodWindow.OnMethodSelectedListener {

    @Bind(R.id.web_banner)
    WebView mWebView;

    @Bind(R.id.web_progress)
    ProgressBar web_progress;

    @Bind(R.id.rl_root)
    LinearLayout rlRoot;

    private ShareMethodWindow shareMethodWindow;
    private ShareMethodWindow1 shareUrlMethodWindow;
    private NDBGShareMethodWindow ndbgShareMethodWindow;
    /**
     * The address that is loaded. It starts as the intent's "url" extra, and initWeb replaces it
     * for types "1" and "2". The link client compares hosts against it, and the fixed share uses
     * it as its target.
     */
    private String url;
    BannerListBean.ListDataBean bean;

    @Override
    protected void initView() {
        bean = (BannerListBean.ListDataBean) getIntent().getSerializableExtra("bean");
        showBackwardViewIco(R.drawable.back_image);
        url = getIntent().getStringExtra("url");
        // Without a banner item, the title, the settings and the page load are all skipped, which
        // leaves an empty web view.
        if (bean == null) {
            return;
        }

        setTitle(bean.getActivityName());
        initWeb();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_banner;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initWeb() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Cookies are synced before the first load so that the page request already carries them.
        UpProgressBar.syncCookie(this, ".tq-service.com");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollbarOverlay(true);

        // Appends the app's version code and an isAndroidAPP marker to the default agent; for
        // example, version code 12 gives "<default> 12 isAndroidAPP".
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " " + AppUtils.getAppVersionCode(this) + " isAndroidAPP");
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        String phone = MyApplication.getBaseUserBean().getPhone();
        String accessToken = MyApplication.getBaseUserBean().getAccessToken();
        String name = MyApplication.getBaseUserBean().getName();
        // Stays empty when the user has no default house, so the query then ends with "houseId=".
        String houseId = "";
        if (MyApplication.getInstance().getDefaultHouse() != null) {
            houseId = MyApplication.getInstance().getDefaultHouse().getHouse_id();
        }
        // Type "1" adds actionId and type "2" adds voteId plus name; any other type keeps the url
        // extra unchanged. Example: page P with id 5 and type "1" gives
        // "P?actionId=5&phone=…&accesssToken=…&houseId=…".
        if (bean.getType().equals("1")) {
            url = bean.getActivityh5() + "?actionId=" + bean.getId() + "&phone=" + phone + "&accesssToken=" + accessToken + "&houseId=" + houseId;
        } else if (bean.getType().equals("2")) {
            url = bean.getActivityh5() + "?voteId=" + bean.getId() + "&phone=" + phone + "&name=" + name + "&accesssToken=" + accessToken + "&houseId=" + houseId;
        }


        Log.e("zq", new Gson().toJson(bean));
        Log.e("zq", mWebView.getSettings().getUserAgentString());
        mWebView.loadUrl(url);
        initClient();
        // Exposes AndroidtoJs to page scripts as window.android; only its @JavascriptInterface
        // methods can be called from script.
        mWebView.addJavascriptInterface(new AndroidtoJs(), "android");
    }

    private void initClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bound bar is nulled on unbind, so progress events that arrive after that are
                // ignored.
                if (web_progress != null) {
                    if (newProgress != 100) {
                        web_progress.setVisibility(View.VISIBLE);
                        web_progress.setProgress(newProgress);
                    } else {
                        web_progress.setVisibility(View.GONE);
                    }
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                // A host equal to the current page's host, or ending in the cookie domain, loads
                // in this view. Any other http or https link goes to an outside app through
                // ACTION_VIEW, and other schemes are dropped.
                if (host != null && (host.equals(Uri.parse(WebBannerActivity.this.url).getHost()) || host.endsWith(".tq-service.com"))) {
                    mWebView.loadUrl(url);
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Returning true in every case means the view never navigates by itself; only the
                // loadUrl above moves it.
                return true;
            }

        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen, with RESULT_OK, only when there
        // is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        // The toolbar back button closes the screen at once, ignores page history and sets no
        // result.
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Bridge methods run on a WebView background thread rather than the main thread, so the share
     * methods and Payment post their UI work to the view.
     */
    public class AndroidtoJs {


        @JavascriptInterface
        public void JSCallLDX() {

            finish();

        }

        @JavascriptInterface
        public void toPay() {
            WebBannerActivity.this.startActivity(new Intent(WebBannerActivity.this, PropertyPaymentActivity.class));
        }

        @JavascriptInterface
        public void Share() {
            // Script overloads are matched by argument count: none shows the fixed share window,
            // four show the link share window, and one shows the picture share window.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });

        }

        @JavascriptInterface
        public void Share(final String imgUrl,final String title,final String desc,final String link) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    showDialogUrl(imgUrl,title,desc,link);
                }
            });

        }

        @JavascriptInterface
        public void Share(final String picUrl) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    showNDBGDialog(picUrl);
                }
            });

        }

        @JavascriptInterface
        public void ShareImg(final String relationship, final String picUrl) {
            // relationship becomes share's platform code, "1" to "4"; any other value falls back
            // to QQ.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    share(relationship, picUrl);
                }
            });

        }

        @JavascriptInterface
        public void Payment() {
            Log.e("zq", "----------->Payment");
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(WebBannerActivity.this, PropertyPaymentActivity.class));
                }
            });
        }
    }

    @Override
    public void method(String type) {
        // Maps "1" to WEIXIN, "2" to WEIXIN_CIRCLE, "3" to QQ and any other value to QZONE, then
        // shares a fixed title and text that link to the current url, with the app logo as the
        // image.
        SHARE_MEDIA share_media = StringUtils.equals("1", type) ? SHARE_MEDIA.WEIXIN : StringUtils.equals("2", type) ?
                SHARE_MEDIA.WEIXIN_CIRCLE : StringUtils.equals("3", type) ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE;

        new ShareAction(this)
                .setPlatform(share_media)
                .withTitle("年度报告")
                .withText("快来查看你的年度报告吧！")
                .withTargetUrl(url)
                .withMedia(new UMImage(this, R.mipmap.app_logo))
                .setCallback(this)
                .share();
    }

    /**
     * A cancelled share shows nothing; success and failure each show a short toast.
     */
    @Override
    public void onCancel(SHARE_MEDIA media) {

    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        ToastUtils.showShort(this, "分享成功！");
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable e) {
        ToastUtils.showShort(this, "分享失败！");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share library, which needs them to finish a share done in
        // another app and to call the callbacks above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void method(String type, String urls) {
        share(type, urls);
    }

    @Override
    public void cancel() {
        // Runs the page's hideMask script on the main thread when a share window reports a cancel.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Log.e("zq", "----------->hideMask");
                mWebView.loadUrl("javascript:hideMask()");
            }
        });
    }

    @Override
    public void method(String type, String imgUrl, String title, String desc, String link) {
        // Uses the same code mapping as the one-argument method, but the title, text, link and
        // image come from the page's four-argument Share call.
        SHARE_MEDIA share_media = StringUtils.equals("1", type) ? SHARE_MEDIA.WEIXIN : StringUtils.equals("2", type) ?
                SHARE_MEDIA.WEIXIN_CIRCLE : StringUtils.equals("3", type) ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE;

        new ShareAction(this)
                .setPlatform(share_media)
                .withTitle(title)
                .withText(desc)
                .withTargetUrl(link)
                .withMedia(new UMImage(this,imgUrl))//网络图片
                .setCallback(this)
                .share();
    }

    public void showDialog(){
        // The fixed window is built once and reused, and its listener is set again on each show.
        if (shareMethodWindow == null) {
            shareMethodWindow = new ShareMethodWindow(this);
        }
        shareMethodWindow.showPopWindow(rlRoot);
        shareMethodWindow.setListener(this);
    }

    public void showDialogUrl(String imgUrl,String title,String desc,String link){
        // The link and picture windows carry different content on each call, so a new one is built
        // every time.
        shareUrlMethodWindow = new ShareMethodWindow1(this,imgUrl,title,desc,link);
        shareUrlMethodWindow.showPopWindow(rlRoot);
        shareUrlMethodWindow.setListener(this);
    }
    public void showNDBGDialog(String picUrl){
        ndbgShareMethodWindow = new NDBGShareMethodWindow(this,picUrl);
        ndbgShareMethodWindow.showPopWindow(rlRoot);
        ndbgShareMethodWindow.setListener(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the view's cache including disk files, pauses and destroys the view, then nulls
        // the field; the null check skips a view that is already gone.
        if (mWebView != null) {
            mWebView.clearCache(true);

            mWebView.onPause();

            mWebView.destroy();
            mWebView = null;

        }
        super.onDestroy();
    }

    public void share(final String which, final String url) {

        Log.e("zq", "--->" + url);
        // Codes that match no case keep this QQ default, whereas the method overloads fall back to
        // QZONE.
        SHARE_MEDIA shareType = SHARE_MEDIA.QQ;
        switch (which) {
            case "1":
                shareType = SHARE_MEDIA.WEIXIN;
                break;
            case "2":
                shareType = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "3":
                shareType = SHARE_MEDIA.QQ;
                break;
            case "4":
                shareType = SHARE_MEDIA.QZONE;
                break;
        }
        UMImage img = new UMImage(mContext,url);
        // The same network image serves as its own thumbnail, and the share carries only the
        // image, with no title or link.
        img.setThumb(img);
        new ShareAction(mContext)
                .withMedia(img)
                .setPlatform(shareType)
                .setCallback(this)
                .share();
    }
}
