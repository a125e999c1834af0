package com.bradedex.community.http.main;

import android.content.Context;

import com.bradedex.community.bean.HttpResult;

/**
 * Observer of the main api's HttpResult replies (see ReplySubscriber for the codes).
 */
public class ProgressSubscriber<T> extends ReplySubscriber<HttpResult<T>> {

    public ProgressSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        super(subscriberOnNextListener, context);
    }

    @Override
    public void onNext(HttpResult<T> result) {
        deliver(result.getErrcode(), result.getErrmsg(), result.getData());
    }
}
