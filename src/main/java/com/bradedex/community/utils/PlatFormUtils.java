/*
 * Checks whether a given app package is installed by asking PackageManager for its info.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方客户端是否已安装
 */
public class PlatFormUtils {

    public static boolean checkWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot see, and that is taken
     * as not installed.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
