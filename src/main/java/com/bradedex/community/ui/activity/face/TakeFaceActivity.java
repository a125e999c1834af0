/*
 * Capture step of face enrollment, started for a result by ShowFaceImageActivity with a target
 * file path. The camera view reports through a listener: a captured bitmap is compressed into that
 * path, and the path is returned with RESULT_OK. A close or error ends the screen with no result.
 * The activity forwards its resume and pause to the camera view and pauses it before finishing on
 * back navigation.
 */
package com.bradedex.community.ui.activity.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.image.util.BitmapUtil;

/**
 * <p>文件描述：自定义摄像头页面<p>
 */
public class TakeFaceActivity extends BaseActivity {


    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    @Bind(R.id.cameraView)
    CameraView cameraView;
    @Bind(R.id.ll_notice)
    LinearLayout mLlNotice;

    private String mPath;

    private CameraView.CameraListener cameraListener =  new CameraView.CameraListener(){

        @Override
        public void onCapture(Bitmap bitmap) {
            // Compresses into the path received from the caller, with 1024 as the last argument;
            // when this returns false, no result is set and the screen stays open.
            boolean is = BitmapUtil.comparessBitmap(bitmap, mPath, 1024);

            if(is) {
                Intent i = new Intent();
                //将图片的path返回
                i.setData(Uri.parse(mPath));
                setResult(RESULT_OK, i);
                finish();
            }
        }

        @Override
        public void onCameraClose() {
            finish();
        }

        @Override
        public void onCameraError(Throwable e) {
            // Errors are handled like a close, so the caller receives the default cancelled result
            // and ignores it.
            onCameraClose();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_face;
    }

    @Override
    protected void initView() {
        setTitle("人脸门禁");
        showBackwardView("", true);
        // Read before the listener is set, since onCapture writes to this path.
        mPath = getIntent().getStringExtra("path");

        cameraView.setCameraListener(cameraListener);
    }

    @OnClick({R.id.iv_closeNotice, R.id.ll_notice})
    public void onViewClicked(View view) {
        // Only the close icon has a case, so a click on the notice panel itself reaches this
        // method and does nothing.
        switch (view.getId()) {
            case R.id.iv_closeNotice:
                mLlNotice.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        if(cameraView != null){
            cameraView.onPause();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if(cameraView != null){
            cameraView.onPause();
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(cameraView != null){
            cameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(cameraView != null){
            cameraView.onPause();
        }
    }
}
