/*
 * Binds ForgetPasswordActivity's agreement checkbox, next button, agreement link text and phone
 * input. The next button is wired to the no-argument onViewClicked through a debounced listener,
 * so a rapid repeat tap is dropped. The link text gets no listener here, because the activity sets
 * its own in initView. Every view is required, so a missing id fails at bind time, and unbind
 * nulls all four fields.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol'");
    target.cbProtocol = finder.castView(view, R.id.cb_protocol, "field 'cbProtocol'");
    view = finder.findRequiredView(source, R.id.bt_register_next, "field 'bt_register_next' and method 'onViewClicked'");
    target.bt_register_next = finder.castView(view, R.id.bt_register_next, "field 'bt_register_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tx_protocol2, "field 'tx_protocol2'");
    target.tx_protocol2 = finder.castView(view, R.id.tx_protocol2, "field 'tx_protocol2'");
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'et_phoneNumber'");
    target.et_phoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'et_phoneNumber'");
  }

  @Override public void unbind(T target) {
    target.cbProtocol = null;
    target.bt_register_next = null;
    target.tx_protocol2 = null;
    target.et_phoneNumber = null;
  }
}
