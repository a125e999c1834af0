/*
 * Turns any Throwable into a SmartBandException. An existing SmartBandException passes through
 * unchanged, any other Throwable is wrapped with code 2000 and its own message, and null yields a
 * code-2000 exception.
 */
package com.jalnelix.sdk.smartband.exception;

public class ExceptionHandler {
    public static SmartBandException handleException(Throwable throwable) {
        if (throwable != null) {
            if (throwable instanceof SmartBandException) {
                return (SmartBandException)throwable;
            }
            return new SmartBandException(throwable.getMessage(), throwable, 2000);
        } else {
            return new SmartBandException(2000, "Exception == null");
        }
    }
}
