/*
 * Shows a title and a message in the dialog_call_phone layout and reports a confirm through
 * onCallPhoneListener. The constructor sends both buttons to onClick, and setContent keeps the
 * shown text and the value later passed to onSure the same. onClick always dismisses first; only
 * the sure button then hands the stored content to the listener.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * Confirm dialog (calling a number, deleting, ...): "sure" closes it and passes the content to
 * the listener; "cancel" only closes it.
 */
public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    public interface onCallPhoneListener {
        void onSure(String content);
    }

    private final onCallPhoneListener listener;
    private final TextView txTitle;
    private final TextView txContent;
    /**
     * Never null once the constructor has run, because setContent turns null into an empty string.
     */
    private String content;

    public CallPhoneDialog(Context context, onCallPhoneListener listener, String content) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setContentView(R.layout.dialog_call_phone);
        txTitle = findViewById(R.id.tx_title);
        txContent = findViewById(R.id.tx_content);
        findViewById(R.id.tx_cancel).setOnClickListener(this);
        findViewById(R.id.tx_sure).setOnClickListener(this);
        setContent(content);
    }

    /**
     * The title view is made visible each time a title is set, so a title set after construction
     * also appears.
     */
    @Override
    public void setTitle(CharSequence title) {
        txTitle.setText(title);
        txTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        txContent.setText(this.content);
    }

    @Override
    public void onClick(View v) {
        // Closing comes first for either button, so the dialog is already dismissed when onSure
        // runs.
        dismiss();
        if (v.getId() == R.id.tx_sure && listener != null) {
            listener.onSure(content);
        }
    }
}
