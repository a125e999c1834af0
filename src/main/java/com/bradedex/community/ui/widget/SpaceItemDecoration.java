/*
 * Sets each grid item's left and right offsets from its column index, and gives a top offset to
 * every row after the first.
 */
package com.bradedex.community.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 两边与中间的间隔一样
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int column;
    private final int space;

    public SpaceItemDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }


    @Override
    public void getItemOffsets(@NotNull Rect outRect, View view, @NotNull RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // itemOffset is each item's combined left plus right offset, and column must be at least 1
        // because it divides. With space 12 and column 3, itemOffset is 16. Column 0 gets left 12
        // and right 4, column 1 gets left 8 and right 8, and column 2 gets left 4 and right 12, so
        // each gap adds up to 12.
        int itemOffset = (column + 1) * space / column;
        int columnIndex = itemPosition % column;
        outRect.left = (columnIndex + 1) * space - columnIndex * itemOffset;
        outRect.right = (columnIndex + 1) * itemOffset - (columnIndex + 1) * space;

        if (itemPosition >= column) {
            // Items in the first row get no top offset.
            outRect.top = space;// item top
        }
    }
}
