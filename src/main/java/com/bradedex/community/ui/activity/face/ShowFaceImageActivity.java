/*
 * Screen for enrolling the current user's face picture for door access. On start it asks the
 * presenter whether the user already has face data, and the isUserFaceData callback shows either
 * the empty layout or the stored image. Starting a capture requests storage and camera permission,
 * makes a new target path and opens TakeFaceActivity for a result. The returned file is then shown
 * with retry and confirm buttons. Confirming first fetches the user's relation to the default
 * house, and the getUserType callback builds the upload with that relation and the captured file,
 * sharing one map across all three requests.
 */
package com.bradedex.community.ui.activity.face;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ShowFaceImageBean;
import com.bradedex.community.bean.UserTypeBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.presenter.ShowFaceImagePresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.FilePathUtil;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.ShowFaceImageView;
import com.lidroid.xutils.http.RequestParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>文件描述：人脸门禁界面<p>
 */
public class ShowFaceImageActivity extends BaseActivity<ShowFaceImageView, ShowFaceImagePresenter> implements ShowFaceImageView {


    @Bind(R.id.iv_userPicture)
    SimpleDraweeView mIvUserPicture;
    @Bind(R.id.tv_takeFaceSuccess)
    TextView mTvTakeFaceSuccess;
    @Bind(R.id.tv_getFaceAgain)
    TextView mTvGetFaceAgain;
    @Bind(R.id.tv_getFaceRetry)
    TextView mTvGetFaceRetry;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.ll_noFaceImage)
    LinearLayout ll_noFaceImage;
    @Bind(R.id.rl_haveFaceImage)
    RelativeLayout rl_haveFaceImage;

    //动态申请权限Code
    private static final int REQUEST_PERMISSION_CODE = 107;
    //拍照的request code
    private static final int REQUEST_CODE_TAKE_PICTURE_CUSTOM_CAMERA = 2;

    /**
     * Storage and camera are requested together, and the subscriber in getPermission treats the
     * result as one grant for all three.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Becomes true once a capture returns and is never reset, so from then on showHaveImageLayout
     * shows the review-before-upload buttons instead of the stored-image ones.
     */
    private boolean fromTakePicturePage = false;


    @Override
    public ShowFaceImagePresenter initPresenter() {
        return new ShowFaceImagePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_show_face_image;
    }

    @Override
    protected void initView() {
        setTitle("人脸门禁");
        showBackwardView("", true);
        // The loading state stays until isUserFaceData or onError sets Success or Error.
        mLoadingLayout.setStatus(LoadingLayout.Loading);

        //获取当前用户是否已采集人脸数据
        isUserFaceData();
    }


    @OnClick({R.id.tv_sure, R.id.tv_getFaceAgain, R.id.tv_getFaceRetry, R.id.tv_beginTakePicture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure: //确定
                // Confirm is a two-step request, getUserType first and the upload from its
                // callback, so this dialog is closed only by hideLoading in uploadSuccess,
                // uploadError or onError.
                showLoading();
                map.clear();
                map.put("phone", MyApplication.getBaseUserBean().getPhone());
                map.put("houseId", MyApplication.getInstance().getDefaultHouse().getHouse_id());
                presenter.getUserType(map);
                break;

            case R.id.tv_beginTakePicture: //开始录入
            // All three entry buttons lead to the same permission check and capture flow.
            case R.id.tv_getFaceRetry: //重新录入
            case R.id.tv_getFaceAgain: //重新采集
                getPermission();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getPermission(){
        // 通过RxPermissions获取权限的管理
        RxPermissions permissions = new RxPermissions(this);
        // 去请求权限
        permissions.request(this.permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean hasPermission) throws Exception {
                if (hasPermission) {
                    // On Meizu devices at API 23 and above, a granted camera permission is checked
                    // again by actually opening the camera. If that fails, the user is sent to
                    // this app's details page in system settings.
                    if(isMeiZu()){
                        if(checkCamera()){
                            // getFilePath makes a new file name on every call and stores it in
                            // path. That same path is handed to TakeFaceActivity, and the
                            // picture returned by a successful capture is later uploaded.
                            if(!TextUtils.isEmpty(getFilePath())){
                                //跳转到人脸采集页面
                                Intent intent = new Intent(ShowFaceImageActivity.this, TakeFaceActivity.class);
                                intent.putExtra("path", path);
                                startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE_CUSTOM_CAMERA);
                            }
                        }else {
                            ToastUtils.toast("摄像头权限获取失败，请前往应用权限管理中进行授权!");
                            Intent mIntent = new Intent();
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI built from this app's package name selects which
                            // app's details page opens.
                            Uri uri = Uri.fromParts("package",getPackageName(), null);
                            mIntent.setData(uri);
                            startActivity(mIntent);
                        }
                    }else{
                        if(!TextUtils.isEmpty(getFilePath())){
                            //跳转到人脸采集页面
                            Intent intent = new Intent(ShowFaceImageActivity.this, TakeFaceActivity.class);
                            intent.putExtra("path", path);
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE_CUSTOM_CAMERA);
                        }
                    }
                } else {
                    ToastUtils.toast("权限获取失败，请前往应用权限管理中进行授权!");
                }
            }
        });
    }

    private boolean isMeiZu(){
        boolean is = false;
        // The brand must match this exact string, so other capitalisations return false.
        if (Build.BRAND.equals("Meizu")) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                is = true;
            }
        }
        return is;
    }

    /**
     * Opens the default camera and writes its own parameters back. Any exception yields false,
     * including the one raised when Camera.open returns null because no back-facing camera exists.
     */
    private boolean checkCamera() {
        boolean isCanUse = true;

        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters mParameters = camera.getParameters();
            camera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // The camera is released whenever it was opened, so TakeFaceActivity can open it
        // afterwards.
        if (camera != null) {
            try {
                camera.release();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
        return isCanUse;
    }

    /**
     * path is the target handed to the camera screen; capturedPath holds only a path that a
     * capture actually returned and is the file that gets uploaded.
     */
    private String path = "";
    private String capturedPath = "";
    private String getFilePath() {
        // Overwrites path as a side effect, which the intent extra reads right after the call; a
        // call at millisecond time t yields IMAGE_CACHE_PATH + "/face_picture_t.png".
        path = FilePathUtil.IMAGE_CACHE_PATH + "/face_picture_" + System.currentTimeMillis() + ".png";
        return path;
    }




    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Request parameters reused by every presenter call; each caller clears it first so no key
     * from an earlier request leaks into the next.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * 判断当前用户是否采集了人脸信息
     */
    private void isUserFaceData() {
        map.clear();
        map.put("phone", MyApplication.getBaseUserBean().getPhone());
        presenter.isUserFaceData(map);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, which TakeFaceActivity finishes without setting RESULT_OK, are
        // ignored and leave the current layout unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PICTURE_CUSTOM_CAMERA) {
            //采集完毕
            fromTakePicturePage = true;
            // data is the Intent TakeFaceActivity built with Uri.parse of the path, so
            // getDataString gives that file path back; the flag is set first because
            // showHaveImageLayout reads it.
            capturedPath = data.getDataString();
            //用来展示照片
            showHaveImageLayout(data.getDataString());
        }
    }

    @Override
    public void isUserFaceData(ShowFaceImageBean bean) {
        if(bean != null) {
            mLoadingLayout.setStatus(LoadingLayout.Success);
            // 0 means no face data. Any other value shows the stored image URL, and because
            // fromTakePicturePage is still false, the re-collect button and success text appear.
            if (bean.getIsUserFace() == 0) { //未采集人脸数据
                ll_noFaceImage.setVisibility(View.VISIBLE);
                rl_haveFaceImage.setVisibility(View.GONE);
            } else {
                showHaveImageLayout(bean.getImgUrl());
            }
        }else{
            // A null bean switches to the error state without any toast.
            mLoadingLayout.setStatus(LoadingLayout.Error);
        }

    }

    @Override
    public void getUserType(UserTypeBean bean) {
        // Rebuilt from scratch, with the relation returned by the first request added as userType.
        map.clear();
        map.put("phone",MyApplication.getBaseUserBean().getPhone());
        map.put("houseId",MyApplication.getInstance().getDefaultHouse().getHouse_id());
        map.put("userType",bean.getRelation());
        RequestParams params = HttpMethods.MapToParams(map);
        // Without a capture, capturedPath is empty and the request goes out with no imgFile part.
        if(!TextUtils.isEmpty(capturedPath)) {
            params.addBodyParameter("imgFile",new File(capturedPath));
        }
        presenter.updatePicture(params);

    }

    /**
     * 用来展示图片
     */
    private void showHaveImageLayout(String imagePath) {
        // After a capture, the success text is invisible but keeps its space, re-collect is
        // hidden, and retry and confirm are shown. Otherwise the success text and re-collect are
        // shown, and retry and confirm are hidden.
        ll_noFaceImage.setVisibility(View.GONE);
        rl_haveFaceImage.setVisibility(View.VISIBLE);

        //控制采集成功提示是否显示
        mTvTakeFaceSuccess.setVisibility(fromTakePicturePage ? View.INVISIBLE : View.VISIBLE);
        //控制重新采集控件是否显示
        mTvGetFaceAgain.setVisibility(fromTakePicturePage ? View.GONE : View.VISIBLE);
        //控制重新拍摄是否显示
        mTvGetFaceRetry.setVisibility(fromTakePicturePage ? View.VISIBLE : View.GONE);
        //控制确定按钮
        mTvSure.setVisibility(fromTakePicturePage ? View.VISIBLE : View.GONE);
        // An empty path changes only the layout and buttons, leaving the picture view as it was.
        if (!TextUtils.isEmpty(imagePath)) {
            if (fromTakePicturePage) {
                //当是从摄像头中过来的，说明是本地需要进行旋转图片
                Uri uri = new Uri.Builder().scheme("file")
                        .path(imagePath).build();
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setAutoRotateEnabled(true) // 自动旋转.
                        .setLocalThumbnailPreviewsEnabled(true)
                        .build();

                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .build();
                mIvUserPicture.setController(controller);
            } else {
                mIvUserPicture.setImageURI(imagePath);
            }
        }
    }

    /**
     * 获取是否采集人脸数据过程中返回错误
     */
    @Override
    public void onError(String errorCode, String s) {
        // Used for the face-data query, so the whole page switches to the error state.
        ToastUtils.toast(s);
        hideLoading();
        mLoadingLayout.setStatus(LoadingLayout.Error);
    }

    /**
     *  上传到服务器过程中遇到问题
     */
    @Override
    public void uploadError(String errorCode, String s) {
        // Unlike onError, the layout stays as it is and confirm remains available.
        hideLoading();
        ToastUtils.toast(s);
    }

    /**
     * 上传到服务器成功
     */
    @Override
    public void uploadSuccess() {
        hideLoading();
        finish();
        ToastUtils.toast("人脸录入成功");

    }


    @Override
    public void showLoading() {
        showProgressDialog("");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }
}
