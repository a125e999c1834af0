/*
 * Connects JDOrderSuccessNewActivity's view fields and its submit click handler to the views of an
 * inflated layout by id, and clears those fields again on unbind.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class JDOrderSuccessNewActivity$$ViewBinder<T extends JDOrderSuccessNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with the quoted description if the id is absent from
        // source, and castView converts the found view to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.rv_list_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_list_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.tv_like_name, "field 'tv_like_name'");
        target.tv_like_name = finder.castView(view, R.id.tv_like_name, "field 'tv_like_name'");
        // The submit view is looked up only to attach a listener; DebouncingOnClickListener
        // collapses rapid repeat taps before forwarding to target.onClick.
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
        // Only the three view fields are released here; the listener on the submit view stays
        // attached to it.
        target.recyclerView = null;
        target.loadingLayout = null;
        target.tv_like_name = null;
    }
}
