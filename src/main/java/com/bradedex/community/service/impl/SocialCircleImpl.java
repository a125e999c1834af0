/*
 * Requests social-circle advertising and owner counts through HttpMethods. Each call signs its
 * parameter map with MyApplication.creatSign and wraps its callbacks in a ProgressSubscriber bound
 * to the context given at construction. Both requests report failures through the listener's
 * shared onError callback.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.OwnerCountBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.ISocialCircleBiz;
import com.bradedex.community.service.listener.ISocialCircleListener;

import java.util.Map;

public class SocialCircleImpl implements ISocialCircleBiz{

    private Context mContext;

    public SocialCircleImpl(Context mContext) {
       this.mContext = mContext;
    }

    @Override
    public void getAdvertising(Map<String, String> params, final ISocialCircleListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<LifeTopBannerBean>() {
            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onNext(LifeTopBannerBean o) {

            }

        };
        HttpMethods.getInstance().getAdvertising(new ProgressSubscriber(onNextListener, mContext), params, MyApplication.creatSign(params));
    }

    /**
     * Fetches the owner count and passes the whole OwnerCountBean to getHumanNumNext.
     */
    public void getHumanNum(Map<String, String> params, final ISocialCircleListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<OwnerCountBean>() {

            @Override
            public void onNext(OwnerCountBean o) {
                listener.getHumanNumNext(o);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };

        // The params map is both sent and signed, so any change to it after this call has no
        // bearing on the signature already computed.
        HttpMethods.getInstance().getOwnerCount(new ProgressSubscriber(onNextListener, mContext),params, MyApplication.creatSign(params));
    }
}
