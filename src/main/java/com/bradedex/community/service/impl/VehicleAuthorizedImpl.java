/*
 * Fetches parking information and submits vehicle authorizations through the V5 HTTP client. Each
 * call signs its map with MyApplication.creatSign and wraps its callbacks in a ProgressSubscriber
 * tied to the stored context. Successes go to a callback specific to each method, while both
 * methods report failures through the same error callback.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.AuthorizeonBean;
import com.bradedex.community.bean.ParkInfoBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.VehicleAuthorizedBiz;
import com.bradedex.community.service.listener.VehicleAuthorizedListener;

import java.util.Map;

public class VehicleAuthorizedImpl implements VehicleAuthorizedBiz {

    private Context mContext;

    public VehicleAuthorizedImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getParkInfo(Map params, final VehicleAuthorizedListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ParkInfoBean>() {
            @Override
            public void onNext(ParkInfoBean o) {
                listener.getParkInfoonNext(o);
            }

            @Override
            public void onError(String code, String msg) {
                // Only the message reaches the listener, and the code is dropped, so callers
                // cannot tell failure kinds apart by code.
                listener.error(msg);
            }
        };
        HttpMethodsV5.getInstance().getParkingInfo(new ProgressSubscriber(onNextListener, mContext), params, MyApplication.creatSign(params));
    }

    @Override
    public void addAuthorize(Map params, final VehicleAuthorizedListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<AuthorizeonBean>() {
            @Override
            public void onNext(AuthorizeonBean o) {
                listener.addAuthorizeonNext(o);
            }

            @Override
            public void onError(String code, String msg) {
                // Uses the same message-only error path as getParkInfo, so the callback alone does
                // not say which of the two requests failed.
                listener.error(msg);
            }
        };
        // The raw params map is passed both as the request parameters and as the signing input.
        HttpMethodsV5.getInstance().addAuthorize(new ProgressSubscriber(onNextListener, mContext), params, MyApplication.creatSign(params));
    }

}
