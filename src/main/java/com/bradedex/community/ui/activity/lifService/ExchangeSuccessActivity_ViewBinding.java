/*
 * Binds the two text views of ExchangeSuccessActivity to its fields and routes their clicks to
 * onViewClicked through debouncing listeners; unbind reverses this. The one-argument constructor
 * searches from the window's decor view.
 */
package com.bradedex.community.ui.activity.lifService;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeSuccessActivity target;

  /**
   * Kept so unbind can detach the look-order view's listener; the next field does the same for the
   * back-to-index view.
   */
  private View view2131299263;

  private View view2131299061;

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so both views must exist.
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onViewClicked'");
    target.tvLookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
    view2131299263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_index, "field 'tvBackIndex' and method 'onViewClicked'");
    target.tvBackIndex = Utils.castView(view, R.id.tv_back_index, "field 'tvBackIndex'", TextView.class);
    view2131299061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSuccessActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLookOrder = null;
    target.tvBackIndex = null;

    // Clearing the listeners and references lets the activity and its views be released after
    // unbind.
    view2131299263.setOnClickListener(null);
    view2131299263 = null;
    view2131299061.setOnClickListener(null);
    view2131299061 = null;
  }
}
