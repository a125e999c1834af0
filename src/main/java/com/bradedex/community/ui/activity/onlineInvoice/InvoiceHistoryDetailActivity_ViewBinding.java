/*
 * Binds InvoiceHistoryDetailActivity, which shows a single invoice record. Eleven text and layout
 * fields hold status, times, email, title, number and amounts, alongside a loading layout and a
 * divider. Three areas send taps to onViewClicked: rl_invoiceArea, which is also stored on the
 * activity, and rl_invoiceNumberInfoArea and ll_callService, which are click sources only. unbind
 * clears fields and listeners and may run once.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class InvoiceHistoryDetailActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryDetailActivity target;

  /**
   * The views that carry listeners are kept privately, since two of them have no field on the
   * activity that unbind could use.
   */
  private View rlInvoiceAreaView;
  private View rlInvoiceNumberInfoAreaView;
  private View llCallServiceView;

  public InvoiceHistoryDetailActivity_ViewBinding(InvoiceHistoryDetailActivity target) {
    // The decor view is used as the lookup root, so the layout must be inflated into the window
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHistoryDetailActivity_ViewBinding(final InvoiceHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Any missing or mistyped id throws IllegalStateException naming the quoted field, and the
    // constructor stops at that point.
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoiceStatus, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTime, "field 'tvInvoiceTime'", TextView.class);
    target.tvToLookInvoice = Utils.findRequiredViewAsType(source, R.id.tv_toLookInvoice, "field 'tvToLookInvoice'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTitle, "field 'tvInvoiceTitle'", TextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoiceNumber, "field 'tvInvoiceNumber'", TextView.class);
    target.llInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.ll_invoiceNumber, "field 'llInvoiceNumber'", LinearLayout.class);
    target.tvInvoiceMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_invoiceMoneyTotal, "field 'tvInvoiceMoneyTotal'", TextView.class);
    // This field uses a different naming style from its neighbours. The quoted name must match the
    // activity's field for the error message to point at it.
    target.tv_invoiceApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_invoiceApplyTime, "field 'tv_invoiceApplyTime'", TextView.class);
    target.tvInvoiceNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoiceNumberInfo, "field 'tvInvoiceNumberInfo'", TextView.class);
    target.tvInvoiceTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTimeTwo, "field 'tvInvoiceTimeTwo'", TextView.class);
    // A single lookup feeds both the RelativeLayout field and the listener, so they always refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.rl_invoiceArea, "field 'rl_invoiceArea' and method 'onViewClicked'");
    target.rl_invoiceArea = Utils.castView(view, R.id.rl_invoiceArea, "field 'rl_invoiceArea'", RelativeLayout.class);
    rlInvoiceAreaView = view;
    // Rapid repeat taps on the invoice area are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // The divider is taken untyped as a View, so no cast can fail for it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");

    // These last two areas are bound only as click sources, with no activity field.
    view = Utils.findRequiredView(source, R.id.rl_invoiceNumberInfoArea, "method 'onViewClicked'");
    rlInvoiceNumberInfoAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The call-service area goes through the same onViewClicked, distinguished only by the clicked
    // view passed in.
    view = Utils.findRequiredView(source, R.id.ll_callService, "method 'onViewClicked'");
    llCallServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceHistoryDetailActivity target = this.target;
    // unbind throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener frees the view's hold on the captured activity.
    rlInvoiceAreaView.setOnClickListener(null);
    rlInvoiceAreaView = null;
    rlInvoiceNumberInfoAreaView.setOnClickListener(null);
    rlInvoiceNumberInfoAreaView = null;
    llCallServiceView.setOnClickListener(null);
    llCallServiceView = null;
  }
}
