/*
 * Wires a PeopleMsgListActivity's recyclerView and smartRefreshLayout fields to the views with
 * those ids, found through the ButterKnife finder, and clears them again on unbind. bind has to
 * run before the activity touches either field, because both are looked up as required views.
 */
package com.bradedex.community.ui.activity.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeopleMsgListActivity$$ViewBinder<T extends PeopleMsgListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the activity's references to its views once it is unbound.
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
