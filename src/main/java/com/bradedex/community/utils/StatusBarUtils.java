/*
 * Two static helpers for an Activity's window. One paints the status bar with a color resource and
 * picks dark or light icons. The other tells whether a touch fell outside an EditText, so a caller
 * can hide the soft keyboard. Neither keeps state; each works only on the views it is given.
 */
package com.bradedex.community.utils;

import android.app.Activity;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * 状态栏与软键盘工具
 */
public class StatusBarUtils {

    /**
     * 设置状态栏颜色
     *
     * @param colorResId 颜色资源 id
     * @param lightMode  1：浅色状态栏（深色图标），0：深色状态栏（浅色图标）
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId, int lightMode) {
        // A null activity, or a system below Lollipop, leaves the window untouched, since
        // setStatusBarColor needs API 21.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // System bar backgrounds must be drawn and the translucent status flag cleared, or the
        // color set below does not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(colorResId));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Starting from the current flags keeps every other system UI bit; only the
            // light-status-bar bit changes, and any lightMode other than 1 clears it.
            int flags = decor.getSystemUiVisibility();
            if (lightMode == 1) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    //点击位置在输入框之外时返回 true，用于隐藏软键盘
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText can ask to hide the keyboard; any other view, null included, gives
        // false.
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive, so a touch exactly on an edge counts as outside and gives
            // true.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
