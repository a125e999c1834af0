/*
 * Routes clicks on JDSureOrderActivity's addressItem and submit views to one target.onClick, which
 * receives the clicked view and must branch on it. Nothing is stored on the activity. unbind nulls
 * target and then removes both listeners; a repeated call throws.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class JDSureOrderActivity_ViewBinding implements Unbinder {
  private JDSureOrderActivity target;

  /**
   * addressItem view, kept only for listener removal in unbind.
   */
  private View view7f090086;

  /**
   * submit view, likewise kept only for listener removal.
   */
  private View view7f090a27;

  public JDSureOrderActivity_ViewBinding(JDSureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDSureOrderActivity_ViewBinding(final JDSureOrderActivity target, View source) {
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
    // Clearing target first turns a second unbind into an IllegalStateException rather than a
    // second detach.
    target = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090a27.setOnClickListener(null);
    view7f090a27 = null;
  }
}
