/*
 * Connects LifeFragment's layout to its fields and click handling. bind looks up five views by id,
 * casts each to its field's type and stores it on the target. It then gives the scan view and the
 * credit row each a debouncing click listener, and both forward to target.onClick. unbind clears
 * the five field references but leaves the listeners on the views.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;

public class LifeFragment$$ViewBinder<T extends LifeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id listed here must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.recycler_community, "field 'recyclerCommunity'");
    target.recyclerCommunity = finder.castView(view, R.id.recycler_community, "field 'recyclerCommunity'");
    view = finder.findRequiredView(source, R.id.recycler_bradedex, "field 'recyclerBradedex'");
    target.recyclerBradedex = finder.castView(view, R.id.recycler_bradedex, "field 'recyclerBradedex'");
    view = finder.findRequiredView(source, R.id.tx_integral_value, "field 'txIntegralValue'");
    target.txIntegralValue = finder.castView(view, R.id.tx_integral_value, "field 'txIntegralValue'");
    view = finder.findRequiredView(source, R.id.tx_card_value, "field 'txCardValue'");
    target.txCardValue = finder.castView(view, R.id.tx_card_value, "field 'txCardValue'");
    view = finder.findRequiredView(source, R.id.tx_credit_value, "field 'txCreditValue'");
    target.txCreditValue = finder.castView(view, R.id.tx_credit_value, "field 'txCreditValue'");
    view = finder.findRequiredView(source, R.id.tx_scan, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until the main thread has run again after one
    // is handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_credit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerCommunity = null;
    target.recyclerBradedex = null;
    target.txIntegralValue = null;
    target.txCardValue = null;
    target.txCreditValue = null;
  }
}
