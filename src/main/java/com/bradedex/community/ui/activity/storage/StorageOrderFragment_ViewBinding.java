/*
 * Stores StorageOrderFragment's list, refresh layout and loading layout in its fields and clears
 * them on unbind. No click handlers are bound.
 */
package com.bradedex.community.ui.activity.storage;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

/**
 * Binds the views and click handlers of StorageOrderFragment (written for it: none was given).
 */
public class StorageOrderFragment_ViewBinding implements Unbinder {
    private StorageOrderFragment target;

    /**
     * There is no window-based constructor, so the fragment passes its own root view.
     */
    public StorageOrderFragment_ViewBinding(StorageOrderFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The scrollView field receives a SmartRefreshLayout, so its declared type must accept
        // that class.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        StorageOrderFragment target = this.target;
        // Calling unbind twice throws IllegalStateException, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.scrollView = null;
        target.loadingLayout = null;
    }
}
