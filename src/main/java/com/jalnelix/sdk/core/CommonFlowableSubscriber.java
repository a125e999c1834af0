/*
 * Base subscriber for network request streams. On subscription it keeps the Subscription so
 * callers can cancel, asks for unbounded demand, resets the shared a.b and then calls the
 * subclass's onStart. An error is converted by ExceptionHandler into a CustomerThrowable and
 * passed to the abstract onError overload. onComplete then follows, so a.b is reset again whether
 * the stream ends normally or with an error.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.b.b.a;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

/**
 * 网络请求通用的请求和异常处理
 */
public abstract class CommonFlowableSubscriber<T> implements FlowableSubscriber<T> {
    private static final String TAG = CommonFlowableSubscriber.class.getSimpleName();
    private Subscription mSubscription;

    public Subscription getSubscription() {
        return mSubscription;
    }

    public void cancel() {
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        this.mSubscription = s;
        // Requesting Long.MAX_VALUE lifts the backpressure limit, so upstream may emit every item
        // without any further request calls.
        this.mSubscription.request(Long.MAX_VALUE);
        //----------------------
        // 获取业务数据, 失败重试次数设置为0
        // ---------------------
        a.b = 0;
        onStart();
    }

    @Override
    public final void onError(Throwable e) {
        if (e != null && e.getMessage() != null) {
            com.jalnelix.a.a.d(TAG, e.getMessage());
        } else {
            com.jalnelix.a.a.d(TAG, "Throwable  || Message == Null");
        }
        String causeMessage = e.getCause() != null ? e.getCause().getMessage() : "";
        com.jalnelix.a.a.c(TAG, "--> " + causeMessage);
        CustomerThrowable exceptionHandle = ExceptionHandler.handleException(e);
        onError(exceptionHandle);
        onComplete();
    }

    @Override
    public void onComplete() {
        //----------------
        // 请求结束, 失败重试次数设置为0
        // ---------------
        a.b = 0;
    }

    public abstract void onStart();

    public abstract void onError(CustomerThrowable throwable);
}
