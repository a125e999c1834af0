/*
 * Lets the caller supply the menu view through setContentView, which walks the whole view tree and
 * makes every TextView in it a selectable item. A tap passes that view's text to onItemSelected
 * and then dismisses. The dismiss listener set in the constructor calls onDismiss for every close,
 * so after a selection the listener gets onItemSelected followed by onDismiss.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drop-down filter menu: the caller gives the content view; tapping one of its texts passes
 * that text to the listener and closes the menu.
 */
public class InspectionNoticePopupWindow extends PopupWindow {

    public interface OnItemSelectedListener {
        void onItemSelected(String st);

        void onDismiss();
    }

    private final OnItemSelectedListener listener;

    public InspectionNoticePopupWindow(Context context, final OnItemSelectedListener listener) {
        super(context);
        this.listener = listener;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background drawable set, so a touch outside the
        // menu can close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) listener.onDismiss();
            }
        });
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Only views already in the tree at this call get click listeners; children added
        // afterwards are not wired.
        if (contentView != null) listen(contentView);
    }

    /**
     * Recursive: a TextView, including a Button since Button extends TextView, gets the click
     * handler. A ViewGroup passes each child down, and other leaf views are left alone.
     */
    private void listen(View view) {
        if (view instanceof TextView) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read at tap time, so a label changed after setContentView is
                    // what gets reported.
                    if (listener != null) listener.onItemSelected(((TextView) v).getText().toString());
                    dismiss();
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) listen(group.getChildAt(i));
        }
    }
}
