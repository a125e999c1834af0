/*
 * Binds IntegralExchangeDetailActivity's loadingLayout field to the view with id loading_layout,
 * searched under the window's decor view by default. unbind clears the field once.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class IntegralExchangeDetailActivity_ViewBinding implements Unbinder {
  private IntegralExchangeDetailActivity target;

  public IntegralExchangeDetailActivity_ViewBinding(IntegralExchangeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExchangeDetailActivity_ViewBinding(IntegralExchangeDetailActivity target,
      View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    IntegralExchangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind hit the guard above and throw instead
    // of touching the activity again.
    this.target = null;

    target.loadingLayout = null;
  }
}
