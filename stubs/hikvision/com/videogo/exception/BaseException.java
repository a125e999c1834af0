/* Stand-in for the EZVIZ/Hikvision cloud SDK (not served): an SDK failure carrying its ErrorInfo. */
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

public class BaseException extends Exception {
    private final ErrorInfo errorInfo;

    public BaseException(int errorCode, String description) {
        super(description);
        this.errorInfo = new ErrorInfo(errorCode, description);
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
