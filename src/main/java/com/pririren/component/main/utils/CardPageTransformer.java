package com.pririren.component.main.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Card look of the multi-control pager: the side pages shrink and fade. */
public class CardPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float p = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * p;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.4f * p);
    }
}
