package com.bradedex.community.http.main;

import android.content.Context;

import com.bradedex.community.bean.HttpResultJJSN;

/**
 * Observer of the storage (JJSN) api's HttpResultJJSN replies (see ReplySubscriber for the codes).
 */
public class JJSNProgressSubscriber<T> extends ReplySubscriber<HttpResultJJSN<T>> {

    public JJSNProgressSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        super(subscriberOnNextListener, context);
    }

    @Override
    public void onNext(HttpResultJJSN<T> result) {
        deliver(result.getErrcode(), result.getErrmsg(), result.getData());
    }
}
