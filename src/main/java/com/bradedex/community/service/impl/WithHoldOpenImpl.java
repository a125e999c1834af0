/*
 * Submits a withhold-open request through HttpMethods.withHoldOpen, pairing the map with a
 * signature from MyApplication.creatSign. It delivers either the WithHoldOpenBean or the error
 * code and message to a WithHoldOpenListener. Callbacks run inside a ProgressSubscriber built from
 * the context stored by the constructor.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.WithHoldOpenBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.WithHoldOpenBiz;
import com.bradedex.community.service.listener.WithHoldOpenListener;

import java.util.Map;

public class WithHoldOpenImpl implements WithHoldOpenBiz {

    private Context mContext;

    public WithHoldOpenImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void withHoldOpen(Map map, final WithHoldOpenListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<WithHoldOpenBean>() {
            @Override
            public void onNext(WithHoldOpenBean o) {
                listener.withHoldOpenNext(o);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code, msg);
            }
        };
        // The raw map is passed unchanged both as the request parameters and to creatSign.
        HttpMethods.getInstance().withHoldOpen(new ProgressSubscriber(onNextListener, mContext), map, MyApplication.creatSign(map));
    }
}
