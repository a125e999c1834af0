/*
 * Connects the payment screen's six views to the activity's fields and routes tv_pay clicks to the
 * activity's onClick, dropping rapid repeat clicks; unbind clears those fields.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ElectricPayActivity$$ViewBinder<T extends ElectricPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the layout lacks the id, and castView casts
    // to the field type, so the ids and field types must match the layout.
    view = finder.findRequiredView(source, R.id.radio, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_storeCode, "field 'tvStoreCode'");
    target.tvStoreCode = finder.castView(view, R.id.tv_storeCode, "field 'tvStoreCode'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_projectName, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_projectName, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_electric, "field 'tvElectric'");
    target.tvElectric = finder.castView(view, R.id.tv_electric, "field 'tvElectric'");
    // tv_pay has no field and is only a click source, which is why unbind leaves it out.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to its view.
    target.radioGroup = null;
    target.tvStoreCode = null;
    target.tvCode = null;
    target.tvProjectName = null;
    target.tvBalance = null;
    target.tvElectric = null;
  }
}
