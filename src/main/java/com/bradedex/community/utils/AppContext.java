/*
 * Hands out the MyApplication instance as a Context for code that has none.
 */
package com.bradedex.community.utils;

import android.content.Context;

import com.bradedex.community.application.MyApplication;

/**
 * 全局应用上下文
 */
public class AppContext {

    public static Context getContext() {
        return MyApplication.getInstance();
    }
}
