/*
 * Wraps a PopupWindow set up through the nested builder: its setters fill fields, and create
 * builds the PopupWindow. On the first show, the hosting activity's window is found from the
 * anchor's context, or else from the builder's context. If dimming is enabled, that window's alpha
 * is lowered before the popup appears. Any dismissal runs restoreBackground through the dismiss
 * listener, which sets the alpha back to 1. The view and size are read only in build, while the
 * dimming flag and alpha are read at every show, so later builder calls change only those two.
 */
package com.ly.tqdoctor.wight.pop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built by PopupWindowBuilder; can dim the activity's window while it shows.
 */
public class CustomPopWindow {

    private final Context context;
    private View contentView;
    /**
     * Both sides default to wrap content when size is never called.
     */
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean backgroundDark;
    /**
     * With 0.7, the activity window shows at 70% opacity while the popup is open.
     */
    private float bgDarkAlpha = 0.7f;
    private PopupWindow popupWindow;
    /**
     * Cached after the first show; later shows reuse it, even with an anchor in another activity.
     */
    private Window window;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    private CustomPopWindow build() {
        // Focusable, so the popup takes key focus and the back key can close it.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A background must be set for outside touches to dismiss the popup on older Android
        // versions; a fully transparent one adds nothing visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // Restoring in the dismiss listener covers every way the popup closes, not only dissmiss.
        popupWindow.setOnDismissListener(this::restoreBackground);
        return this;
    }

    /**
     * Dims the window of the anchor's activity, when dimming is enabled.
     */
    public void setBackgroundDark() {
        // Also does nothing when no activity could be found for the window.
        if (!backgroundDark || window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgDarkAlpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private void restoreBackground() {
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (window == null) {
            // The anchor's context is tried first, since the builder's context may be the
            // application context, which has no window.
            Activity activity = findActivity(parent.getContext());
            if (activity == null) activity = findActivity(context);
            if (activity != null) {
                window = activity.getWindow();
            }
        }
        setBackgroundDark();
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (window == null) {
            Activity activity = findActivity(anchor.getContext());
            if (activity == null) activity = findActivity(context);
            if (activity != null) window = activity.getWindow();
        }
        setBackgroundDark();
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        // Does nothing when the popup is not showing or create was never called.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until it reaches an Activity. An application context ends
        // at a base context that is not a wrapper, which gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow popWindow;

        public PopupWindowBuilder(Context context) {
            popWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            popWindow.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            popWindow.width = width;
            popWindow.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            popWindow.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            popWindow.bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            // Each builder owns one CustomPopWindow, so calling create twice builds a new
            // PopupWindow inside the same returned object.
            return popWindow.build();
        }
    }
}
