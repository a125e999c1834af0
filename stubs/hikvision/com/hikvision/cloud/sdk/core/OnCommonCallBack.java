/* Stand-in for the Hikvision cloud SDK (not served): result of a signal or token call. */
package com.hikvision.cloud.sdk.core;

public interface OnCommonCallBack {
    void onSuccess();

    void onFailed(Exception e);
}
