/*
 * Fetches a user's house list and arrears list for property payment through the HttpMethodsV5
 * client, and relays each result to a PropertyPaymentListener. Each method builds an anonymous
 * SubscriberOnNextListener. It forwards success to a listener method of its own and sends failures
 * to the shared onErrorMsg. That listener is wrapped with the stored Context in a
 * ProgressSubscriber, and the request passes the caller's map together with a signature made from
 * that same map.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.PropertyPaymentBiz;
import com.bradedex.community.service.listener.PropertyPaymentListener;

import java.util.Map;

public class PropertyPaymentImpl implements PropertyPaymentBiz {

    /**
     * Context handed to every ProgressSubscriber this class creates; it is set once in the
     * constructor.
     */
    private Context mContext;

    public PropertyPaymentImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getHouseList(Map map, PropertyPaymentListener listener) {

        SubscriberOnNextListener<HouseListBean> onNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean houseListBean) {
                listener.getHouseListNext(houseListBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code, msg);
            }
        };
        // The signature argument is built from the very map object that is sent with it, at the
        // moment of this call.
        HttpMethodsV5.getInstance().getHouseListData(
                new ProgressSubscriber<>(onNextListener, mContext), map, MyApplication.creatSign(map));
    }

    @Override
    public void getArrearsList(Map<String, String> map, PropertyPaymentListener listener) {
        SubscriberOnNextListener<ArrearsListBean> onNextListener = new SubscriberOnNextListener<ArrearsListBean>() {
            @Override
            public void onNext(ArrearsListBean arrearsListBean) {
                listener.onArrearsList(arrearsListBean);
            }

            @Override
            public void onError(String code, String msg) {
                // Both requests report failures through this one callback, so the listener cannot
                // tell from the method alone which request failed.
                listener.onErrorMsg(code,msg);
            }
        };

        HttpMethodsV5.getInstance().getArrearsList(new ProgressSubscriber<>(onNextListener,mContext), map, MyApplication.creatSign(map));
    }
}
