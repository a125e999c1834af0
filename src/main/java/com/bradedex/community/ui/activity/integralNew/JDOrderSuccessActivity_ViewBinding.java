/*
 * Sends clicks on JDOrderSuccessActivity's submit view to target.onClick through a debouncing
 * listener, so a rapid double tap fires once. No fields are bound on the activity. unbind nulls
 * target, which makes a second call throw, and then detaches the listener.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class JDOrderSuccessActivity_ViewBinding implements Unbinder {
  private JDOrderSuccessActivity target;

  /**
   * Held only so unbind can remove the submit listener.
   */
  private View view7f090a27;

  public JDOrderSuccessActivity_ViewBinding(JDOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDOrderSuccessActivity_ViewBinding(final JDOrderSuccessActivity target, View source) {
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
    target = null;

    view7f090a27.setOnClickListener(null);
    view7f090a27 = null;
  }
}
