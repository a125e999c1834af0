/*
 * Gates Android logging behind one static level shared by all callers: each method writes only
 * when the level reaches its threshold (debug 5, info 4, warn 3, error 2). The level starts at 0,
 * so nothing is logged until setLevel raises it.
 */
package com.welbefen.call.utlis;

import android.util.Log;

public class AppLog
{
    static int level;

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        AppLog.level = level;
    }

    public static void debug(String TAG, String message) {
        if (level >= 5)
            Log.d(TAG, message);
    }

    public static void info(String TAG, String message) {
        if (level >= 4)
            Log.i(TAG, message);
    }

    public static void warn(String TAG, String message) {
        if (level >= 3)
            Log.w(TAG, message);
    }

    public static void error(String TAG, String message) {
        if (level >= 2)
            Log.e(TAG, message);
    }
}
