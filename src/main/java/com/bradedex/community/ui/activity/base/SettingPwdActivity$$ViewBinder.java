/*
 * Binds the views and click handlers of the password-reset screen onto its activity fields. bind
 * looks up each view id in the source and casts it into the matching field. It routes clicks on
 * the SMS-code button and the next button to the same onViewClicked method, which tells them apart
 * by view id. unbind clears the six fields afterwards so the activity stops holding view
 * references.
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

public class SettingPwdActivity$$ViewBinder<T extends SettingPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup carries a description string naming the field or method, so a missing or
   * wrongly typed view reports which binding failed. The same local view variable is reused for
   * every id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.et_sms_code, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.bt_sms_code, "field 'btSmsCode' and method 'onViewClicked'");
    target.btSmsCode = finder.castView(view, R.id.bt_sms_code, "field 'btSmsCode'");
    // The debouncing listener drops repeat clicks that arrive before the current one is handled,
    // so a quick double tap cannot start two countdowns or two captcha requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.cb_pwd_eye, "field 'cbPwdEye'");
    target.cbPwdEye = finder.castView(view, R.id.cb_pwd_eye, "field 'cbPwdEye'");
    view = finder.findRequiredView(source, R.id.iv_pwd_strength, "field 'ivPwdStrength'");
    target.ivPwdStrength = finder.castView(view, R.id.iv_pwd_strength, "field 'ivPwdStrength'");
    view = finder.findRequiredView(source, R.id.tv_strength, "field 'tv_strength'");
    target.tv_strength = finder.castView(view, R.id.tv_strength, "field 'tv_strength'");
    // The next button is bound only for its click and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_register_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.etSmsCode = null;
    target.btSmsCode = null;
    target.etPwd = null;
    target.cbPwdEye = null;
    target.ivPwdStrength = null;
    target.tv_strength = null;
  }
}
