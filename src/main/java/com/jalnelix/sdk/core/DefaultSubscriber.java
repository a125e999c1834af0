/*
 * Gives a request subscriber whose start, result and custom-error callbacks do nothing, so
 * subclasses override only what they need; completion still reaches RequestSubscriber.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * 请求回调基类
 *
 */
public class DefaultSubscriber<T> extends RequestSubscriber<T> {


    /**
     * 准备请求网络
     */
    @Override
    public void onStart() {

    }

    /**
     * 网络请求成功，result即为请求结果
     */
    @Override
    public void onNext(T result) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onCustomerError(CustomerThrowable e) {

    }
}
