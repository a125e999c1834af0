/*
 * Binds the invoice detail screen's views into the fields of an InvoiceHistoryDetailActivity, and
 * clears them again in unbind. bind looks up each view by id in source through the ButterKnife
 * finder, casts it to the field's type and stores it on target. The description strings name the
 * field or method, so a missing required view is reported by name. Three clickable areas get a
 * debouncing listener that forwards to target.onViewClicked, which tells them apart by view id.
 * unbind nulls the same fields that bind set but leaves the listeners on the views.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

/**
 * Called with the activity as both target and source, after its content view is set, so every id
 * below must exist in that layout.
 */
public class InvoiceHistoryDetailActivity$$ViewBinder<T extends InvoiceHistoryDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvInvoiceStatus =
                finder.castView(finder.findRequiredView(source, R.id.tv_invoiceStatus, "field 'tvInvoiceStatus'"), R.id.tv_invoiceStatus, "field 'tvInvoiceStatus'");
        target.tvInvoiceTime =
                finder.castView(finder.findRequiredView(source, R.id.tv_invoiceTime, "field 'tvInvoiceTime'"), R.id.tv_invoiceTime, "field 'tvInvoiceTime'");
        target.tvToLookInvoice =
                finder.castView(finder.findRequiredView(source, R.id.tv_toLookInvoice, "field 'tvToLookInvoice'"), R.id.tv_toLookInvoice, "field 'tvToLookInvoice'");
        target.tvEmail = finder.castView(finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'");
        target.tvInvoiceTitle =
                finder.castView(finder.findRequiredView(source, R.id.tv_invoiceTitle, "field 'tvInvoiceTitle'"), R.id.tv_invoiceTitle, "field 'tvInvoiceTitle'");
        target.tvInvoiceNumber =
                finder.castView(finder.findRequiredView(source, R.id.tv_invoiceNumber, "field 'tvInvoiceNumber'"), R.id.tv_invoiceNumber, "field 'tvInvoiceNumber'");
        target.llInvoiceNumber =
                finder.castView(finder.findRequiredView(source, R.id.ll_invoiceNumber, "field 'llInvoiceNumber'"), R.id.ll_invoiceNumber, "field 'llInvoiceNumber'");
        target.tvInvoiceMoneyTotal =
                finder.castView(finder.findRequiredView(source, R.id.tv_invoiceMoneyTotal, "field 'tvInvoiceMoneyTotal'"), R.id.tv_invoiceMoneyTotal, "field 'tvInvoiceMoneyTotal'");
        target.tv_invoiceApplyTime =
                finder.castView(finder.findRequiredView(source, R.id.tv_invoiceApplyTime, "field 'tv_invoiceApplyTime'"), R.id.tv_invoiceApplyTime, "field 'tv_invoiceApplyTime'");
        target.tvInvoiceNumberInfo =
                finder.castView(finder.findRequiredView(source, R.id.tv_invoiceNumberInfo, "field 'tvInvoiceNumberInfo'"), R.id.tv_invoiceNumberInfo, "field 'tvInvoiceNumberInfo'");
        target.tvInvoiceTimeTwo =
                finder.castView(finder.findRequiredView(source, R.id.tv_invoiceTimeTwo, "field 'tvInvoiceTimeTwo'"), R.id.tv_invoiceTimeTwo, "field 'tvInvoiceTimeTwo'");
        // rl_invoiceArea is looked up once and used both as a field and as a click source, so its
        // description names both.
        View view =
        finder.findRequiredView(source, R.id.rl_invoiceArea, "field 'rl_invoiceArea' and method 'onViewClicked'");
        target.rl_invoiceArea = finder.castView(view, R.id.rl_invoiceArea, "field 'rl_invoiceArea'");
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a quick double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingLayout =
                finder.castView(finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
        // view_line is declared as a plain View, so it needs no cast.
        target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // rl_invoiceNumberInfoArea and ll_callService only get listeners; the activity has no
        // fields for them, so unbind has nothing to clear for these two.
        view =
        finder.findRequiredView(source, R.id.rl_invoiceNumberInfoArea, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_callService, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvInvoiceStatus = null;
        target.tvInvoiceTime = null;
        target.tvToLookInvoice = null;
        target.tvEmail = null;
        target.tvInvoiceTitle = null;
        target.tvInvoiceNumber = null;
        target.llInvoiceNumber = null;
        target.tvInvoiceMoneyTotal = null;
        target.tv_invoiceApplyTime = null;
        target.tvInvoiceNumberInfo = null;
        target.tvInvoiceTimeTwo = null;
        target.rl_invoiceArea = null;
        target.loadingLayout = null;
        target.view_line = null;
    }
}
