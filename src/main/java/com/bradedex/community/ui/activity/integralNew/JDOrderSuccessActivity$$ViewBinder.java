/*
 * Hooks the activity's onClick to the submit view through ButterKnife's DebouncingOnClickListener,
 * which ignores further clicks until a re-enable posted to the main thread runs. unbind is empty
 * because no view fields are stored.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class JDOrderSuccessActivity$$ViewBinder<T extends JDOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
