/*
 * Shows short toasts through the application context, so no Activity has to be alive. A null
 * application instance or an empty message shows nothing.
 */
package com.bradedex.community.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.bradedex.community.application.MyApplication;

/**
 * 全局 Toast（应用上下文）
 */
public class ToastUtils {

    /**
     * Shared by every singleToast call; it holds only the latest Toast, so the next call can
     * cancel it.
     */
    private static Toast singleToast;

    public static void toast(String msg) {
        if (MyApplication.getInstance() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    //复用同一个 Toast，连续调用只显示最后一条
    public static void singleToast(String msg) {
        if (MyApplication.getInstance() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (singleToast != null) {
            singleToast.cancel();
        }
        singleToast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        singleToast.show();
    }
}
