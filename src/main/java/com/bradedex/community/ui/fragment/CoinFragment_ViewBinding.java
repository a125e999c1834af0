/*
 * Binds CoinFragment's views and sends its clicks to CoinFragment.onClick. The constructor finds
 * each required view in the inflated layout, assigns the bound fields, and wraps every click in a
 * DebouncingOnClickListener so repeated rapid taps are dropped. It keeps a reference to each
 * clicked view so that unbind can detach the listeners later. unbind may run only once: it clears
 * the fragment's fields and listeners, and it throws if called again.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class CoinFragment_ViewBinding implements Unbinder {
  private CoinFragment target;

  private View llReasonView;
  private View llGoldView;
  private View llOldView;
  private View txCoinDetailView;
  private View llPrestorView;
  private View llPaymentView;
  private View txMyGoldView;
  private View imvServiceSuperviseView;

  public CoinFragment_ViewBinding(final CoinFragment target, View source) {
    this.target = target;

    // One temporary reference is reused for each click target, and it is saved into that target's
    // own field before the next lookup.
    View view;
    target.tx_my_gold_number = Utils.findRequiredViewAsType(source, R.id.tx_my_gold_number, "field 'tx_my_gold_number'", TextView.class);
    target.tx_my_surplus_number = Utils.findRequiredViewAsType(source, R.id.tx_my_surplus_number, "field 'tx_my_surplus_number'", TextView.class);
    target.tx_my_froze_number = Utils.findRequiredViewAsType(source, R.id.tx_my_froze_number, "field 'tx_my_froze_number'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // Views that are both a field and a click target are found once, cast to LinearLayout for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.llReason, "field 'llReason' and method 'onClick'");
    target.llReason = Utils.castView(view, R.id.llReason, "field 'llReason'", LinearLayout.class);
    llReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGold, "field 'llGold' and method 'onClick'");
    target.llGold = Utils.castView(view, R.id.llGold, "field 'llGold'", LinearLayout.class);
    llGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOld, "field 'llOld' and method 'onClick'");
    target.llOld = Utils.castView(view, R.id.llOld, "field 'llOld'", LinearLayout.class);
    llOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the ids only carry a click listener; no fragment field is assigned for them.
    view = Utils.findRequiredView(source, R.id.tx_coin_detail, "method 'onClick'");
    txCoinDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prestor, "method 'onClick'");
    llPrestorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'onClick'");
    llPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_my_gold, "method 'onClick'");
    txMyGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_service_supervise, "method 'onClick'");
    imvServiceSuperviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinFragment target = this.target;
    // target also acts as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from reaching views that belong to a destroyed
    // layout.
    target.tx_my_gold_number = null;
    target.tx_my_surplus_number = null;
    target.tx_my_froze_number = null;
    target.hint = null;
    target.llReason = null;
    target.llGold = null;
    target.llOld = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep it reachable.
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    llGoldView.setOnClickListener(null);
    llGoldView = null;
    llOldView.setOnClickListener(null);
    llOldView = null;
    txCoinDetailView.setOnClickListener(null);
    txCoinDetailView = null;
    llPrestorView.setOnClickListener(null);
    llPrestorView = null;
    llPaymentView.setOnClickListener(null);
    llPaymentView = null;
    txMyGoldView.setOnClickListener(null);
    txMyGoldView = null;
    imvServiceSuperviseView.setOnClickListener(null);
    imvServiceSuperviseView = null;
  }
}
