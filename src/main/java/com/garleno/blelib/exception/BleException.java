/*
 * Unchecked exception holding a numeric code and a message kept in its own field, which getMessage
 * returns. The message-only constructor leaves the code at 0.
 */
package com.garleno.blelib.exception;

/**
 * 蓝牙异常基类
 */

public class BleException extends RuntimeException {

    /**
     * 错误码
     */
    public int code;

    private String message;

    public BleException(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }

    public BleException(String message) {
        super(message);
        this.message = message;
    }

    public String setMessage() {
        return message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Throwable fillInStackTrace() {
        return this;
    }

    public int getError() {
        return this.code;
    }
}
