/*
 * Submits a user suggestion through HttpMethods and reports the result to an OnRequestListener.
 * The parameter map is sent with a signature derived from it, and the callbacks are wrapped in a
 * ProgressSubscriber using the context stored by the constructor.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.OnRequestListener;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.ISuggestionsBiz;

import java.util.Map;

public class SuggestionsImpl implements ISuggestionsBiz {

    private Context mContext ;

    public SuggestionsImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getAddSuggestData(Map<String, String> params, final OnRequestListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean o) {
                // The response bean goes to onSuccess as received.
                listener.onSuccess(o);
            }

            @Override
            public void onError(String code, String msg) {
                // Code and message are forwarded unchanged, so the caller can branch on the code.
                listener.onError(code, msg);
            }
        };
        HttpMethods.getInstance().getAddSuggestData(new ProgressSubscriber(onNextListener, mContext), params, MyApplication.creatSign(params));
    }
}
