package com.base.util.log;

import android.util.Log;

import www.jinke.com.library.utils.commont.LogUtils;

/** The same log calls as LogUtils, plus e with a tag. */
public class LogUtil extends LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
