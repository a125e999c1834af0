package com.garleno.blelib.logging;

import android.util.Log;

import com.garleno.blelib.base.BLEControl;

/**
 * 日志记录
 */
public class LogUtilBLE {


    /**
     * Send a {@link Log#VERBOSE} log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void v(String tag, String message) {
        // BLEControl.debug is read on every call, not cached, so changing it at runtime takes
        // effect at once. While it is false, nothing reaches Logcat.
        if (BLEControl.debug) {
            // Callers still build the message string before this check, so concatenation at call
            // sites costs the same whether logging is on or off.
            Log.v(tag, message);
        }
    }

    /**
     * Send a {@link Log#VERBOSE} log message and log the exception.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param tr      An exception to log
     */
    public static void v(String tag, String message, Throwable tr) {
        if (BLEControl.debug) {
            // The throwable's stack trace is printed only when debug is on.
            Log.v(tag, message, tr);
        }
    }

    /**
     * Send a {@link Log#DEBUG} log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void d(String tag, String message) {
        if (BLEControl.debug) {
            Log.d(tag, message);
        }
    }

    /**
     * Send a {@link Log#DEBUG} log message and log the exception.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param tr      An exception to log
     */
    public static void d(String tag, String message, Throwable tr) {
        if (BLEControl.debug) {
            Log.d(tag, message, tr);
        }
    }

    /**
     * Send an {@link Log#INFO} log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void i(String tag, String message) {
        if (BLEControl.debug) {
            Log.i(tag, message);
        }
    }

    /**
     * Send a {@link Log#INFO} log message and log the exception.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param tr      An exception to log
     */
    public static void i(String tag, String message, Throwable tr) {
        if (BLEControl.debug) {
            Log.i(tag, message, tr);
        }
    }

    /**
     * Send a {@link Log#WARN} log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void w(String tag, String message) {
        if (BLEControl.debug) {
            // Warnings are silenced too. The debug flag gates every level, not just verbose and
            // debug output.
            Log.w(tag, message);
        }
    }

    /**
     * Send a {@link Log#WARN} log message and log the exception.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param tr      An exception to log
     */
    public static void w(String tag, String message, Throwable tr) {
        if (BLEControl.debug) {
            Log.w(tag, message, tr);
        }
    }

    /**
     * Send a {@link Log#WARN} log message with only the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param tr  An exception to log
     */
    public static void w(String tag, Throwable tr) {
        if (BLEControl.debug) {
            // This logs the throwable and its stack trace with no message text.
            Log.w(tag, tr);
        }
    }

    /**
     * Send an {@link Log#ERROR} log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void e(String tag, String message) {
        if (BLEControl.debug) {
            // Errors are also dropped unless debug is on. With the flag off, this class gives no
            // failure output at all.
            Log.e(tag, message);
        }
    }

    /**
     * Send a {@link Log#ERROR} log message and log the exception.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param tr      An exception to log
     */
    public static void e(String tag, String message, Throwable tr) {
        if (BLEControl.debug) {
            // The throwable is discarded along with the message when debug is false.
            Log.e(tag, message, tr);
        }
    }


}
