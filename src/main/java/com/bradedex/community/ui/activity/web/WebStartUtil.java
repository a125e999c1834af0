package com.bradedex.community.ui.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bradedex.community.ui.activity.shop.WebShopActivity;

/**
 * Opens the web pages of menu entries and life-service items: third-party sellers in
 * LifeDetailsActivity, the "钱生钱" money page (which asks the user's authorisation) in
 * WebShopActivity. An empty url opens nothing.
 */
public class WebStartUtil {

    private WebStartUtil() {
    }

    public static void getThirdSelling(Context context, String url, String title) {
        start(context, LifeDetailsActivity.class, url, title);
    }

    public static void getAuthorMoney(Context context, String url, String title) {
        start(context, WebShopActivity.class, url, title);
    }

    private static void start(Context context, Class<?> screen, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
