/*
 * Explains how a prepaid discount is worked out, with one line per shown entry of
 * ComputDiscountNewBean's subinfo list. onCreate asks PetFansHelper whether the current time is in
 * its range. If it is, the per-entry area is hidden and a fixed message is shown. Otherwise
 * initData builds the text. initView must run first because both branches use the views it finds.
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
import com.bradedex.community.bean.ComputDiscountNewBean;
import com.bradedex.community.ui.activity.payment.pet.PetFansHelper;

public class PrepaidExpensesDiacountNewDialog extends Dialog {
    private ComputDiscountNewBean expensesPayBean;
    Context context;
    /**
     * Decides which subinfo entries initData writes: true shows every index except 1, false shows
     * only index 1.
     */
    private final boolean isHouse;
    private TextView tv_discountCalculate;
    private LinearLayout first;
    private TextView tvMessage;

    public PrepaidExpensesDiacountNewDialog(@NonNull Context context, ComputDiscountNewBean expensesPayBean, boolean isHouse) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.expensesPayBean = expensesPayBean;
        this.isHouse = isHouse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prepaid_expenses_discount_new);
        initView();
        if (PetFansHelper.getInstance(context).checkTimeRange()) {
            first.setVisibility(View.GONE);
            tvMessage.setText("优惠金额将由系统自动进行费用抵扣，如有疑问可咨询客服热线400 000 0000。");
        } else {
            first.setVisibility(View.VISIBLE);
            initData();
        }
    }

    private void initView() {

        tv_discountCalculate = findViewById(R.id.tv_discountCalculate);
        first = findViewById(R.id.first);
        tvMessage = findViewById(R.id.tv_message);

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    private void initData() {
        StringBuilder stringBuilder = new StringBuilder();
        // Example with three entries: when isHouse is true, indexes 0 and 2 are written, 0 with
        // the rate formula and 2 as "=0". When it is false, only index 1 is written, as "=0". So
        // the rate formula appears only in the isHouse case.
        for (int i = 0; i < expensesPayBean.getSubinfoList().size(); i++) {
            ComputDiscountNewBean.SubinfoListBean data = expensesPayBean.getSubinfoList().get(i);
            // Houses show every entry except the second; otherwise only the second is shown
            if (isHouse) {
                if (i == 1) continue;
            } else {
                if (i != 1) continue;
            }
            try {
                if (i == 0) {
                    // A rate that is null, 0 or 1 gives the "(1-1)" form, which is a zero
                    // discount. Any other rate text is inserted as it stands, so "0.95" gives
                    // "*(1-0.95)".
                    if (data.getRate() == null || Double.parseDouble(data.getRate()) == 0 || Double.parseDouble(data.getRate()) == 1) {
                        stringBuilder.append(data.getPrepayName()).append("优惠金额=充值金额*(1-1)");
                    } else {

                        stringBuilder.append(data.getPrepayName()).append("优惠金额=充值金额*(1-")
                                .append(data.getRate()).append(")");
                    }
                } else {
                    stringBuilder.append(data.getPrepayName()).append("优惠金额=0");
                }
                stringBuilder.append("\n");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        tv_discountCalculate.setText(stringBuilder.toString());
    }
}
