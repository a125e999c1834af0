/*
 * Offers the user a bottom sheet to take a photo with the camera or pick one from the gallery,
 * then compresses and uploads the chosen image and passes the stored URL back to the caller.
 * onClick starts the chosen source through a _SelectPhotoHelper and closes the dialog. The host
 * activity then hands its result to onActivityResult, where the helper delivers the file. From
 * there luban compresses it, the compressed file is posted as a multipart upload, and
 * _callBackListener receives the returned ossUrl. One progress spinner, created on the first
 * result, covers both compression and upload.
 */
package com.bradedex.community.ui.widget;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.PeopleUploadEntity;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.http.people.ApiService;
import com.bradedex.community.http.people.Retrofits;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.app._BaseDialog;
import com.selsaza.core.helper._SelectPhotoHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SelectPhotoDialog extends _BaseDialog {

    private _SelectPhotoHelper helper;
    private BaseActivity activity;
    private SpotsDialogs progressDialog;

    public SelectPhotoDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_people_photo_select);
        ButterKnife.bind(this);
        _setBackgroundColor(Color.WHITE);
        _setGravity(Gravity.BOTTOM);
        // The helper is tied to the same activity that later receives the camera or gallery
        // result.
        helper = new _SelectPhotoHelper(activity);
    }

    @OnClick({R.id.tv_selectPhoto, R.id.tv_cameraPhoto, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cameraPhoto:
                helper._startTakePhoto(activity);
                // The dialog closes right away; the photo comes back later through
                // onActivityResult, not through this dialog's views.
                dismiss();
                break;
            case R.id.tv_selectPhoto:
                helper._startSelectPhoto(activity);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    /**
     * 注意,onActivityResult中执行此方法
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Created lazily on the first result and reused by every later one.
        if (progressDialog == null) {
            progressDialog = new SpotsDialogs(activity);
            progressDialog.setCancelable(false);
        }

        helper._onActivityResult(requestCode, resultCode, data, new _SelectPhotoHelper.onDataListener() {
            @Override
            public void onPhoto(File file) {
                // Shown before compression starts. Each ending path below hides it again:
                // compression error, upload success and upload error.
                progressDialog.show();
                luban(file);
            }
        });
    }

    private void luban(File file) {
        Luban.with(activity)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File compressFile) {
                        SubscriberOnNextListener<PeopleUploadEntity> listener = new SubscriberOnNextListener<PeopleUploadEntity>() {
                            @Override
                            public void onNext(PeopleUploadEntity entity) {
                                progressDialog.dismiss();
                                if (_callBackListener != null) {
                                    // Position is always 0 here; the data is the uploaded file's
                                    // ossUrl string.
                                    _callBackListener.callBack(0, entity.result.ossUrl);
                                }
                            }

                            @Override
                            public void onError(String code, String message) {
                                progressDialog.dismiss();
                                ToastUtils.toast(message);
                            }
                        };
                        // The compressed file, not the original, is sent as a form part named
                        // file, carrying its own file name.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressFile);
                        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).upload(MultipartBody.Part.createFormData("file", compressFile.getName(), requestBody)), listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        // A failed compression stops here, so nothing is uploaded.
                        ToastUtils.toast(e.getMessage());
                    }
                }).launch();
    }
}
