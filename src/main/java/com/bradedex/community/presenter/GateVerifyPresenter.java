/*
 * Both requests go through HttpMethodsRelease wrapped in a ReleaseSubscriber without a signature.
 * Any error is only toasted, and the view is never told of a failure.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.GoodsPassInfo;
import com.bradedex.community.http.door.http.ReleaseSubscriber;
import com.bradedex.community.http.main.HttpMethodsRelease;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.GateVerifyView;

import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Loads a visitor pass for the owner's check and sends the owner's decision (approve/refuse).
 */
public class GateVerifyPresenter extends BasePresenter<GateVerifyView> {

    private Context context;

    public GateVerifyPresenter(Context context) {
        this.context = context;
    }

    public void getGoodsPass(Map<String, String> map) {
        SubscriberOnNextListener<GoodsPassInfo> listener = new SubscriberOnNextListener<GoodsPassInfo>() {
            @Override
            public void onNext(GoodsPassInfo info) {
                // A reply without a result is dropped silently, so the view is only called with a
                // usable pass.
                if (mView != null && info != null && info.getResult() != null) {
                    mView.getGoodsPass(info);
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                // The toast uses the presenter's context, so it appears even when no view is
                // attached.
                ToastUtils.showLong(context, Msg);
            }
        };
        HttpMethodsRelease.getInstance().goodsPass(new ReleaseSubscriber<>(listener, context), map);
    }

    /**
     * The map is final because the success callback reads it: the view gets the status that was
     * sent. For example, a map with status "2" leads to editStatus("2"), and the reply itself is
     * ignored.
     */
    public void editByIdStatus(final Map<String, String> map) {
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.editStatus(map.get("status"));
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                ToastUtils.showLong(context, Msg);
            }
        };
        HttpMethodsRelease.getInstance().editByIdStatus(new ReleaseSubscriber<>(listener, context), map);
    }
}
