/*
 * Sends a third-party login request and relays the outcome to the caller's IRequestListener. The
 * listener is wrapped in a SubscriberOnNextListener, which goes into a ProgressSubscriber bound to
 * the given context and is passed to the V5 HTTP client with the map and its signature.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.HelloBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IShareLogin;
import com.bradedex.community.service.listener.IRequestListener;

import java.util.Map;

public class ShareLoginImpl implements IShareLogin{
    @Override
    public void threeLogin(final Context mContext, final Map<String ,String> map, final IRequestListener listener) {
        // The success callback passes the HelloBean to onSuccessListener unchanged, and the error
        // callback forwards both code and message.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HelloBean>(){
            @Override
            public void onNext(HelloBean o) {
                listener.onSuccessListener(o);
            }
            @Override
            public void onError(String code, String msg) {
                listener.onErrorListener(code,msg);
            }
        };
        // The same map is used as the request parameters and as the input to creatSign.
        HttpMethodsV5.getInstance().threeLogin(new ProgressSubscriber(onNextListener, mContext), map, MyApplication.creatSign(map));
    }
}
