/*
 * Runs three signed requests for a prepaid selection screen: a house state check, a discount
 * lookup and a discount computation. Unlike the other presenters, each method reports to a
 * listener passed in with the call rather than to mView. Each also wraps its callbacks in a
 * ProgressSubscriber built with the stored context. The house check goes through HttpMethods,
 * while the two discount calls use HttpMethodsV5, and every call signs its params with
 * MyApplication.creatSign.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ComputDiscountBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.PrepaidDiscountBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.PrepaidExpensesSelectView;

import java.util.Map;

public class PrepaidExpensesSelectPresenter extends BasePresenter<PrepaidExpensesSelectView> {

    private Context context;

    public PrepaidExpensesSelectPresenter(Context context) {
        this.context = context;
    }

    /**
     * Collapses the outcome to a flag: 1 when the request succeeds and 0 on any error, with the
     * error code and message dropped.
     */
    public void checkHouseState(Map<String, String> params, PrepaidExpensesSelectView listener) {
        SubscriberOnNextListener<EmptyObjectBean> mSubscriberOnNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
            public void onNext(EmptyObjectBean pData) {
                listener.checkHouseState(1);
            }

            public void onError(String errCode, String errMsg) {
                listener.checkHouseState(0);
            }
        };

        HttpMethods.getInstance().checkHouseState(new ProgressSubscriber<>(mSubscriberOnNextListener, context), params, MyApplication.creatSign(params));
    }

    /**
     * A null listener is accepted here; the result is then simply discarded.
     */
    public void getDiscount(Map<String, String> params, PrepaidExpensesSelectView listener) {
        SubscriberOnNextListener<PrepaidDiscountBean> mSubscriberOnNextListener = new SubscriberOnNextListener<PrepaidDiscountBean>() {
            public void onNext(PrepaidDiscountBean pData) {
                if (listener != null) {
                    listener.getDiscount(pData);
                }
            }

            public void onError(String errCode, String errMsg) {
                if (listener != null) {
                    listener.getDiscountError(errCode, errMsg);
                }
            }
        };

        HttpMethodsV5.getInstance().getDiscount(new ProgressSubscriber<>(mSubscriberOnNextListener, context), params, MyApplication.creatSign(params));
    }

    public void computDiscount(Map<String, String> params, PrepaidExpensesSelectView listener) {
        SubscriberOnNextListener<ComputDiscountBean> mSubscriberOnNextListener = new SubscriberOnNextListener<ComputDiscountBean>() {
            public void onNext(ComputDiscountBean pData) {
                if (listener != null) {
                    listener.computDiscount(pData);
                }
            }

            // Failures go to the listener's general onError, whereas getDiscount failures use the
            // dedicated getDiscountError.
            public void onError(String errCode, String errMsg) {
                if (listener != null) {
                    listener.onError(errCode, errMsg);
                }
            }
        };

        HttpMethodsV5.getInstance().computDiscount(new ProgressSubscriber<>(mSubscriberOnNextListener, context), params, MyApplication.creatSign(params));
    }
}
