/*
 * Connects JDRecordActivity's list and refresh-layout fields to the views of an inflated layout by
 * id, and nulls them again on unbind. Each lookup fails with the quoted description when the id is
 * absent, and castView converts the view to the field's type.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JDRecordActivity$$ViewBinder<T extends JDRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_list_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
