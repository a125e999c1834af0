/*
 * Wires the fragment's list and refresh-layout fields to the views found by id in the given
 * source, casting each one to its declared type, and unbind sets both fields back to null.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordJDFragment$$ViewBinder<T extends RecordJDFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A view missing from the layout makes binding fail, and the message carries the quoted
        // field name.
        view = finder.findRequiredView(source, R.id.rv_list_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_list_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
