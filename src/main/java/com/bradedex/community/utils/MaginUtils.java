/*
 * View helpers: one sets margins on a view whose layout params support them, the other shows a
 * PopupWindow below an anchor, sizing it on API 24 and later and positioning it by hand on API 24
 * itself.
 */
package com.bradedex.community.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class MaginUtils {
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Layout params that are not MarginLayoutParams, or null, leave the view unchanged without
        // any error; requestLayout is needed because changing the params object alone does not
        // trigger a new layout pass.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        // The height is the screen height minus the anchor's visible bottom, plus the navigation
        // bar height: 1920 - 400 + 96 = 1616 px. If the dimension is not found, getIdentifier
        // returns 0 and getDimensionPixelSize throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);

            int navigationBarHeight = anchor.getResources().getDimensionPixelSize(anchor.getResources()
                    .getIdentifier("navigation_bar_height", "dimen", "android"));
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + navigationBarHeight;
            pw.setHeight(height);
        }
        // On API 24 itself the popup is placed just below the anchor at window x 0, shifted by the offsets.
        // On other versions it is shown as a regular drop-down.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            pw.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
