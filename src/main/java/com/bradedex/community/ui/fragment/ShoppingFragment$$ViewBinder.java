/*
 * Looks up the two views that ShoppingFragment binds by resource id and assigns them to its fields
 * through ButterKnife's finder, then clears both fields again on unbind.
 */
package com.bradedex.community.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingFragment$$ViewBinder<T extends ShoppingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup is required, so an id missing from the inflated layout fails here rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.rv_list_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_list_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the fragment drop its old view tree after unbind.
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
