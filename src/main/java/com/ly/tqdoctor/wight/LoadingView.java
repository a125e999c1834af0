/*
 * A modal dialog showing an indeterminate ProgressBar centred in its layout. The back key and
 * outside touches do not close it, so the code that shows it must call dismiss itself.
 */
package com.ly.tqdoctor.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Modal loading dialog: a spinner in the middle.
 */
public class LoadingView extends Dialog {

    public LoadingView(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        setContentView(layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
