/*
 * A notice dialog that shows the invoice hours as HTML-formatted text with the hours in color. Its
 * cancel button dismisses the dialog and then calls the listener's result, if a listener is set.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.utils.AndroidUtils;

/**
 * 开票时间提示弹窗
 */

public class GetInvoiceNoticeDialog extends Dialog {

    private IGetInvoiceDialogListener listener;

    public GetInvoiceNoticeDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    public void setListener(IGetInvoiceDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_invoice_notice);
        TextView tvNotice1 = findViewById(R.id.tv_notice1);
        // The br tag in the markup gives a line break, and the font tag colors the hours.
        tvNotice1.setText(AndroidUtils.fromHtml("电子发票开票时间为<br/>工作日<font color=#FF364F>8:30-18:00</font>"));
        findViewById(R.id.tx_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback. result is skipped when setListener was never
                // called.
                dismiss();
                if (listener != null)
                    listener.result();
            }
        });
    }

    /**
     * 关闭弹窗的回调
     */
    public interface IGetInvoiceDialogListener {
        void result();
    }
}
