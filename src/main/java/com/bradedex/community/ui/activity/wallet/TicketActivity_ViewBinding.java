/*
 * Binds the voucher screen to TicketActivity: a RecyclerView, a SmartRefreshLayout, three
 * TextViews and one LinearLayout become fields, and tx_use, llReason and tx_my_gold send their
 * clicks to onViewClicked(View). Because all three share one handler, TicketActivity must tell
 * them apart by the passed view. unbind() nulls the fields, then detaches the three listeners.
 */
package com.bradedex.community.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @describe 代金券
 *
 */
public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  /**
   * Kept only so unbind() can detach listeners. tx_my_gold has no activity field, so this is its
   * sole reference here.
   */
  private View txUseView;
  private View llReasonView;
  private View txMyGoldView;

  public TicketActivity_ViewBinding(TicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    target.rc_coin_details_list = Utils.findRequiredViewAsType(source, R.id.rc_coin_details_list, "field 'rc_coin_details_list'", RecyclerView.class);
    target.smart_view = Utils.findRequiredViewAsType(source, R.id.smart_view, "field 'smart_view'", SmartRefreshLayout.class);
    target.tx_my_gold_number = Utils.findRequiredViewAsType(source, R.id.tx_my_gold_number, "field 'tx_my_gold_number'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // tx_use is both a field and a click target, and the description string names both so a
    // missing-view error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tx_use, "field 'tx_use' and method 'onViewClicked'");
    target.tx_use = Utils.castView(view, R.id.tx_use, "field 'tx_use'", TextView.class);
    txUseView = view;
    // The listener captures the final target parameter, so it keeps the activity reachable until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReason, "field 'llReason' and method 'onViewClicked'");
    target.llReason = Utils.castView(view, R.id.llReason, "field 'llReason'", LinearLayout.class);
    llReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_my_gold, "method 'onViewClicked'");
    txMyGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketActivity target = this.target;
    // Without this check, a second call would fail on the null target with a less clear
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_coin_details_list = null;
    target.smart_view = null;
    target.tx_my_gold_number = null;
    target.hint = null;
    target.tx_use = null;
    target.llReason = null;

    txUseView.setOnClickListener(null);
    txUseView = null;
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    txMyGoldView.setOnClickListener(null);
    txMyGoldView = null;
  }
}
