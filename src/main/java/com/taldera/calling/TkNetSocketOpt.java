/*
 * Info-level logging that the public static debug flag can switch off.
 */
package com.taldera.calling;

import android.util.Log;

public class TkNetSocketOpt {
    public static boolean debug = true;

    public static void ViperLogI(String tag, String msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }
}
