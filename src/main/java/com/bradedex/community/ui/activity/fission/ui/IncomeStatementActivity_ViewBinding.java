/*
 * Looks up IncomeStatementActivity's five annotated views by id in a layout tree and assigns them
 * to its fields. It attaches no click listeners, and unbind nulls the same fields exactly once.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class IncomeStatementActivity_ViewBinding implements Unbinder {
    private IncomeStatementActivity target;

    public IncomeStatementActivity_ViewBinding(IncomeStatementActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeStatementActivity_ViewBinding(IncomeStatementActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type than the field.
        target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
        target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IncomeStatementActivity target = this.target;
        // Reached when unbind is called a second time, because the first call cleared target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the binding counts as released from this point
        // on.
        this.target = null;

        target.tvCashMoney = null;
        target.tvWithdraw = null;
        target.tvTotalMoney = null;
        target.tvRule = null;
        target.recyclerView = null;
    }
}
