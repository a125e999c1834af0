/*
 * Binds MallClassActivity's views. The left and right category lists and the refresh layout are
 * found as required views, cast to their types and stored into the target's fields. The close and
 * search views get debouncing listeners that call iv_finish and tv_search. unbind nulls the three
 * stored fields so the target stops holding those views; the click listeners stay on the views
 * themselves.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Activity绑定
 */
public class MallClassActivity$$ViewBinder<T extends MallClassActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each lookup passes the same id and field label to both the find and cast steps, so a
        // missing or wrongly typed view is reported against that field name.
        target.rcy_left_class = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcy_left_class, "field 'rcy_left_class'"), R.id.rcy_left_class, "field 'rcy_left_class'");
        target.rcy_right_class = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcy_right_class, "field 'rcy_right_class'"), R.id.rcy_right_class, "field 'rcy_right_class'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'smartRefreshLayout'"), R.id.refreshLayout, "field 'smartRefreshLayout'");

        View view;
        view = (View) finder.findRequiredView(source,
                R.id.iv_finish, "method 'iv_finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_finish();
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.tv_search, "method 'tv_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_search();
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.rcy_left_class = null;
        target.rcy_right_class = null;
        target.smartRefreshLayout = null;
    }
}
