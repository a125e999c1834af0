/*
 * Looks up TicketActivity's views by id in the given source, casts them into the activity's fields
 * and attaches click listeners that forward to onViewClicked. unbind clears the same fields.
 */
package com.bradedex.community.ui.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketActivity$$ViewBinder<T extends TicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the source, so the layout must contain
    // every id bound here. The description string names the field in that failure.
    target.rc_coin_details_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_coin_details_list, "field 'rc_coin_details_list'"), R.id.rc_coin_details_list, "field 'rc_coin_details_list'");
    target.smart_view = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smart_view, "field 'smart_view'"), R.id.smart_view, "field 'smart_view'");
    target.tx_my_gold_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_my_gold_number, "field 'tx_my_gold_number'"), R.id.tx_my_gold_number, "field 'tx_my_gold_number'");
    target.hint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hint, "field 'hint'"), R.id.hint, "field 'hint'");
    View view;
    // This view is both a field and a click target, so it is looked up once and the same reference
    // is used for the cast and the listener.
    view = (View) finder.findRequiredView(source, R.id.tx_use, "field 'tx_use' and method 'onViewClicked'");
    target.tx_use = (TextView) finder.castView(view, R.id.tx_use, "field 'tx_use'");
    // DebouncingOnClickListener passes a click on to doClick only when no earlier click is still
    // being debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llReason, "field 'llReason' and method 'onViewClicked'");
    target.llReason = (LinearLayout) finder.castView(view, R.id.llReason, "field 'llReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tx_my_gold is only a click target with no field, so it is neither cast nor stored.
    view = (View) finder.findRequiredView(source, R.id.tx_my_gold, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields are nulled, and the listeners set in bind stay on their views.
    target.rc_coin_details_list = null;
    target.smart_view = null;
    target.tx_my_gold_number = null;
    target.hint = null;
    target.tx_use = null;
    target.llReason = null;
  }
}
