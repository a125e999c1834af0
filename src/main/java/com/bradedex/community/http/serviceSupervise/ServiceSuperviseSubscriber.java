package com.bradedex.community.http.serviceSupervise;

import android.content.Context;

import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.http.main.ReplySubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;

/**
 * Observer of the service-supervision api; T is the HttpResult envelope, whose data goes to the
 * listener (see ReplySubscriber for the codes).
 */
public class ServiceSuperviseSubscriber<T> extends ReplySubscriber<T> {

    public ServiceSuperviseSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        super(subscriberOnNextListener, context);
    }

    @Override
    public void onNext(T t) {
        HttpResult result = (HttpResult) t;
        deliver(result.getErrcode(), result.getErrmsg(), result.getData());
    }
}
