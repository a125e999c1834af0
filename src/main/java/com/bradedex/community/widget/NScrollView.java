/*
 * NestedScrollView that passes each scroll position change to one OnScrollChangesListener after
 * the parent class has handled it.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class NScrollView extends NestedScrollView {
    private OnScrollChangesListener listener;

    public NScrollView(@NonNull Context context) {
        super(context);
    }

    public NScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view finishes its own scroll handling before the listener
        // reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setScrollListener(OnScrollChangesListener listener) {
        this.listener = listener;
    }


    public interface OnScrollChangesListener {

        /**
         * l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are the
         * previous ones.
         */
        void onScrollChange(int l, int t, int oldl, int oldt);

    }
}
