/*
 * Binds JDOrderDetailActivity's loading layout field by id when the activity binds, and clears it
 * on unbind. It is the only view injected; the others are looked up by the activity itself.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class JDOrderDetailActivity$$ViewBinder<T extends JDOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    }

    @Override
    public void unbind(T target) {
        target.loadingLayout = null;
    }
}
