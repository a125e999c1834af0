/*
 * Connects LoginActivity's phone and password inputs, agreement and password-visibility
 * checkboxes, tip texts and title to its fields. Clicks from six views (login button, title, QQ,
 * WeChat, forgot-password and message-code login) all go to the single onClick(View). Because the
 * clicked view is passed through, the activity must tell the sources apart from that view. Four of
 * the clickable views have no field on the activity and are kept here only to hold listeners.
 * unbind() nulls the eight fields, then detaches all six listeners, and throws if the binding was
 * already cleared.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One holder per clickable view; unbind() needs each one to remove its listener, since the
   * listeners reference the activity.
   */
  private View btLoginView;

  private View titleView;

  private View loginQqView;

  private View loginWechatView;

  private View forgetPwdView;

  private View msgCodeLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Field names do not follow the ids here: R.id.et_phoneNumber feeds verification_phone_number,
    // and the error message uses the field name.
    target.verification_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'verification_phone_number'", EditText.class);
    target.verification_pwd = Utils.findRequiredViewAsType(source, R.id.verification_pwd, "field 'verification_pwd'", EditText.class);
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after the previous one, so a quick double tap on login reaches onClick once.
    View view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onClick'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yezhu = Utils.findRequiredViewAsType(source, R.id.tv_yezhu, "field 'tv_yezhu'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.mVerifyPwdEye = Utils.findRequiredViewAsType(source, R.id.verification_pwd_eye, "field 'mVerifyPwdEye'", CheckBox.class);
    target.un_register_tips = Utils.findRequiredViewAsType(source, R.id.un_register_tips, "field 'un_register_tips'", TextView.class);
    // The local view variable is reused for each clickable lookup. Each result is saved to its own
    // holder field before reassignment so unbind() can still reach it.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click only, so if R.id.login_qq is missing the thrown message mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onClick'");
    loginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_code_login, "method 'onClick'");
    msgCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verification_phone_number = null;
    target.verification_pwd = null;
    target.bt_login = null;
    target.tv_yezhu = null;
    target.cbAgreement = null;
    target.mVerifyPwdEye = null;
    target.un_register_tips = null;
    target.title = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    msgCodeLoginView.setOnClickListener(null);
    msgCodeLoginView = null;
  }
}
