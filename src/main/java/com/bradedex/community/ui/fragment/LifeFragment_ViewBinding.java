/*
 * Binds a LifeFragment's five display views by id into its fields and puts debounced click
 * listeners on tx_scan and rl_credit, both forwarding to the fragment's onClick. unbind clears the
 * fields and listeners, and may run only once.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  private View txScanClick;

  private View rlCreditClick;

  /**
   * Any missing id or wrong view type makes Utils throw during construction. tx_scan and rl_credit
   * get no fragment field, only a listener, and the view is kept in this binding so unbind can
   * detach it.
   */
  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    target.recyclerCommunity = Utils.findRequiredViewAsType(source, R.id.recycler_community, "field 'recyclerCommunity'", FillRecyclerView.class);
    target.recyclerBradedex = Utils.findRequiredViewAsType(source, R.id.recycler_bradedex, "field 'recyclerBradedex'", FillRecyclerView.class);
    target.txIntegralValue = Utils.findRequiredViewAsType(source, R.id.tx_integral_value, "field 'txIntegralValue'", TextView.class);
    target.txCardValue = Utils.findRequiredViewAsType(source, R.id.tx_card_value, "field 'txCardValue'", TextView.class);
    target.txCreditValue = Utils.findRequiredViewAsType(source, R.id.tx_credit_value, "field 'txCreditValue'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tx_scan, "method 'onClick'");
    txScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share onClick, so the fragment must branch on p0's id; debouncing
        // collapses rapid repeat taps into a single call.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_credit, "method 'onClick'");
    rlCreditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // target doubles as the bound flag: once it is nulled, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCommunity = null;
    target.recyclerBradedex = null;
    target.txIntegralValue = null;
    target.txCardValue = null;
    target.txCreditValue = null;

    // Detaching the listeners removes the views' references to the fragment captured by the
    // anonymous classes.
    txScanClick.setOnClickListener(null);
    txScanClick = null;
    rlCreditClick.setOnClickListener(null);
    rlCreditClick = null;
  }
}
