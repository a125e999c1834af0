/*
 * Hooks PaySuccessActivity's three tappable views to its onClick method and keeps them so unbind
 * can remove the listeners. No fields of the activity are written.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View txPaymentBackView;

  private View txPaymentForwardView;

  private View phoneTextView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of the three ids fails
    // when binding rather than when a view is tapped.
    view = Utils.findRequiredView(source, R.id.tx_payment_back, "method 'onClick'");
    txPaymentBackView = view;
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
    // Fails on a repeat call; target serves only as the marker that unbinding already happened.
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
