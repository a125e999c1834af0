/*
 * Shows H5 pages in a WebView and links them to native payment, sharing, navigation and image
 * picking. A caller starts it through one of the go overloads, with either a URL plus a type and a
 * target, or a banner bean. initView reads those extras, configures the WebView in setWebView,
 * then loadData builds the final URL and loads it. Pages call back through the JavaScript bridge
 * AndroidtoH5, whose share calls open popups that report to the method(...) overloads; the file
 * chooser runs through uploadPicture and comes back in onActivityResult. The static mActivity and
 * the EventBus registration live from initView to onDestroy.
 */
package com.bradedex.community.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.home.BannerListBean;
import com.bradedex.community.event.ExitEvent;
import com.bradedex.community.event.HomeTabEvent;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.activity.payment.WebPayactivity;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.ui.toast.NDBGShareMethodWindow;
import com.bradedex.community.ui.toast.ShareMethodWindow;
import com.bradedex.community.ui.toast.ShareMethodWindow1;
import com.bradedex.community.utils.GlideEngine;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.utils.WXShapeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import www.bradedex.com.charmhome.utils.L;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Implements the three popup listener interfaces so each share popup can call back into this
 * activity, and UMShareListener so the ShareAction calls built here report their outcome through
 * onResult and onError.
 */
public class MyWebViewActivity extends BaseActivity implements ShareMethodWindow.OnMethodSelectedListener,
        ShareMethodWindow1.OnMethodSelectedListener, UMShareListener, NDBGShareMethodWindow.OnMethodSelectedListener {
    /**
     * Type tag stored with every URL recorded in mHistoryData, whether from loadData or from link
     * clicks in shouldOverrideUrlLoading.
     */
    private static final Integer TYPE_CODE_URL = 1;
    private static final Integer TYPE_CODE_HTML = 3;
    /**
     * Static handle to the live instance, set in initView; onDestroy clears it only while it still
     * points at this instance, so an older instance that finishes later does not wipe a newer
     * one's reference.
     */
    public static Activity mActivity;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.title_close)
    ImageView titleClose;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.web_title)
    RelativeLayout webTitleLayout;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.webview_title)
    TextView webviewTitle;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    /**
     * Starts empty and is replaced by the "baseUrl" extra, which can be null; loadData appends
     * parameters to it or builds it from the bean, and its host is what openOutside and the
     * geolocation prompt compare against.
     */
    private String baseUrl = "";
    /**
     * Grows with each recorded load, from loadData on a first load and from each link the WebView
     * loads itself; onProgressChanged reads its size to decide the close button when mIsBack is
     * true.
     */
    private ArrayList<WebTypeEntity> mHistoryData = new ArrayList<>();
    /**
     * Read only in onProgressChanged: when true and the history holds one entry, the close button
     * stays hidden even though the WebView can go back.
     */
    private boolean mIsBack = false;
    private boolean isFirst = true;
    /**
     * 1：内部H5，加载时补全登录参数
     */
    private Integer activity_type = 1;
    /**
     * 0：返回上个界面，1：回到首页
     */
    private int target = 0;
    private ShareMethodWindow shareMethodWindow;
    private ShareMethodWindow1 shareUrlMethodWindow;
    private NDBGShareMethodWindow ndbgShareMethodWindow;
    /**
     * Banner item from the "bean" extra; loadData uses it only when baseUrl is empty or null,
     * which is the case when the banner overload of go started the activity.
     */
    BannerListBean.ListDataBean bean;

    @Override
    protected void onDestroy() {
        // Paired with the register call at the end of initView, so ExitEvent stops reaching this
        // instance once it is destroyed.
        EventBus.getDefault().unregister(this);
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_web_view;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Puts the URL, the type and the target into the intent; a type of 1 makes loadData append the
     * login parameters, and a target of 1 makes the final back step open MainActivity instead of
     * finishing.
     */
    public static void go(Context mContext, String url, Integer type,Integer target) {
        Intent intent = new Intent(mContext, MyWebViewActivity.class);
        intent.putExtra("baseUrl", url);
        intent.putExtra("activity_type", type);
        intent.putExtra("target", target);
        mContext.startActivity(intent);
    }
    /**
     * Passes only the serialized bean, so baseUrl reads as null and activity_type and target fall
     * back to 0: loadData then builds the URL from the bean and the final back step finishes the
     * activity.
     */
    public static void go(Context mContext, BannerListBean.ListDataBean data) {
        Intent intent = new Intent(mContext, MyWebViewActivity.class);
        intent.putExtra("bean", data);
        mContext.startActivity(intent);
    }
    @Override
    protected void initView() {
        mActivity = this;
        // Both title buttons are wired before any page loads; back steps through web history
        // first, close finishes at once.
        titleBack.setOnClickListener(view -> goBack());
        titleClose.setOnClickListener(view -> finish());
        // Settings, clients and the JavaScript bridge must be in place before loadData starts the
        // first load, or that load runs without them.
        setWebView();
        if (getIntent() != null) {
            baseUrl = getIntent().getStringExtra("baseUrl");
            if (baseUrl != null) {
                // A URL containing "ac=520" hides the native title bar so the page shows without
                // it; a null baseUrl leaves the bar as the layout set it.
                if (baseUrl.contains("ac=520")) {
                    webTitleLayout.setVisibility(View.GONE);
                } else {
                    webTitleLayout.setVisibility(View.VISIBLE);
                }
            }
            target=getIntent().getIntExtra("target",0);
            // A missing extra gives 0, overwriting the field's initial 1, so launches through the
            // banner overload never get the login parameters appended.
            activity_type = getIntent().getIntExtra("activity_type", 0);
            L.ee("收到的地址：" + baseUrl);
            bean=(BannerListBean.ListDataBean)getIntent().getSerializableExtra("bean");
            // First load: false records the URL in history, and false for showClose leaves the
            // close button to depend on canGoBack.
            loadData(false, false);
        } else {
            // With no intent there is nothing to load, so the view is reset to a blank page.
            initError();
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Clears the current view and the back history and loads an empty URL, leaving a blank page
     * that has nothing to go back to.
     */
    private void initError() {
        webView.clearView();
        webView.clearHistory();
        webView.loadUrl("");
    }

    /**
     * isErrorRefresh true skips recording the URL in mHistoryData; showClose true hides the close
     * button, otherwise it shows only when the WebView can go back. With activity_type 1, baseUrl
     * "page?a=1", token "t", community id "c" and house id "h", the loaded URL becomes
     * "page?a=1&accessToken=t&projectId=c&houseId=h".
     */
    private void loadData(Boolean isErrorRefresh, Boolean showClose) {
        if (!TextUtils.isEmpty(baseUrl)) {
            if (!isErrorRefresh) {
                WebTypeEntity bean = new WebTypeEntity(TYPE_CODE_URL, baseUrl, "");
                mHistoryData.add(bean);
            }
            // Each parameter is appended only when its "&name=" marker is missing from the URL and
            // the value exists and is non-empty, so calling loadData again on an already completed
            // baseUrl adds nothing twice.
            if (activity_type == 1) {
                // 补全accessToken、projectId、houseId
                if (!baseUrl.contains("&accessToken=") &&
                        (MyApplication.getBaseUserBean()!=null&&MyApplication.getBaseUserBean().getAccessToken()!=null&&!"".equals(MyApplication.getBaseUserBean().getAccessToken()))) {
                    baseUrl = baseUrl + "&accessToken=" + MyApplication.getBaseUserBean().getAccessToken();
                }
                if (!baseUrl.contains("&projectId=") &&
                        (MyApplication.getInstance().getDefaultHouse() != null && MyApplication.getInstance().getDefaultHouse().getCommunity_id()!=null&&!"".equals(MyApplication.getInstance().getDefaultHouse().getCommunity_id()))) {
                    baseUrl = baseUrl + "&projectId=" + MyApplication.getInstance().getDefaultHouse().getCommunity_id();
                }
                if (!baseUrl.contains("&houseId=") &&
                        (MyApplication.getInstance().getDefaultHouse() != null && MyApplication.getInstance().getDefaultHouse().getHouse_id()!=null&&!"".equals(MyApplication.getInstance().getDefaultHouse().getHouse_id()))) {
                    baseUrl = baseUrl + "&houseId=" + MyApplication.getInstance().getDefaultHouse().getHouse_id();
                }
            }
            // baseUrl keeps the appended parameters, so later host checks and the year-report
            // share use the completed URL.
            webView.loadUrl(baseUrl);
        } else {
            if (bean!=null) {
                L.ee("920活动走这里");
                // With no logged-in user the phone, token and name become empty strings, and with
                // no default house both ids stay empty, so the query keys are still present with
                // empty values.
                String sjh = MyApplication.getBaseUserBean() != null ? MyApplication.getBaseUserBean().getPhone() : "";
                String TOKEN = MyApplication.getBaseUserBean() != null ? MyApplication.getBaseUserBean().getAccessToken() : "";
                String NAME = MyApplication.getBaseUserBean() != null ? MyApplication.getBaseUserBean().getName() : "";
                String HOUSE_ID="";
                String PROJECT_ID="";
                if (MyApplication.getInstance().getDefaultHouse() != null) {
                    HOUSE_ID = MyApplication.getInstance().getDefaultHouse().getHouse_id();
                    PROJECT_ID = MyApplication.getInstance().getDefaultHouse().getCommunity_id();
                }
                // Type "1" adds actionId, type "2" adds voteId plus the user's name; any other
                // type leaves baseUrl as it came from the intent, and that value is what loads
                // below.
                if(bean.getType().equals("1")){
                    // The separator depends on whether the page URL already has a query: with id
                    // 7, "page" becomes "page?actionId=7&phone=...", while "page?x=1" becomes
                    // "page?x=1&actionId=7&phone=...".
                    if (bean.getActivityh5().contains("?")) {//连接已经有参数了
                        baseUrl=bean.getActivityh5()+"&actionId="+ bean.getId() +"&phone="+ sjh+"&accessToken=" + TOKEN+"&houseId="+HOUSE_ID+"&projectId="+PROJECT_ID;
                    }else{
                        baseUrl=bean.getActivityh5()+"?actionId="+bean.getId()+"&phone="+ sjh+"&accessToken=" + TOKEN+"&houseId="+HOUSE_ID+"&projectId="+PROJECT_ID;
                    }
                }else if(bean.getType().equals("2")){
                    if (bean.getActivityh5().contains("?")) {//连接已经有参数了
                        baseUrl=bean.getActivityh5()+"&voteId="+ bean.getId() +"&phone="+ sjh+"&name="+NAME+"&accessToken=" + TOKEN+"&houseId="+HOUSE_ID+"&projectId="+PROJECT_ID;
                    }else{
                        baseUrl=bean.getActivityh5()+"?voteId="+bean.getId()+"&phone="+ sjh+"&name="+NAME+"&accessToken=" + TOKEN+"&houseId="+HOUSE_ID+"&projectId="+PROJECT_ID;
                    }
                }
                Log.e("zq", new Gson().toJson(bean));
                Log.e("zq", webView.getSettings().getUserAgentString());
                webView.loadUrl(baseUrl);
            } else {
                initError();
            }
        }
        if (showClose) {
            titleClose.setVisibility(View.GONE);
        } else {
            // On a first load canGoBack is normally false, so the close button starts hidden;
            // onProgressChanged updates it as pages load.
            if (webView.canGoBack()) {
                titleClose.setVisibility(View.VISIBLE);
            } else {
                titleClose.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // Web history is used up before leaving the page; only at its root does rebackTarget
        // decide between finishing and opening MainActivity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            titleClose.setVisibility(View.GONE);
            rebackTarget();
        }
    }

    /**
     * Turns on JavaScript, DOM storage, geolocation and zoom, turns off file access, saved
     * passwords, the app cache and the JS database, and from Lollipop on blocks mixed content,
     * then installs the chrome client, the view client and the "android" bridge.
     */
    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        // 支持 DOM storage API
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW stops an HTTPS page from loading HTTP sub-resources; the
            // setting only exists from API 21 on, hence the version check.
            webSettings.setMixedContentMode(webSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 关闭App Cache：
        webSettings.setAppCacheEnabled(false);
        // 设置WebView支持的缩放程度：
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 配置WebSetting适配手机屏幕：
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 关闭Js Database API：
        webSettings.setDatabaseEnabled(false);// 与  DOM storage API 相似；
        webSettings.setDatabasePath(getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath());// 设置数据库路径；
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                                long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
                // Grants twice the size the page asks for, so a page estimating 5 MB gets a 10 MB
                // quota and does not hit the limit again right away.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webProgress.setProgress(newProgress);
                // The bar hides once loading reaches 100 and reappears for any lower value, so it
                // shows again when the next page starts.
                if (newProgress >= 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                }
                // Re-evaluated on every progress step because canGoBack changes as pages load; the
                // close button is shown only when there is web history to leave behind.
                if (webView.canGoBack()) {
                    if (mIsBack) {
                        if (mHistoryData != null && mHistoryData.size() == 1) {
                            titleClose.setVisibility(View.GONE);
                        } else {
                            titleClose.setVisibility(View.VISIBLE);
                        }
                    } else {
                        titleClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    titleClose.setVisibility(View.GONE);
                }
            }

            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                String host = Uri.parse(origin).getHost();
                // Location is granted only when the requesting origin has the same host as
                // baseUrl; a null host or a different host is denied, and false for retain means
                // the decision is not remembered.
                boolean allow = host != null && host.equals(Uri.parse(baseUrl == null ? "" : baseUrl).getHost());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Empty titles are ignored so the previous title stays instead of the bar going
                // blank.
                if (!TextUtils.isEmpty(title)) {
                    webviewTitle.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                L.ee("这里要弹窗选择照片或拍照了");
                // Returning true means this activity must deliver a result to filePathCallback;
                // onActivityResult does so, passing null on cancel.
                uploadMessageAboveL = filePathCallback;
                uploadPicture();
                return true;
            }

            // Older WebViews call these openFileChooser overloads instead of onShowFileChooser;
            // they take a single-Uri callback, stored in uploadMessage and answered with the first
            // picked file.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                uploadPicture();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
                uploadMessage = uploadMsg;
                uploadPicture();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                uploadMessage = uploadMsg;
                uploadPicture();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                L.ee("webViewClient-->url=${url}" + webResourceRequest.getUrl());
                String url = webResourceRequest.getUrl().toString();
                if (openOutside(MyWebViewActivity.this, webResourceRequest.getUrl(), baseUrl)) {
                    return true;
                }
                // Only the path of the link is recorded, not the full URL.
                WebTypeEntity bean = new WebTypeEntity(TYPE_CODE_URL, webResourceRequest.getUrl().getPath(), "");
                mHistoryData.add(bean);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Older callback used before API 24: returning false for in-site and non-http
                // links lets the WebView load them itself, without a history record.
                return openOutside(MyWebViewActivity.this, Uri.parse(url), baseUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                L.ee("onPageStarted-->url=" + url);
                // Payment app schemes are passed to the system through an ACTION_VIEW intent; if
                // no app handles them the exception is swallowed, and super still runs so the page
                // callbacks continue.
                if (url.startsWith("weixin://")) {
                    //微信支付
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        //没安装应用
                    }
                } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                    //支付宝支付
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        //没有安装应用
                    }
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        /*添加H5交互*/
        webView.addJavascriptInterface(new AndroidtoH5(), "android");
    }

    /**
     * 其他站点的网页链接交给系统浏览器打开，不在带原生接口的WebView里加载；本页站点和应用服务器的链接返回false（ActivitsWebActivity、TestWebNewActivity同用）
     */
    public static boolean openOutside(Activity activity, Uri link, String pageUrl) {
        String host = link.getHost();
        // Returns false, so the WebView keeps the load, for links not starting with "http", links
        // with no host, and links whose host matches the page's host or the host of
        // UrlConfig.server(). A link on a third host is opened by another app and returns true.
        if (!link.toString().startsWith("http") || host == null || host.equals(Uri.parse(pageUrl == null ? "" : pageUrl).getHost())
                || host.equals(Uri.parse(UrlConfig.server()).getHost())) {
            return false;
        }
        try {
            // An exception when no app can open the link is swallowed, and true is still returned,
            // so the link is neither opened nor loaded in the WebView.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, link));
        } catch (Exception e) {
            //没有可打开链接的应用
        }
        return true;
    }

    /**
     * Script calls arrive on a WebView background thread, not the main thread, which is why most
     * methods post their UI work through webView.post or runOnUiThread before touching views or
     * dialogs.
     */
    class AndroidtoH5 {
        /**
         * 支付
         */
        @JavascriptInterface
        public void toPay() {
            // A default house is required because InitHTTPClient reads its community id; unlike
            // Payment, the request starts directly on the bridge thread.
            if (MyApplication.getInstance().getDefaultHouse() != null) {
                InitHTTPClient();
            }
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void Share() {
            // Opens the reused share popup; the chosen platform comes back through method(String).
            webView.post(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });
        }

        @JavascriptInterface
        public void Share(final String imgUrl, final String title, final String desc, final String link) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The popup keeps the page's image, title, description and link and returns
                    // them with the chosen platform to the five-argument method.
                    showDialogUrl(imgUrl, title, desc, link);
                }
            });
        }

        @JavascriptInterface
        public void Share(String picUrl) {
            // Opens a popup holding the given picture; the choice is reported back through the
            // popup's listener.
            webView.post(() -> showNDBGDialog(picUrl));
        }

        @JavascriptInterface
        public void ShareImg(String relationship, String picUrl) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Shares the image at once with the platform code supplied by the page,
                    // without a popup.
                    share(relationship, picUrl);
                }
            });
        }

        /**
         * 简单支付
         */
        @JavascriptInterface
        public void Payment() {
            Log.e("zq", "----------->Payment");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Same check and request as toPay, but run on the UI thread.
                    if (MyApplication.getInstance().getDefaultHouse() != null) {
                        InitHTTPClient();
                    }
                }
            });
        }

        @JavascriptInterface
        public void goBackPage() {
            // Unlike the native back button, leaving the root page here always finishes and
            // ignores target.
            runOnUiThread(() -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void goHomePage() {
            runOnUiThread(() -> {
                // The event makes the home screen switch to its home tab before this page closes.
                EventBus.getDefault().post(new HomeTabEvent(MainActivity.TAB_HOME));
                finish();
            });
        }

        // type为0时打开H5支付页面
        @JavascriptInterface
        public void openDoulePage(String json) {
            L.ee("json=" + json);
            try {
                // For {"type":0,"url":"x"} the pay page opens with UrlConfig.getPayH5() + "x";
                // other types do nothing and invalid JSON is only logged. optInt gives 0 when
                // "type" is missing and optString gives "", so such JSON also opens the pay page
                // with no path appended.
                JSONObject jsonObj = new JSONObject(json);
                int type = jsonObj.optInt("type");
                if (type == 0) {
                    String url = jsonObj.optString("url");
                    Intent intent = new Intent(MyWebViewActivity.this, WebPayactivity.class);
                    intent.putExtra("url", UrlConfig.getPayH5() + url);
                    MyWebViewActivity.this.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 确认后打开微信小程序，data中url为小程序路径
        @JavascriptInterface
        public void openWX(String str) {
            L.ee("收到openWX=" + str);
            JSONObject jsonObj;
            // Stays empty when the JSON is invalid or has no "url" key, and the dialog still opens
            // with that empty path.
            String path = "";
            try {
                jsonObj = new JSONObject(str);
                path = jsonObj.getString("url");
            } catch (Exception e) {
                // 解析失败时使用空路径
            }
            // The lambda needs an effectively final copy, since path is reassigned inside the try.
            String finalPath = path;
            runOnUiThread(() -> {
                // The mini program opens only after the user confirms; cancel just dismisses the
                // dialog.
                HintDialog dialog = new HintDialog(MyWebViewActivity.this, "正在前往微信小程序，是否继续？", "取消", "继续");
                dialog.setListener(new HintDialog.IHintDialogListener() {
                    @Override
                    public void cancel() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void sure() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        WXShapeUtil.toMinApp(MyWebViewActivity.this, "gh_placeholder", finalPath);
                    }
                });
                dialog.show();
            });

        }

        @JavascriptInterface
        public void backIndex() {
            L.ee("发送111");
            // Reports result code -111 to the caller, the same code onExit uses; finish runs
            // straight from the bridge thread.
            setResult(-111);
            finish();
        }

        @JavascriptInterface
        public void JSCallLDX() {
            finish();
        }
    }

    @Override
    public void method(String relationship, String picUrl) {
        // Popup callback with a platform code and a picture; the image share works as in share.
        share(relationship, picUrl);
    }

    @Override
    public void method(String relationship) {
        // Code "1" maps to WEIXIN, "2" to WEIXIN_CIRCLE, "3" to QQ and anything else, null
        // included, to QZONE; the current baseUrl, with any appended token, is shared as a web
        // link with a fixed title, description and the app logo.
        SHARE_MEDIA platform = StringUtils.equals("1", relationship) ? SHARE_MEDIA.WEIXIN : StringUtils.equals("2", relationship) ? SHARE_MEDIA.WEIXIN_CIRCLE : StringUtils.equals("3", relationship) ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE;
        UMWeb web = new UMWeb(baseUrl);
        web.setTitle("年度报告");
        //标题
        web.setDescription("快来查看你的年度报告吧");
        //描述
        web.setThumb(new UMImage(this, R.mipmap.app_logo));
        //分享图片
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(this)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Called by the share SDK once a ShareAction started here succeeds; failures land in
        // onError below, and start and cancel show nothing.
        ToastUtils.showShort(this, "分享成功！");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showShort(this, "分享失败！");
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Opens the H5 pay page with the given URL exactly as passed, without the getPayH5 prefix used
     * in openDoulePage.
     */
    public static void toWebPayActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebPayactivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public void share(String str, String result) {
        // QQ is the fallback, so a code outside "1" to "4" still shares to QQ, unlike
        // method(String), which falls back to QZONE.
        SHARE_MEDIA platform = SHARE_MEDIA.QQ;
        Log.e("zq", "--->" + result);

        switch (str) {
            case "1":
                //微信好友
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case "2":
                //微信朋友圈
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "3":
                //QQ
                platform = SHARE_MEDIA.QQ;
                break;
            case "4":
                //QQ空间
                platform = SHARE_MEDIA.QZONE;
                break;
            default:
                break;
        }
        UMImage image = new UMImage(mContext, result);//网络图片
        // The shared image also serves as its own thumbnail; it is built from the URL or path
        // given by the page.
        image.setThumb(image);
        new ShareAction(mContext)
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(this)
                .share();
    }

    public void showDialog() {
        // This popup is created once and reused, while the other two are rebuilt on every call
        // because they carry per-call content.
        if (shareMethodWindow == null) {
            shareMethodWindow = new ShareMethodWindow(MyWebViewActivity.this);
        }
        shareMethodWindow.showPopWindow(rlRoot);
        shareMethodWindow.setListener(MyWebViewActivity.this);
    }

    public void showDialogUrl(String imgUrl, String title, String desc, String link) {
        shareUrlMethodWindow = new ShareMethodWindow1(MyWebViewActivity.this, imgUrl, title, desc, link);
        shareUrlMethodWindow.showPopWindow(rlRoot);
        shareUrlMethodWindow.setListener(MyWebViewActivity.this);
    }

    public void showNDBGDialog(String picUrl) {
        ndbgShareMethodWindow = new NDBGShareMethodWindow(MyWebViewActivity.this, picUrl);
        ndbgShareMethodWindow.showPopWindow(rlRoot);
        ndbgShareMethodWindow.setListener(MyWebViewActivity.this);
    }

    @Override
    public void cancel() {
        // Popup cancel callback: runs the page's hideMask() function on the UI thread so the
        // overlay the page showed for the share is removed.
        webView.post(new Runnable() {
            @Override
            public void run() {
                Log.e("zq", "----------->hideMask");
                webView.loadUrl("javascript:hideMask()");
            }
        });
    }

    @Override
    public void method(String relationship, String imgUrl, String title, String desc, String link) {
        // Same code-to-platform mapping as method(String), but the shared link, title, description
        // and thumbnail all come from the page.
        SHARE_MEDIA platform = StringUtils.equals("1", relationship) ? SHARE_MEDIA.WEIXIN : StringUtils.equals("2", relationship) ? SHARE_MEDIA.WEIXIN_CIRCLE : StringUtils.equals("3", relationship) ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE;
        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        //标题
        web.setDescription(desc);
        //描述
        web.setThumb(new UMImage(this, imgUrl));
        //分享图片
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(this)
                .share();
    }

    /**
     * 查询项目类型后跳转缴费页面
     */
    private void InitHTTPClient() {

        // Dereferences both the logged-in user and the default house; callers check only the
        // house, so a null user makes this throw.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("projectId", MyApplication.getInstance().getDefaultHouse().getCommunity_id());

        SubscriberOnNextListener<Boolean> mSubscriberOnNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean info) {
                Log.d("TEST", "成功：" + info);

                // The server's Boolean chooses the pay screen: false records a "pay" tracking
                // point and opens the native PropertyPaymentActivity, true opens WebPayactivity
                // with the access token. Errors are only logged.
                if (!info) {// 结果为false走原生缴费页面，否则走H5缴费页面
                    SJFXUtils.addBuriedPoint(MyWebViewActivity.this, "pay");
                    Intent intent = new Intent(MyWebViewActivity.this, PropertyPaymentActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyWebViewActivity.this, WebPayactivity.class);
                    intent.putExtra("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                Log.e("TEST", "失败：" + Msg + "失败码" + Code);
            }
        };
        // ProgressSubscriber gets this activity along with the listener, and the request's result
        // reaches onNext or onError.
        ProgressSubscriber<Boolean> mSubscriber = new ProgressSubscriber<Boolean>(mSubscriberOnNextListener, this);
        HttpMethodsV5.getInstance().checkNewseeProject(mSubscriber, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(ExitEvent event) {
        L.ee("收到关闭页面event");
        setResult(-111);
        finish();
    }

    /**
     * 退出时回归界面
     */
    private void rebackTarget() {
        // For target 1 MainActivity is started but this activity is not finished here; any other
        // value just finishes.
        if (target == 1) {// 回到首页
            startActivity(new Intent(this, MainActivity.class));
        } else {
            finish();
        }
    }
    /**
     * Single-Uri callback from the older openFileChooser overloads, kept until onActivityResult
     * answers it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Uri array callback from onShowFileChooser, kept until onActivityResult answers it; when both
     * are set, this one is answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback filePathCallback;
    private void uploadPicture() {
        // Opens the picture selector for images only, with a camera button, up to 9 picks and
        // compression on; the result returns to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                //是否使用自定义相机
                .isUseCustomCamera(false)
                //是否开启原图功能
                .isOriginalImageControl(false)
                //微信风格相册uI
                .isWeChatStyle(false)
                // Android 10 路径转换
                .isAndroidQTransform(false)
                // 裁剪时是否支持跳过裁剪
                .isMultipleSkipCrop(false)
                //isMultipleRecyclerAnimation(false) 多选是否开启动画
                .isMultipleRecyclerAnimation(false)
                //maxSelectNum 最大图片选择数量
                .maxSelectNum(9)
                //maxVideoSelectNum() 视频最大选择数量
                .maxVideoSelectNum(9)
                //imageSpanCount int 单列加载的图片数量
                .imageSpanCount(4)
                //return回调 避免空目录返回空数据
                .isReturnEmpty(false)
                .isNotPreviewDownload(true)
                //单选模式下有效
                .isSingleDirectReturn(false)
                //previewImage 是否可预览图片
                .previewImage(true)
                //previewVideo 是否可预览视频
                .previewVideo(true)
                //enablePreviewAudio 是否可播放音频
                .enablePreviewAudio(false)
                //isCamera 是否显示拍照按钮
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                //enableCrop 是否裁剪
                .enableCrop(false)
                //compress 是否压缩
                .compress(true)
                .cutOutQuality(90)
                //小于多少kb的图片不压缩
                .minimumCompressSize(100)
                // 录像最大秒数
                .recordVideoSecond(30)
                .queryMaxFileSize(20)
                //同步或异步回调结果
                .synOrAsy(true)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Results are ignored when no WebView callback is waiting, for example when no file
            // chooser asked for them.
            if (uploadMessage == null && uploadMessageAboveL == null) return;
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            Uri uris[] = null;
            Uri uri = null;
            // On cancel uris stays null. For each pick the compressed path wins, then the real
            // path, then the original path, and each is turned into a file Uri.
            if (data != null && resultCode == Activity.RESULT_OK) {
                uris = new Uri[result.size()];
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia media = result.get(i);
                    String path;
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        path = media.getCompressPath();
                    } else if (!TextUtils.isEmpty(media.getRealPath())) {
                        path = media.getRealPath();
                    } else {
                        path = media.getPath();
                    }
                    uris[i] = Uri.fromFile(new File(path));
                }
            }
            // Each callback is set to null after it is answered, so the next chooser starts fresh;
            // passing null on cancel still counts as an answer.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                // The single-Uri callback gets null when nothing was picked, otherwise only the
                // first pick, chosen with the same path order as above.
                if (uris == null || uris.length == 0) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                    return;
                }
                String path;
                if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                    path = result.get(0).getCompressPath();
                } else if (!TextUtils.isEmpty(result.get(0).getRealPath())) {
                    path = result.get(0).getRealPath();
                } else {
                    path = result.get(0).getPath();
                }
                uri = Uri.fromFile(new File(path));
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        }
    }
}
