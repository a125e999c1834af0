/*
 * Loads the device's images or videos from the media store off the main thread and tracks which of
 * them the user has selected, up to a limit. loadLocalMedia queries on an IO thread, delivers the
 * list on the main thread, and keeps the subscription so dettach can dispose it. Selection lives
 * in selectBeanList, whose count against maxCount is reported to the view on attach and on each
 * change. setMaxCount must be called before any selection, since maxCount starts at 0.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.view.ILocalVideoListView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Describe: 相册图片选择表现层
 */

public class LocalMediaListPresenter extends BasePresenter<ILocalVideoListView> {

    private Disposable mDisposable;
    /**
     * Compared with the media store's duration column, which is in milliseconds: a 61000 ms video
     * is left out and a 60000 ms one is kept.
     */
    private final int MAX_VIDEO_DURATION = 60 * 1000;//最大可支持60秒视频
    /**
     * Holds the selected beans in the order chosen; getCurrentSelect returns this same list, so
     * callers see and can change the live selection.
     */
    private List<LocalMediaBean> selectBeanList = new ArrayList<>();
    private int maxCount = 0;
    private boolean videoList;//加载视频列表

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void attach(ILocalVideoListView view) {
        // Reporting the count on attach lets a newly attached view show selections made before it.
        super.attach(view);
        if (view != null) {
            view.onSelectCountChange(selectBeanList.size(),maxCount);
        }
    }

    /**
     * 加载本地媒体文件列表
     */
    public void loadLocalMedia(Activity context,boolean video) {
        this.videoList = video;
        if (mView != null) {
            mView.showLoading();
        }
        // subscribeOn below puts the query on an IO thread, and observeOn delivers the emitted
        // list on the main thread.
        mDisposable = Observable.create(new ObservableOnSubscribe<List<LocalMediaBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalMediaBean>> emitter) throws Exception {
                //这里可以做一些耗时操作：如内存，文件，数据库
                Thread.currentThread().getName();
                emitter.onNext(video ? loadVideoBeans(context) : loadImageBeans(context)); // 回调onNext 发送媒体列表数据给主线程
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<LocalMediaBean>>() {
                    @Override
                    public void accept(List<LocalMediaBean> localMediaBeans) throws Exception {
                        Thread.currentThread().getName();
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onLoadMediaListSuccess(localMediaBeans);//主线程更新UI
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failure, such as a missing media column, only hides the loading indicator;
                    // the view gets no list and no error message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void dettach() {
        super.dettach();
        // Disposing stops a query still in progress from delivering its result after detach.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void onPreviewBeanSelect(LocalMediaBean localMediaBean) {
        if (mView != null) {
            mView.onPreviewBean(localMediaBean);
        }
    }

    public List<LocalMediaBean> getCurrentSelect() {
        return selectBeanList;
    }

    /**
     * Reports success to the view at once; mView must be attached because it is not null-checked.
     */
    public void compressVideo() {
        mView.onCompressSuccess();
    }

    /**
     * True while the selection is below the limit: with maxCount 3, two selected gives true and
     * three gives false. With the default of 0, nothing can be selected.
     */
    public boolean enableSelectOther() {
        return selectBeanList.size() < maxCount;
    }

    /**
     * 选中状态变化
     */
    public boolean onLocalMediaSelectStateChange(LocalMediaBean bean, boolean isSelected) {
        // Returns false only when a selection is refused because the limit is reached. That check
        // comes first, so even an already selected bean is refused while the selection is full.
        if (isSelected) {
            //需要判断选中之后 还可以继续点击
            if (!enableSelectOther()) {
                return false;
            }
            // Beans are matched by reference, so a bean already in the list returns true without
            // being added twice or triggering a count callback.
            for (LocalMediaBean selected : selectBeanList) {
                if (selected == bean) {
                    return true;
                }

            }
            bean.setChecked(true);
            selectBeanList.add(bean);
            //点击选择才回调
            if (mView != null) {
                mView.onSelectCountChange(selectBeanList.size(),maxCount);
            }

            return true;
        } else {
            for (LocalMediaBean selected : selectBeanList) {
                if (selected == bean) {
                    selected.setChecked(false);
                    // The method returns right after the removal, before the iterator advances
                    // again, which avoids a ConcurrentModificationException.
                    selectBeanList.remove(selected);
                    //点击取消才回调
                    if (mView != null) {
                        mView.onSelectCountChange(selectBeanList.size(),maxCount);
                    }
                    return true;
                }
            }

            // Deselecting a bean that was not selected changes nothing and sends no callback.
            return true;
        }
    }

    /**
     * 视频数据初始化
     */
    private List<LocalMediaBean> loadVideoBeans(Activity context) {
        // Videos are read newest first by DATE_ADDED, so the list keeps that order minus the ones
        // skipped for length.
        List<LocalMediaBean> videoBeanList = new ArrayList<>();
        //获取视频
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Video.Media.DATE_ADDED + " DESC",
                null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
            int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
            if (duration > MAX_VIDEO_DURATION) {
                continue;
            }
            LocalMediaBean localVideoBean = new LocalMediaBean();
            localVideoBean.setSize(size);
            localVideoBean.setPath("file://" + path);
            localVideoBean.setVideo(true);
            localVideoBean.setDuration(duration);
            localVideoBean.setWidth(width);
            localVideoBean.setHeight(height);
            videoBeanList.add(localVideoBean);
        }
        cursor.close();
        // Rows are appended to a new list made for this call, and that list is returned.
        return videoBeanList;
    }

    /**
     * 图片数据初始化
     */
    private List<LocalMediaBean> loadImageBeans(Activity context) {
        // Same query as loadVideoBeans but against the image store, newest first, with no duration
        // filter and video set to false.
        List<LocalMediaBean> imageBeanList = new ArrayList<>();
        //获取图片
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC",
                null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
            int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
            int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
            LocalMediaBean localImageBean = new LocalMediaBean();
            localImageBean.setSize(size);
            localImageBean.setPath("file://" + path);
            localImageBean.setWidth(width);
            localImageBean.setHeight(height);
            localImageBean.setVideo(false);
            imageBeanList.add(localImageBean);
        }
        cursor.close();
        return imageBeanList;
    }

    public boolean loadVideoList() {
        return videoList;
    }
}
