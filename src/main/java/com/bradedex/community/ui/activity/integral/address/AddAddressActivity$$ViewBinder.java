/*
 * Wires AddAddressActivity's four form TextViews into its fields and routes taps on the area row
 * and the sure button to its onClick, which tells them apart by view id. unbind clears the fields
 * again.
 */
package com.bradedex.community.ui.activity.integral.address;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class AddAddressActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.integral.address.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted description names the target member in the error
    // raised when the view is absent.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = (TextView) finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.areaItem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind remain on the views.
    target.name = null;
    target.phone = null;
    target.address = null;
    target.area = null;
  }
}
