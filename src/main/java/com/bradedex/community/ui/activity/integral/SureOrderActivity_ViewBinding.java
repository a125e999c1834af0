/*
 * Routes clicks on SureOrderActivity's addressItem and submit views to the single target.onClick,
 * which must tell them apart by the view passed in. No activity fields are bound, so unbind only
 * clears target and removes both listeners; calling it twice throws.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class SureOrderActivity_ViewBinding implements Unbinder {
  private SureOrderActivity target;

  /**
   * The addressItem view, kept only for listener removal.
   */
  private View view7f090086;

  /**
   * The submit view, kept only for listener removal.
   */
  private View view7f090a27;

  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addressItem, "method 'onClick'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view7f090a27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090a27.setOnClickListener(null);
    view7f090a27 = null;
  }
}
