/*
 * Stateless static helpers for device identity, process detection, dialing, HTML text, the
 * download path, screen width, view tags and dp/sp conversion. Several of them read resources
 * through the shared AppContext.
 */
package com.bradedex.community.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import www.jinke.com.library.utils.commont.StringUtils;

public class AndroidUtils {

    /**
     * 获取设备唯一ID
     */
    public static String getUnId() {
        //Serial 硬件序列号
        // The ANDROID_ID and the hardware serial are joined with no separator.
        return AnalyUtils.getAndroidId() + android.os.Build.SERIAL;
    }

    public static boolean inMainProcess(Context context) {
        String packageName = context.getApplicationInfo().processName;
        String processName = getProcessName();
        // This is true only when this process's name equals the app's main process name. A null
        // from getProcessName therefore yields false whenever the main name is set.
        return android.text.TextUtils.equals(packageName, processName);
    }

    private static String getProcessName() {
        BufferedReader reader = null;
        try {
            // A process's /proc cmdline file holds its name, and the first line is trimmed. Any
            // IOException falls through to the null return.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            reader = new BufferedReader(new FileReader(file));
            return reader.readLine().trim();
        } catch (IOException e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    public static void callPhone(Context context, String phoneNum) {
        if (context == null || StringUtils.isEmpty(phoneNum)) {
            ToastUtils.toast("呼叫号码为空");
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        String phone = phoneNum;
        // The tel: prefix is added only when absent, so "10086" becomes "tel:10086" and
        // "tel:10086" is kept as is. DIAL opens the dialer without placing the call.
        if (!phone.contains("tel:")) {
            phone = "tel:" + phoneNum;
        }
        intent.setData(Uri.parse(phone));
        context.startActivity(intent);
    }

    /**
     * 文本中包含html标签 解析赋值
     */
    public static CharSequence fromHtml(String text) {
        // From API 24 onward, the mode-taking overload with legacy mode is used. Older versions
        // take the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    public static String getSDCardPath() {
        String path = null;
        // The path is looked up only while external storage is mounted. Otherwise the method
        // returns "" rather than null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = PathUtils.getExternalFilesPicturesDir(AppContext.getContext(), Environment.DIRECTORY_DOWNLOADS).getPath();
        }
        return path == null ? "" : path;
    }

    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static String getViewTag(View traceView) {
        // Returns "" for a null view, a null tag or an empty tag. The tag is cast to String, so it
        // must be one.
        return (traceView == null || traceView.getTag() == null || android.text.TextUtils.isEmpty((String) traceView.getTag())) ? "" : (String) traceView.getTag();
    }

    /**
     * dp转px
     */
    public static int dip2px(float dpVal) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpVal * AppContext.getContext().getResources()
                .getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(float spVal) {
        // scaledDensity includes the user's font scale. For example, 14sp at 3.0 gives 42 + 0.5 =
        // 42.5, which truncates to 42.
        return (int) (spVal * AppContext.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
