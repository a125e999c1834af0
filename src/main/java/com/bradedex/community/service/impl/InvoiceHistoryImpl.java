/*
 * Loads a list of InvoiceHistoryBean through HttpMethodsV5.getInvoiceHistoryList. It reports
 * success with onSuccess or failure with onErrorMsg on an IInvoiceHistoryListener. Neither
 * callback checks the listener, so it must be non-null.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.InvoiceHistoryBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IInvoiceHistoryBiz;
import com.bradedex.community.service.listener.IInvoiceHistoryListener;

import java.util.List;
import java.util.Map;

public class InvoiceHistoryImpl implements IInvoiceHistoryBiz {

    Context context;

    public InvoiceHistoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getInvoiceHistoryListData(Map<String, String> map, final IInvoiceHistoryListener listener) {
        SubscriberOnNextListener orderListListener = new SubscriberOnNextListener<List<InvoiceHistoryBean>>() {
            @Override
            public void onNext(List<InvoiceHistoryBean> beans) {
                // The list is handed over exactly as parsed; any handling of an empty list is left
                // to the listener.
                listener.onSuccess(beans);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code, msg);
            }
        };
        // Calls getInvoiceHistoryList, a different endpoint from the getInvoiceHistory used by
        // InvoiceHistoryListImpl, though both take the caller's map plus creatSign(map).
        HttpMethodsV5.getInstance().getInvoiceHistoryList(new ProgressSubscriber<>(orderListListener, context), map, MyApplication.creatSign(map));
    }
}
