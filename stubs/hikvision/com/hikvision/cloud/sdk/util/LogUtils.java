/* Stand-in for the Hikvision cloud SDK (not served): its debug log. */
package com.hikvision.cloud.sdk.util;

public final class LogUtils {
    private LogUtils() {
    }

    public static void deBug(String msg) {
        android.util.Log.d("CloudOpenSDK", msg);
    }
}
