/*
 * Stand-in for LoopView (not served): a wheel picker shown as a plain text view of the selected
 * item. A tap moves to the next item (wrapping) and calls the listener with its index.
 */
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends TextView {
    private final List<String> items = new ArrayList<>();
    private int selected;
    private OnItemSelectedListener listener;

    public LoopView(Context context) { this(context, null); }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!items.isEmpty()) setSelected((selected + 1) % items.size(), true);
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        if (selected >= items.size()) selected = 0;
        show();
    }

    public void setInitPosition(int position) {
        selected = position;
        show();
    }

    public void setListener(OnItemSelectedListener l) { listener = l; }

    public int getSelectedItem() { return selected; }

    /** Selects an item as a user's scroll would, telling the listener. */
    public void setCurrentPosition(int position) { setSelected(position, true); }

    private void setSelected(int position, boolean notify) {
        selected = position;
        show();
        if (notify && listener != null) listener.onItemSelected(position);
    }

    private void show() { setText(selected >= 0 && selected < items.size() ? items.get(selected) : ""); }
}
