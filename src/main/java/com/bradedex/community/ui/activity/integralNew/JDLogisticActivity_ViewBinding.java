/*
 * Binds four JDLogisticActivity fields to views with matching ids: rv_Logistics, ll_number,
 * ll_number_name and loadingLayout, which maps to loading_layout. No click handlers are attached,
 * so unbind just clears the four fields once.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;
import android.widget.LinearLayout;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class JDLogisticActivity_ViewBinding implements Unbinder {
  private JDLogisticActivity target;

  public JDLogisticActivity_ViewBinding(JDLogisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDLogisticActivity_ViewBinding(JDLogisticActivity target, View source) {
    this.target = target;

    target.rv_Logistics = Utils.findRequiredViewAsType(source, R.id.rv_Logistics, "field 'rv_Logistics'", RecyclerView.class);
    target.ll_number = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'll_number'", LinearLayout.class);
    target.ll_number_name = Utils.findRequiredViewAsType(source, R.id.ll_number_name, "field 'll_number_name'", LinearLayout.class);
    // Each lookup also checks the class, so a loading_layout id holding another widget type fails
    // here with an exception naming the field.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    JDLogisticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws from the guard because target is already null.
    this.target = null;

    target.rv_Logistics = null;
    target.ll_number = null;
    target.ll_number_name = null;
    target.loadingLayout = null;
  }
}
