package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;

import com.bradedex.community.R;

/**
 * Waiting dialog shown while a payment is being made.
 */
public class PayDialog extends Dialog {

    public PayDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_pay);
        setCancelable(false);
    }
}
