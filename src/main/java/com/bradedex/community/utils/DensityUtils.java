/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.bradedex.community.utils;

import android.content.Context;

public class DensityUtils {

    //屏幕宽度（px）
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
