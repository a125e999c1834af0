/*
 * Wraps four requests of the life-service detail screen and reports each outcome to a
 * LifeServiceDetailListener passed with each call. The house list goes through the signed
 * HttpMethodsV5 path with a ProgressSubscriber. The service code, code check and exchange go
 * through HttpMethodLife with a LifeServiceProgressSubscriber and no signature. Every failure ends
 * in onErrorListener with the server's code and message, so the listener cannot tell which request
 * failed.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodLife;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.LifeServiceProgressSubscriber;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.listener.LifeServiceDetailListener;

import java.util.List;
import java.util.Map;

/**
 * 生活服务详情：房屋列表、服务码、核销和兑换
 */
public class LifeServiceDetailImpl {
    /**
     * Context for every subscriber this class builds.
     */
    private Context mContext;

    public LifeServiceDetailImpl(Context context) {
        mContext = context;
    }

    public void getHouseList(Map<String, String> map, final LifeServiceDetailListener listener) {
        SubscriberOnNextListener<HouseListBean> onNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean houseListBean) {
                listener.getHouseListNext(houseListBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorListener(code, msg);
            }
        };
        // Signed over the map as passed, so the caller must finish the map before calling.
        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber<>(onNextListener, mContext), map,
                MyApplication.creatSign(map));
    }

    public void getServiceCode(Map<String, String> map, final LifeServiceDetailListener listener) {
        SubscriberOnNextListener<List<String>> onNextListener = new SubscriberOnNextListener<List<String>>() {
            @Override
            public void onNext(List<String> list) {
                // The list is handed to the listener unchanged.
                listener.getServiceCode(list);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorListener(code, msg);
            }
        };
        // Unlike getHouseList, no signature is sent with this request.
        HttpMethodLife.getInstance().getServiceCode(new LifeServiceProgressSubscriber<>(onNextListener, mContext), map);
    }

    public void checkCode(Map<String, String> map, final LifeServiceDetailListener listener) {
        // Shares its handling with exchange through done; false makes a success report
        // checkCodeSuccess.
        HttpMethodLife.getInstance().checkCode(new LifeServiceProgressSubscriber<>(done(listener, false), mContext), map);
    }

    public void exchange(Map<String, String> map, final LifeServiceDetailListener listener) {
        HttpMethodLife.getInstance().exchange(new LifeServiceProgressSubscriber<>(done(listener, true), mContext), map);
    }

    /**
     * Builds the listener for the two requests whose string reply is ignored; the flag picks which
     * success callback fires. Example: done(listener, true) calls exchangeSuccess on any reply,
     * whatever its text.
     */
    private static SubscriberOnNextListener<String> done(final LifeServiceDetailListener listener, final boolean exchange) {
        return new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (exchange) {
                    listener.exchangeSuccess();
                } else {
                    listener.checkCodeSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorListener(code, msg);
            }
        };
    }
}
