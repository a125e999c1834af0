/*
 * Clears the translucent-status flag, which would otherwise lay its own shade over the bar, and
 * sets the flag that lets the window paint the bar itself. It then lays the content out under the
 * bar and makes the bar's colour transparent. The four short methods only forward to
 * setTransparent.
 */
package com.pririren.component.main.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/** Draws a screen under a transparent status bar; the several names do the same. */
public class StatusBarUtils2 {
    public static void setTransparent(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The colour given to setStatusBarColor only shows while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // is set, so this must follow the addFlags call above.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setup(Activity activity) { setTransparent(activity); }
    public static void applyStatusBar(Activity activity) { setTransparent(activity); }
    public static void applyTo(Activity activity) { setTransparent(activity); }
    public static void setStatusBar(Activity activity) { setTransparent(activity); }
}
