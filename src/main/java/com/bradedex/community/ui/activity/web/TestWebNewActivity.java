/*
 * Hosts a web page in an X5 WebView and gives it native services: a JavaScript bridge named
 * "android" for navigation, launching a WeChat mini program and Alipay payment, plus image upload
 * for the page's file inputs. An upload starts when the chrome client stores the page's callback
 * in uploadMessage or uploadMessageAboveL and shows a camera/album dialog. The picker, or a camera
 * permission request first, ends in dealPhoto, which answers that callback once and clears it.
 * Payment results reach the page through returnAliResult with the order id saved by aliPay. Back
 * navigation walks the WebView history before closing the activity.
 */
package com.bradedex.community.ui.activity.web;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;

import com.base.util.log.LogUtil;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.newreport.PayUtils.AliPayUtils;
import com.bradedex.community.ui.activity.newreport.PayUtils.PayInterface;
import com.bradedex.community.utils.GlideEngine;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.X5WebView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.AppUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class TestWebNewActivity extends BaseActivity {

    private X5WebView webView;
    private String mLastPhothPath;
    private String mCurrentPhotoPath;
    /**
     * Pending answer for a file input opened through onShowFileChooser, which takes an array so
     * several images can be returned; set back to null once answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Pending answer for the single-Uri openFileChooser overloads; while it is set the pickers cap
     * the selection at one image.
     */
    private ValueCallback<Uri> uploadMessage;
    private Thread mThread;

    @Override
    protected void initView() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

         showBackwardView("", false);

        webView = findViewById(R.id.webView);

        webView.getSettings().setDisplayZoomControls(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // The user agent gets " <versionCode> isAndroidAPP" appended so the page can tell it runs
        // inside this app and which build it is.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + AppUtils.getAppVersionCode(this) + " isAndroidAPP");
        // Methods of JSInterface marked @JavascriptInterface become callable from page script as
        // window.android.<method>.
        webView.addJavascriptInterface(new JSInterface(), "android");
        LogUtil.i("url:" + getIntent().getStringExtra("url"));
        String extra = getIntent().getStringExtra("url");
        // Without a "url" extra nothing is loaded and the view stays blank.
        if (extra != null) {
            webView.loadUrl(extra);
        }
        initClient();
    }


    private void initClient() {
        webView.setWebViewClient(new WebViewClient() {

            // 其他站点的网页链接交给系统浏览器打开，不在带原生接口的WebView里加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return MyWebViewActivity.openOutside(TestWebNewActivity.this, Uri.parse(url), getIntent().getStringExtra("url"));
            }

        });
        webView.setWebChromeClient(new MyWebChromeClient());


    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // The toolbar back arrow acts like the hardware back key: one history step per press,
        // closing only when the WebView has nothing left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only through the else branch.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_new_web;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Launches a WeChat mini program whose id goes into userName, opening at path when one is
     * given and at its default page otherwise; without WeChat installed it only shows a toast.
     */
    private void openWChartApp(String id, String path) {
        boolean checkWeixinInstalled = PlatFormUtils.checkWeixinInstalled(this);
        if (!checkWeixinInstalled) {
            ToastUtils.showLong(this, "请先安装微信客户端!");
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        if (path != null && !path.isEmpty()) {
            req.path = path;
        }
        //正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // sendReq hands the request to the WeChat app; no result is passed back to the page here.
        api.sendReq(req);
    }

    private static final int REQUEST_CODE_ALBUM = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Matched in onRequestPermissionsResult, so a granted camera permission resumes the photo
     * chosen from the dialog.
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 3;

    /**
     * Every file-chooser entry point stores its callback in the activity and shows the same source
     * dialog; the activity fields, not this client, hold the pending request.
     */
    class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            TestWebNewActivity.this.uploadMessage = uploadMsg;
            uploadPicture();
        }

        public void uploadPicture() {
            AlertDialog.Builder builder = new AlertDialog.Builder(TestWebNewActivity.this);
            builder.setTitle("请选择图片上传方式");
            // Dismissing the dialog without a choice answers any pending callback with null, so
            // the page's input is released and can open the chooser again.
            builder.setOnCancelListener(dialog -> {
                if (TestWebNewActivity.this.uploadMessage != null) {
                    TestWebNewActivity.this.uploadMessage.onReceiveValue(null);
                    TestWebNewActivity.this.uploadMessage = null;
                }
                if (TestWebNewActivity.this.uploadMessageAboveL != null) {
                    TestWebNewActivity.this.uploadMessageAboveL.onReceiveValue(null);
                    TestWebNewActivity.this.uploadMessageAboveL = null;
                }
            });
            builder.setPositiveButton("相机", (dialog, which) -> {
                // Without CAMERA permission the request goes out first, and
                // onRequestPermissionsResult then calls takePhoto or answers with nothing.
                if (ActivityCompat.checkSelfPermission(TestWebNewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    TestWebNewActivity.this.takePhoto();
                } else {
                    ActivityCompat.requestPermissions(TestWebNewActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_CAMERA);
                }
            });
            builder.setNegativeButton("相册", (dialog, which) -> {
                                TestWebNewActivity.this.chooseAlbumPic();
            });
            builder.create().show();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            TestWebNewActivity.this.uploadMessage = uploadMsg;
            uploadPicture();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            TestWebNewActivity.this.uploadMessage = uploadMsg;
            uploadPicture();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            TestWebNewActivity.this.uploadMessageAboveL = filePathCallback;
            uploadPicture();
            // Returning true tells the WebView the callback will be answered, which the dialog's
            // cancel path and dealPhoto take care of.
            return true;
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            takePhoto();
        }
    };


    private void takePhoto() {
        // Opens the camera through PictureSelector; the result, compressed when over 100 KB, goes
        // to dealPhoto, and a cancel passes an empty list so the pending callback still gets its
        // null answer. maxSelectNum is 1 for the single-Uri callback and 9 otherwise.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isUseCustomCamera(false)//是否使用自定义相机
                .isOriginalImageControl(false)//返回原图 在压缩回调之前
                .isWeChatStyle(false)//微信风格
                .isAndroidQTransform(false)//Android Q 版本, 是否需要进行拷贝压缩Terminal
                .isMultipleSkipCrop(false)//多图裁剪跳过编辑
                .isMultipleRecyclerAnimation(false)//是否开启多图裁剪缩放压缩内存过大动画效果
                .maxSelectNum((uploadMessage != null) ? 1 : 9)
                .imageSpanCount(4)
                .isReturnEmpty(false)//选择list回调没数据可以强制回调，如果不需要，不要开启
                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                .isSingleDirectReturn(false)//单一图片选择的时候可以直接返回在onActivityResult中
                .previewImage(true)//是否可预览
                .enablePreviewAudio(false)//是否可播放音频
                .isCamera(true)//是否显示拍照
                .imageFormat(".png")//设置拍照保存图片的格式，不加为.jpeg
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .enableCrop(false)//是否裁剪
                .compress(true)//是否压缩
                .cutOutQuality(90)//裁剪输出质量 默认100
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .queryMaxFileSize(20)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .isDragFrame(false)//是否可拖动裁剪框(固定)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        dealPhoto(result);
                    }

                    @Override
                    public void onCancel() {
                        dealPhoto(new ArrayList<>());
                    }
                });
    }

    /**
     * Delivers the picked images to whichever upload callback is pending, then clears it so each
     * request is answered once; nothing happens when no callback is waiting.
     */
    private void dealPhoto(List<LocalMedia> result) {

        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }
        // An empty result answers with null; the empty list then runs through the loop and leaves
        // at the size check.
        if (result == null || result.size() == 0) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }

        }
        List<Uri> uris = new ArrayList<>();
        for (LocalMedia media : result) {
            String path = "";
            if (media != null) {
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
            }
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            Uri uri = Uri.fromFile(new File(path));
            uris.add(uri);
        }
        if (uris.size() == 0) {
            return;
        }
        // The single-Uri callback can take only one, so it gets the first Uri; the array callback
        // gets all of them.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uris.get(0));
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uris.toArray(new Uri[uris.size()]));
            uploadMessageAboveL = null;
        }
    }


    /**
     * Same settings as takePhoto but opens the gallery, which also offers a camera tile; its
     * result likewise goes through dealPhoto.
     */
    private void chooseAlbumPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isUseCustomCamera(false)//是否使用自定义相机
                .isOriginalImageControl(false)//返回原图 在压缩回调之前
                .isWeChatStyle(false)//微信风格
                .isAndroidQTransform(false)//Android Q 版本, 是否需要进行拷贝压缩Terminal
                .isMultipleSkipCrop(false)//多图裁剪跳过编辑
                .isMultipleRecyclerAnimation(false)//是否开启多图裁剪缩放压缩内存过大动画效果
                .maxSelectNum((uploadMessage != null) ? 1 : 9)
                .imageSpanCount(4)
                .isReturnEmpty(false)//选择list回调没数据可以强制回调，如果不需要，不要开启
                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                .isSingleDirectReturn(false)//单一图片选择的时候可以直接返回在onActivityResult中
                .previewImage(true)//是否可预览
                .enablePreviewAudio(false)//是否可播放音频
                .isCamera(true)//是否显示拍照
                .imageFormat(".png")//设置拍照保存图片的格式，不加为.jpeg
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .enableCrop(false)//是否裁剪
                .compress(true)//是否压缩
                .cutOutQuality(90)//裁剪输出质量 默认100
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .queryMaxFileSize(20)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .isDragFrame(false)//是否可拖动裁剪框(固定)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        dealPhoto(result);
                    }

                    @Override
                    public void onCancel() {
                        dealPhoto(new ArrayList<>());
                    }
                });
    }

    /**
     * Order id from the last aliPay call, already turned into a quoted script literal;
     * payInterface reads it to build the returnAliResult call.
     */
    private String orderId;

    public class JSInterface {
        @JavascriptInterface
        public void jiefangGoBack() {
            // Posted to the UI thread because WebView history calls must run there, while bridge
            // methods are invoked on a thread owned by the WebView.
            runOnUiThread(() -> onBackPressed());
        }

        @JavascriptInterface
        public void goBack() {
            // Closes the activity at once, skipping the WebView history that jiefangGoBack walks.
            finish();
        }

        @JavascriptInterface
        public void wChartApp(String id, String path) {

            openWChartApp(id, path);


        }

        @JavascriptInterface
        public void aliPay(String alipay, String orderId) {
            // kept as a quoted script string, its % escaped: a javascript: url is percent-decoded before it runs
            TestWebNewActivity.this.orderId = JSONObject.quote(orderId).replace("%", "\\u0025");
            AliPayUtils.getInstance().setAliPay(TestWebNewActivity.this, alipay, payInterface);
        }
    }

    /**
     * Each outcome calls returnAliResult(orderId, code) on the page, with 0 for success, 1 for
     * failure and 2 for cancel, then shows a toast. Example: success for order 42 loads
     * javascript:returnAliResult("42",0).
     */
    PayInterface payInterface = new PayInterface() {
        @Override
        public void paySuccess(String pay_method) {
            webView.loadUrl("javascript:returnAliResult(" + orderId + ",0)");
            showToastMsg("支付成功");
        }

        @Override
        public void payError() {
            webView.loadUrl("javascript:returnAliResult(" + orderId + ",1)");
            showToastMsg("支付失败");
        }

        @Override
        public void payCancel() {
            webView.loadUrl("javascript:returnAliResult(" + orderId + ",2)");
            showToastMsg("支付取消");
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super; picker results arrive through the forResult listeners rather
        // than here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            // A denied or empty answer still answers the pending upload with null through
            // dealPhoto.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                dealPhoto(new ArrayList<>());
            }
        }
    }
}
