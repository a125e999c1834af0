/*
 * Connects the click handlers for JDSureOrderActivity. The address row and the submit button are
 * looked up as required views, and each one forwards taps to target.onClick through a
 * DebouncingOnClickListener. No view fields are stored on the target.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class JDSureOrderActivity$$ViewBinder<T extends JDSureOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view = (View) finder.findRequiredView(source,
                R.id.addressItem, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Nothing needs releasing here, because bind stores no references on the target and only
     * attaches listeners to its views.
     */
    @Override
    public void unbind(T target) {

    }
}
