/*
 * Shows an H5 page in an X5WebView and lets its scripts call back into the app. initView sets up
 * the WebView, then either loads the start page with the user's phone, uid and default house id as
 * query values, or, given an "url" extra, requests a string through encryption and loads that URL
 * with the string appended. Page scripts reach the app through AndroidtoJs, whose methods post to
 * the UI thread to open share popups, dialogs, payment screens, WeChat mini programs or report
 * details. Share choices return through method and the UMShareListener callbacks.
 */
package com.bradedex.community.ui.activity.payment.pet;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.http.main.HttpMethodReport;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.newreport.NewReportDetailsActivity;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.activity.payment.WebPayactivity;
import com.bradedex.community.ui.toast.ShareMethodWindow1;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.utils.X5WebView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.AppUtils;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 宠粉节 新的
 */

public class PetWebNewActivity extends BaseActivity implements ShareMethodWindow1.OnMethodSelectedListener, UMShareListener {

    /**
     * Found with findViewById in initView rather than through the binding, so it is null before
     * initView runs; onKeyDown checks for that.
     */
    X5WebView webView;
    /**
     * Start page; initView appends the user query to it, or replaces it entirely when the intent
     * carries an "url" extra.
     */
    String url = UrlConfig.getPetH5()+"jkpros/Home/Jkmenu/activityrule";
    /**
     * Replaced by a new popup on every showDialogUrl call.
     */
    private ShareMethodWindow1 shareUrlMethodWindow;
    /**
     * Anchor view for the share popup, filled by PetWebNewActivity_ViewBinding.
     */
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_web;
    }

    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setTitle("金科宠粉节");
        this.showBackwardView("", true);
        this.showForwardViewRightDrawable("", null, getResources().getDrawable(R.mipmap.chongfenjie_share_btn), 10);
        webView = this.findViewById(R.id.webView);

        // JavaScript must be on for the page to call the AndroidtoJs bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);

        // Appends the app version code and an isAndroidAPP marker to the default agent, e.g.
        // "<default agent> 57 isAndroidAPP" for version code 57.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + AppUtils.getAppVersionCode(this)+" isAndroidAPP");

        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webView.getSettings().setDisplayZoomControls(false); // 隐藏原生的缩放控件
        webView.getSettings().setUseWideViewPort(true); // 使用宽视口
        webView.getSettings()
                .setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from following any link inside the page; such URLs
            // are only logged, and the page changes only through loadUrl or goBack.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.e("shouldOverrideUrlLoading === " + s);
                return true;
            }

        });

        // Registers the bridge as the JavaScript object window.android, so the page calls e.g.
        // android.Share() or android.payment().
        webView.addJavascriptInterface(new AndroidtoJs(), "android");
        String Phone = MyApplication.getBaseUserBean().getPhone();
        String accessToken = MyApplication.getBaseUserBean().getAccessToken();
        String userid = MyApplication.getBaseUserBean().getUid() + "";
        // Stays empty when the user has no default house, giving houseId= with no value.
        String  HouseId="";
        if (MyApplication.getInstance().getDefaultHouse() != null) {
            HouseId = MyApplication.getInstance().getDefaultHouse().getHouse_id();
        }

        // Example: phone P, uid 42 and house id H1 give
        // ...activityrule?ownerPhone=P&openid=42&houseId=H1; values are appended as they are, and
        // openid carries the uid.
        url += "?ownerPhone=" + Phone + "&openid=" + userid + "&houseId=" + HouseId;
        // With an "url" extra the query built above is discarded: the extra URL is loaded only
        // after encryption returns its suffix, and the share button is hidden.
        if (getIntent().hasExtra("url")){
            url = getIntent().getStringExtra("url");
            setTitle("完结记录");
            showForwardView("", false);
            encryption();
        }else {
            webView.loadUrl(url);
        }
    }

    /**
     * 加密
     */
    public void encryption() {
        // The progress dialog is hidden on both success and error.
        showProgressDialog("true");
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getBaseUserBean().getUid()+"");
        map.put("userTel", MyApplication.getBaseUserBean().getPhone());
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The response text is appended directly to the extra URL with no separator, e.g.
                // extra "A?x=1" and response "&k=v" load "A?x=1&k=v".
                url += s;
                Log.e("zq", url);
                webView.loadUrl(url);
                hideDialog();
            }

            @Override
            public void onError(String Code, String Msg) {
                // On failure nothing is loaded, so the WebView keeps its empty page.
                hideDialog();
            }
        };
        HttpMethodReport.getInstance().encryption(new ReportProgressSubscriber<String>(subscriberOnNextListener,mContext),map);
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // Opens the same fixed share content as the page's no-argument Share call, apart from the
        // title.
        showDialogUrl(",", "520宠粉节", "预存惊喜减免/宠粉好物来袭/万元大礼抽奖", UrlConfig.getPetH5()+"jkpros/Home/Jkmenu/activityRulePoster");
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; the activity finishes only when no history is
        // left.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void cancel() {

    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null: this screen uses no presenter.
        return null;
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, not the UI thread, so
     * every method that touches the UI posts its work through webView.post.
     */
    public class AndroidtoJs {
        /**
         * Shares the page-supplied image, title, description and link through the share popup.
         */
        @JavascriptInterface
        public void Share(final String imgUrl, final String title, final String desc, final String link) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    showDialogUrl(imgUrl, title, desc, link);
                }
            });
        }

        /**
         * The no-argument variant shares fixed text and the poster page URL.
         */
        @JavascriptInterface
        public void Share() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    showDialogUrl(",", "金科520宠粉节", "预存惊喜减免/宠粉好物来袭/万元大礼抽奖", UrlConfig.getPetH5()+"jkpros/Home/Jkmenu/activityRulePoster");
                }
            });
        }

        /**
         * This and the next four dialog methods only open the matching DialogUtils chooser on the
         * UI thread; showHouseKeeperDialog passes its three strings through unchanged.
         */
        @JavascriptInterface
        public void showCouponDialog() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.getInstance().showCouponDialogChoose(PetWebNewActivity.this);
                }
            });
        }
        @JavascriptInterface
        public void showQRLiveDialog() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.getInstance().showQrLiveDialogChoose(PetWebNewActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void showChongFenGoDialog(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.getInstance().showChongfenGoDialogChoose(PetWebNewActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void showMeiJuGoDialog(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.getInstance().showMeijuGoDialogChoose(PetWebNewActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void showHouseKeeperDialog(final String houseCode, final String projectName, final String qrCode){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.getInstance().showHouseKeeperDialogChoose(PetWebNewActivity.this, houseCode,projectName,qrCode);
                }
            });
        }

        /**
         * Does nothing when the user has no default house, since InitHTTPClient reads that house's
         * community id.
         */
        @JavascriptInterface
        public void payment(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (MyApplication.getInstance().getDefaultHouse()!=null){
                        InitHTTPClient();
                    }
                }
            });
        }

        /**
         * Sends the access token and the default house's community id to checkNewseeProject; the
         * Boolean answer picks the payment screen, and this activity finishes either way.
         */
        private void InitHTTPClient() {
            Map<String,String> map = new HashMap<>();
            map.put("accessToken",MyApplication.getBaseUserBean().getAccessToken());
            map.put("projectId",MyApplication.getInstance().getDefaultHouse().getCommunity_id());
            SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Boolean>() {

                @Override
                public void onNext(Boolean info) {
                    Log.d("TEST","成功："+info);
                    // false records a "pay" tracking point and opens PropertyPaymentActivity; true
                    // opens WebPayactivity with the access token as an extra.
                    if (!info) {//不是全付项目直接跳转
                        SJFXUtils.addBuriedPoint(PetWebNewActivity.this, "pay");
                        PetWebNewActivity.this.startActivity(new Intent(PetWebNewActivity.this,PropertyPaymentActivity.class));
                        finish();
                    } else {//全付项目

                        Intent intent = new Intent(PetWebNewActivity.this,WebPayactivity.class);
                        intent.putExtra("accessToken",MyApplication.getBaseUserBean().getAccessToken());
                        startActivity(intent);
                        finish();
                    }

                }

                @Override
                public void onError(String Code, String Msg) {
                    // Errors are only logged; the user stays on the page and sees no message.
                    Log.e("TEST","失败："+Msg+"失败码"+Code);

                }
            };
            HttpMethodsV5.getInstance().checkNewseeProject(new ProgressSubscriber<Boolean>(subscriberOnNextListener,PetWebNewActivity.this),map);
        }

        /**
         * 跳转微信小程序
         */
        @JavascriptInterface
        public void jumpWX(final String miniId, final String path) {
            // Launches the mini program named by miniId through the WeChat SDK on the UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    final IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName =
                            miniId; // 填小程序原始id
                    if (!TextUtils.isEmpty(path)) {
                        req.path = path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    }
                    req.miniprogramType = 0;//正式版0，测试版1，体验版2
                    api.sendReq(req);
                }
            });
        }

        //跳转详情页
        @JavascriptInterface
        public void jumpReportDetail(final String matterId){
            // Opens NewReportDetailsActivity with matterId passed under the extra key keepId, not
            // matterId.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(PetWebNewActivity.this,NewReportDetailsActivity.class).putExtra("keepId",matterId));
                }
            });

        }

    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * A successful or failed share shows a short toast; start and cancel are ignored.
     */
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

    @Override
    public void method(String method, String image, String title, String desc, String url) {
        SHARE_MEDIA share_media;
        // Maps the popup's method code to a platform: "1" WeChat friends, "2" WeChat moments, "3"
        // QQ, and any other value, e.g. "4", to Qzone.
        if (StringUtils.equals("1", method)) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (StringUtils.equals("2", method)) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (StringUtils.equals("3", method)) {
            share_media = SHARE_MEDIA.QQ;
        } else {
            share_media = SHARE_MEDIA.QZONE;
        }

        // The link, title and description come from the arguments, but the thumbnail is always the
        // bundled share logo drawable.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        web.setThumb(new UMImage(this, R.drawable.chongfenjie_share_logo));//缩略图
        // Results come back through this activity's UMShareListener methods.
        new ShareAction(this).setPlatform(share_media).withMedia(web).setCallback(this).share();
    }

    public void showDialogUrl(String imgUrl, String title, String desc, String url) {
        // A new popup is built on every call with the given share data and shown anchored to
        // rlRoot.
        shareUrlMethodWindow = new ShareMethodWindow1(this, imgUrl,
                title, desc, url);
        shareUrlMethodWindow.showPopWindow(rlRoot);
        // Set after showing; the user's channel choice then arrives in method.
        shareUrlMethodWindow.setListener(this);
    }

}
