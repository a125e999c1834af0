/*
 * Wraps two HttpMethodsV5 calls that report to an IInvoiceDetailView. onSubmit calls
 * issueEInvoice, and getInvoiceMoneyDetail fetches an InvoiceMoneyBean; each passes the caller's
 * map plus creatSign(map). Every callback skips a null view, so a caller may pass null and the
 * request is still sent. The two methods are independent and need no order. The Context serves
 * only as the ProgressSubscriber's context, and, unlike most classes here, this one implements no
 * interface.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.InvoiceMoneyBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.IInvoiceDetailView;

import java.util.Map;

public class InvoiceDetailImpl {

    private Context context;

    public InvoiceDetailImpl(Context context) {
        this.context = context;
    }

    public void onSubmit(Map<String, String> map, final IInvoiceDetailView invoiceDetailView) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean o) {
                if (invoiceDetailView != null) {
                    // Success carries an EmptyObjectBean, so the view only learns that
                    // issueEInvoice completed.
                    invoiceDetailView.onSubmitBack();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (invoiceDetailView != null) {
                    invoiceDetailView.onError(code, msg);
                }
            }
        };
        HttpMethodsV5.getInstance().issueEInvoice(new ProgressSubscriber<>(listener, context), map, MyApplication.creatSign(map));
    }

    public void getInvoiceMoneyDetail(Map<String, String> map, final IInvoiceDetailView invoiceDetailView) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<InvoiceMoneyBean>() {
            @Override
            public void onNext(InvoiceMoneyBean beans) {
                if (invoiceDetailView != null) {
                    invoiceDetailView.getInvoiceMoneyDetail(beans);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (invoiceDetailView != null) {
                    // Errors here go to getMoneyDetailError rather than the onError used by
                    // onSubmit, so the view can tell the two failures apart.
                    invoiceDetailView.getMoneyDetailError(code, msg);
                }
            }
        };
        HttpMethodsV5.getInstance().getInvoiceMoneyDetail(new ProgressSubscriber<>(listener, context), map, MyApplication.creatSign(map));
    }
}
