/* Stand-in for the Hikvision cloud SDK (not served): the error codes the app compares. */
package com.hikvision.cloud.sdk.cst.enums;

public enum CloudErrorCode {
    SDK_TOKEN_EXPIRE_ERROR(10002),
    SDK_DEVICE_NOT_FOUND(20002),
    SDK_CALL_STATE_ERROR(20401);

    private final int code;

    CloudErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
