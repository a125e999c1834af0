/*
 * Binds GoldActivity's views and routes the clicks of eight views to its single onClick(View).
 * bind looks up each view by id in source. llReason, llGold and llOld are also cast into target
 * fields, while the other five are found only to attach listeners. Every listener is a debouncing
 * one that passes the clicked view, so onClick can switch on its id. unbind nulls the five fields
 * and leaves the listeners attached.
 */
package com.bradedex.community.ui.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class GoldActivity$$ViewBinder<T extends GoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_my_gold_number, "field 'tx_my_gold_number'");
    target.tx_my_gold_number = finder.castView(view, R.id.tx_my_gold_number, "field 'tx_my_gold_number'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
    // The same lookup serves both the field and the listener, so the view stored in llReason is
    // the one that receives the click.
    view = finder.findRequiredView(source, R.id.llReason, "field 'llReason' and method 'onClick'");
    target.llReason = finder.castView(view, R.id.llReason, "field 'llReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, because onClick dispatches on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGold, "field 'llGold' and method 'onClick'");
    target.llGold = finder.castView(view, R.id.llGold, "field 'llGold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llOld, "field 'llOld' and method 'onClick'");
    target.llOld = finder.castView(view, R.id.llOld, "field 'llOld'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views get no field, only a listener, so unbind does not touch them.
    view = finder.findRequiredView(source, R.id.tx_coin_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_prestor, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_payment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_my_gold, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_service_supervise, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields set in bind are cleared; tx_my_gold_number and hint get no listener in bind.
   */
  @Override public void unbind(T target) {
    target.tx_my_gold_number = null;
    target.hint = null;
    target.llReason = null;
    target.llGold = null;
    target.llOld = null;
  }
}
