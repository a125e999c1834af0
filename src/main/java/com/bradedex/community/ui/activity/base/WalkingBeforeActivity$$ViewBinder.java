/*
 * Binds the view with id iv_back to the target's onViewClicked, so pressing it runs that handler.
 * Unbind does nothing because no view references are stored on the target.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class WalkingBeforeActivity$$ViewBinder<T extends WalkingBeforeActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back,
                "method 'onViewClicked'");
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();

            }
        });
    }


    @Override
    public void unbind(T target) {
    }
}
