/*
 * Wires AnnouncementFragment's annotated fields to views in its layout and clears them again. bind
 * looks up each required id, casts the view to the field's type and assigns it. It also gives the
 * address row a debounced listener that forwards taps to the fragment's onClick. unbind nulls the
 * same six fields, so the fragment no longer references its views.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementFragment$$ViewBinder<T extends AnnouncementFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws an exception that names the field when the id is absent, so a
        // layout missing any of these views fails at bind time rather than later.
        view = (View) finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        // DebouncingOnClickListener drops repeated taps until the current one has been handled, so
        // a quick double tap runs onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        target.txAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'"), R.id.tx_address, "field 'txAddress'");
        target.txSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_select, "field 'txSelect'"), R.id.tx_select, "field 'txSelect'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.scrollView = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smart_view, "field 'scrollView'"), R.id.smart_view, "field 'scrollView'");
        target.loadingLayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
    }

    @Override
    public void unbind(T target) {
        target.rlAddress = null;
        target.txAddress = null;
        target.txSelect = null;
        target.listView = null;
        target.scrollView = null;
        target.loadingLayout = null;
    }
}
