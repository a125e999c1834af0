/*
 * Converts dp to pixels with the system density.
 */
package com.selsaza.core.utils;

import android.content.res.Resources;

public class _Views {

    public static int dip2px(float dp) {
        // +0.5 rounds: 3 dp at density 1.5 gives 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
