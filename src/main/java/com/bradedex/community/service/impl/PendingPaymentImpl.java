/*
 * Wraps two requests for the pending-payment screen. The arrears list goes through the
 * HttpMethodsV5 singleton and the house-state check through HttpMethods. Each request uses a
 * ProgressSubscriber bound to the stored Context and a sign MyApplication.creatSign builds from
 * the same params map. Replies come back asynchronously on the IPendingPaymentListener passed to
 * each call.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IPendingPaymentBiz;
import com.bradedex.community.service.listener.IPendingPaymentListener;

import java.util.Map;

public class PendingPaymentImpl implements IPendingPaymentBiz {
    private Context mContext;

    public PendingPaymentImpl(Context context) {
        mContext = context;
    }

    //获取欠费列表
    @Override
    public void getArrearsList(Map<String, String> params, final IPendingPaymentListener listener) {
        // Declared with a raw type, but the anonymous class still receives a typed
        // ArrearsListBean; errors pass the server code and message through unchanged.
        SubscriberOnNextListener mSubscriber = new SubscriberOnNextListener<ArrearsListBean>() {
            @Override
            public void onNext(ArrearsListBean arrearsListBean) {
                listener.onArrearsList(arrearsListBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
            }
        };
        HttpMethodsV5.getInstance().getArrearsList(new ProgressSubscriber<ArrearsListBean>(mSubscriber, mContext),params,MyApplication.creatSign(params));
    }

    //房屋状态校验
    @Override
    public void checkHouseState(Map<String, String> params, final IPendingPaymentListener listener) {
        SubscriberOnNextListener<EmptyObjectBean> mSubscriber = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean applyResultsBean) {
                // The empty body is ignored; reaching onNext alone means the check passed,
                // reported as 1.
                listener.checkHouseStateNext(1);
            }

            @Override
            public void onError(String code, String msg) {
                // Every onError call becomes 0 and its code and message are discarded, so the
                // listener sees no cause.
                listener.checkHouseStateNext(0);
            }
        };
        HttpMethods.getInstance().checkHouseState(new ProgressSubscriber<EmptyObjectBean>(mSubscriber, mContext),params,MyApplication.creatSign(params));
    }
}
