/*
 * Uses the dialog_universal layout and one onClick for both buttons. The text given to setContent
 * is stored and shown, and sure passes that stored text to onCall.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * Confirm dialog with a message: "sure" passes the message to the listener, "cancel" closes it.
 */
public class UniversalDialog extends Dialog implements View.OnClickListener {

    public interface onUniversalDialogListener {
        void onCall(String msg);
    }

    private final onUniversalDialogListener listener;
    private final TextView txContent;
    /**
     * Starts empty, so onCall gets "" if setContent was never called.
     */
    private String content = "";

    public UniversalDialog(Context context, onUniversalDialogListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setContentView(R.layout.dialog_universal);
        txContent = findViewById(R.id.tx_content);
        findViewById(R.id.tx_cancel).setOnClickListener(this);
        findViewById(R.id.tx_sure).setOnClickListener(this);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        txContent.setText(this.content);
    }

    @Override
    public void onClick(View v) {
        // A tap on sure calls the listener and leaves the dialog open here. Any other click closes
        // it without calling the listener.
        if (v.getId() == R.id.tx_sure) {
            if (listener != null) listener.onCall(content);
        } else {
            dismiss();
        }
    }
}
