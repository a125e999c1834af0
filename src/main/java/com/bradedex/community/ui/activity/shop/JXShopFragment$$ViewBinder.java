/*
 * Connects the three views of the shop list fragment. bind looks up each id in the source and
 * requires that it exists, casts it to the field's type and stores it on the target. unbind clears
 * the same three fields so the fragment no longer holds the views.
 */
package com.bradedex.community.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JXShopFragment$$ViewBinder<T extends JXShopFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.loadingLayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.loadinglayout, "field 'loadingLayout'"), R.id.loadinglayout, "field 'loadingLayout'");
        target.scrollView = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smart_view, "field 'scrollView'"), R.id.smart_view, "field 'scrollView'");
        target.listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind needs a matching null here, or the fragment keeps a view
        // reference after unbinding.
        target.loadingLayout = null;
        target.scrollView = null;
        target.listView = null;
    }
}
