/*
 * Writes info and error messages to Logcat under the fixed LogUtils tag unless one is given.
 * String.valueOf turns a null message into "null" before it is logged.
 */
package www.jinke.com.library.utils.commont;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
