/*
 * Binds the history screen's list view and loading layout by resource id into
 * InvoiceHistoryActivity's fields; bind fails if either id is missing from the inflated source,
 * and unbind clears both fields.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.view.View;
import android.widget.ListView;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class InvoiceHistoryActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.onlineInvoice.InvoiceHistoryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {

        target.listView = (ListView) finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.loadingLayout = (LoadingLayout) finder.castView(finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.loadingLayout = null;
    }
}
