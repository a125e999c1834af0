/*
 * Binds InvoiceDetailActivity's invoice form, which holds title, number, amount, email, status,
 * company and type texts plus a divider view. It also hooks four click sources to the activity's
 * onViewClicked. Three clickable views (ll_invoiceMoneyItem, tv_getMoreInvoice, tv_invoiceHistory)
 * are also stored as fields on the activity. tv_submit is clickable only. unbind nulls the
 * thirteen fields, then detaches the four listeners, and it throws if run a second time.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  /**
   * One private reference per clickable view, including tv_submit, which has no activity field, so
   * unbind can always detach every listener.
   */
  private View llInvoiceMoneyItemView;
  private View tvGetMoreInvoiceView;
  private View tvInvoiceHistoryView;
  private View tvSubmitView;

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // Searches the window's decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_invoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTitle, "field 'tv_invoiceTitle'", TextView.class);
    target.et_invoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_invoiceNumber, "field 'et_invoiceNumber'", EditText.class);
    target.ll_invoiceNumber = Utils.findRequiredViewAsType(source, R.id.ll_invoiceNumber, "field 'll_invoiceNumber'", LinearLayout.class);
    // The same found view becomes the LinearLayout field and the click source. The description
    // names both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_invoiceMoneyItem, "field 'll_invoiceMoneyItem' and method 'onViewClicked'");
    target.ll_invoiceMoneyItem = Utils.castView(view, R.id.ll_invoiceMoneyItem, "field 'll_invoiceMoneyItem'", LinearLayout.class);
    llInvoiceMoneyItemView = view;
    // Debouncing means a fast double tap on the money item reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_invoiceMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_invoiceMoneyTotal, "field 'tv_invoiceMoneyTotal'", TextView.class);
    // The field name and the resource id differ in case. The id used here is the one that must
    // exist in the layout.
    target.et_Email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_Email'", EditText.class);
    target.tv_invoiceSubmitStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoiceSubmitStatus, "field 'tv_invoiceSubmitStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getMoreInvoice, "field 'tv_getMoreInvoice' and method 'onViewClicked'");
    target.tv_getMoreInvoice = Utils.castView(view, R.id.tv_getMoreInvoice, "field 'tv_getMoreInvoice'", TextView.class);
    tvGetMoreInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoiceHistory, "field 'tv_invoiceHistory' and method 'onViewClicked'");
    target.tv_invoiceHistory = Utils.castView(view, R.id.tv_invoiceHistory, "field 'tv_invoiceHistory'", TextView.class);
    tvInvoiceHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_invoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoiceMoney, "field 'tv_invoiceMoney'", TextView.class);
    target.tv_invoiceCompany = Utils.findRequiredViewAsType(source, R.id.tv_invoiceCompany, "field 'tv_invoiceCompany'", TextView.class);
    target.tv_titleType = Utils.findRequiredViewAsType(source, R.id.tv_titleType, "field 'tv_titleType'", TextView.class);
    // view_line is fetched without a type check and stays a plain View, so any widget with that id
    // satisfies it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");

    // Submitting is wired last. If any earlier required view is missing, the submit button never
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four sources share this handler, and only the passed view tells them apart.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as finished before any field is touched.
    this.target = null;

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
    // Clearing these fields after unbind means later code on the activity sees null views, not
    // stale ones.
    target.view_line = null;

    // Detaching each listener drops its captured reference to the activity.
    llInvoiceMoneyItemView.setOnClickListener(null);
    llInvoiceMoneyItemView = null;
    tvGetMoreInvoiceView.setOnClickListener(null);
    tvGetMoreInvoiceView = null;
    tvInvoiceHistoryView.setOnClickListener(null);
    tvInvoiceHistoryView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
