/*
 * Shows a dialog with a money amount and a join button. The amount and the optional JoinCallback
 * are kept from construction until onCreate inflates the layout and wires them up. Tapping the
 * button passes the same amount string back to the callback, then closes the dialog.
 */
package com.bradedex.community.ui.activity.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.bradedex.community.R;

public class CongratulationsPetDialog extends AlertDialog {

    private String money;
    private JoinCallback joinCallback;

    public CongratulationsPetDialog(Context context, String money, JoinCallback joinCallback) {
        super(context, R.style.pet_dialog);
        this.money = money;
        this.joinCallback = joinCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_congratulation_pet);
        findViewById(R.id.img_join_btn).setOnClickListener(v -> {
            if (joinCallback != null) {
                joinCallback.join(money);
            }
            // The dialog closes whether or not a callback was supplied, so with a null callback
            // the button only dismisses it.
            dismiss();
        });

        ((AppCompatTextView) findViewById(R.id.tv_money)).setText(money);
        setCancelable(true);
    }

    public interface JoinCallback {
        void join(String money);
    }
}
