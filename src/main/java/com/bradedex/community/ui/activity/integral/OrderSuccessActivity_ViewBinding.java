/*
 * Routes clicks on OrderSuccessActivity's submit view to target.onClick through a debouncing
 * listener. No view fields are set on the activity, so unbind only clears target and detaches that
 * listener.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  /**
   * The submit view, held so its listener can be removed on unbind.
   */
  private View view7f090a27;

  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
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
    // Nulling target makes a repeated unbind throw from the guard above.
    target = null;

    view7f090a27.setOnClickListener(null);
    view7f090a27 = null;
  }
}
