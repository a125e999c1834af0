/*
 * Fetches one InvoiceHistoryDetailBean through HttpMethodsV5.getInvoiceDetail and delivers it, or
 * the error code and message, to an IInvoiceHistoryDetailView. Both callbacks ignore a null view.
 * The Context is used only by the ProgressSubscriber.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.InvoiceHistoryDetailBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.InvoiceHistoryDetailBiz;
import com.bradedex.community.view.IInvoiceHistoryDetailView;

import java.util.Map;

public class InvoiceHistoryDetailImpl implements InvoiceHistoryDetailBiz {
    /**
     * Package-private, so other classes in this package can read it directly.
     */
    Context context;

    public InvoiceHistoryDetailImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getInvoiceDetail(Map<String, String> map, final IInvoiceHistoryDetailView listener) {
        SubscriberOnNextListener orderListListener = new SubscriberOnNextListener<InvoiceHistoryDetailBean>() {
            @Override
            public void onNext(InvoiceHistoryDetailBean bean) {
                if (listener != null) {
                    listener.getInvoiceDetail(bean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (listener != null) {
                    listener.onFailed(code, msg);
                }
            }
        };
        // The map goes out unchanged next to creatSign(map), which is evaluated at this point, so
        // the map must be complete before calling.
        HttpMethodsV5.getInstance().getInvoiceDetail(new ProgressSubscriber<>(orderListListener, context), map, MyApplication.creatSign(map));
    }
}
