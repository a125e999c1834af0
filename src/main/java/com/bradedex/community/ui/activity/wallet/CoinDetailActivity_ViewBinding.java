/*
 * Connects the coin income-and-expense screen to CoinDetailActivity: a RecyclerView, a
 * SmartRefreshLayout and three number TextViews go into fields, and three views get click
 * listeners. action0 and action1 both forward the clicked view to onClick, which must tell them
 * apart by id, while tx_my_gold calls onViewClicked with no argument. The clickable views are kept
 * in private fields only so unbind() can remove their listeners.
 */
package com.bradedex.community.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @describe 收支明细
 *
 */
public class CoinDetailActivity_ViewBinding implements Unbinder {
  private CoinDetailActivity target;

  /**
   * Held only for unbind(), since the activity has no field for these three views.
   */
  private View action0View;
  private View action1View;
  private View txMyGoldView;

  public CoinDetailActivity_ViewBinding(CoinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoinDetailActivity_ViewBinding(final CoinDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rc_coin_details_list = Utils.findRequiredViewAsType(source, R.id.rc_coin_details_list, "field 'rc_coin_details_list'", RecyclerView.class);
    target.smart_view = Utils.findRequiredViewAsType(source, R.id.smart_view, "field 'smart_view'", SmartRefreshLayout.class);
    target.tx_my_gold_number = Utils.findRequiredViewAsType(source, R.id.tx_my_gold_number, "field 'tx_my_gold_number'", TextView.class);
    target.tx_my_surplus_number = Utils.findRequiredViewAsType(source, R.id.tx_my_surplus_number, "field 'tx_my_surplus_number'", TextView.class);
    target.tx_my_froze_number = Utils.findRequiredViewAsType(source, R.id.tx_my_froze_number, "field 'tx_my_froze_number'", TextView.class);
    // Looks up by id alone, with no cast, because only the click is wanted. A missing view still
    // throws.
    view = Utils.findRequiredView(source, R.id.action0, "method 'onClick'");
    action0View = view;
    // DebouncingOnClickListener swallows a click that comes right after another on any bound view,
    // so doClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action1, "method 'onClick'");
    action1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_my_gold, "method 'onViewClicked'");
    txMyGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoinDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_coin_details_list = null;
    target.smart_view = null;
    target.tx_my_gold_number = null;
    target.tx_my_surplus_number = null;
    target.tx_my_froze_number = null;

    // Removing each listener drops the anonymous listener and with it its captured reference to
    // the activity.
    action0View.setOnClickListener(null);
    action0View = null;
    action1View.setOnClickListener(null);
    action1View = null;
    txMyGoldView.setOnClickListener(null);
    txMyGoldView = null;
  }
}
