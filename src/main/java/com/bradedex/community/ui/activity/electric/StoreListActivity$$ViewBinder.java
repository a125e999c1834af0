/*
 * Binds StoreListActivity's list, refresh layout and recharge button fields by id. It attaches a
 * debounced click listener that calls the activity's no-argument onViewClicked and clears the
 * three fields on unbind.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class StoreListActivity$$ViewBinder<T extends StoreListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_store_list, "field 'rvStoreList'");
        target.rvStoreList = finder.castView(view, R.id.rv_store_list, "field 'rvStoreList'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        // The quoted description appears only in the error raised when tv_go_recharge is not found
        // in the layout.
        view = finder.findRequiredView(source, R.id.tv_go_recharge, "field 'tvGoRecharge' and method 'onViewClicked'");
        target.tvGoRecharge = finder.castView(view, R.id.tv_go_recharge, "field 'tvGoRecharge'");
        // Quick repeated taps are collapsed into a single call, so the prestore screen opens once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvStoreList = null;
        target.refreshLayout = null;
        target.tvGoRecharge = null;
    }
}
