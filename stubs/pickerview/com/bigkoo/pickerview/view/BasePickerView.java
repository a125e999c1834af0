/*
 * Stand-in for Android-PickerView (not served): the picker is a plain Dialog with a title,
 * a cancel and a submit button above the content. Only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected Dialog dialog;
    protected LinearLayout root;
    protected TextView tvTitle;
    protected TextView btnCancel;
    protected TextView btnSubmit;

    protected BasePickerView(Context context, String title, String cancel, String submit, boolean outSideCancelable) {
        this.context = context;
        dialog = new Dialog(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        btnCancel = new TextView(context);
        btnCancel.setText(cancel == null ? "Cancel" : cancel);
        tvTitle = new TextView(context);
        tvTitle.setText(title == null ? "" : title);
        btnSubmit = new TextView(context);
        btnSubmit.setText(submit == null ? "OK" : submit);
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        root.addView(bar);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    /** Calls the select listener with the current choice. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The view that holds the bar and the content. */
    public ViewGroup getDialogContainerLayout() {
        return root;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
