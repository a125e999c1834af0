/*
 * Shows a notice in the dialog_common layout whose only button dismisses it. The one-argument
 * constructor passes a default rating prompt to the two-argument one.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * Notice with one button that closes it (e.g. "please rate first").
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        this(context, "请先进行评分");
    }

    public CommonDialog(Context context, String content) {
        super(context, R.style.DialogTheme);
        // The layout must be set before findViewById, or the lookups below find no views.
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tx_content)).setText(content);
        findViewById(R.id.tx_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
