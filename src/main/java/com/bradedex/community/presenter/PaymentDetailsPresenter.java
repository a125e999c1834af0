/*
 * Sends one signed request for a payment record's details. It passes the bean to the view on
 * success or the server message on failure. Nothing is added to the caller's map, so it must
 * already hold every request parameter, because the signature is computed over it as given.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.PaymentDetailsBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.PaymentDetailsView;

import java.util.Map;

/**
 * Fetches one payment record's details and hands them, or the error message, to the view.
 */
public class PaymentDetailsPresenter extends BasePresenter<PaymentDetailsView> {
    /**
     * Used only to build the ProgressSubscriber for each request.
     */
    private Context context;

    public PaymentDetailsPresenter(Context context) {
        this.context = context;
    }

    public void getPaymentRecordDetail(Map<String, String> params) {
        SubscriberOnNextListener<PaymentDetailsBean> listener = new SubscriberOnNextListener<PaymentDetailsBean>() {
            @Override
            public void onNext(PaymentDetailsBean bean) {
                // When the view has detached (mView is null), the reply is dropped without any
                // effect.
                if (mView != null) {
                    mView.onSuccess(bean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.showMsg(msg);
                }
            }
        };
        // The signature is computed from params as this line runs, so params must be complete
        // before getPaymentRecordDetail is called.
        HttpMethodsV5.getInstance().getPaymentRecordDetail(new ProgressSubscriber<>(listener, context), params, MyApplication.creatSign(params));
    }
}
