/*
 * Binds the views of the prepaid-expenses activity to its fields and routes four clickable views
 * to its single onClick handler. bind runs once per layout: it finds each required view in the
 * source by id, casts it to the field's type and assigns it on the target. Views that need both a
 * field and a handler are found once and then given a listener. unbind later clears only the
 * fields that bind assigned.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class PrepaidExpensesActivity1$$ViewBinder<T extends PrepaidExpensesActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a click listener, so the
        // view is looked up once and the same instance is cast and wired.
        View view;
        // findRequiredView fails when the id is absent from the source. The text passed in names
        // the field and method, so that failure says which binding broke.
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled and re-enabled on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are field-only bindings with no handler; each id is passed to both the
        // lookup and the cast so that either failure names the same view.
        target.txSelect = finder.castView(finder.findRequiredView(source, R.id.tx_select, "field 'txSelect'"), R.id.tx_select, "field 'txSelect'");
        target.txMoney = finder.castView(finder.findRequiredView(source, R.id.tx_money, "field 'txMoney'"), R.id.tx_money, "field 'txMoney'");
        target.total_prepaid = finder.castView(finder.findRequiredView(source, R.id.total_prepaid_text, "field 'total_prepaid'"), R.id.total_prepaid_text, "field 'total_prepaid'");
        target.car_lave_money_text = finder.castView(finder.findRequiredView(source, R.id.car_lave_money_text, "field 'car_lave_money_text'"), R.id.car_lave_money_text, "field 'car_lave_money_text'");
        target.stall_lave_money_text = finder.castView(finder.findRequiredView(source, R.id.stall_lave_money_text, "field 'stall_lave_money_text'"), R.id.stall_lave_money_text, "field 'stall_lave_money_text'");
        target.ed_reset_money1 = finder.castView(finder.findRequiredView(source, R.id.ed_reset_money1, "field 'ed_reset_money1'"), R.id.ed_reset_money1, "field 'ed_reset_money1'");
        target.property_lave_text = finder.castView(finder.findRequiredView(source, R.id.property_lave_text, "field 'property_lave_text'"), R.id.property_lave_text, "field 'property_lave_text'");
        target.property_lave_money_text = finder.castView(finder.findRequiredView(source, R.id.property_lave_money_text, "field 'property_lave_money_text'"), R.id.property_lave_money_text, "field 'property_lave_money_text'");
        target.stall_ed_reset_money = finder.castView(finder.findRequiredView(source, R.id.stall_ed_reset_money, "field 'stall_ed_reset_money'"), R.id.stall_ed_reset_money, "field 'stall_ed_reset_money'");
        target.car_ed_reset_money = finder.castView(finder.findRequiredView(source, R.id.car_ed_reset_money, "field 'car_ed_reset_money'"), R.id.car_ed_reset_money, "field 'car_ed_reset_money'");
        target.ed_reset_money = finder.castView(finder.findRequiredView(source, R.id.ed_reset_money, "field 'ed_reset_money'"), R.id.ed_reset_money, "field 'ed_reset_money'");
        target.txAddress = finder.castView(finder.findRequiredView(source, R.id.address_text, "field 'txAddress'"), R.id.address_text, "field 'txAddress'");
        // The pay button is wired the same way as the address row: it is stored on the field and
        // also forwards its clicks.
        view = finder.findRequiredView(source, R.id.prepaid_now_text, "field 'prepaidNowText' and method 'onClick'");
        target.prepaidNowText = finder.castView(view, R.id.prepaid_now_text, "field 'prepaidNowText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.totalMoney = finder.castView(finder.findRequiredView(source, R.id.tx_total_money, "field 'totalMoney'"), R.id.tx_total_money, "field 'totalMoney'");
        target.rl_prestored_add_month = finder.castView(finder.findRequiredView(source, R.id.rl_prestored_add_month, "field 'rl_prestored_add_month'"), R.id.rl_prestored_add_month, "field 'rl_prestored_add_month'");
        target.rl_prestored_normal = finder.castView(finder.findRequiredView(source, R.id.rl_prestored_normal, "field 'rl_prestored_normal'"), R.id.rl_prestored_normal, "field 'rl_prestored_normal'");
        // The add and subtract buttons get no field, only a listener; onClick tells all four
        // clickable views apart by view id.
        view = finder.findRequiredView(source, R.id.tx_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_less, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so the activity stops referencing the old view tree;
     * tx_add and tx_less had no fields and need nothing here.
     */
    @Override
    public void unbind(T target) {
        target.rlAddress = null;
        target.txSelect = null;
        target.txMoney = null;
        target.total_prepaid = null;
        target.car_lave_money_text = null;
        target.stall_lave_money_text = null;
        target.ed_reset_money1 = null;
        target.property_lave_text = null;
        target.property_lave_money_text = null;
        target.stall_ed_reset_money = null;
        target.car_ed_reset_money = null;
        target.ed_reset_money = null;
        target.txAddress = null;
        target.prepaidNowText = null;
        target.totalMoney = null;
        target.rl_prestored_add_month = null;
        target.rl_prestored_normal = null;
    }
}
