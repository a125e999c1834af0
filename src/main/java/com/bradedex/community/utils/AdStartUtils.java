/*
 * Sends an ad link to an external shopping app. toStart picks one of two openers by whether the
 * link begins with "taobao". Each opener rejects an empty string, parses it, then asks
 * checkPackage whether that app is installed. If it is not, it launches
 * only when some activity resolves the VIEW intent, and otherwise shows a toast. If it is
 * installed, it launches directly. The result is true once a start was issued and false after any
 * toast. Every query and start uses the Context given to the constructor.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

public class AdStartUtils {

    private Context context;

    public AdStartUtils(Context context) {
        this.context = context;
    }

    public boolean toStart(String url) {
        // url must not be null, since startsWith runs before any empty check. Every link not
        // starting with "taobao", http links included, goes to the second opener.
        if (url.startsWith("taobao")) {
            //淘宝商品
            return openTaoBao(url);
        }
        //京东
        return openJingDong(url);
    }

    /**
     * 打开淘宝
     */
    public boolean openTaoBao(String src) {
        if (StringUtils.isEmpty(src)) {
            ToastUtils.toast("淘宝跳转链接错误");
            return false;
        }
        Uri uri = Uri.parse(src);
        if (uri == null) {
            ToastUtils.toast("淘宝跳转链接错误");
            return false;
        }
        // A missing app does not end the attempt: the VIEW intent is still started if the package
        // manager finds at least one activity for it.
        if (!checkPackage("com.taobao.taobao")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            if (list != null && list.size() > 0) {
                context.startActivity(intent);
                return true;
            } else {
                ToastUtils.toast("您还未安装淘宝客户端");
                return false;
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            // The explicit component pins the launch to this activity in that package, so the
            // system never shows a chooser on this branch.
            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
            // NEW_TASK is set only on this branch, which lets it start from a non-Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }

    /**
     * 京东
     */
    private boolean openJingDong(String src) {
        if (StringUtils.isEmpty(src)) {
            ToastUtils.toast("京东跳转链接错误");
            return false;
        }
        Uri uri = Uri.parse(src);
        if (uri == null) {
            ToastUtils.toast("京东跳转链接错误");
            return false;
        }
        if (!checkPackage("com.jingdong.app.mall")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            if (list != null && list.size() > 0) {
                context.startActivity(intent);
                return true;
            } else {
                ToastUtils.toast("您还未安装京东客户端");
                return false;
            }
        } else {
            // Unlike the other opener, no component is set here, so the system picks whichever
            // activity handles the URI.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }

    private boolean checkPackage(String packageName) {
        // The package is looked up through the PackageManager.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
