/*
 * SmartBandException whose error code is always fixed at 2006.
 */
package com.jalnelix.sdk.smartband.exception;

public class UnsupportApiException extends  SmartBandException{
    /**
     * 错误码 2006
     * @param errorMessage 错误信息
     */
    public UnsupportApiException(String errorMessage) {
        super(2006, errorMessage);
    }
}
