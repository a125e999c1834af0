/*
 * Finds ElectricBillActivity's store-choice TextView and bill ExpandableListView by id and assigns
 * them to its fields. unbind nulls those fields again. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ElectricBillActivity_ViewBinding implements Unbinder {
  private ElectricBillActivity target;

  public ElectricBillActivity_ViewBinding(ElectricBillActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ElectricBillActivity_ViewBinding(ElectricBillActivity target, View source) {
    this.target = target;

    target.tvChooseStore = Utils.findRequiredViewAsType(source, R.id.tv_choose_store, "field 'tvChooseStore'", TextView.class);
    target.elvBill = Utils.findRequiredViewAsType(source, R.id.elv_bill, "field 'elvBill'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ElectricBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseStore = null;
    target.elvBill = null;
  }
}
