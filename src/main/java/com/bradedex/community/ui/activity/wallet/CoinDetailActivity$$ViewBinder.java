/*
 * Binds the coin-detail screen's views to CoinDetailActivity fields and wires its one click, then
 * clears those fields on unbind. bind finds each required view by id in source and casts it into
 * the matching target field. It also puts a debouncing listener on tx_my_gold that calls
 * onViewClicked. unbind nulls the five fields and leaves the listener in place.
 */
package com.bradedex.community.ui.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class CoinDetailActivity$$ViewBinder<T extends CoinDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rc_coin_details_list, "field 'rc_coin_details_list'");
    target.rc_coin_details_list = finder.castView(view, R.id.rc_coin_details_list, "field 'rc_coin_details_list'");
    view = finder.findRequiredView(source, R.id.smart_view, "field 'smart_view'");
    target.smart_view = finder.castView(view, R.id.smart_view, "field 'smart_view'");
    view = finder.findRequiredView(source, R.id.tx_my_gold_number, "field 'tx_my_gold_number'");
    target.tx_my_gold_number = finder.castView(view, R.id.tx_my_gold_number, "field 'tx_my_gold_number'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.llReason, "field 'llReason'");
    target.llReason = finder.castView(view, R.id.llReason, "field 'llReason'");
    // tx_my_gold is looked up only to attach the listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tx_my_gold, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rc_coin_details_list = null;
    target.smart_view = null;
    target.tx_my_gold_number = null;
    target.hint = null;
    target.llReason = null;
  }
}
