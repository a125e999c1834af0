package com.bradedex.community.http.main;

/**
 * Receives the unwrapped data of a successful reply, or the error code and message of a failed one.
 */
public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(String code, String msg);
}
