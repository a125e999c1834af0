/*
 * Binds four RegisterActivity views into the activity's fields once the layout exists: the
 * protocol checkbox, the next button, the protocol link text and the phone field. Clicks on the
 * next button go to onViewClicked with no arguments. unbind nulls all four fields.
 * findRequiredView fails with the quoted description when an id is absent from the layout, and
 * that description names the field or method that needed the view.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.cbProtocol = finder.castView(finder.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol'"), R.id.cb_protocol, "field 'cbProtocol'");
    view = finder.findRequiredView(source, R.id.bt_register_next, "field 'bt_register_next' and method 'onViewClicked'");
    target.bt_register_next = finder.castView(view, R.id.bt_register_next, "field 'bt_register_next'");
    // The listener calls the no-argument onViewClicked, to match that method's signature in the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tx_protocol2 = finder.castView(finder.findRequiredView(source, R.id.tx_protocol2, "field 'tx_protocol2'"), R.id.tx_protocol2, "field 'tx_protocol2'");
    target.et_phoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_phoneNumber, "field 'et_phoneNumber'"), R.id.et_phoneNumber, "field 'et_phoneNumber'");
  }

  @Override public void unbind(T target) {
    target.cbProtocol = null;
    target.bt_register_next = null;
    target.tx_protocol2 = null;
    target.et_phoneNumber = null;
  }
}
