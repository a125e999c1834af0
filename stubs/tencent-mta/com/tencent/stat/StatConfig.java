package com.tencent.stat;

/**
 * Stand-in for Tencent MTA (not served): no statistics are collected here.
 */
public class StatConfig {

    private static boolean debugEnable;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }
}
