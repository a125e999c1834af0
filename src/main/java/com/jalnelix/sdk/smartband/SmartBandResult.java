/*
 * Holds either data or an error for one keyed smart-band result, built only through its static
 * factories.
 */
package com.jalnelix.sdk.smartband;

import com.jalnelix.sdk.smartband.exception.SmartBandException;

public class SmartBandResult<T> {
    private int errorCode;
    private boolean success;
    private String errorMessage;
    private Throwable error;
    private T data;
    private String key;

    private SmartBandResult(String key, T data, boolean success) {
        this.key = key;
        this.data = data;
        this.success = success;
    }

    /**
     * A code-and-message error leaves the Throwable null, so getError builds a SmartBandException
     * from the code and message.
     */
    public static SmartBandResult error(String key,int code, String msg) {
        SmartBandResult result = new SmartBandResult<>(key, null, true);
        result.errorCode = code;
        result.errorMessage = msg;
        return result;
    }

    public static <T> SmartBandResult<T> success(String key, T data) {
        return new SmartBandResult<>(key, data, false);
    }

    public static SmartBandResult error(String key, Throwable throwable) {
        SmartBandResult result = new SmartBandResult<>(key, null, true);
        result.error = throwable;
        return result;
    }

    /**
     * Returns the flag stored from the constructor's third argument: true for both error
     * factories, false for success.
     */
    public boolean isError() {
        return success;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }

    /**
     * A stored Throwable wins. Otherwise a new SmartBandException is built on each call from
     * errorCode and errorMessage, which are 0 and null for results made by success.
     */
    public Throwable getError() {
        return error == null
                ? new SmartBandException(errorCode, errorMessage)
                : error;
    }
}
