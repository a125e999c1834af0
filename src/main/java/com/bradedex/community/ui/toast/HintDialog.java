/*
 * Shows a message with up to two buttons whose labels are given at construction. It forwards which
 * button was tapped to an optional IHintDialogListener, then closes. onCreate wires the buttons in
 * initView and then fills in the text in initData. Both steps come after setContentView because
 * they look up views in that layout.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;

public class HintDialog extends Dialog implements View.OnClickListener {

    private TextView tx_hintContent;
    private TextView tx_cancel;
    private TextView tx_sure;
    private Context context;
    /**
     * These start as "" but the constructor may replace them with null; initData treats null and
     * empty the same way.
     */
    private String content = "";
    private String cancelText = "";
    private String sureText = "";

    public void setListener(IHintDialogListener listener) {
        this.listener = listener;
    }

    private IHintDialogListener listener;

    public HintDialog(@NonNull Context context, String content, String cancelText, String sureText) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_hint);
        initView();
        initData();
    }

    private void initView() {
        tx_hintContent = findViewById(R.id.tx_hintContent);
        tx_cancel = findViewById(R.id.tx_cancel);
        tx_sure = findViewById(R.id.tx_sure);

        tx_cancel.setOnClickListener(this);
        tx_sure.setOnClickListener(this);
    }

    private void initData() {
        tx_hintContent.setText(TextUtils.isEmpty(content) ? "" : content);
        tx_cancel.setText(TextUtils.isEmpty(cancelText) ? "" : cancelText);
        // A null or empty label hides that button, so passing "" for cancelText gives a dialog
        // with only the sure button.
        tx_cancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        tx_sure.setText(TextUtils.isEmpty(sureText) ? "" : sureText);
        tx_sure.setVisibility(TextUtils.isEmpty(sureText) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_cancel:
                // The listener runs while the dialog is still showing and dismiss follows. Without
                // a listener, either button just closes the dialog.
                if (listener != null) listener.cancel();
                dismiss();
                break;
            case R.id.tx_sure:
                if (listener != null) listener.sure();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface IHintDialogListener {
        void cancel();

        void sure();
    }

}
