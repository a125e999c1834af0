package com.bradedex.community.ui.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bradedex.base.library.config.UrlConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页（出行、房产等菜单）：加载 Intent 的 "url"（已带 accessToken），标题取 "title"。
 */
public class TestWebActivity extends WebActivity {

    /**
     * A page asks for a second page: {"type":0,"url":path} opens the pay H5 path in the web pay
     * screen; {"url":full url} with another type opens it in a new TestWebActivity.
     */
    public static void openDoulePage(Context context, String dataJson) {
        try {
            JSONObject json = new JSONObject(dataJson);
            String url = json.optString("url");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent;
            if (json.optInt("type") == 0) {
                intent = new Intent().setClassName(context, "com.bradedex.community.ui.activity.payment.WebPayactivity");
                intent.putExtra("url", UrlConfig.getPayH5() + url);
            } else {
                intent = new Intent(context, TestWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", json.optString("title"));
            }
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
