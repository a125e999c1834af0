/*
 * Abstract base for the SDK's Flowable request subscribers. Subscribing requests an unbounded
 * stream and then calls onStart. Errors are logged, converted by ExceptionHandler into a
 * CustomerThrowable for onCustomerError, and then end in onComplete, so both outcomes share one
 * completion path. TokenProxy.refreshAttempts and ApiProxy.requestCounter are reset to zero at
 * subscribe time and at completion.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.core.api.ApiProxy;
import com.jalnelix.sdk.core.api.TokenProxy;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public abstract class RequestSubscriber<T> implements FlowableSubscriber<T> {

    private final static String TAG = "c";
    private Subscription subscription;

    public abstract void onStart();

    public abstract void onCustomerError(CustomerThrowable customerThrowable);


    public void cancelSubscription() {
        if (subscription != null) {
            subscription.cancel();
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.subscription = subscription;
        // Long.MAX_VALUE sets no backpressure limit, so every emitted item is delivered to onNext.
        this.subscription.request(Long.MAX_VALUE);
        TokenProxy.refreshAttempts = 0;
        ApiProxy.requestCounter = 0;
        onStart();
    }


    @Override
    public final void onError(Throwable throwable) {
        if (throwable != null && throwable.getMessage() != null) {
            Logger2.verbose(TAG, throwable.getMessage());
        } else {
            Logger2.verbose(TAG, "Throwable  || Message == Null");
        }
        String errorMsg = "";
        if (throwable.getCause() != null) {
            errorMsg = throwable.getCause().getMessage();
        }
        Logger2.error(TAG, "--> " + errorMsg);

        //缺省容错处理
        onCustomerError(ExceptionHandler.handleException(throwable));

        onComplete();
    }

    @Override
    public void onComplete() {
        TokenProxy.refreshAttempts = 0;
        ApiProxy.requestCounter = 0;
    }
}
