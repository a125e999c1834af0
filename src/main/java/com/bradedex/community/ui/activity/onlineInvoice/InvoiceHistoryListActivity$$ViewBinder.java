/*
 * Binds the payment list container and the loading layout of an InvoiceHistoryListActivity by id,
 * and nulls both in unbind. Neither view gets a click listener, so unbind only clears the two
 * fields.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class InvoiceHistoryListActivity$$ViewBinder<T extends InvoiceHistoryListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.llInvoiceHistoryArea =
                finder.castView(finder.findRequiredView(source, R.id.ll_invoiceHistoryArea, "field 'llInvoiceHistoryArea'"), R.id.ll_invoiceHistoryArea, "field 'llInvoiceHistoryArea'");
        target.loadingLayout =
                finder.castView(finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
    }

    @Override
    public void unbind(T target) {
        target.llInvoiceHistoryArea = null;
        target.loadingLayout = null;
    }
}
