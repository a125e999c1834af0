/*
 * Subscriber base that requests an unbounded stream on subscribe. It routes every error through
 * ExceptionHandler as a SmartBandException, so subclasses handle one exception type.
 */
package com.jalnelix.sdk.smartband;

import com.jalnelix.sdk.smartband.exception.ExceptionHandler;
import com.jalnelix.sdk.smartband.exception.SmartBandException;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

/**
 * 为免去异常判断，封装了一个Subscriber。
 * 为了方便调用处统一处理异常，将Throwable转成SmartBandException定义开放给外部。
 */

public abstract class SmartBandSubscriber<T> implements FlowableSubscriber<T> {
    private Subscription mSubscription;

    public SmartBandSubscriber() {
    }

    public void cancel() {
        // Does nothing before onSubscribe has stored a subscription.
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }

    /**
     * 异常
     */
    @Override
    public final void onError(Throwable e) {
        // After the converted error, onComplete is called too, so subclasses see onComplete on
        // both normal and failed termination.
        onError(ExceptionHandler.handleException(e));
        onComplete();
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(SmartBandException e);

    public Subscription getSubscription() {
        return mSubscription;
    }

    @Override
    public void onSubscribe(Subscription s) {
        mSubscription = s;
        // Requesting Long.MAX_VALUE lets the source emit everything without further requests;
        // onStart runs only after this request.
        mSubscription.request(Long.MAX_VALUE);
        onStart();
    }

    public void onStart() {
    }
}
