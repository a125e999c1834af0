package com.lidroid.xutils.util;

import android.util.Log;

/** Stand-in for xUtils 2's logger (tag "xUtils"). */
public class LogUtils {

    /**
     * One fixed tag; xUtils derives tags from callers.
     */
    private static final String TAG = "xUtils";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
