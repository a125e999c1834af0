/*
 * BleException subtype that adds no state; both constructors pass straight to the parent's
 * matching one.
 */
package com.garleno.blelib.exception;

/**
 * 初始化异常
 */

public class NotInitException extends BleException {

    public NotInitException(int error, String message) {
        super(error, message);
    }

    public NotInitException(String message) {
        super(message);
    }
}
