/*
 * Turns off nested scrolling and measures its height with a very large AT_MOST spec, so every item
 * is laid out and the enclosing page does the scrolling.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that shows all its items at full height and leaves scrolling to the page.
 */
public class FillRecyclerView extends RecyclerView {

    public FillRecyclerView(Context context) {
        this(context, null);
    }

    public FillRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With nested scrolling off, this view no longer passes its scrolls and flings to a
        // nested-scrolling parent.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The shift keeps the size within the 30 bits MeasureSpec leaves beside the two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
