/*
 * Binds the views of PasswordSettingActivity onto its fields and wires the confirm button's click
 * to its onViewClicked method. bind runs when the screen's layout is ready, and unbind clears the
 * same fields afterwards.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class PasswordSettingActivity$$ViewBinder<T extends PasswordSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for each lookup. findRequiredView fails with the quoted
    // description if an id is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.cb_pwd_eye, "field 'cbPwdEye'");
    target.cbPwdEye = finder.castView(view, R.id.cb_pwd_eye, "field 'cbPwdEye'");
    view = finder.findRequiredView(source, R.id.iv_pwd_strength, "field 'ivPwdStrength'");
    target.ivPwdStrength = finder.castView(view, R.id.iv_pwd_strength, "field 'ivPwdStrength'");
    view = finder.findRequiredView(source, R.id.tv_strength, "field 'tv_strength'");
    target.tv_strength = finder.castView(view, R.id.tv_strength, "field 'tv_strength'");
    view = finder.findRequiredView(source, R.id.bt_pwd_confirm, "field 'btPwdConfirm' and method 'onViewClicked'");
    target.btPwdConfirm = finder.castView(view, R.id.bt_pwd_confirm, "field 'btPwdConfirm'");
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps starts only one
    // password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays attached to the button view.
    target.etPwd = null;
    target.cbPwdEye = null;
    target.ivPwdStrength = null;
    target.tv_strength = null;
    target.btPwdConfirm = null;
  }
}
