/*
 * Opens a mini-program in an external app. It builds a scheme URL from the URL-encoded appId and
 * optional page, then fires a VIEW intent. If no activity handles that scheme, it wraps the scheme
 * in an HTTPS redirect page instead, and any other failure only shows a toast.
 */
package com.bradedex.community.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.net.URLEncoder;

import www.bradedex.com.charmhome.utils.L;

public class AliPayUtil {

    public static void toMinApp(Context context, String appid, String page) {
        L.ee("当前跳转：url=" + page);
        try {
            // 拼装协议 URL
            String scheme = "alipays://platformapi/startapp?appId=" + URLEncoder.encode(appid, "UTF-8");
            // A null or empty page leaves the parameter out, so only appId is sent.
            if (!android.text.TextUtils.isEmpty(page)) {
                scheme += "&page=" + URLEncoder.encode(page, "UTF-8");
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (ActivityNotFoundException noActivity) {
            // 未安装支付宝时走 H5 中转页
            String innerScheme = "alipays://platformapi/startapp?appId=" + appid +
                    (android.text.TextUtils.isEmpty(page) ? "" : "&page=" + page);


            String h5 = "https://ds.alipay.com/?scheme=" + Uri.encode(innerScheme);

            Intent h5Intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5));
            h5Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An exception thrown by this start is not caught by the sibling catch below and
            // propagates to the caller.
            context.startActivity(h5Intent);

        } catch (Exception e) {
            // 兜底
            Toast.makeText(context, "无法打开支付宝", Toast.LENGTH_SHORT).show();
        }
    }

}
