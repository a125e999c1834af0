/*
 * Hooks OrderSuccessActivity's submit view to its onClick method through a listener that debounces
 * repeated clicks. No field is set on the activity, so unbind has nothing to release.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class OrderSuccessActivity$$ViewBinder<T extends OrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.submit, "method \'onClick\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                // The clicked view is passed on unchanged, so onClick can switch on its id.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
