/*
 * Binds JDAddAddressActivity's four text fields and its default-address switch to their views, and
 * connects the area row and the confirm button to its onClick. Each click listener captures the
 * view it was set on and passes that view, so onClick can switch on its id. Unbind clears the
 * bound fields but leaves the listeners attached to the views.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class JDAddAddressActivity$$ViewBinder<T extends JDAddAddressActivity> implements
  ButterKnife.ViewBinder<T> {
  @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");

    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");

    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");

    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");

    view = finder.findRequiredView(source, R.id.switch_address, "field 'switch_address'");
    target.switch_address = finder.castView(view, R.id.switch_address, "field 'switch_address'");

    // Both click targets go through DebouncingOnClickListener, which drops repeat taps, and the
    // activity's onClick also checks for fast double clicks.
    view = finder.findRequiredView(source, R.id.areaItem, "method 'onClick'");
    final View view1 = view;
    view1.setOnClickListener(new DebouncingOnClickListener() {
       public void doClick(View p0) {
        target.onClick(view1);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
    final View view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
       public void doClick(View p0) {
        target.onClick(view2);
      }
    });
  }


  @Override
   public void unbind(T target ) {
    target.name = null;
    target.phone = null;
    target.address = null;
    target.area = null;
    target.switch_address = null;
  }
}
