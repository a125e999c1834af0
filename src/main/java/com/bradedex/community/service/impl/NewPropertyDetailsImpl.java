/*
 * Loads a property keeper's details and a progress record through HttpMethodsV5 and routes both
 * results to one NewPropertyDetailsListener. Each request is signed from its own parameter map.
 * The two calls are independent and can be made in any order, and both report failures through the
 * listener's single onError with the server's code and message.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.KeepPropertyBean;
import com.bradedex.community.bean.PropertyProgressBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.listener.NewPropertyDetailsListener;

import java.util.Map;

public class NewPropertyDetailsImpl {
    private Context mContext;
    public NewPropertyDetailsImpl(Context context)
    {
        mContext = context;
    }

    public void getKeeperDetail(Map map, final NewPropertyDetailsListener listener)
    {
        SubscriberOnNextListener<KeepPropertyBean> subscriberOnNextListener = new SubscriberOnNextListener<KeepPropertyBean>() {
            @Override
            public void onNext(KeepPropertyBean keepPropertyBean) {
                listener.getKeeperDetailSuccess(keepPropertyBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };
        // The sign is computed from the same map that is sent, so the map must not change between
        // building these two arguments.
        HttpMethodsV5.getInstance().getKeeperDetail(new ProgressSubscriber(subscriberOnNextListener, mContext), map,
                MyApplication.creatSign(map));
    }

    public void getProgress(Map map, final NewPropertyDetailsListener listener)
    {
        SubscriberOnNextListener<PropertyProgressBean> subscriberOnNextListener = new SubscriberOnNextListener<PropertyProgressBean>() {
            @Override
            public void onNext(PropertyProgressBean property) {
                // A reply whose list is null or empty is reported as an error with code "000" and
                // a fixed message instead of reaching getProgressSuccess. As a result,
                // getProgressSuccess always receives at least one entry.
                if(property.getListObj() == null || property.getListObj().size() == 0){
                    listener.onError("000","节点为空");
                    return;
                }
                listener.getProgressSuccess(property);
            }

            @Override
            public void onError(String err, String msg) {
                listener.onError(err, msg);
            }
        };

        HttpMethodsV5.getInstance().getProgress(new ProgressSubscriber(subscriberOnNextListener, mContext), map,
                MyApplication.creatSign(map));
    }
}
