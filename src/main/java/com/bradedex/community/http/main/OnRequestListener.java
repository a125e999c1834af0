package com.bradedex.community.http.main;

/**
 * Result of a request made through a service (biz) class: its data, or an error code and message.
 */
public interface OnRequestListener<T> {

    void onSuccess(T t);

    void onError(String code, String msg);
}
