/*
 * Reuses the dialog_call_phone layout with a title and content given by the caller. Both buttons
 * go to onClick, which closes the dialog and calls onSure only for the sure button.
 */
package com.bradedex.community.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * Confirms paying with coins or tickets: shows the amount and a note; "sure" closes the dialog
 * and calls the listener.
 */
public class GoldPayDialog extends Dialog implements View.OnClickListener {

    public interface IGoldPayListener {
        void onSure();
    }

    private final IGoldPayListener listener;

    public GoldPayDialog(Context context, String title, String content, IGoldPayListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setContentView(R.layout.dialog_call_phone);
        TextView txTitle = findViewById(R.id.tx_title);
        txTitle.setText(title);
        // The title view is made visible explicitly, so the passed title always appears in the
        // shared layout.
        txTitle.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tx_content)).setText(content);
        findViewById(R.id.tx_cancel).setOnClickListener(this);
        findViewById(R.id.tx_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing comes first for either button; cancel then does nothing more.
        dismiss();
        if (v.getId() == R.id.tx_sure && listener != null) listener.onSure();
    }
}
