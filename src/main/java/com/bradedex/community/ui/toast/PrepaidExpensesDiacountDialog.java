/*
 * Shows a themed dialog that explains how a prepaid discount is worked out, building the formula
 * text from the rate passed in. onCreate inflates the layout, binds the views, then fills the
 * text; the close icon dismisses the dialog.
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
import com.bradedex.community.utils.ToastUtils;

public class PrepaidExpensesDiacountDialog extends Dialog {
    private String discountMoney;
    private String discountRate;
    private TextView tv_discountCalculate;
    Context context;

    /**
     * Both values are only stored here and are never parsed as numbers; nothing is shown until
     * onCreate runs.
     */
    public PrepaidExpensesDiacountDialog(@NonNull Context context, String discountMoney, String discountRate) {
        super(context, R.style.DialogTheme);
        this.discountMoney = discountMoney;
        this.discountRate = discountRate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prepaid_expenses_discount);
        // initView must run before initData, because initData writes into the TextView that
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        tv_discountCalculate = findViewById(R.id.tv_discountCalculate);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initData() {
        // discountMoney only decides whether the text is shown and never appears in it. For
        // example, a rate of "0.9" gives "…*(1-0.9)". If either value is empty, a toast appears
        // instead and the text keeps its layout default.
        if (!TextUtils.isEmpty(discountMoney) && !TextUtils.isEmpty(discountRate)) {
            tv_discountCalculate.setText("优惠金额=充值金额*(1-" + discountRate + ")");
        }else {
            ToastUtils.singleToast("数据不能为空");
        }
    }
}
