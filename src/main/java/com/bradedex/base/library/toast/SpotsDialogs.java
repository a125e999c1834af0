package com.bradedex.base.library.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加提示文字。
 */
public class SpotsDialogs extends AlertDialog {

    private CharSequence message;
    private TextView messageView;

    public SpotsDialogs(Context context) {
        this(context, "加载中...");
    }

    public SpotsDialogs(Context context, CharSequence message) {
        super(context);
        this.message = message;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xCC000000);
        root.addView(new ProgressBar(getContext()));
        messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        messageView.setText(message);
        root.addView(messageView);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public CharSequence getMessage() {
        return message;
    }
}
