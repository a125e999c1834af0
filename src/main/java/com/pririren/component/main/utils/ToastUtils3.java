/*
 * Shows a short toast without needing a Context, by finding the running Application through
 * reflection on ActivityThread.currentApplication. If that lookup throws, application returns null
 * and show does nothing.
 */
package com.pririren.component.main.utils;

import android.app.Application;
import android.widget.Toast;

/** Toasts shown without a screen at hand, through the running application. */
public class ToastUtils3 {
    public static void show(String msg) {
        Application app = application();
        if (app != null) Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
