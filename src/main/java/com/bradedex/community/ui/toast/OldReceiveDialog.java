/*
 * Dialog built from a fixed layout whose only wired view, tx_protocol_look, calls the
 * OnReceiveListener's look and then closes the dialog.
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;

public class OldReceiveDialog extends AlertDialog {
    OnReceiveListener listener;
    TextView tx_protocol_look;

    public OldReceiveDialog(Context context, OnReceiveListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_old_receive);
        tx_protocol_look = findViewById(R.id.tx_protocol_look);
        tx_protocol_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap is ignored and the dialog stays open; it can then only
                // be closed some other way, such as a back press.
                if (listener != null) {
                    listener.look();
                    dismiss();
                }
            }
        });

    }
    public interface OnReceiveListener {
        void look();
    }
}
