/*
 * Binds the phone-binding form's two inputs, the SMS code button, the container, the next button
 * and the explanation text. Both buttons also get click listeners that route into the activity's
 * single onViewClicked handler. Unbind nulls all six fields.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ThreeLoginBindActivity$$ViewBinder<T extends ThreeLoginBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = (EditText) finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'");
    target.etSmsCode = (EditText) finder.castView(view, R.id.et_sms_code, "field 'etSmsCode'");
    // The description string names both the field and the method, so a missing view reports that
    // both bindings failed.
    view = finder.findRequiredView(source, R.id.bt_sms_code, "field 'btSmsCode' and method 'onViewClicked'");
    target.btSmsCode = (TextView) finder.castView(view, R.id.bt_sms_code, "field 'btSmsCode'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap sends only one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.bt_register_next, "field 'btRegisterNext' and method 'onViewClicked'");
    target.btRegisterNext = (TextView) finder.castView(view, R.id.bt_register_next, "field 'btRegisterNext'");
    // The next button reaches the same handler as the SMS button, and that handler tells the two
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bindPhoneAnswer, "field 'tv_bindPhoneAnswer'");
    target.tv_bindPhoneAnswer = (TextView) finder.castView(view, R.id.tv_bindPhoneAnswer, "field 'tv_bindPhoneAnswer'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners remain attached to the views.
    target.etPhoneNumber = null;
    target.etSmsCode = null;
    target.btSmsCode = null;
    target.rl = null;
    target.btRegisterNext = null;
    target.tv_bindPhoneAnswer = null;
  }
}
