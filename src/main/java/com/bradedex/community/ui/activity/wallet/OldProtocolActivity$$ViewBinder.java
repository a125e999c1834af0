/*
 * Binds OldProtocolActivity's balance, amount, receive button and agreement checkbox fields. It
 * also routes clicks on the receive button, protocol link and gold-rule link to one onClick(View),
 * which branches by id. unbind clears just the four bound fields.
 */
package com.bradedex.community.ui.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class OldProtocolActivity$$ViewBinder<T extends OldProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_protocol_balance, "field 'tx_protocol_balance'");
    target.tx_protocol_balance = finder.castView(view, R.id.tx_protocol_balance, "field 'tx_protocol_balance'");
    view = finder.findRequiredView(source, R.id.tx_protocol_rmb, "field 'tx_protocol_rmb'");
    target.tx_protocol_rmb = finder.castView(view, R.id.tx_protocol_rmb, "field 'tx_protocol_rmb'");
    // The receive button is both a field and a click target, so the cast and the listener are
    // applied to the same view.
    view = finder.findRequiredView(source, R.id.tx_protocol_receive, "field 'tx_protocol_receive' and method 'onClick'");
    target.tx_protocol_receive = finder.castView(view, R.id.tx_protocol_receive, "field 'tx_protocol_receive'");
    // The debouncing listener ignores rapid repeated taps, which keeps one burst of taps from
    // sending several reward requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_protocol, "field 'tx_protocol'");
    target.tx_protocol = finder.castView(view, R.id.tx_protocol, "field 'tx_protocol'");
    // The protocol link and gold-rule link are click-only and have no fields, so unbind leaves
    // them untouched.
    view = finder.findRequiredView(source, R.id.tx_protocol_url, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_gold_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tx_protocol_balance = null;
    target.tx_protocol_rmb = null;
    target.tx_protocol_receive = null;
    target.tx_protocol = null;
  }
}
