/*
 * Loads a list of InvoiceHistoryListBean through HttpMethodsV5.getInvoiceHistory and passes it to
 * an InvoiceHistoryListView when that view is non-null. The Context is kept only for the
 * ProgressSubscriber.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.InvoiceHistoryListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.InvoiceHistoryListBiz;
import com.bradedex.community.view.InvoiceHistoryListView;

import java.util.List;
import java.util.Map;

public class InvoiceHistoryListImpl implements InvoiceHistoryListBiz {

    Context context;

    public InvoiceHistoryListImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getInvoiceHistory(Map<String, String> map, final InvoiceHistoryListView listener) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<InvoiceHistoryListBean>>() {
            @Override
            public void onNext(List<InvoiceHistoryListBean> beans) {
                // With a null view the request still runs, and its result is discarded.
                if (listener != null) {
                    listener.getInvoiceHistory(beans);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        // creatSign(map) is computed from the map at this moment, so every entry must be in place
        // before the call.
        HttpMethodsV5.getInstance().getInvoiceHistory(new ProgressSubscriber<>(subscriberOnNextListener, context), map, MyApplication.creatSign(map));
    }
}
