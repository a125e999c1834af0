/*
 * Binds the invoice detail screen's views by resource id into the matching fields of
 * InvoiceDetailActivity, and routes clicks on the money item, "get more", history and submit views
 * to the activity's single onViewClicked(View) method. bind must run after the activity's layout
 * is inflated, because each lookup searches the given source for its id. unbind later clears the
 * same fields.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;

public class InvoiceDetailActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.onlineInvoice.InvoiceDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The view for each clickable id is held here so that one lookup serves both the field
        // assignment and the click listener attached just after it.
        View view;


        // findRequiredView fails when the id is absent from the source, and the quoted description
        // names the field in that failure; castView then converts the view to the field's declared
        // type.
        target.tv_invoiceTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invoiceTitle, "field 'tv_invoiceTitle'"), R.id.tv_invoiceTitle, "field 'tv_invoiceTitle'");
        target.et_invoiceNumber = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_invoiceNumber, "field 'et_invoiceNumber'"), R.id.et_invoiceNumber, "field 'et_invoiceNumber'");
        target.ll_invoiceNumber = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_invoiceNumber, "field 'll_invoiceNumber'"), R.id.ll_invoiceNumber, "field 'll_invoiceNumber'");
        // This view both fills a field and receives a click handler, so the description mentions
        // the field and the method together.
        view = finder.findRequiredView(source, R.id.ll_invoiceMoneyItem, "field 'll_invoiceMoneyItem' and method 'onViewClicked'");
        target.ll_invoiceMoneyItem = (LinearLayout) finder.castView(view, R.id.ll_invoiceMoneyItem, "field 'll_invoiceMoneyItem'");
        // The debouncing listener suppresses rapid repeat taps, so one quick double tap does not
        // call onViewClicked twice, for example opening two money-detail requests.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.tv_invoiceMoneyTotal = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invoiceMoneyTotal, "field 'tv_invoiceMoneyTotal'"), R.id.tv_invoiceMoneyTotal, "field 'tv_invoiceMoneyTotal'");
        // The field name is et_Email but the layout id is et_email; the binding ties them by the
        // id, not by the field name.
        target.et_Email = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_email, "field 'et_Email'"), R.id.et_email, "field 'et_Email'");
        target.tv_invoiceSubmitStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invoiceSubmitStatus, "field 'tv_invoiceSubmitStatus'"), R.id.tv_invoiceSubmitStatus, "field 'tv_invoiceSubmitStatus'");
        view = finder.findRequiredView(source, R.id.tv_getMoreInvoice, "field 'tv_getMoreInvoice' and method 'onViewClicked'");
        target.tv_getMoreInvoice = (TextView) finder.castView(view, R.id.tv_getMoreInvoice, "field 'tv_getMoreInvoice'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_invoiceHistory, "field 'tv_invoiceHistory' and method 'onViewClicked'");
        target.tv_invoiceHistory = (TextView) finder.castView(view, R.id.tv_invoiceHistory, "field 'tv_invoiceHistory'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.tv_invoiceMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invoiceMoney, "field 'tv_invoiceMoney'"), R.id.tv_invoiceMoney, "field 'tv_invoiceMoney'");
        target.tv_invoiceCompany = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invoiceCompany, "field 'tv_invoiceCompany'"), R.id.tv_invoiceCompany, "field 'tv_invoiceCompany'");
        target.tv_titleType = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_titleType, "field 'tv_titleType'"), R.id.tv_titleType, "field 'tv_titleType'");
        // view_line is a plain View, so no cast is needed and the found view is assigned directly.
        target.view_line = (View) finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // The submit button gets a click handler but no field, because the activity only needs its
        // clicks.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_invoiceTitle = null;
        target.et_invoiceNumber = null;
        target.ll_invoiceNumber = null;
        target.ll_invoiceMoneyItem = null;
        target.tv_invoiceMoneyTotal = null;
        target.et_Email = null;
        target.tv_invoiceSubmitStatus = null;
        target.tv_getMoreInvoice = null;
        target.tv_invoiceHistory = null;
        target.tv_invoiceMoney = null;
        target.tv_invoiceCompany = null;
        target.tv_titleType = null;
        target.view_line = null;
    }
}
