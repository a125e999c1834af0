/*
 * Checked exception that carries an integer error code next to a message field of its own.
 */
package com.jalnelix.sdk.smartband.exception;

public class SmartBandException extends Exception {

    private String errorMessage;
    private int errorCode;

    public SmartBandException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public SmartBandException(String errorMessage, Throwable throwable, int errorCode) {
        // Only the cause goes to super, so the inherited message would be the cause's toString.
        // getMessage below returns errorMessage instead, even when that is null.
        super(throwable);
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
