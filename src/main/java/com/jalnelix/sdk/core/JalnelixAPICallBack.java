package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * Result of an SDK call: exactly one of the two methods is called.
 */
public interface JalnelixAPICallBack<T> {

    void onResponse(T t);

    void onFailure(CustomerThrowable customerThrowable);
}
