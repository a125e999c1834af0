/*
 * SmartBandException whose error code is always fixed at 2004.
 */
package com.jalnelix.sdk.smartband.exception;

public class TimeoutException extends  SmartBandException{
    /**
     * 错误码 2004
     * @param errorMessage 错误信息
     */
    public TimeoutException(String errorMessage) {
        super(2004, errorMessage);
    }
}
