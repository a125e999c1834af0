/*
 * Wires the result screen's goSetting and goMain buttons to the activity's onClick. It looks each
 * view up in the source and attaches a debouncing listener to it; unbind is empty because no
 * target fields are assigned.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class AliPayResultActivity$$ViewBinder<T extends AliPayResultActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the string names the
        // bound method in that error message.
        view = finder.findRequiredView(source, R.id.goSetting, "method 'onClick'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.goMain, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Nothing to release, since bind only set listeners and stored no views on the target.
     */
    @Override
    public void unbind(T target) {
    }
}
