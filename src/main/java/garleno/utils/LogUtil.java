/*
 * Thin wrapper on android.util.Log: info and debug lines print only while isDebug is set, and
 * errors always print.
 */
package garleno.utils;

import android.util.Log;

public class LogUtil {
    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
