/*
 * Binds the bill screen's store label and bill list from the layout into the activity's fields,
 * and clears both again on unbind.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class ElectricBillActivity$$ViewBinder<T extends ElectricBillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and cast to the field's type, so a layout missing either id fails here
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvChooseStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_store, "field 'tvChooseStore'"), R.id.tv_choose_store, "field 'tvChooseStore'");
    target.elvBill = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.elv_bill, "field 'elvBill'"), R.id.elv_bill, "field 'elvBill'");
  }

  /**
   * Nulls both references so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvChooseStore = null;
    target.elvBill = null;
  }
}
