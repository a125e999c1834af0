/*
 * Shows an invoice image full screen with pinch zoom and lets the user save it as a PNG. initView
 * reads the pngUrl and pdfUrl extras; if pngUrl is empty it shows a toast, hides the save button
 * and stops. Otherwise loadImage makes two Glide requests for the same URL: one draws into
 * iv_image with an error placeholder, and the other keeps the decoded Bitmap in a field. onClick
 * saves that bitmap and refuses while it is still null. The handler shows a toast chosen by the
 * message code and then hides the progress dialog.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.payment.weixin.Constants;
import com.bradedex.community.ui.image.util.BitmapUtil;
import com.bradedex.community.utils.FileUtils;
import com.bradedex.community.utils.ToastUtils;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class LookBigPictureActivity extends BaseActivity implements View.OnClickListener {
    ImageView iv_image;
    TextView tv_savePicture;
    private PhotoViewAttacher attacher;
    private Bitmap bitmap;
    private String pngUrl = "";
    private String pdfUrl = "";
    /**
     * Created when the activity is constructed, so it runs on the main thread, and a background
     * thread can post to it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtils.toast("文件已保存到：" + Constants.SDCARD_ROOT);
            } else if (msg.what == 2) {
                ToastUtils.toast("文件已存在");
            } else if (msg.what == 3) {
                ToastUtils.toast("文件下载失败");
            }
            hideDialog();
            return false;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void initView() {
        setTitle("开具电子详情");
        showBackwardView("", true);
        iv_image = findViewById(R.id.iv_image);
        tv_savePicture = findViewById(R.id.tv_savePicture);
        tv_savePicture.setOnClickListener(this);
        pngUrl = getIntent().getStringExtra("pngUrl");
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        if (TextUtils.isEmpty(pngUrl)) {
            ToastUtils.toast("图片链接为空");
            // INVISIBLE hides the save button but keeps its space in the layout.
            tv_savePicture.setVisibility(View.INVISIBLE);
            return;
        }
        loadImage();
    }

    private void loadImage() {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_image_load_failed);
        Glide.with(this)
                .asBitmap()
                .load(pngUrl)
                .apply(options)
                .into(iv_image);
        // A second request is used because into(ImageView) does not return the Bitmap;
        // onResourceReady fills the field that onClick checks.
        Glide.with(this)
                .asBitmap()
                .load(pngUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmap = resource;
                    }
                });
        // Attaches zoom to iv_image; on a later call the else branch replaces the earlier attacher
        // with a new one.
        if (attacher == null) {
            attacher = new PhotoViewAttacher(iv_image);
        } else {
            attacher = null;
            attacher = new PhotoViewAttacher(iv_image);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_savePicture:
                // The bitmap is null until the second Glide request completes, and it stays null
                // if that load fails.
                if (bitmap == null) {
                    ToastUtils.toast("图片尚未加载完成");
                    break;
                }
                // Writes to SDCARD_ROOT/<name from pngUrl>.png; a false return shows no toast.
                if (BitmapUtil.saveBitmapToLocal(this, bitmap, Constants.SDCARD_ROOT + File.separator + BitmapUtil.getBitmapName(pngUrl) + ".png")) {
                    ToastUtils.toast("保存成功");
                }
                break;
        }
    }

    /**
     * Runs FileUtils.downFile on a new thread, so the UI thread is not blocked, and passes the
     * handler along. It targets a .pdf with the same base name as the PNG.
     */
    private void downFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtils.downFile(pdfUrl, Constants.SDCARD_ROOT + File.separator + BitmapUtil.getBitmapName(pngUrl) + ".pdf",
                        handler);
            }
        }).start();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter; this screen makes no requests through one.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_look_big_picture;
    }
}
