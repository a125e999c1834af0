/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.android.network.http;
public class BusinessResponse {
    private final String errorCode; private final String errorMsg;
    public BusinessResponse(String errorCode, String errorMsg) { this.errorCode = errorCode; this.errorMsg = errorMsg; }
    public String getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public boolean isSuccess() { return false; }
    public String getResult() { return null; }
}
