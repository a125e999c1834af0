/*
 * Wraps two life-service order requests through HttpMethodLife: loading the orders and confirming
 * that a service was completed. Each call takes its own listener. Success goes to the matching
 * callback, and every failure goes to onErrorListener with the server's code and message.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.bean.life.LifeServiceOrderBean;
import com.bradedex.community.http.main.HttpMethodLife;
import com.bradedex.community.http.main.LifeServiceProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.listener.LifeServiceOrderListener;

import java.util.Map;

/**
 * 生活服务订单：订单列表和确认服务完成
 */
public class LifeServiceOrderImpl {
    /**
     * Context for each LifeServiceProgressSubscriber.
     */
    private Context mContext;

    public LifeServiceOrderImpl(Context context) {
        mContext = context;
    }

    public void getOrderList(Map<String, String> map, final LifeServiceOrderListener listener) {
        SubscriberOnNextListener<LifeServiceOrderBean.DataBean> onNextListener = new SubscriberOnNextListener<LifeServiceOrderBean.DataBean>() {
            @Override
            public void onNext(LifeServiceOrderBean.DataBean bean) {
                // The DataBean is forwarded exactly as the subscriber delivers it.
                listener.getOrderListNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorListener(code, msg);
            }
        };
        HttpMethodLife.getInstance().getOrderList(new LifeServiceProgressSubscriber<>(onNextListener, mContext), map);
    }

    /**
     * position: the order's row, handed back on success
     */
    public void serviceComplete(Map<String, String> map, final LifeServiceOrderListener listener, final int position) {
        // The reply text is ignored; only the fact of success is reported.
        SubscriberOnNextListener<String> onNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // position is captured when the request starts and returned untouched, so the
                // caller can update that row. If the list changes before the reply arrives, the
                // position may point at a different order.
                listener.serviceCompleteSuccess(position);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorListener(code, msg);
            }
        };
        HttpMethodLife.getInstance().serviceComplete(new LifeServiceProgressSubscriber<>(onNextListener, mContext), map);
    }
}
