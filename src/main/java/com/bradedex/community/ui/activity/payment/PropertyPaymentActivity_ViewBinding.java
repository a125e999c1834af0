/*
 * Wires five views of the property payment screen to PropertyPaymentActivity's onClick: two
 * selection rows and the water, gas and electricity fee rows. No fields on the activity are
 * filled. The binding keeps each clickable view itself, so unbind only releases the activity and
 * detaches the five listeners. The activity tells the rows apart by the view that onClick
 * receives.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class PropertyPaymentActivity_ViewBinding implements Unbinder {
    /**
     * The only link to the activity. Nulling it in unbind is how a repeated unbind is detected.
     */
    private PropertyPaymentActivity target;

    /**
     * These five references are the sole handles to the clickable views, since the activity gets
     * no fields.
     */
    private View llSelectExpensesPayView;
    private View llSelectWaitPayView;
    private View rlWaterFeeView;
    private View rlGasFeeView;
    private View rlElecFeeView;

    public PropertyPaymentActivity_ViewBinding(PropertyPaymentActivity target) {
        // The decor view root means setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PropertyPaymentActivity_ViewBinding(final PropertyPaymentActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, naming onClick in the message.
        view = Utils.findRequiredView(source, R.id.ll_selectExpensesPay, "method 'onClick'");
        llSelectExpensesPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_selectWaitPay, "method 'onClick'");
        llSelectWaitPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three fee rows share onClick with the two selection rows.
        view = Utils.findRequiredView(source, R.id.rl_water_fee, "method 'onClick'");
        rlWaterFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gas_fee, "method 'onClick'");
        rlGasFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_elec_fee, "method 'onClick'");
        rlElecFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nothing on the activity needs clearing here, so the field is nulled directly instead of
        // through a local copy.
        target = null;

        // Removing each listener drops the reference it holds to the activity.
        llSelectExpensesPayView.setOnClickListener(null);
        llSelectExpensesPayView = null;
        llSelectWaitPayView.setOnClickListener(null);
        llSelectWaitPayView = null;
        rlWaterFeeView.setOnClickListener(null);
        rlWaterFeeView = null;
        rlGasFeeView.setOnClickListener(null);
        rlGasFeeView = null;
        rlElecFeeView.setOnClickListener(null);
        rlElecFeeView = null;
    }
}
