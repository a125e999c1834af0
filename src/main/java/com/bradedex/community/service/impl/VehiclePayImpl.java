/*
 * Requests a vehicle payment through HttpMethods.getPayment, sending the map with a signature
 * computed from it. It relays either the PayBean or the error code and message to a
 * VehiclePayListener. The ProgressSubscriber is built with the context stored at construction.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.VehiclePayBiz;
import com.bradedex.community.service.listener.VehiclePayListener;

import java.util.Map;

public class VehiclePayImpl implements VehiclePayBiz {
    private Context mContext;

    public VehiclePayImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getPayment(Map<String, String> map, final VehiclePayListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PayBean>() {
            @Override
            public void onNext(PayBean o) {
                // The PayBean is forwarded whole, and reading its fields is left to the listener.
                listener.getPaymentNext(o);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };
        // Signing the same map that is sent means both must come from one unchanged map instance.
        HttpMethods.getInstance().getPayment(new ProgressSubscriber(onNextListener,mContext),map,MyApplication.creatSign(map));
    }
}
