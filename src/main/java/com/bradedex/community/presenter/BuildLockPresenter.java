/*
 * Connects door-lock screens to the network. Each method wraps callbacks to a view in a
 * subscriber, then sends signed request parameters through HttpMethodsV5 with a ProgressSubscriber
 * tied to the stored context. Results and errors go to the listener passed with each call, not to
 * the presenter's attached view, and a null listener silently drops them.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.OpenDoorBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.IBuildLockView;

import java.util.List;
import java.util.Map;

public class BuildLockPresenter extends BasePresenter<IBuildLockView> {
    /**
     * Context handed to every ProgressSubscriber this presenter creates.
     */
    Context context;

    public BuildLockPresenter(Context context) {
        this.context = context;
    }


    /**
     * Fetches the door list. The same params map is both sent and signed with
     * MyApplication.creatSign, so it must be complete before the call.
     */
    public void getDoorList(Map<String, String> params, final IBuildLockView listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<OpenDoorBean>>() {
            @Override
            public void onNext(List<OpenDoorBean> dataBeans) {
                if (listener != null) {
                    listener.getDoorList(dataBeans);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.getDoorListError(code,error);
                }

            }
        };
        HttpMethodsV5.getInstance().getDoorList(new ProgressSubscriber(subscriberOnNextListener, context), params, MyApplication.creatSign(params));
    }


    /**
     * Sends the open-door request. The empty response body is ignored, and success is reported by
     * calling openDoor() with no arguments.
     */
    public void openDoor(Map<String, String> params,final IBuildLockView listener){
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean dataBeans) {
                if (listener != null) {
                    listener.openDoor();
                }
            }

            @Override
            public void onError(String code, String error) {
                if (listener != null) {
                    listener.openDoorError(code,error);
                }

            }
        };
        HttpMethodsV5.getInstance().openDoor(new ProgressSubscriber(subscriberOnNextListener, context), params, MyApplication.creatSign(params));
    }

}
