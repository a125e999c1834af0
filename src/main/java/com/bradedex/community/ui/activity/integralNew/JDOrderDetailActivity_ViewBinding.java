/*
 * Binds JDOrderDetailActivity's loadingLayout field to the loading_layout view and clears it again
 * in unbind, which may run only once.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class JDOrderDetailActivity_ViewBinding implements Unbinder {
  private JDOrderDetailActivity target;

  public JDOrderDetailActivity_ViewBinding(JDOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * With the one-argument form the source is the window's decor view, so binding must happen after
   * the content view is set.
   */
  public JDOrderDetailActivity_ViewBinding(JDOrderDetailActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    JDOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
