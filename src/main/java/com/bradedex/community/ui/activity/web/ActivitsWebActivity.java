/*
 * Shows a web page in a WebView, adds the user's access token to the start URL, and registers a
 * JSInterface object as "android" so the page can call native code. Through it, the page can go
 * back, confirm a jump to a WeChat mini program, open the dialer, or send house data. House data
 * starts a server check of the project. Depending on the answer, the activity either opens the H5
 * pre-store page or asks the presenter for arrears, and onArrearsList then chooses between the
 * pending payment screen and the prepaid screen. Back navigation first walks the WebView history,
 * then restarts MainActivity or finishes, depending on the target extra.
 */
package com.bradedex.community.ui.activity.web;

import com.bradedex.community.bean.EmptyObjectBean;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.base.util.log.LogUtil;
import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.PayH5Bean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.presenter.WithholdingPresenter;
import com.bradedex.community.service.listener.IWithholdingListener;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.payment.PendingPaymentActivity;
import com.bradedex.community.ui.activity.payment.PrepaidExpensesActivity;
import com.bradedex.community.ui.activity.payment.WebPayactivity;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.WXShapeUtil;
import com.bradedex.community.view.WithholdingView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selsaza.core.utils._Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/*
 * 抽奖活动
 * */
public class ActivitsWebActivity extends BaseActivity<WithholdingView, WithholdingPresenter> implements WithholdingView,IWithholdingListener {

    WebView webView;
    ProgressBar progressBar;
    private String title;

    /**
     * Read once from the intent in initView. When true, the forward button is shown, onForward
     * hides it after loading the draw record page, and onKeyDown shows it again on back.
     */
    private boolean isActivities; //判断是否跳转的抽奖（右上角添加按钮）

    @Override
    protected int getContentViewId() {
        return R.layout.activity_activits_web;
    }

    @Override
    public WithholdingPresenter initPresenter() {
        return new WithholdingPresenter(this);
    }
    /**
     * Set only by the page's isNewProjects call. onArrearsList reads the house and community
     * fields from it when it opens the prepaid screen.
     */
    private PayH5Bean H5bean;

    //抽奖跳转缴费页面携带参数target
    private int target = 0;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Defaults to 0. Only the value 1 makes rebackTarget start MainActivity instead of
        // finishing.
        target = getIntent().getIntExtra("target", 0);
        String titleText = getIntent().getStringExtra("title");
         title = titleText;
        isActivities = getIntent().getBooleanExtra("isActivities", false);
        // Without a title extra, the title is filled in later by onReceivedTitle.
        if(!TextUtils.isEmpty(titleText)){
            setTitle(titleText);
        }

        showBackwardView("", true);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // 设置Web视图
        webView.getSettings().setJavaScriptEnabled(true); //是否执行JS脚本

        webView.getSettings().setAllowFileAccess(false); // 访问File文件

        webView.getSettings().setSavePassword(false);

        //Web与原生交互
        webView.addJavascriptInterface(new JSInterface(), "android");
        webView.getSettings().setSupportZoom(true); //是否支持缩放
        webView.getSettings().setBuiltInZoomControls(true); //是否启用内置缩放控件
        webView.getSettings().setDisplayZoomControls(false); // 不显示缩放控件
        webView.getSettings().setUseWideViewPort(true); //支持viewport
        webView.getSettings().setLoadWithOverviewMode(true);
        String url = getIntent().getStringExtra("url");
        if (url!=null) {
            if (!url.contains("accessToken=")){
                String token = MyApplication.getBaseUserBean().getAccessToken();
                if (token!=null) {
                    if (url.contains("?")) {
                        url = url + "&accessToken=" + token;
                    } else {
                        url = url + "?accessToken=" + token;
                    }
                }
            }
            webView.loadUrl(url);
        }
        LogUtil.i("url:" + url);
        if (isActivities) {
            showForwardView("抽奖记录", true);
        }
        initClient();
    }

    /**
     * Installs two clients. The first decides where links open and hides the progress bar when a
     * page finishes. The second drives the progress bar and copies the page title into the
     * activity title.
     */
    private void initClient() {

        // 【WebViewClient】：WebView和html的互动，可以拦截url等等
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);


            }

            // 本页站点和应用服务器的http链接在当前WebView中打开，其他站点的交给系统浏览器，其他链接不处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link returns true, so the WebView never navigates on its own. http and
                // https links go to MyWebViewActivity.openOutside together with the starting URL,
                // and are loaded here only when that returns false. Links with any other scheme
                // are dropped.
                if (url.startsWith("http") || url.startsWith("https") ){
                    if (MyWebViewActivity.openOutside(ActivitsWebActivity.this, Uri.parse(url), getIntent().getStringExtra("url"))) {
                        return true;
                    }
                    view.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }


        });

        // 【WebChromeClient】： Web界面和activity的互动
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the bar once its stored progress has reached 100. Otherwise it shows the
                // bar and stores newProgress.
                if (progressBar.getProgress() >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title overrides any title taken from the intent extra.
                setTitle(title);
            }
        });


    }
/**
 * Page script calls these as window.android.<name>. The WebView invokes them off the main thread,
 * so the methods that show UI or navigate back post to runOnUiThread.
 */
public class JSInterface {


    @JavascriptInterface
    public void jiefangGoBack() {
        runOnUiThread(() -> onBackPressed());
    }
    @JavascriptInterface
    public void openAndroidWx() {
        Log.i("test","openWX");
        runOnUiThread(() -> {
        // Confirming opens the mini program through WXShapeUtil and closes this activity. Cancel
        // does nothing here.
        HintDialog dialog = new HintDialog(ActivitsWebActivity.this, "正在前往微信小程序，是否继续？", "取消", "继续");
        dialog.setListener(new HintDialog.IHintDialogListener() {
            @Override
            public void sure() {
                WXShapeUtil.toMinApp(ActivitsWebActivity.this,"YOUR_MINI_PROGRAM_ID", "");
                finish();
            }
            @Override
            public void cancel() {

            }
        });
        dialog.show();
        });
    }
    @JavascriptInterface
    public void telPhone(String contactNum) {
        String phone = contactNum;
        // A null or empty number still opens the dialer, with a bare tel: URI. ACTION_DIAL only
        // fills in the number and places no call by itself.
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    @JavascriptInterface
    public void openDoulePage(String dataJson) {
      // Hands the JSON string unchanged to TestWebActivity.openDoulePage, with this activity's
      // context.
      TestWebActivity.openDoulePage(mContext,dataJson);
    }

    @JavascriptInterface
    public void  isNewProjects(String data){  //判断是否有新园区
        Log.i("test",data + "isNewProjects");
        // Empty data is ignored. Otherwise the JSON replaces any earlier H5bean, and the project
        // check starts.
        if(!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            H5bean = gson.fromJson(data, PayH5Bean.class);
            InitHTTPClient();  //判断是否为园区或新园区  对接缴费时判断用
        }
    }


}
    /**
     * The toolbar back button runs the base handling and then rebackTarget, skipping the WebView
     * history that onBackPressed walks first.
     */
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        rebackTarget();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first, and leaves through rebackTarget only when
        // there is no history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            rebackTarget();
        }
    }

    private void rebackTarget() {
        // With target 1, MainActivity is started and this activity stays open. Any other value
        // just finishes.
        if (target == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Of the presenter callbacks this class implements, only onArrearsList acts on its result. The
     * others have empty bodies.
     */
    @Override
    public void finishActivity() {

    }

    @Override
    public void getSignStateNext(WithholdingBean info) {
    }

    @Override
    public void onPet(PayBean bean) {

    }

    @Override
    public void onDoPayMent(PayBean bean) {

    }

    @Override
    public void onGoldPay(EmptyObjectBean info) {

    }

    @Override
    public void payResult(PayBean payBean) {
    }

    @Override
    public void onArrearsList(ArrearsListBean bean) {
        if (bean != null) {
            List<ArrearsListBean.ListBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Stops at the first entry whose monthly amount parses above zero. For
                    // example, amounts 0, 0 and 35.5 show the arrears dialog on the third entry
                    // and return. Double.valueOf throws on a null or non-numeric amount.
                    if (Double.valueOf(list.get(i).getMonthMoney()) > 0) {
                        HintDialog dialog = new HintDialog(this, getResources().getString(R.string.arrearage_money_notice), "取消", "去缴费");
                        dialog.setListener(new HintDialog.IHintDialogListener() {
                            @Override
                            public void sure() {
                                // Choosing to pay opens the pending payment list and closes this
                                // activity. Cancel leaves the user on this page.
                                AppConfig.trackCustomEvent(ActivitsWebActivity.this, "pending_layout_click", "缴费－待缴费查询");
                                Intent intent = new Intent(ActivitsWebActivity.this, PendingPaymentActivity.class);
                                intent.putExtra("sourceType", "pending");
                                startActivity(intent);
                                ActivitsWebActivity.this.finish();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                        return;
                    }
                }
            }

            // Reached when the list is null or empty, or every amount is at most zero (for
            // example, all 0). It opens the prepaid screen with the house and community from
            // H5bean and finishes this activity. A null bean does nothing.
            AnalyUtils.addAnaly(1006);
            AppConfig.trackCustomEvent(this, "pre_stored_layout_click", "缴费－预存费用");
            Intent intent = new Intent(this, PrepaidExpensesActivity.class);
            intent.putExtra("isPaymentChange", "1");
            intent.putExtra("houseId", H5bean.getHouse_id());
            intent.putExtra("communityName", H5bean.getCommunity_name());
            intent.putExtra("communityId", H5bean.getCommunity_id());
            intent.putExtra("houseName", H5bean.getHouse_name());
            startActivity(intent);
            finish();
        }
    }
    /**
     * Asks the server whether the project in H5bean is a new one. True opens the H5 pre-store page
     * for the house in WebPayactivity. False falls back to the arrears lookup through the
     * presenter. Errors are only logged.
     */
    private void InitHTTPClient() {
        if (H5bean ==null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("projectId", H5bean.getCommunity_id());
        SubscriberOnNextListener<Boolean> subscriberOnNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean info) {
                Log.d("TEST", "成功：" + info);
                if (!info){
                    //调用老接口
                    getArrearsMap(H5bean.getHouse_id());
                    return;
                }else {
                            // On this branch, this activity stays open behind WebPayactivity. The
                            // arrears path finishes it once it navigates.
                            startActivity(new Intent(ActivitsWebActivity.this, WebPayactivity.class)
                            .putExtra("url", UrlConfig.getPayH5() + "community-h5/index.html#/preStored?accessToken="+MyApplication.getBaseUserBean().getAccessToken()+"&houseType=1&EnterType=1&houseId="+
                                    H5bean.getHouse_id()));

                }

            }

            @Override
            public void onError(String Code, String Msg) {
                Log.e("TEST", "失败：" + Msg + "失败码" + Code);
            }
        };
        HttpMethodsV5.getInstance().checkNewseeProject(new ProgressSubscriber<>(subscriberOnNextListener,this), map);
    }

    /**
     * The presenter's reply to this request arrives in onArrearsList.
     */
    public void getArrearsMap(String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("houseId", houseId);
        presenter.getArrearsList(map);
    }
    /**
     * Launches the release build of a WeChat mini program by its original id, with an optional
     * page path. If WeChat is not installed, only a toast is shown.
     */
    private void openWChartApp(String username, String path) {
        if (!PlatFormUtils.checkWeixinInstalled(this)) {
            ToastUtils.showLong(this, "请先安装微信客户端!");
            return;
        }
        String appId = "YOUR_WX_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName =username ; // 填小程序原始id
        if (path != null && !path.isEmpty()) {
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    /**
     * Reads the cached HouseListBean and returns the first house with dft_house equal to 1.
     * Returns null when the cache, the list or such a house is missing. Nothing is stored, so each
     * call reads the cache again.
     */
    private HouseListBean.ListBean getHouseList() {
        ACache mCache = ACache.get(this);
        if (mCache != null) {
            HouseListBean houseListBean = (HouseListBean) mCache.getAsObject("HouseListBean");
            if (houseListBean != null && !_Lists.isEmpty(houseListBean.getList())) {
                if (houseListBean != null && houseListBean.getList() != null) {
                    for (HouseListBean.ListBean list : houseListBean.getList()) {
                        if (list.getDft_house() == 1) {  // == 1 为默认房产
                            return list;
                        }
                    }

                }
            }
        }
        return null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a lottery page shows the record button again, because onForward hides it. The
        // key still goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isActivities) {
            showForwardView("抽奖记录", true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // The record page needs a default house. Without one, a toast is shown and nothing loads.
        if (getHouseList() == null) {
            ToastUtils.showShort(this, "请先绑定房屋信息");
            return;
        }
        // For example, uid 42 and community 7 give the activities server plus
        // h5/index.html#/drawRecord?userId=42&projectId=7, which is loaded in this same WebView.
        String url = UrlConfig.getActivitiesServer() + "h5/index.html#/drawRecord?userId=" + MyApplication.getBaseUserBean().getUid()
                +"&projectId="+getHouseList().getCommunity_id();
        webView.loadUrl(url);
        Log.i("test",  UrlConfig.getActivitiesServer() + "h5/index.html#/drawRecord?userId=" + MyApplication.getBaseUserBean().getUid()
                +"&projectId="+getHouseList().getCommunity_id());
        if (isActivities)
            showForwardView("抽奖记录", false);
    }
    @Override
    public void onError(String code, String msg) {}
    @Override
    public void showMsg(String msg) {}
    @Override
    public void onDoPay(PrepaidExpensesBean orderBean) {}
    @Override
    public void onPayFail(String code, String msg) {}
    ///////////////////////////////加载框/////////////////////////
    @Override
    public void showLoading() {}
    @Override
    public void hideLoading() {}
    ////////////////////接口返回////////////////////
    @Override
    public void onPet(EmptyObjectBean dataStr) {}
    @Override
    public void onUserGold(BalanceBean info) {}
    @Override
    public void onNextUserGold(BalanceBean info) {}
}
