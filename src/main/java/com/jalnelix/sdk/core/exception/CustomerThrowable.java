/*
 * Exception pairing a numeric code with a message; this is the error object SDK callbacks receive,
 * and ExceptionHandler builds it from other failures.
 */
package com.jalnelix.sdk.core.exception;

/**
 * Error handed to SDK callbacks: a numeric code and a message.
 */
public class CustomerThrowable extends Exception {

    private final int code;
    private final String message;

    public CustomerThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public CustomerThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the field set at construction, so the message is exactly the one passed in, even
     * when a cause is also given.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
