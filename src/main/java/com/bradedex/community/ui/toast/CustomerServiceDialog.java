/*
 * A dialog offering two phone numbers and a cancel button. onCreate inflates the layout, looks up
 * the rows and number texts, and registers this dialog as the click listener. A click on either
 * row sends the trimmed text of that row's number view to the listener's onCall, and cancel calls
 * onSure. Nothing here dismisses the dialog, so closing it is left to the listener.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * 客服电话拨号弹窗
 */
public class CustomerServiceDialog extends Dialog implements View.OnClickListener {

    private CustomerDialogListener listener;

    private LinearLayout llHotLine;
    TextView txCallHotLine;
    private LinearLayout llHousekeeper;
    TextView txCallHousekeeper;
    TextView cancel;
    Context context;


    public CustomerServiceDialog(@NonNull Context context, CustomerDialogListener customerDialogListener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = customerDialogListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_service);

        llHotLine = findViewById(R.id.ll_hot_line);
        txCallHotLine = findViewById(R.id.tx_call_hot_line);
        llHousekeeper = findViewById(R.id.ll_housekeeper);
        txCallHousekeeper = findViewById(R.id.tx_call_housekeeper);

        cancel = findViewById(R.id.tx_dialog_cancel);


        // Listeners are set only after all the views are found, because calling initData earlier
        // would work on null views.
        initData();
    }

    private void initData() {

        llHotLine.setOnClickListener(this);
        // Only the two rows and the cancel view get click listeners; the number text views are
        // read, not clicked.
        cancel.setOnClickListener(this);
        llHousekeeper.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Every branch checks for a null listener, so a dialog built with a null listener
            // ignores clicks.
            case R.id.tx_dialog_cancel:
                //取消
                if (listener != null)
                    listener.onSure();
                break;
            case R.id.ll_hot_line:
                //呼叫热线电话
                if (listener != null)
                    listener.onCall(txCallHotLine.getText().toString().trim());
                break;
            case R.id.ll_housekeeper:
                //呼叫管家电话
                if (listener != null)
                    listener.onCall(txCallHousekeeper.getText().toString().trim());
                break;

        }
    }


    public interface CustomerDialogListener {
        void onSure();

        void onCall(String serviceTel);

    }
}
