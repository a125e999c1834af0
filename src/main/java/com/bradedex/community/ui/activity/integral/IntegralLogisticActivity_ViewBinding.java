/*
 * Binds IntegralLogisticActivity's loadingLayout, rv_Logistics and ll_order_info fields to their
 * views, each checked against the expected class. unbind sets all three back to null exactly once.
 */
package com.bradedex.community.ui.activity.integral;

import android.view.View;
import android.widget.LinearLayout;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class IntegralLogisticActivity_ViewBinding implements Unbinder {
  private IntegralLogisticActivity target;

  public IntegralLogisticActivity_ViewBinding(IntegralLogisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralLogisticActivity_ViewBinding(IntegralLogisticActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so a layout change shows up at bind time rather than as a later null field.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv_Logistics = Utils.findRequiredViewAsType(source, R.id.rv_Logistics, "field 'rv_Logistics'", RecyclerView.class);
    target.ll_order_info = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'll_order_info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntegralLogisticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rv_Logistics = null;
    target.ll_order_info = null;
  }
}
