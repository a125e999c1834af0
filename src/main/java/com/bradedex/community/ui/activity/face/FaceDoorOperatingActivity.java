/*
 * Shows a guide image for the face door. initView turns off zoom, sets the loading layout's status
 * and asks the presenter for data. The presenter answers through getDataNext with an image
 * address, or through onErrorListener. On success Glide downloads the image to a file, and the
 * SubsamplingScaleImageView shows it from that file's Uri. On error the layout changes status, and
 * its reload callback repeats the request.
 */
package com.bradedex.community.ui.activity.face;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.presenter.FaceDoorOwnerOperatingPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.FaceDoorOperatingView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;

public class FaceDoorOperatingActivity extends BaseActivity<FaceDoorOperatingView, FaceDoorOwnerOperatingPresenter>
        implements FaceDoorOperatingView {
    @BindView(R.id.img)
    SubsamplingScaleImageView img;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    public FaceDoorOwnerOperatingPresenter initPresenter() {
        return new FaceDoorOwnerOperatingPresenter(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("操作指引");
        showBackwardView("", true);
        // Quick-scale and zoom are both off, so gestures cannot enlarge the guide image.
        img.setQuickScaleEnabled(false);
        img.setZoomEnabled(false);
        // Status 4 is set before the first request and before each reload. onErrorListener sets 3
        // and getDataNext sets 0.
        loadingLayout.setStatus(LoadingLayout.Loading);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadingLayout.setStatus(LoadingLayout.Loading);
                // Reloading calls the same presenter method as the first load, so the result again
                // arrives through getDataNext or onErrorListener.
                presenter.getData();
            }
        });
        presenter.getData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    @Override
    public void onErrorListener(String code, String msg) {
        ToastUtils.toast(msg);
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void getDataNext(String info) {
        // The download runs asynchronously. The image and status 0 are set only when
        // onResourceReady fires; a failed download sets status 3 so the page can reload.
        Glide.with(this).load(info).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                img.setImage(ImageSource.uri(Uri.fromFile(resource)));
                loadingLayout.setStatus(LoadingLayout.Success);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                loadingLayout.setStatus(LoadingLayout.No_Network);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_door_operating;
    }
}
