/*
 * Shows invoice details fixed at construction and lets the user submit or close. The details are
 * the title, the email and, for company invoices only, a number row. The values are written into
 * the views only in onCreate, so changing them afterwards has no effect. The submit callback is
 * optional and is set through setiOnliceInvoice.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;

public class OnlineInvoiceDialog extends Dialog implements View.OnClickListener {

    private boolean isCompany;
    private String invoiceTitle;
    private String invoiceNumber;
    private String email;
    private IOnliceInvoice iOnliceInvoice;

    public void setiOnliceInvoice(IOnliceInvoice iOnliceInvoice) {
        this.iOnliceInvoice = iOnliceInvoice;
    }

    public OnlineInvoiceDialog(@NonNull Context context, boolean isCompany, String invoiceTitle, String email, String invoiceNumber) {
        super(context, R.style.DialogTheme);
        this.isCompany = isCompany;
        this.invoiceTitle = invoiceTitle;
        this.email = email;
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_online_invoice);
        initView();
    }

    private void initView() {
        TextView tv_invoice = findViewById(R.id.tv_invoice);
        RelativeLayout rl_tollageNumberArea = findViewById(R.id.rl_tollageNumberArea);
        TextView tv_tollageNumber = findViewById(R.id.tv_tollageNumber);
        TextView tv_email = findViewById(R.id.tv_email);
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_submit = findViewById(R.id.tv_submit);

        iv_close.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        tv_invoice.setText(invoiceTitle);
        // For a non-company invoice the whole number row is hidden, so invoiceNumber is still set
        // on that row but never seen.
        rl_tollageNumberArea.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        tv_tollageNumber.setText(invoiceNumber);
        tv_email.setText(email);
    }

    @Override
    public void onClick(View v) {
        // Every click handled here ends in dismiss: submit calls the callback first, while the
        // close icon just closes the dialog.
        switch (v.getId()) {
            case R.id.tv_submit:
                if (iOnliceInvoice != null) iOnliceInvoice.submit();
                break;
        }
        dismiss();
    }


    public interface IOnliceInvoice {
        void submit();
    }

}
