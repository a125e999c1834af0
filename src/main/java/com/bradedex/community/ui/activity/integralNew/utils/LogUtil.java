/*
 * Writes an error-level log message in pieces of at most 3072 characters, so a long message is
 * spread over several log entries.
 */
package com.bradedex.community.ui.activity.integralNew.utils;

import android.util.Log;

/**
 * log 工具类
 */
public class LogUtil {
    public static void e(final String TAG, String msg) {
        // A null or empty tag or message logs nothing.
        if (TAG == null || TAG.length() == 0 || msg == null || msg.length() == 0)
            return;
        int segmentSize = 3 * 1024;
        long length = msg.length();
        if (length <= segmentSize) {// 长度小于等于限制直接打印
            Log.e(TAG, msg);
        } else {
            // E.g. a 7000-character message logs as 3072 and 3072 here, then the last 856 after
            // the loop.
            while (msg.length() > segmentSize) {// 循环分段打印日志
                String logContent = msg.substring(0, segmentSize);
                msg = msg.substring(segmentSize);
                Log.e(TAG, logContent);
            }
            Log.e(TAG, msg);// 打印剩余日志
        }
    }
}
