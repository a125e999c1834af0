/* Stand-in for EasyRecyclerView's DividerDecoration (not served): leaves a gap of the given height below each item. */
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int color;
    private final int height;

    public DividerDecoration(int color, int height) {
        this.color = color;
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }
}
