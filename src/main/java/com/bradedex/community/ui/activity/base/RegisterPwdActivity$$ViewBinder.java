/*
 * Binds seven RegisterPwdActivity views into its fields: the SMS code and password inputs, the
 * send-code and next buttons, the show-password checkbox, and the strength image and strength
 * text. Both buttons share one debounced target, onViewClicked(View), which tells them apart by
 * view id. unbind clears every field that bind sets, so bind and unbind must be kept in step when
 * a view is added.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class RegisterPwdActivity$$ViewBinder<T extends RegisterPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etSmsCode = finder.castView(finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'"), R.id.et_sms_code, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.bt_sms_code, "field 'btSmsCode' and method 'onViewClicked'");
    target.btSmsCode = finder.castView(view, R.id.bt_sms_code, "field 'btSmsCode'");
    // p0 is passed through so that onViewClicked can switch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
    target.cbPwdEye = finder.castView(finder.findRequiredView(source, R.id.cb_pwd_eye, "field 'cbPwdEye'"), R.id.cb_pwd_eye, "field 'cbPwdEye'");
    target.ivPwdStrength = finder.castView(finder.findRequiredView(source, R.id.iv_pwd_strength, "field 'ivPwdStrength'"), R.id.iv_pwd_strength, "field 'ivPwdStrength'");
    // The view local is reused here. The send-code button already has its listener, so reassigning
    // the local loses nothing.
    view = finder.findRequiredView(source, R.id.bt_register_next, "field 'btRegisterNext' and method 'onViewClicked'");
    target.btRegisterNext = finder.castView(view, R.id.bt_register_next, "field 'btRegisterNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_strength = finder.castView(finder.findRequiredView(source, R.id.tv_strength, "field 'tv_strength'"), R.id.tv_strength, "field 'tv_strength'");
  }

  @Override public void unbind(T target) {
    target.etSmsCode = null;
    target.btSmsCode = null;
    target.etPwd = null;
    target.cbPwdEye = null;
    target.ivPwdStrength = null;
    target.btRegisterNext = null;
    target.tv_strength = null;
  }
}
