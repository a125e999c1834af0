/*
 * Writes error logs under a single tag. String.valueOf turns a null message into the text "null".
 * DEBUG is public and can be changed, but these methods do not read it.
 */
package com.selsaza.core.debug;

import android.util.Log;

/**
 * 调试日志：DEBUG 为 false 时调用方不打日志。
 */
public class LogUtil {

    public static boolean DEBUG = true;
    private static final String TAG = "core";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
