/*
 * Requests the working-sort data and its update from the HttpMethods singleton and hands each
 * WorkingSortBean or error to an IWorkingListener. Both methods wrap a forwarding
 * SubscriberOnNextListener in a ProgressSubscriber built with the stored Context. Each sends it
 * with the caller's map and a signature that MyApplication.creatSign computes from that map.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.WorkingSortBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IWorkingBiz;
import com.bradedex.community.service.listener.IWorkingListener;

import java.util.Map;

public class WorkingImpl implements IWorkingBiz {

    /**
     * Package-private, unlike the private Context in WithholdingImpl; it is set only by the
     * constructor and used for each ProgressSubscriber.
     */
    Context mContext;

    public WorkingImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getWorkingSort(Map<String, String> map, final IWorkingListener listener) {
        SubscriberOnNextListener getWorkingSort = new SubscriberOnNextListener<WorkingSortBean>() {
            @Override
            public void onNext(WorkingSortBean workingSortBean) {
                listener.onWorkingSort(workingSortBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };
        HttpMethods.getInstance().getWorkingSort(new ProgressSubscriber<>(getWorkingSort, mContext), map, MyApplication.creatSign(map));
    }

    @Override
    public void getUpDate(Map<String, String> map, final IWorkingListener listener) {
        // Uses the same result type as getWorkingSort but delivers it to onUpdate, so the listener
        // can tell the two responses apart.
        SubscriberOnNextListener getUpDate = new SubscriberOnNextListener<WorkingSortBean>() {
            @Override
            public void onNext(WorkingSortBean workingSortBean) {
                listener.onUpdate(workingSortBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code,msg);
            }
        };
        // Only the endpoint differs from getWorkingSort; the signing and subscriber setup are
        // identical.
        HttpMethods.getInstance().getWorkingUpdate(new ProgressSubscriber<>(getUpDate, mContext), map, MyApplication.creatSign(map));
    }
}
