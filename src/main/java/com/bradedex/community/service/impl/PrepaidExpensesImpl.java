/*
 * Serves the prepaid-expenses flow with three independent requests. The prepay list and the
 * arrears list go through the HttpMethodsV5 singleton, and the house-state check through
 * HttpMethods. Each method wraps an anonymous callback in a ProgressSubscriber bound to the stored
 * Context and sends the map with a sign MyApplication.creatSign derives from it. List results and
 * their errors reach the IPrepaidExpensesListener with the server code and message intact, while
 * the house check collapses its outcome to 1 or 0. No state is shared between calls besides the
 * Context.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IPrepaidExpensesBiz;
import com.bradedex.community.service.listener.IPrepaidExpensesListener;

import java.util.Map;

public class PrepaidExpensesImpl implements IPrepaidExpensesBiz {

    /**
     * Used only to build each request's ProgressSubscriber.
     */
    Context mContext;

    public PrepaidExpensesImpl(Context context) {
        mContext = context;
    }


    @Override
    public void getPrePayList(Map<String, String> map, final IPrepaidExpensesListener listener) {
        SubscriberOnNextListener<PrepaidExpensesBean> subscriberOnNextListener = new SubscriberOnNextListener<PrepaidExpensesBean>() {
            @Override
            public void onNext(PrepaidExpensesBean prepaidExpensesBean) {
                listener.onPrePayList(prepaidExpensesBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);

            }
        };
        HttpMethodsV5.getInstance().getPrePayList(
                new ProgressSubscriber<PrepaidExpensesBean>(subscriberOnNextListener, mContext), map,
                MyApplication.creatSign(map));
    }

    @Override
    public void checkHouseState(Map<String, String> params, final IPrepaidExpensesListener listener) {
        SubscriberOnNextListener<EmptyObjectBean> mSubscriber = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean applyResultsBean) {
                // Success carries an empty body, so only the fact of reaching onNext matters; it
                // is reported as 1.
                listener.checkHouseStateNext(1);
            }

            @Override
            public void onError(String code, String msg) {
                // Every error maps to 0 and drops the code and message.
                listener.checkHouseStateNext(0);
            }
        };
        HttpMethods.getInstance().checkHouseState(new ProgressSubscriber<EmptyObjectBean>(mSubscriber, mContext), params, MyApplication.creatSign(params));
    }

    @Override
    public void getArrearsList(Map<String, String> map, final IPrepaidExpensesListener listener) {
        SubscriberOnNextListener<ArrearsListBean> subscriberOnNextListener = new SubscriberOnNextListener<ArrearsListBean>() {
            @Override
            public void onNext(ArrearsListBean arrearsListBean) {
                listener.onArrearsList(arrearsListBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);

            }
        };
        HttpMethodsV5.getInstance().getArrearsList(
                new ProgressSubscriber<ArrearsListBean>(subscriberOnNextListener, mContext), map,
                MyApplication.creatSign(map));
    }
}
