/*
 * Connects the exchange-success screen's two text views to their activity fields and sends both
 * clicks to one handler. bind finds each view by id in the source, casts it into the target field
 * and gives it a debouncing click listener. unbind clears the fields so the activity stops
 * referencing the views.
 */
package com.bradedex.community.ui.activity.lifService;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ExchangeSuccessActivity$$ViewBinder <T extends ExchangeSuccessActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_look_order, "field \'tvLookOrder\' and method \'onViewClicked\'");
        target.tvLookOrder = (TextView) finder.castView(view, R.id.tv_look_order, "field \'tvLookOrder\'");
        // Both listeners call the same onViewClicked, which tells the two views apart by id;
        // DebouncingOnClickListener ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back_index, "field \'tvBackIndex\' and method \'onViewClicked\'");
        target.tvBackIndex = (TextView) finder.castView(view, R.id.tv_back_index, "field \'tvBackIndex\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public void unbind(T target) {
        target.tvLookOrder = null;
        target.tvBackIndex = null;
    }
}
