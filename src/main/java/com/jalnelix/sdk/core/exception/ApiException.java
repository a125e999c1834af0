package com.jalnelix.sdk.core.exception;

/**
 * Server-side failure with the code the server (or the SDK) gave it.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
