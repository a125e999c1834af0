/*
 * Wires ElectricPrestoreActivity's amount field, store list and recharge button to their views.
 * Clicks on both the recharge button and the average button go to the single onViewClicked(View),
 * which tells them apart by view id. unbind clears the three fields.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ElectricPrestoreActivity$$ViewBinder<T extends ElectricPrestoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.rv_store_money, "field 'rvStoreMoney'");
        target.rvStoreMoney = finder.castView(view, R.id.rv_store_money, "field 'rvStoreMoney'");
        view = finder.findRequiredView(source, R.id.tv_go_recharge, "field 'tvGoRecharge' and method 'onViewClicked'");
        target.tvGoRecharge = finder.castView(view, R.id.tv_go_recharge, "field 'tvGoRecharge'");
        // DebouncingOnClickListener drops a click that follows right after another, so a quick
        // double tap makes only one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The average button is bound only for its click and has no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.tv_avg, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etMoney = null;
        target.rvStoreMoney = null;
        target.tvGoRecharge = null;
    }
}
