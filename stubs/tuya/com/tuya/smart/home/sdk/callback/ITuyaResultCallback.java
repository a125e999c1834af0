/* Stand-in for the Tuya home SDK (not served). */
package com.tuya.smart.home.sdk.callback;
public interface ITuyaResultCallback<T> { void onSuccess(T result); void onError(String errorCode, String errorMessage); }
