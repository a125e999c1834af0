/*
 * Dialog built on the dialog_common layout with DialogTheme; its message text is fixed in code.
 */
package com.bradedex.community.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * Tells the user the trade-in request was sent; the button closes it.
 */
public class OldGetNewSuccessDialog extends Dialog {

    public OldGetNewSuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        // The content view must be set before the findViewById calls, and the layout must contain
        // tx_content and tx_sure.
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tx_content)).setText("提交成功，请等待工作人员联系");
        findViewById(R.id.tx_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
