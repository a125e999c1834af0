/*
 * Puts the signed-in user's accessToken into the X5 cookie store as a cookie for the given domain,
 * so requests to that domain made afterwards carry it.
 */
package com.bradedex.community.utils;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

/**
 * 网页登录态：把当前用户的 accessToken 写成 domain 下的 cookie
 */
public class UpProgressBar {

    public static void syncCookie(Context context, String domain) {
        // CookieSyncManager must be created before its getInstance call below; the final sync
        // pushes the new cookie to storage.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, "accessToken=" + MyApplication.getBaseUserBean().getAccessToken());
        CookieSyncManager.getInstance().sync();
    }
}
