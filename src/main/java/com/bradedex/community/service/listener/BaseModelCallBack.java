/*
 * Generic result callback carrying a typed success value, a failure message, and a separate finish
 * signal.
 */
package com.bradedex.community.service.listener;

public interface BaseModelCallBack<T> {

    void onSuccess(T t);

    void onFailure(String errorMessage);

    void onFinish();
}
