package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). There is no service to talk to: it
 * keeps the options and user the app gives it, and opening the service screen fails plainly
 * (nothing opens, openServiceActivity answers false).
 */
public class Unicorn {

    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        options = ysfOptions;
        return true;
    }

    /** Keeps the user (null clears it); user data must be a JSON array, as the SDK requires. */
    public static boolean setUserInfo(YSFUserInfo info) {
        if (info != null && info.data != null && !info.data.trim().startsWith("[")) {
            return false;
        }
        userInfo = info;
        return true;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static boolean openServiceActivity(Context context, String title, ConsultSource source) {
        return false;
    }
}
