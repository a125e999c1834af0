/*
 * Attaches PayFailActivity's onClick handler to three views: tx_payment_back, tx_payment_forward
 * and phone_text. No activity fields are assigned. The views are kept here so unbind can detach
 * their listeners. PaySuccessActivity's binding uses the same three ids, so both layouts must
 * contain all of them.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  private View txPaymentBackView;

  private View txPaymentForwardView;

  private View phoneTextView;

  public PayFailActivity_ViewBinding(PayFailActivity target) {
    // Looks up ids from the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tx_payment_back, "method 'onClick'");
    txPaymentBackView = view;
    // All three listeners call the same onClick with the tapped view, after the debouncing base
    // has filtered out repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_payment_forward, "method 'onClick'");
    txPaymentForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_text, "method 'onClick'");
    phoneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    txPaymentBackView.setOnClickListener(null);
    txPaymentBackView = null;
    txPaymentForwardView.setOnClickListener(null);
    txPaymentForwardView = null;
    phoneTextView.setOnClickListener(null);
    phoneTextView = null;
  }
}
