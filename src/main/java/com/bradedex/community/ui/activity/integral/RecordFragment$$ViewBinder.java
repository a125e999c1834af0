/*
 * Wires RecordFragment's record list and its refresh container to their layout views, failing at
 * bind time if either id is missing. Both fields are cleared on unbind, so the fragment no longer
 * holds its old views.
 */
package com.bradedex.community.ui.activity.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_list_view, "field 'recyclerView'"), R.id.rv_list_view, "field 'recyclerView'");
        target.smartRefreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
