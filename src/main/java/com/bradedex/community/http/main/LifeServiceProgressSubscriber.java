package com.bradedex.community.http.main;

import android.content.Context;

import com.bradedex.community.bean.HttpReportResult;

/**
 * Observer of the life-service api's HttpReportResult replies (see ReplySubscriber for the codes).
 */
public class LifeServiceProgressSubscriber<T> extends ReplySubscriber<HttpReportResult<T>> {

    public LifeServiceProgressSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        super(subscriberOnNextListener, context);
    }

    @Override
    public void onNext(HttpReportResult<T> result) {
        deliver(result.getErrcode(), result.getErrmsg(), result.getData());
    }
}
