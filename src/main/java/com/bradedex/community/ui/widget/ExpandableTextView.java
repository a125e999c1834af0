/*
 * Keeps one flag, collapsed, in step with the line limit. The constructor starts at
 * COLLAPSED_LINES and registers the view as its own click listener; each onClick flips the flag,
 * swaps the limit and reports the new state.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that shows a few lines and expands to the whole text when tapped, and collapses on
 * the next tap.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;
    private boolean collapsed = true;
    private OnExpandStateChangeListener listener;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
        // A later setOnClickListener from a caller replaces this one, and taps then stop toggling.
        setOnClickListener(this);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        // Starting collapsed, the first tap sets collapsed to false and the limit to
        // Integer.MAX_VALUE, so the full text shows; the second tap goes back to 3 lines.
        setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        // The listener receives isExpanded, the opposite of collapsed: true after the first tap
        // and false after the second.
        if (listener != null) listener.onExpandStateChanged(this, !collapsed);
    }
}
