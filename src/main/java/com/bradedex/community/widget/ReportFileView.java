/*
 * Shows a grid of picked media for a report and lets the user add, remove or preview items through
 * the adapter's callbacks. Construction only inflates the grid, so setActivity must be called
 * next: it builds the dialog, the permission helper and the adapter that later calls rely on. The
 * adapter calls onChoose with a position and an action type. Each action first asks for camera and
 * storage permissions, then opens the source dialog, deletes from the list or opens a preview.
 * selectList is the shared state: a picker result replaces it, and getFile hands it to the caller.
 */
package com.bradedex.community.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.adapter.ChooseImgImgAdapter;
import com.bradedex.community.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报时显示所选的图片
 */

public class ReportFileView extends FrameLayout implements ChooseImgImgAdapter.chooseListener {
    private static int viewId = 0;

    /**
     * Filled by ButterKnife.bind in initView from the inflated layout, so it is null until that
     * call.
     */
    @Bind(R.id.customGridView)
    MyGridView gridView;
    ChooseImgImgAdapter adapter;
    ReportChoseGetFileWayDialog dialog;
    /**
     * Starts empty and is replaced by setData and by each picker result, so the object held here
     * can change over the view's life.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    FragmentActivity activity;
    /**
     * Created in setActivity; while it is null, onChoose ignores every action.
     */
    private RxPermissions rxPermissions;
    private String takephotoName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public ReportFileView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportFileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(activity);
        rxPermissions = new RxPermissions(activity);

        adapter = new ChooseImgImgAdapter(activity, selectList);
        gridView.setAdapter(adapter);

        adapter.setListener(this);
    }

    /**
     * Default picker limit of 6. The adapter is told a limit only through setMaxNum, never in
     * setActivity.
     */
    private int maxNum = 6;

    private void initView() {
        // Inflated without a parent, so the layout root's own layout attributes are dropped and
        // addView below gives it default FrameLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gridview, null);
        // Must run before any use of gridView, since it fills the @Bind field from the inflated
        // tree.
        ButterKnife.bind(this, view);
        // The grid itself is disabled; taps on items reach this view only through the adapter's
        // onChoose callback registered in setActivity.
        gridView.setEnabled(false);
        this.addView(view);
    }

    /**
     * Throws NullPointerException if called before setActivity, because the adapter is created
     * there. The new limit is used by the adapter and by the next picker opening.
     */
    public void setMaxNum(int num) {
        this.maxNum = num;
        adapter.setMaxNum(maxNum);
    }

    private int picType = PictureMimeType.ofAll();

    /**
     * Read only when the picker opens, so a new type takes effect at the next add action; the
     * default ofAll lets images and video both be picked.
     */
    public void setPicType(int picType) {
        this.picType = picType;
    }

    /**
     * The selectList field takes the given list and the adapter receives that same object.
     */
    public void setData(List<LocalMedia> selectList) {
        this.selectList = selectList;
        adapter.setBeans(this.selectList);
    }

    /**
     * The Disposable returned by subscribe below is not kept, which is what the suppressed lint
     * check reports.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onChoose(int pos, int type) {
        // A call made before setActivity returns here with no effect.
        if (rxPermissions == null) return;
        // RxPermissions emits true only when both permissions are granted; on denial the
        // subscriber does nothing else and the tap has no result.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(s -> {
                    if (s) {
                        // Type 0 opens the source dialog, 1 deletes and 2 or 3 previews; any other
                        // value matches no case and has no effect.
                        switch (type) {
                            case 0:
                                // The dialog listener is set again on each tap. Both choices
                                // dismiss the dialog and open the same gallery picker with
                                // identical settings, whose camera button (isCamera true) covers
                                // taking a photo.
                                dialog.setFileViewInterface(new ReportChoseGetFileWayDialog.FileViewInterface() {
                                    @Override
                                    public void cameraClicked() {
                                        dialog.dismiss();
                                        // maxSelectNum uses the current maxNum, while the video
                                        // limit stays at 6 whatever maxNum is. selectionMedia
                                        // passes the current list so its items show as already
                                        // selected.
                                        PictureSelector.create(activity)
                                                .openGallery(picType)
                                                .loadImageEngine(GlideEngine.createGlideEngine())    // 外部传入图片加载引擎，必传项
                                                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                                                .isUseCustomCamera(false)// 是否使用自定义相机
                                                .isOriginalImageControl(false)//是否显示原图按钮
                                                .isWeChatStyle(false)// 开启模仿微信风格
                                                .isAndroidQTransform(false) // 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
                                                .isMultipleSkipCrop(false)//多图如果有压缩的话是否支持单独压缩
                                                .isMultipleRecyclerAnimation(false)//多图裁剪底部列表显示动画效果
                                                .maxSelectNum(maxNum)    // 最大图片选择数量
                                                .maxVideoSelectNum(6)   // 视频最大选择数量
                                                .imageSpanCount(4)  // 每行显示个数
                                                .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
                                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                                                .previewImage(true) // 是否可预览图片
                                                .previewVideo(true) // 是否可预览视频
                                                .enablePreviewAudio(false) // 是否可播放音频
                                                .isCamera(true) // 是否显示拍照按钮
                                                .selectionMedia(selectList)// 是否传入已选图片
                                                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                                                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                                                .enableCrop(false)// 是否裁剪
                                                .compress(true)// 是否压缩
                                                .cutOutQuality(90)// 压缩后的质量，50~100
                                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                                .recordVideoSecond(30)//录视频秒数，默认60s
                                                .queryMaxFileSize(200)//设置查询多少兆以内的资源
                                                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // The result replaces the held list instead of being
                                                        // appended, so after a pick the list given to
                                                        // setData is no longer the one this view holds.
                                                        // Cancel leaves the list unchanged.
                                                        selectList = result;
                                                        adapter.setBeans(selectList);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                    }

                                    @Override
                                    public void albumClicked() {
                                        dialog.dismiss();
                                        // Same configuration as the camera branch; a picker
                                        // setting changed in one branch must be changed in the
                                        // other for both to behave alike.
                                        PictureSelector.create(activity)
                                                .openGallery(picType)
                                                .loadImageEngine(GlideEngine.createGlideEngine())    // 外部传入图片加载引擎，必传项
                                                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                                                .isUseCustomCamera(false)// 是否使用自定义相机
                                                .isOriginalImageControl(false)//是否显示原图按钮
                                                .isWeChatStyle(false)// 开启模仿微信风格
                                                .isAndroidQTransform(false) // 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
                                                .isMultipleSkipCrop(false)//多图如果有压缩的话是否支持单独压缩
                                                .isMultipleRecyclerAnimation(false)//多图裁剪底部列表显示动画效果
                                                .maxSelectNum(maxNum)    // 最大图片选择数量
                                                .maxVideoSelectNum(6)   // 视频最大选择数量
                                                .imageSpanCount(4)  // 每行显示个数
                                                .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
                                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                                                .previewImage(true) // 是否可预览图片
                                                .previewVideo(true) // 是否可预览视频
                                                .enablePreviewAudio(false) // 是否可播放音频
                                                .isCamera(true) // 是否显示拍照按钮
                                                .selectionMedia(selectList)// 是否传入已选图片
                                                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                                                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                                                .enableCrop(false)// 是否裁剪
                                                .compress(true)// 是否压缩
                                                .cutOutQuality(90)// 压缩后的质量，50~100
                                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                                .recordVideoSecond(30)//录视频秒数，默认60s
                                                .queryMaxFileSize(200)//设置查询多少兆以内的资源
                                                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // Same replacement rule as in the camera branch: the
                                                        // returned list becomes selectList and the adapter
                                                        // is given it.
                                                        selectList = result;
                                                        adapter.setBeans(selectList);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                    }
                                });

                                // Shown after its listener is set; the picker opens only from the
                                // dialog's two buttons.
                                dialog.show();
                                break;
                            case 1://删除
                                // This return leaves only the subscriber lambda, not onChoose.
                                if (adapter == null) return;
                                // Removal is by index, so later items shift down: with 4 items,
                                // deleting pos 1 leaves 3 and the former pos 2 becomes pos 1. A
                                // pos outside the list throws IndexOutOfBoundsException.
                                selectList.remove(pos);
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                            case 3:
                                // Opens the preview over the whole current list, starting at the
                                // tapped position.
                                PictureSelector.create(activity).externalPicturePreview(pos, selectList, 0);
                                break;
                        }

                    }
                });
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes also change what this view
     * holds. A new empty list is returned only when selectList is null, for example after
     * setData(null).
     */
    public List<LocalMedia> getFile() {
        if (selectList == null) return new ArrayList<>();
        return selectList;
    }


}
