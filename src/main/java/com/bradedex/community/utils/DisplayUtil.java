/*
 * Converts dp to whole pixels by screen density, rounding to nearest: 10 dp at density 2.75 gives
 * 28.
 */
package com.bradedex.community.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
