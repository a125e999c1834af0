/*
 * Connects FindPwdActivity's two identity tabs to their views and sends clicks on either one to
 * onViewClicked, which tells them apart by view id. unbind clears both fields and listeners and
 * throws if called a second time.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    /**
     * Kept only so that unbind can detach the listeners.
     */
    private View tvIdentityLeftView;
    private View tvIdentityRightView;

    public FindPwdActivity_ViewBinding(FindPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent, and castView then checks that the view is
        // a TextView, naming the field in any error.
        View view = Utils.findRequiredView(source, R.id.tv_identity_left, "field 'tv_identity_left' and method 'onViewClicked'");
        target.tv_identity_left = Utils.castView(view, R.id.tv_identity_left, "field 'tv_identity_left'", TextView.class);
        tvIdentityLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same view local is reused for the second tab; the first tab's view is already stored
        // in tvIdentityLeftView.
        view = Utils.findRequiredView(source, R.id.tv_identity_right, "field 'tv_identity_right' and method 'onViewClicked'");
        target.tv_identity_right = Utils.castView(view, R.id.tv_identity_right, "field 'tv_identity_right'", TextView.class);
        tvIdentityRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.tv_identity_left = null;
        target.tv_identity_right = null;

        tvIdentityLeftView.setOnClickListener(null);
        tvIdentityLeftView = null;
        tvIdentityRightView.setOnClickListener(null);
        tvIdentityRightView = null;
    }
}
