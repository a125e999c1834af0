/*
 * Adds or updates a face record through HttpXundun and reports the outcome to the attached view.
 * Each call shows the loading state, sends the map with a ProgressSubscriber built on the
 * application instance, and hides the loading state in both callbacks.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AddFaceBean;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.AddFaceView;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.Map;

public class AddFacePresenter extends BasePresenter<AddFaceView> {

    /**
     * The context argument is not kept; requests use the application instance instead.
     */
    public AddFacePresenter(Context context) {
    }

    /**
     * 添加人脸
     */
    public void add(Map<String, String> map) {
        // With no view attached nothing is sent; the callbacks below check mView again before
        // using it, since the view may be detached by the time the response arrives.
        if (mView != null) {
            mView.showLoading();
            SubscriberOnNextListener<AddFaceBean> onNextListener = new SubscriberOnNextListener<AddFaceBean>() {
                @Override
                public void onNext(AddFaceBean info) {
                    if (mView == null) return;
                    mView.onAddSuccess(info);
                    mView.hideLoading();
                }

                @Override
                public void onError(String Code, String Msg) {
                    // The message goes both to the view and to a toast.
                    if (mView == null) { ToastUtils.toast(Msg); return; }
                    mView.onAddError(Msg);
                    ToastUtils.toast(Msg);
                    mView.hideLoading();
                }
            };
            HttpXundun.getInstance().add(new ProgressSubscriber<>(onNextListener, MyApplication.getInstance()), map);
        }
    }

    /**
     * 修改人脸
     */
    public void update(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            SubscriberOnNextListener<Boolean> onNextListener = new SubscriberOnNextListener<Boolean>() {
                @Override
                public void onNext(Boolean info) {
                    if (mView == null) return;
                    mView.onUpdateSuccess();
                    mView.hideLoading();
                }

                @Override
                public void onError(String Code, String Msg) {
                    // Failures from update also go to onAddError, so the view handles both kinds
                    // of error through one method.
                    if (mView == null) { ToastUtils.toast(Msg); return; }
                    mView.onAddError(Msg);
                    ToastUtils.toast(Msg);
                    mView.hideLoading();
                }
            };
            HttpXundun.getInstance().update(new ProgressSubscriber<>(onNextListener, MyApplication.getInstance()), map);
        }
    }
}
