/*
 * Hosts an H5 page in a WebView and bridges it to native features. The page calls methods on the
 * object registered as "android" to set the title, close the screen, open the home or payment
 * screens, save images to the gallery and open share windows. The start address is built in
 * initView and extended in initWeb with the user's phone and access token before it loads. Links
 * to the same host as UrlConfig.getLieBianH5() stay in the WebView and get an extra header, and
 * other http links go to an outside app. File inputs in the page are answered by the image picker,
 * whose result comes back through onActivityResult to whichever pending WebView callback is set.
 * Share windows call back into the method overloads, and every share reports to this activity as
 * its listener.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.fission.utils.ImageUtils;
import com.bradedex.community.ui.activity.fission.utils.ImgHelper;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.activity.payment.WebPayactivity;
import com.bradedex.community.ui.toast.ShareMethodWindow;
import com.bradedex.community.ui.toast.ShareMethodWindow1;
import com.bradedex.community.utils.GlideEngine;
import com.bradedex.community.utils.SJFXUtils;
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
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class WebLieBianActivity extends BaseActivity implements
        ShareMethodWindow.OnMethodSelectedListener, ShareMethodWindow1.OnMethodSelectedListener, UMShareListener {

    /**
     * Bound from the layout by ButterKnife. JavaScript bridge methods run on a WebView thread, not
     * the main thread, so bridge code that touches the UI posts its work onto this view.
     */
    @BindView(R.id.web_banner)
    WebView mWebView;

    /**
     * Created on the first call to showDialog and reused by every later call.
     */
    private ShareMethodWindow shareMethodWindow;
    /**
     * Constructed with the image, title, description and link of each showDialogUrl call.
     */
    private ShareMethodWindow1 shareUrlMethodWindow;

    private String mLastPhothPath;
    private String mCurrentPhotoPath;
    /**
     * Pending callback from the single-Uri openFileChooser variants. It is set to null once it has
     * received a value.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser, which accepts several Uris at once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private Thread mThread;

    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Start address of the page. initWeb adds the query string to it, and method(String) shares
     * this full value as the link.
     */
    private String url;

    @BindView(R.id.rl_root)
    LinearLayout rlRoot;


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_banner;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        setTitle("分享赚");

        // The page uses hash routing, so the query string that initWeb appends falls after "#/".
        // It is therefore part of the fragment, not a real query sent to the server.
        url = UrlConfig.getLieBianH5() + "fissionh5/#/";

        initWeb();

    }

    @BindView(R.id.web_progress)
    ProgressBar web_progress;


    private void initWeb() {
        // JavaScript must be on for the page's logic and for the AndroidtoJs bridge. DOM storage
        // is enabled so the page can use local storage.
        mWebView.getSettings().setJavaScriptEnabled(true);   //支持js
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // The current user's phone and token are passed to the page in the URL so that it can
        // identify the session.
        String phone = MyApplication.getBaseUserBean().getPhone();
        String accessToken = MyApplication.getBaseUserBean().getAccessToken();

        // For phone p and token t, the address ends in
        // "#/?userPhone=p&accesssToken=t&userChannel=2". The values are appended without URL
        // encoding.
        url = url + "?userPhone=" + phone + "&accesssToken=" + accessToken + "&userChannel=2";

        mWebView.loadUrl(url);
        initClient();
        mWebView.addJavascriptInterface(new AndroidtoJs(), "android");//AndroidtoJs类对象映射到js的android对象上

    }

    private void initClient() {
        // Shows the progress bar with the current value while the page loads and hides it at 100.
        // The null check covers a view that was not bound.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                if (web_progress != null) {
                    if (newProgress == 100) {
                        web_progress.setVisibility(View.GONE);
                    } else {
                        web_progress.setVisibility(View.VISIBLE);
                        web_progress.setProgress(newProgress);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with other schemes skip this branch but still reach return true, so the
                // WebView never loads them.
                if (url.startsWith("http") || url.startsWith("https")) {
                    // Same-host links are reloaded with an extra header. Returning true below
                    // cancels the WebView's own load, so only this loadUrl runs.
                    if (isLieBianHost(url)) {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("token_wangda", "YOUR_WANGDA_TOKEN");
                        mWebView.loadUrl(url, extraHeaders);
                    } else {
                        // Links to other hosts open in an outside app. If no app can handle the
                        // link, the exception is only printed and nothing happens.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }

        });

        // A WebView holds only one WebChromeClient, so setting this one replaces the progress
        // client set above; it therefore also updates the progress bar.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (web_progress != null) {
                    web_progress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    web_progress.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stores the callback for onActivityResult. Returning true tells the WebView that
                // the chooser is handled, so this callback must later receive a value.
                uploadMessageAboveL = filePathCallback;
                uploadPicture();
                return true;
            }


            // Older WebView versions look up these openFileChooser methods by name. They are not
            // overrides, so they carry no @Override.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                uploadMessage = uploadFile;
                uploadPicture();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                uploadPicture();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                uploadPicture();
            }

        });
    }

    private boolean isLieBianHost(String target) {
        String host = Uri.parse(target).getHost();
        String baseHost = Uri.parse(UrlConfig.getLieBianH5()).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }

    /**
     * Opens the gallery picker for up to 9 images, with a camera button and compression. The
     * chosen files come back to onActivityResult with request code 188.
     */
    private void uploadPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isUseCustomCamera(false)
                .isOriginalImageControl(false)//是否显示原图按钮
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isAndroidQTransform(false)//是否需要处理Android Q 拷贝至应用沙盒的操作
                .isMultipleSkipCrop(false)//多图裁剪时是否支持跳过
                .isMultipleRecyclerAnimation(false)//多图裁剪底部列表预览动画
                .maxSelectNum(9)// 最大图片选择数量
                .maxVideoSelectNum(9) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 在点击乐确定按钮的时候，当未选择任何文件的时候，是否提示用户 true or false
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(true) // 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true) // 是否压缩
                .cutOutQuality(90) // 裁剪输出质量
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .recordVideoSecond(30) //录制视频秒数
                .queryMaxFileSize(200) // 视频最大文件大小限制
                .synOrAsy(true) //同步true或异步false 压缩
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with request code 0, or a picker result that is not OK, cancels both pending
        // chooser callbacks by sending null and then clears them.
        if (requestCode == 0 || (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode != RESULT_OK)) {
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (null != uploadMessageAboveL) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }

        // Handles only a successful return from the picker started with request code 188.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
            try {
                // The single-Uri callback receives only the first picked item. Its path is the
                // compressed path if one exists, otherwise the real path, otherwise the raw path.
                // An empty list makes get(0) throw, and the catch below only prints the exception.
                if (null != uploadMessage) {
                    String sourcePath = "";
                    if (!TextUtils.isEmpty(list.get(0).getCompressPath())) {
                        sourcePath = list.get(0).getCompressPath();
                    } else if (!TextUtils.isEmpty(list.get(0).getRealPath())) {
                        sourcePath = list.get(0).getRealPath();
                    } else {
                        sourcePath = list.get(0).getPath();
                    }
                    Uri uri = Uri.fromFile(new File(sourcePath));

                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;

                } else if (uploadMessageAboveL != null) {
                    Uri[] uris = new Uri[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        String sourcePath = "";
                        if (list.get(i).isCompressed()) {
                            LogUtils.e("getCompressPath） =" + list.get(i).getCompressPath());
                            sourcePath = list.get(i).getCompressPath();
                        } else {
                            sourcePath = list.get(i).getPath();
                        }

                        Uri uri = sourcePath.startsWith("content://") ? Uri.parse(sourcePath) : Uri.fromFile(new File(sourcePath));
                        uris[i] = uri;

                    }
                    // If nothing was picked, the callback is not called and only a log line is
                    // written.
                    if (uris.length > 0) {
                        uploadMessageAboveL.onReceiveValue(uris);
                    } else {
                        LogUtils.e("sourcePath empty or not exists.");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles a result for request code 1. With a successful result and no intent, the answer is
     * imageUri. Otherwise the ClipData items are collected, and a data string, when present,
     * replaces them. A null outcome is answered with imageUri, and the callback is cleared after
     * its one delivery.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || mUploadCallbackAboveL == null) {
            return;
        }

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

                // The data string wins over ClipData. A result that carries both therefore gives a
                // single Uri.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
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

    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private final static int REQUEST_CODE_ALBUM = 1;
    private final static int REQUEST_CODE_CAMERA = 2;
    private final static int REQUEST_CODE_PERMISSION_CAMERA = 3;

    /**
     * Used as the answer when a result carries no data.
     */
    private Uri imageUri;

    /**
     * The toolbar back arrow first steps back through the WebView's history. It closes the screen
     * only when there is no history left.
     */
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }


    /**
     * Maps the share window's code to a platform: "1" is WEIXIN, "2" WEIXIN_CIRCLE, "3" QQ and "4"
     * QZONE; any other value keeps the QZONE default. It shares the full page address with a fixed
     * title and description and the app logo as thumbnail.
     */
    @Override
    public void method(String relationship) {

        SHARE_MEDIA media = SHARE_MEDIA.QZONE;
        if (StringUtils.equals("1", relationship)) {
            media = SHARE_MEDIA.WEIXIN;
        } else if (StringUtils.equals("2", relationship)) {
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (StringUtils.equals("3", relationship)) {
            media = SHARE_MEDIA.QQ;
        } else if (StringUtils.equals("4", relationship)) {
            media = SHARE_MEDIA.QZONE;
        }
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("年度报告");//标题
        umWeb.setDescription("快来查看你的年度报告吧");//描述
        umWeb.setThumb(new UMImage(this, R.mipmap.app_logo));  //本地缩略图
        new ShareAction(WebLieBianActivity.this)
                .setPlatform(media)
                .withMedia(umWeb)
                .setCallback(this)
                .share();
    }

    /**
     * Uses the same code mapping and QZONE default. The link, title, description and thumbnail URL
     * are the ones the page passed to Share(...).
     */
    @Override
    public void method(String relationship, String imgUrl, String title, String desc, String link) {

        SHARE_MEDIA media = SHARE_MEDIA.QZONE;
        if (StringUtils.equals("1", relationship)) {
            media = SHARE_MEDIA.WEIXIN;
        } else if (StringUtils.equals("2", relationship)) {
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (StringUtils.equals("3", relationship)) {
            media = SHARE_MEDIA.QQ;
        } else if (StringUtils.equals("4", relationship)) {
            media = SHARE_MEDIA.QZONE;
        }
        UMWeb umWeb = new UMWeb(link);
        umWeb.setTitle(title);//标题
        umWeb.setDescription(desc);//描述
        umWeb.setThumb(new UMImage(this, imgUrl));  //缩略图
        new ShareAction(WebLieBianActivity.this)
                .setPlatform(media)
                .withMedia(umWeb)
                .setCallback(this)
                .share();

    }

    @Override
    public void cancel() {

    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {

    }

    /**
     * All three share paths report here, because each ShareAction registers this activity as its
     * callback.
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


    private void InitHTTPClient() {

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("projectId", MyApplication.getInstance().getDefaultHouse().getCommunity_id());

        SubscriberOnNextListener mImageOnNext = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean info) {
                Log.d("TEST", "成功：" + info);
                if (!info) {
                    SJFXUtils.addBuriedPoint(WebLieBianActivity.this, "pay");
                    startActivity(new Intent(WebLieBianActivity.this, PropertyPaymentActivity.class));
                } else {
                    Intent intent = new Intent(WebLieBianActivity.this, WebPayactivity.class);
                    intent.putExtra("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String code, String msg) {
                Log.e("TEST", "失败：" + msg + "失败码" + code);
            }
        };
        HttpMethodsV5.getInstance().checkNewseeProject(new ProgressSubscriber<>(mImageOnNext, this), params);

    }

    /**
     * The listener is set again after every show, so the selected method always calls back to this
     * activity.
     */
    public void showDialog() {
        if (shareMethodWindow == null) {
            shareMethodWindow = new ShareMethodWindow(this);
        }
        shareMethodWindow.showPopWindow(rlRoot);
        shareMethodWindow.setListener(this);
    }

    public void showDialogUrl(String imgUrl, String title, String desc, String link) {
        shareUrlMethodWindow = new ShareMethodWindow1(this, imgUrl, title, desc, link);

        shareUrlMethodWindow.showPopWindow(rlRoot);
        shareUrlMethodWindow.setListener(this);
    }

    /**
     * Unknown platform codes keep the QQ default here, unlike the method overloads, which keep
     * QZONE. The picture URL serves both as the shared image and as its own thumbnail.
     */
    public void share(String platform, String picUrl) {
        Log.e("zq", "--->" + picUrl);
        //分享的平台
        SHARE_MEDIA media = SHARE_MEDIA.QQ;
        switch (platform) {
            case "1":   //微信
                media = SHARE_MEDIA.WEIXIN;
                break;
            case "2":   //朋友圈
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "3":
                media = SHARE_MEDIA.QQ;
                break;
            case "4":
                media = SHARE_MEDIA.QZONE;
                break;
        }
        UMImage image = new UMImage(mContext, picUrl);
        image.setThumb(image);
        new ShareAction(mContext)
                .withMedia(image)
                .setPlatform(media)
                .setCallback(this)
                .share();

    }

    public class AndroidtoJs {


        /**
         * 设置标题
         *
         * @param title
         */
        @JavascriptInterface
        public void setActivityTitle(String title) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    setTitle(title);
                }
            });
        }


        //  退出当前页面
        @JavascriptInterface
        public void JSCallLDX() {
            // Closes the screen with RESULT_OK, the same outcome as the system back key.
            setResult(RESULT_OK);
            finish();
        }

        //跳转缴费
        @JavascriptInterface
        public void toPay() {
            if (MyApplication.getInstance().getDefaultHouse() != null) {
                InitHTTPClient();
            }
        }


        //返回首页
        @JavascriptInterface
        public void JsGoIndex() {
            // The flags clear the task so that MainActivity becomes the only screen, and then this
            // activity closes.
            startActivity(new Intent(WebLieBianActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void goBackIndex() {

            // Opens MainActivity on top of this screen without finishing it or clearing the task,
            // unlike JsGoIndex.
            Intent i = new Intent(WebLieBianActivity.this, MainActivity.class);
            startActivity(i);

        }

        @JavascriptInterface
        public void SaveShareImg(String img_path) {
            mWebView.post(() -> {

                GlideUrl glideUrl = new GlideUrl(img_path);
                // Glide loads the image in the background. On success the bitmap is saved to the
                // gallery under a name ending in the current milliseconds; on failure the error is
                // only logged.
                Glide.with(WebLieBianActivity.this).asBitmap()
                        .load(img_path).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ImageUtils.saveBmp2Gallery(WebLieBianActivity.this, resource, "图片" + TimeUtils.getNowMills());
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.i("glide_save", "图片加载失败");
                    }
                });

            });
        }

        @JavascriptInterface
        public void SaveShareImgBase64(String str) {
            mWebView.post(() -> {
                try {
                    // Decodes the string to bytes and then to a Bitmap before saving it. If
                    // decoding throws IOException, the exception is printed and nothing is saved.
                    byte[] bytes = ImgHelper.decode(str);
                    Bitmap bitmap = ImgHelper.bytes2Bimap(bytes);
                    ImageUtils.saveBmp2Gallery(WebLieBianActivity.this, bitmap, "代言集市" + TimeUtils.getNowMills());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }

        //分享
        @JavascriptInterface
        public void Share() {
            // The no-argument form opens the share window with fixed content, which shares the
            // page's own address.
            WebLieBianActivity.this.mWebView.post(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });
        }

        @JavascriptInterface
        public void Share(final String imgUrl, String title, String desc, String link) {
            // Passes the page's share data to showDialogUrl, whose window calls back into the
            // five-argument method.
            WebLieBianActivity.this.mWebView.post(new Runnable() {
                @Override
                public void run() {
                    showDialogUrl(imgUrl, title, desc, link);
                }
            });
        }

        /**
         * 分享图片
         *
         * @param relationship  分享的方式
         * @param picUrl
         */
        @JavascriptInterface
        public void ShareImg(final String relationship, final String picUrl) {
            // The code and picture URL are passed unchanged to share, on the main thread.
            WebLieBianActivity.this.mWebView.post(new Runnable() {
                @Override
                public void run() {
                    share(relationship, picUrl);
                }
            });
        }
    }

    /**
     * The system back key always closes the screen with RESULT_OK and skips the WebView history,
     * unlike the toolbar arrow in onBackward.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // After the base class cleanup, the WebView's cache is cleared and the view is destroyed.
        // The null check covers a view that was never bound.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.destroy();
        }
    }

}
