/*
 * Holds a single error message string, which is null until it is set.
 */
package com.jalnelix.sdk.model;

public class SmsCodeInfo {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
