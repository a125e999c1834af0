/*
 * Hosts the fee-payment H5 page in a WebView and connects it to native payment, navigation and
 * image-picking features. initView reads the "url" extra and registers a "Wxreslut" broadcast
 * receiver and EventBus. It then calls LoadH5, which configures the WebView, installs the
 * "android" JavaScript bridge, appends session parameters and loads the page. The page calls
 * bridge methods to start Alipay or WeChat Pay, open mini programs, pick or save images, or jump
 * to native screens. Alipay results pass through two Handlers; WeChat results land in the static
 * result field and are acted on in onResume.
 */
package com.bradedex.community.ui.activity.payment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.H5.H5Resonse;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.PayH5Bean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.WXPayBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.electric.PayResultEntity;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.event.ExitEvent;
import com.bradedex.community.event.HomeTabEvent;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.payment.alipay.PayResult;
import com.bradedex.community.presenter.WithholdingPresenter;
import com.bradedex.community.service.listener.IWithholdingListener;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.fission.utils.ImageUtils;
import com.bradedex.community.ui.activity.house.AddHouseActivity;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.ui.toast.HouseHintDialog;
import com.bradedex.community.utils.AliPayUtil;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.GlideEngine;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.utils.UiUtils;
import com.bradedex.community.utils.WXShapeUtil;
import com.bradedex.community.view.WithholdingView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import www.bradedex.com.charmhome.utils.L;
import www.jinke.com.library.utils.commont.LogUtils;

/**
 * Acts as the presenter's view and as a WeChat event handler. Of the presenter callbacks,
 * onArrearsList carries the real flow, while the others either log, show a toast or loading
 * dialog, finish the screen, or do nothing.
 */
public class WebPayactivity extends BaseActivity<WithholdingView, WithholdingPresenter> implements WithholdingView,
        IWithholdingListener, IWXAPIEventHandler {

    private static final String TAG = "WebPayactivity";
    private static final Logger log = LoggerFactory.getLogger(WebPayactivity.class);
    /**
     * Request code for the system chooser built in take(); onActivityResult compares against it to
     * tell that result apart from PictureSelector's CHOOSE_REQUEST.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback filePathCallback;
    /**
     * Set together with uploadMessageAboveL in onShowFileChooser, but read only on the
     * FILECHOOSER_RESULTCODE path of onActivityResult.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Holds the same callback as mUploadCallbackAboveL and is consumed on the PictureSelector
     * path, which is the one uploadPicture starts; it is nulled once delivered so the WebView gets
     * a single answer.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * File URI that take() passes to camera apps as EXTRA_OUTPUT; the chooser paths fall back to
     * it when the returned Intent carries no data.
     */
    private Uri imageUri;
    @BindView(R.id.pay_webview)
    WebView webview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * WeChat Pay outcome written by Myreciver and read in onResume: "0", "-2", "-1", or "" for
     * nothing pending. It is static, so it is shared by every instance of this screen. callWxPay
     * clears it before each request, and onResume resets it after acting so one outcome is handled
     * once.
     */
    public static String result = "";
    private IWXAPI api;
    private Myreciver myreciver;
    private File file;
    private WebSettings webSettings;
    private String url;

    /**
     * Alipay deep links that differ only in subBizType (WATER, GAS, ELECTRIC); payAli picks one by
     * type 0, 1 or 2.
     */
    private String aliWater = "alipays://platformapi/startapp?appId=20000193&url=%2Fwww%2FsetNewAccount.htm%3FsubBizType%3DWATER%26sourceId%3D%26adcode%3D%26city%3D%26instId%3D";
    private String aliGas = "alipays://platformapi/startapp?appId=20000193&url=%2Fwww%2FsetNewAccount.htm%3FsubBizType%3DGAS%26sourceId%3D%26adcode%3D%26city%3D%26instId%3D";
    private String aliElec = "alipays://platformapi/startapp?appId=20000193&url=%2Fwww%2FsetNewAccount.htm%3FsubBizType%3DELECTRIC%26sourceId%3D%26adcode%3D%26city%3D%26instId%3D";
    /**
     * Back URL supplied by the page through goAppWxPay. While non-empty, onResume sends the WeChat
     * outcome to goNewPayPage instead of loading the fixed result pages; goNewPayPage clears it.
     */
    private String mWxBaseBackUrl = null;


    @Override
    public WithholdingPresenter initPresenter() {
        return new WithholdingPresenter(this);
    }

    @Override
    protected int getContentViewId() {

        Log.e("TAG", "开始加载页面");
        return R.layout.activity_web_payactivity;
    }

    @Override
    protected void initView() {

        Log.e("TAG", "开始WEB页面");


        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");

            Log.i("H5", "H5跳转地址" + url);

        }
        IntentFilter intentFilter = new IntentFilter("Wxreslut");
        // Registering only when no receiver exists keeps a repeated initView from adding a second
        // receiver; onDestroy unregisters it and nulls the field.
        if (myreciver == null) {
            myreciver = new Myreciver();
            registerReceiver(myreciver, intentFilter);
        }


        // Needs the @Subscribe method below to exist, since EventBus refuses to register a class
        // that has none; onDestroy undoes this.
        EventBus.getDefault().register(this);

        LoadH5();
    }


    /**
     * Receives PayResultEntity events posted through EventBus and logs their key.
     */
    @Subscribe
    public void onEventCallBack(PayResultEntity key) {
        Log.d("TAG", "result1:" + key.key);
        if ("electric".equals(key.key)) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myreciver != null) {
            unregisterReceiver(myreciver);
            myreciver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("TAG", result + "result");
        switch (result) {
            case "0":
                if (!TextUtils.isEmpty(mWxBaseBackUrl)) {
                    goNewPayPage(1);
                } else {
                    webview.loadUrl(UrlConfig.getPayH5() + "community-h5/#/paySuccess?" + "accessToken=" + MyApplication.getBaseUserBean().getAccessToken());
                }
                result = "";

                break;
            case "-2":
                if (!TextUtils.isEmpty(mWxBaseBackUrl)) {
                    goNewPayPage(0);
                } else {
                    webview.loadUrl(UrlConfig.getPayH5() + "community-h5/#/payError?" + "accessToken=" + MyApplication.getBaseUserBean().getAccessToken());
                }
                result = "";
                break;
            case "-1":
                if (!TextUtils.isEmpty(mWxBaseBackUrl)) {
                    goNewPayPage(0);
                } else {
                    webview.loadUrl(UrlConfig.getPayH5() + "community-h5/#/payWarning?" + "accessToken=" + MyApplication.getBaseUserBean().getAccessToken());
                }
                result = "";
                break;
        }

    }



    private void goNewPayPage(int paytype) {

        String url2 = mWxBaseBackUrl + "&paytype=" + paytype + "&accessToken=" + MyApplication.getBaseUserBean().getAccessToken() + "&houseId=" + MyApplication.getInstance().getDefaultHouse().getHouse_id();
        Intent intent = new Intent(this, WebPayactivity.class);
        intent.putExtra("url", url2);
        startActivity(intent);
        mWxBaseBackUrl = null;
        finish();

    }

    /**
     * Configures the WebView, attaches both clients and the JavaScript bridge, then builds and
     * loads the URL. The bridge is added before loadUrl so the first page can already call
     * window.android.
     */
    public void LoadH5() {


        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);  //禁止文件URL跨域访问
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);

        //启用地理定位
        webSettings.setGeolocationEnabled(true);

        //设置缓存
        // 设置可以访问文件
        // 设置 Application Caches 缓存目录
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Settings applied later in this method override earlier ones. File access ends up
        // enabled, mixed content ends in compatibility mode, and the application cache ends up
        // enabled.
        webSettings.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setAppCacheEnabled(false);
        // 支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);

        //将图片调整到合适的大小
        webSettings.setLoadWithOverviewMode(true);
        //支持内容重新布局
        webSettings.setUseWideViewPort(true);

        //禁用数据库
        webSettings.setDatabaseEnabled(false);
        // Private app directory named "database" handed to the WebView as its database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //设置数据库路径
        webSettings.setDatabasePath(dir);

        //隐藏滚动条
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        // Re-reads the same settings object. The calls from here on repeat or replace values set
        // above, and the final values are the ones in effect.
        webSettings = webview.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        // 启用内置缩放
        webSettings.setBuiltInZoomControls(true);
        //是否允许图片和网页的缩放，默认为true（建议不要修改这个参数）
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false); // 隐藏缩放按钮

        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式

        webview.requestFocusFromTouch();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(true);  // 多窗口

        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setAppCacheEnabled(true);// 开启 Application Caches


        // Page lifecycle hooks: image loading is switched back on at every page start, and the
        // progress bar is hidden when a page finishes.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                L.ee("WebPayactivity onPageStarted url=" + url);
                webSettings.setBlockNetworkImage(false);
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                L.ee("WebPayactivity onPageFinished url=" + url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                L.ee("WebPayactivity shouldOverrideUrlLoading url=" + str);
                if (str != null && str.startsWith(UrlConfig.getPayH5())) {
                    view.loadUrl(str);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                    } catch (Exception e) {
                        L.ee("WebPayactivity open url failed " + e.toString());
                    }
                }
                return true;
            }

        });
        // The Chrome client drives the progress bar and routes file-input requests to the image
        // picker.
        webview.setWebChromeClient(new WebClient());
        // JavaScript reaches the bridge as window.android, for example window.android.appBack().
        webview.addJavascriptInterface(new AndroidtoH5(), "android");


        // With no "url" extra, the fee index page under the pay H5 base is used.
        url = TextUtils.isEmpty(url) ? UrlConfig.getPayH5() + "community-h5/#/payFeesIndex" : url;

        Log.e("LOG消息-Error", "LoadH5: " + url);

        // Session parameters that UiUtils.addUrlParam attaches to the URL. projectId comes from
        // the default house's community when present, otherwise from the default parking, so at
        // least one of them must exist. houseId is sent only with a default house. "t" is the
        // current time in milliseconds.
        Map<String, String> map = new HashMap<>();
        map.put("phoneType", "isAndroid");
        map.put("channel", "1");
        if (MyApplication.getInstance().getDefaultHouse() != null && MyApplication.getInstance().getDefaultHouse().getCommunity_id() != null) {
            map.put("projectId", MyApplication.getInstance().getDefaultHouse().getCommunity_id());
        } else {
            map.put("projectId", MyApplication.getInstance().getDefaultParking().getCommunity_id());

        }
        if (MyApplication.getInstance().getDefaultHouse() != null) {
            map.put("houseId", MyApplication.getInstance().getDefaultHouse().getHouse_id());
        }
        map.put("t", System.currentTimeMillis() + "");
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

        // Sets projectId and houseId again from the default house, so the house values win
        // whenever a house exists.
        if (MyApplication.getInstance().getDefaultHouse() != null) {
            map.put("projectId", MyApplication.getInstance().getDefaultHouse().getCommunity_id());
            map.put("houseId", MyApplication.getInstance().getDefaultHouse().getHouse_id());
        }
        url = UiUtils.addUrlParam(url, map);

        webview.loadUrl(url);

    }


    /**
     * WebChromeClient that mirrors load progress into the bar and answers file-input requests with
     * the PictureSelector gallery.
     */
    private class WebClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            progressBar.setProgress(newProgress);

            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            L.ee("这里要弹窗选择照片或拍照了");
            mUploadCallbackAboveL = filePathCallback;
            uploadMessageAboveL = filePathCallback;
            uploadPicture();
            return true;
        }

        // For Android 3.0+
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;

            uploadPicture();
        }

        // For Android 3.0+
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;

            uploadPicture();
        }

        //For Android 4.1
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;

            uploadPicture();
        }
    }

    @Override
    public void onBackPressed() {

        if (null != webview && webview.canGoBack()) {
            webview.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void payResult(PayBean payBean) {
        Log.e("pay", payBean.getState());

        if (payBean.getState().equals("1")) {
        } else if (payBean.getState().equals("0")) {
        }
    }

    @Override
    public void onPet(PayBean bean) {

    }

    @Override
    public void onDoPay(PrepaidExpensesBean bean) {

    }

    @Override
    public void onGoldPay(EmptyObjectBean info) {

    }

    @Override
    public void getSignStateNext(WithholdingBean info) {

    }

    @Override
    public void onNextUserGold(BalanceBean info) {

    }

    @Override
    public void onUserGold(BalanceBean info) {

    }

    @Override
    public void onPet(EmptyObjectBean info) {

    }

    @Override
    public void onDoPayMent(PayBean bean) {
        Log.d(TAG, "缴费成功回调++++++++++++++++");
    }

    @Override
    public void onPayFail(String code, String error) {
        Log.e(TAG, "支付失败+++++++++++++++++++++++++++++++++++++++++++" + error);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void showLoading() {
        showProgressDialog(null);
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }


    @Override
    public void onError(String code, String error) {

    }

    @Override
    public void onArrearsList(ArrearsListBean bean) {

        if (bean != null) {
            List<ArrearsListBean.ListBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // getMonthMoney must be a numeric string; Double.valueOf throws
                    // NumberFormatException otherwise.
                    double monthMoney = Double.valueOf(list.get(i).getMonthMoney());

                    if (monthMoney > 0) {

                        HintDialog dialog_confirm_bind = new HintDialog(WebPayactivity.this,
                                getResources().getString(R.string.arrearage_money_notice), "取消", "去缴费");
                        dialog_confirm_bind.setListener(new HintDialog.IHintDialogListener() {
                            @Override

                            public void sure() {

                                AppConfig.trackCustomEvent(WebPayactivity.this, "pending_layout_click", "缴费－待缴费查询");
                                Intent intent = new Intent(WebPayactivity.this, PendingPaymentActivity.class);
                                intent.putExtra("sourceType", "pending");
                                startActivity(intent);
                                WebPayactivity.this.finish();

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog_confirm_bind.show();


                        return;

                    }
                }
            }
            // H5bean must already hold the house chosen on the page. isOldProjects or
            // isNewProjects set it before the arrears request is made.
            Log.i("H5", "去预存" + H5bean.getHouse_name());

            AnalyUtils.addAnaly(1006);
            AppConfig.trackCustomEvent(WebPayactivity.this, "pre_stored_layout_click", "缴费－预存费用");
            // Opens the prepaid screen for the page's house, with isPaymentChange "1", then closes
            // this screen.
            Intent intent = new Intent(WebPayactivity.this, PrepaidExpensesActivity.class);
            intent.putExtra("isPaymentChange", "1");
            intent.putExtra("houseId", H5bean.getHouse_id());
            intent.putExtra("communityName", H5bean.getCommunity_name());
            intent.putExtra("communityId", H5bean.getCommunity_id());
            intent.putExtra("houseName", H5bean.getHouse_name());
            intent.putExtra("invalid", H5bean.isInvalid());
            startActivity(intent);
            this.finish();
        }


    }

    @Override
    public void onReq(BaseReq baseReq) {
        //请求
        ToastUtils.toast("Web界面请求微信");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //响应
        ToastUtils.toast("Web界面收到微信响应");
    }

    /**
     * Methods exposed to the page as window.android. The WebView calls them on a worker thread,
     * which is why most post their work to the UI thread with webview.post or runOnUiThread.
     */
    class AndroidtoH5 {


        @JavascriptInterface
        public void appMessageAlipay(String hoseMsg) {  //JS传递过来的方法

            webview.post(new Runnable() {
                @Override
                public void run() {
                    if (hoseMsg != null) {

                        H5Resonse alibean = JSON.parseObject(hoseMsg, H5Resonse.class);

                        Log.e("pay", "调用支付宝返回值housemsg是" + alibean.getAppParams());

                        callAliPay(alibean.getAppParams());

                    }
                }
            });
        }

        @JavascriptInterface
        public void appBack() {
            setResult(RESULT_OK);
            EventBus.getDefault().post("111");
            EventBus.getDefault().post(new ExitEvent());
            WebPayactivity.this.finish();
        }


        @JavascriptInterface
        public void appMessageWxpay(String hoseMsg) {

            webview.post(new Runnable() {
                @Override
                public void run() {

                    if (hoseMsg != null) {
                        H5Resonse alibean = JSON.parseObject(hoseMsg, H5Resonse.class);
                        Log.e("pay", "调用微信返回值的housemsg是" + alibean.getAppParams());
                        callWxPay(alibean.getAppParams());
                    }
                }
            });

        }

        @JavascriptInterface
        public void savePhoto(String url) {
            downloadFile(url);
        }

        @JavascriptInterface
        public void toEnergy() {
            payAli(2);
        }

        @JavascriptInterface
        public void toWater() {
            payAli(0);
        }

        @JavascriptInterface
        public void toGasfee() {
            payAli(1);
        }

        //打开微信小程序
        @JavascriptInterface
        public void openAndroidWx() {
            L.ee("收到 openAndroidWx ");

            runOnUiThread(() -> {
            HintDialog dialog = new HintDialog(WebPayactivity.this, "正在前往微信小程序，是否继续？", "取消", "继续");
            dialog.setListener(new HintDialog.IHintDialogListener() {
                @Override
                public void sure() {
                    WXShapeUtil.toMinApp(WebPayactivity.this, "YOUR_WX_MINI_PROGRAM_ID", "");
                    WebPayactivity.this.finish();
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
            });
        }

        /**
         * 打开微信小程序
         */
        @JavascriptInterface
        public void openWX(String params) {

            L.ee("收到openWX=" + params);

            String path = "";
            try {
                JSONObject jsonObject = new JSONObject(params);
                path = jsonObject.getString("url");
            } catch (Exception e) {

            }
            String finalPath = path;
            runOnUiThread(() -> {
            HintDialog dialog = new HintDialog(WebPayactivity.this, "正在前往微信小程序，是否继续？", "取消", "继续");
            dialog.setListener(new HintDialog.IHintDialogListener() {
                @Override
                public void sure() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    WXShapeUtil.toMinApp(WebPayactivity.this, "YOUR_WX_MINI_PROGRAM_ID", finalPath);
                }

                @Override
                public void cancel() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
            });


        }


        //打开微信小程序
        @JavascriptInterface
        public void openWXPay(String params) {

            L.ee("收到 openWXPay=" + params);
            String path = "";
            String key = "";
            try {
                JSONObject jsonObject = new JSONObject(params);
                path = jsonObject.getString("path");
                key = jsonObject.getString("key");
            } catch (Exception e) {
                L.ee("解析异常" + e.toString());
            }
            String finalPath = path + "&phone=" + MyApplication.getBaseUserBean().getPhone();

            String finalKey = key;
            runOnUiThread(() -> {
            HintDialog dialog = new HintDialog(WebPayactivity.this, "正在前往微信小程序，是否继续？", "取消", "继续");
            dialog.setListener(new HintDialog.IHintDialogListener() {
                @Override
                public void sure() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    WXShapeUtil.toMinApp(WebPayactivity.this, finalKey, finalPath);
                }

                @Override
                public void cancel() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
            });


        }

        @JavascriptInterface
        public void openAliPay(String params) {
            L.ee("收到 openAliPay=" + params);
            String path = "";
            String key = "";
            try {
                JSONObject jsonObject = new JSONObject(params);
                path = jsonObject.getString("path");
                key = jsonObject.getString("key");
            } catch (Exception e) {
                L.ee("解析异常" + e.toString());
            }
            String finalPath = path + "&phone=" + MyApplication.getBaseUserBean().getPhone();

            String finalKey = key;
            runOnUiThread(() -> {
            HintDialog dialog = new HintDialog(WebPayactivity.this, "正在前往支付宝小程序，是否继续？", "取消", "继续");
            dialog.setListener(new HintDialog.IHintDialogListener() {
                @Override
                public void sure() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    AliPayUtil.toMinApp(WebPayactivity.this, finalKey, finalPath);
                }

                @Override
                public void cancel() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
            });
        }


        @JavascriptInterface
        public void isNewProjects(String key) {

            L.ee("isNewProjects=" + key);
            if (!TextUtils.isEmpty(key)) {

                Gson gson = new Gson();

                H5bean = gson.fromJson(key, PayH5Bean.class);
                InitHTTPClient();

            }


        }

        @JavascriptInterface
        public void popLostHouse() {

            runOnUiThread(() -> {
            HouseHintDialog dialog = new HouseHintDialog(mContext, "", "房屋绑定升级啦。为了更好的体验，请更新您的房屋绑定信息。", "取消", "去绑定");
            dialog.setListener(new HouseHintDialog.IHintDialogListener() {
                @Override
                public void sure() {//去绑定
                    startActivity(new Intent(mContext, AddHouseActivity.class));
                    WebPayactivity.this.finish();

                }

                @Override
                public void cancel() {
                    WebPayactivity.this.finish();
                }
            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            });


        }

        @JavascriptInterface
        public void isOldProjects(String key) {
            Log.i("H5", "去预存" + key);

            if (!TextUtils.isEmpty(key)) {

                Gson gson = new Gson();
                H5bean = gson.fromJson(key, PayH5Bean.class);
                if (H5bean != null && !TextUtils.isEmpty(H5bean.getPath())) {


                    if (H5bean.getPath().contains("preStored")) {
                        if (!TextUtils.isEmpty(H5bean.getHouse_id())) {
                            getArrearsMap(H5bean.getHouse_id());//查询是否有待缴费的账单

                        }
                    } else if (H5bean.getPath().contains("toPayCost")) {

                        Log.i("H5", "去缴费" + H5bean.getHouse_name());

                        AppConfig.trackCustomEvent(WebPayactivity.this, "pending_layout_click", "缴费－待缴费查询");
                        Intent intent = new Intent(WebPayactivity.this, PendingPaymentActivity.class);
                        intent.putExtra("sourceType", "pending");
                        intent.putExtra("houseId", H5bean.getHouse_id());
                        intent.putExtra("houseName", H5bean.getHouse_name());
                        intent.putExtra("communityName", H5bean.getCommunity_name());
                        intent.putExtra("communityId", H5bean.getCommunity_id());
                        intent.putExtra("invalid", H5bean.isInvalid());
                        startActivity(intent);
                        WebPayactivity.this.finish();

                    }

                }


            }
        }

        @JavascriptInterface
        public void openDoulePage(String params) {

            L.ee("收到 openDoulePage 方法" + params);
            try {
                JSONObject jsonObject = new JSONObject(params);
                int type = jsonObject.optInt("type");
                if (type == 0) {
                    String url = jsonObject.optString("url");
                    L.ee("url=" + UrlConfig.getPayH5() + url);
                    MyWebViewActivity.toWebPayActivity(WebPayactivity.this, UrlConfig.getPayH5() + url);
                    WebPayactivity.this.finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void backIndex() {
            L.ee("发送111");


            setResult(-111);


            EventBus.getDefault().post(new ExitEvent());
            WebPayactivity.this.finish();

        }

        @JavascriptInterface
        public void goBackPage() {
            runOnUiThread(() -> {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void goHomePage() {
            runOnUiThread(() -> {
                  setResult(RESULT_OK);
                    EventBus.getDefault().post("111");
                    EventBus.getDefault().post(new ExitEvent());
                    EventBus.getDefault().post(new HomeTabEvent(MainActivity.TAB_HOME));
                     finish();
            });
        }

        @JavascriptInterface
        public void goAppWxPay(String hoseMsg) {
            runOnUiThread(() -> {
                if (hoseMsg != null) {
                    H5Resonse alibean = JSON.parseObject(hoseMsg, H5Resonse.class);
                    mWxBaseBackUrl = alibean.getBackurl();
                    Log.e("pay", "调用微信返回值的housemsg是" + alibean.getAppParams());
                    callWxPay(alibean.getAppParams());
                }
            });
        }
    }

    /**
     * Public hook that loads an arbitrary URL in the screen's WebView.
     */
    public void loadUrl(String url) {

        webview.loadUrl(url);
    }


    /**
     * Starts the arrears query for one house with the current access token. The presenter returns
     * the list through onArrearsList, which picks between the pending-payment and prepaid screens.
     */
    public void getArrearsMap(String houseId) {


        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("houseId", houseId);
        presenter.getArrearsList(map);

    }


    public void payAli(int type) {

        if (!PlatFormUtils.checkAliPayInstalled(this)) {
            ToastUtils.toast("请先安装支付宝客户端！");
            return;
        }
        if (type == 0 || type == 1 || type == 2) {

            String data = null;
            //水费交费
            if (type == 0) {
                data = aliWater;

            } else if (type == 1) {
                //燃气费交费
                data = aliGas;

            } else {
                //电费交费
                data = aliElec;

            }
            Uri uri = Uri.parse(data);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }


    private void downloadFile(String geturl) {

        // Posted to the UI thread because it is called from the JavaScript bridge.
        // Glide.with(this) ties the request to this activity's lifecycle.
        webview.post(() -> {
            //在 UI 线程中执行
            GlideUrl glideUrl = new GlideUrl(geturl);
            //异步 load 任务
            Glide.with(this).asBitmap().load(glideUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Saves the bitmap to the gallery under "图片" followed by the current time in
                    // milliseconds; a failed load is only logged.
                    ImageUtils.saveBmp2Gallery(WebPayactivity.this, resource, "图片" + TimeUtils.getNowMills());
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    Log.i("ansen", "图片加载失败");
                }
            });
        });
    }

    /**
     * Copies the "result" extra of a "Wxreslut" broadcast into the static result field; onResume
     * acts on it the next time the screen resumes.
     */
    class Myreciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Wxreslut")) {
                result = intent.getStringExtra("result");

            }
        }
    }

    /**
     * Asks checkNewseeProject about H5bean's community. true loads the preStored H5 page in this
     * WebView with houseType=1, EnterType=1 and the house id. false runs the arrears check, which
     * leads to a native pending or prepaid screen. Errors are only logged.
     */
    private void InitHTTPClient() {

        if (H5bean == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("projectId", H5bean.getCommunity_id());


        SubscriberOnNextListener listener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean info) {
                Log.d("TEST", "成功：" + info);
                if (!info) {
                    //查询是否有待缴费的账单
                    getArrearsMap(H5bean.getHouse_id());
                } else {

                    Intent intent1 = new Intent(WebPayactivity.this, WebPayactivity.class);
                    webview.loadUrl(UrlConfig.getPayH5() + "community-h5/#/preStored?" + "accessToken=" + MyApplication.getBaseUserBean().getAccessToken() + "&houseType=1" + "&EnterType=1" + "&houseId=" + H5bean.getHouse_id());

                }


            }

            @Override
            public void onError(String Code, String Msg) {
                Log.e("TEST", "失败：" + Msg + "失败码" + Code);
            }
        };
        HttpMethodsV5.getInstance().checkNewseeProject(new ProgressSubscriber<Boolean>(listener, this), params);

    }

    /**
     * what-code that the Alipay worker thread puts on its result message; mHandler acts only on
     * this code.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Receives the order string from callAliPay without checking msg.what. PayTask.payV2 blocks
     * until Alipay finishes, so it runs on a new thread, and its result map is sent to mHandler.
     * The Handler is created during activity construction, so it handles messages on the main
     * thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final String orderInfo = (String) msg.obj;   // 订单信息
            if (orderInfo == null) return;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(WebPayactivity.this.mContext);
                    LogUtils.i("orderInfo------" + orderInfo);
                    // The second argument asks the Alipay SDK to show its own loading indicator
                    // while the payment starts.
                    Map<String, String> resultMap = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = resultMap;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    };

    /**
     * Entry point for Alipay orders from the bridge. A null order string is dropped by the
     * handler.
     */
    private void callAliPay(String orderInfo) {
        Message msg = new Message();
        msg.what = 100;
        msg.obj = orderInfo;
        handler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        webview.loadUrl(UrlConfig.getPayH5() + "community-h5/#/paySuccess?" + "accessToken=" + MyApplication.getBaseUserBean().getAccessToken());

                    } else {
                        webview.loadUrl(UrlConfig.getPayH5() + "community-h5/#/payError?" + "accessToken=" + MyApplication.getBaseUserBean().getAccessToken());
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Current house from the page. The bridge methods set it on the JavaScript thread, and
     * InitHTTPClient and onArrearsList read it later.
     */
    private PayH5Bean H5bean;

    /**
     * data is the page's appParams JSON for WXPayBean. result is cleared first so an older outcome
     * is not replayed in onResume. packageValue is fixed to "Sign=WXPay", and extData "payH5" is
     * sent along with the request. The IWXAPI is created and registered once, then reused. Bad
     * JSON or missing fields end in a "数据异常！" toast.
     */
    private void callWxPay(String data) {
        result = "";
        LogUtils.e("=====================>" + data);
        try {
            WXPayBean bean = JSON.parseObject(data, WXPayBean.class);
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = bean.getNoncestr();
            // The timestamp is turned into a string because PayReq.timeStamp is a String.
            req.timeStamp = bean.getTimestamp() + "";
            req.sign = bean.getSign();
            req.extData = "payH5";
            // 在支付之前，如果应用没有注册到微信，应该先调用 registerApp 将应用注册到微信
            if (null == api) {
                api = WXAPIFactory.createWXAPI(mContext, null, false);
                api.registerApp("YOUR_WX_APP_ID");
            }
            api.sendReq(req);
        } catch (Exception e) {
            LogUtils.e("32s:" + e);
            www.jinke.com.library.utils.commont.ToastUtils.showShort(mContext, "数据异常！");
        }
    }

    /**
     * Builds a chooser with a gallery GET_CONTENT intent plus one capture intent per camera app.
     * Each capture intent writes to Pictures/MyApp/IMG_<millis>.jpg through imageUri. The result
     * returns under FILECHOOSER_RESULTCODE.
     */
    private void take() {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis()) + ".jpg");
        imageUri = Uri.fromFile(file);
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName,
                    res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This local shadows the static WeChat result field; the field is not touched in this
        // method.
        Uri result = null;
        // Two sources arrive here. FILECHOOSER_RESULTCODE comes from the system chooser in take(),
        // and CHOOSE_REQUEST from PictureSelector in uploadPicture. Each hands its files to
        // whichever WebView callback is pending and then nulls it.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            if (intent != null && (resultCode == RESULT_OK)) {
                result = intent.getData();
            }
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                // With no returned data, the camera target file is delivered instead.
                if (result == null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {

            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            Uri[] results = null;
            if (intent != null && (resultCode == RESULT_OK)) {
                results = new Uri[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    String p = "";
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        p = localMedia.getCompressPath();
                    } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        p = localMedia.getRealPath();
                    } else {
                        p = localMedia.getPath();
                    }
                    results[i] = Uri.fromFile(new File(p));
                }
            }
            // A null array, as when selection is cancelled, tells the WebView no file was chosen.
            // The single-Uri callback gets null for an empty selection and otherwise only the
            // first image.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            } else if (uploadMessage != null && (selectList == null || selectList.isEmpty())) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessage != null) {
                String localMedia = "";
                if (!TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                    localMedia = selectList.get(0).getCompressPath();
                } else if (!TextUtils.isEmpty(selectList.get(0).getRealPath())) {
                    localMedia = selectList.get(0).getRealPath();
                } else {
                    localMedia = selectList.get(0).getPath();
                }
                Uri uri = Uri.fromFile(new File(localMedia));
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        }
    }

    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE && mUploadCallbackAboveL != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    results = new Uri[]{imageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            if (results != null) {
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            } else {
                results = new Uri[]{imageUri};
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            }

        }
    }


    /**
     * Opens the PictureSelector gallery for images with a camera option. Up to 9 images can be
     * chosen, and they are compressed unless under 100 KB. The result returns under CHOOSE_REQUEST
     * to onActivityResult, which fills the WebView's pending file callback.
     */
    private void uploadPicture() {

        PictureSelector.create(WebPayactivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isOriginalImageControl(false)//是否开启原图功能
                .isWeChatStyle(false) //是否开启微信风格
                .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .isMultipleSkipCrop(false)// 多图裁剪是否支持跳过
                .isMultipleRecyclerAnimation(false)// 多图裁剪底部列表是否开启动画效果
                .maxSelectNum(9)
                .maxVideoSelectNum(9)// 视频最大选择数量
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                .isSingleDirectReturn(false) // 单选模式下是否直接返回
                .previewImage(true) // 是否可预览图片
                .previewVideo(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false) // 是否裁剪
                .compress(true) // 是否压缩
                .cutOutQuality(90)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .recordVideoSecond(30)// 录制视频秒数
                .queryMaxFileSize(20)// 只查多少M以内的图片、视频、音频  单位M
                .synOrAsy(true)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

}
