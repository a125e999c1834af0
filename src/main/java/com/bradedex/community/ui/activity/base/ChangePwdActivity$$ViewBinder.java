/*
 * Binds ChangePwdActivity's fields to its layout by looking up each view by id and casting it to
 * the field's type. The confirm button and the code button both forward taps to the single
 * onViewClicked handler, which tells them apart by id. unbind sets every bound field back to null.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id here
    // must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.cb_pwd_eye2, "field 'cbPwdEye2'");
    target.cbPwdEye2 = finder.castView(view, R.id.cb_pwd_eye2, "field 'cbPwdEye2'");
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    target.etConfirmPwd = finder.castView(view, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'et_sms_code'");
    target.et_sms_code = finder.castView(view, R.id.et_sms_code, "field 'et_sms_code'");
    view = finder.findRequiredView(source, R.id.cb_pwd_eye3, "field 'cbPwdEye3'");
    target.cbPwdEye3 = finder.castView(view, R.id.cb_pwd_eye3, "field 'cbPwdEye3'");
    // The view is fetched once and used both for the field and for the click listener. The
    // listener is a DebouncingOnClickListener, so rapid repeat taps are not each delivered.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.bt_sms_code, "field 'bt_sms_code' and method 'onViewClicked'");
    target.bt_sms_code = finder.castView(view, R.id.bt_sms_code, "field 'bt_sms_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Click listeners stay attached to the views; only the activity's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.etNewPwd = null;
    target.cbPwdEye2 = null;
    target.etConfirmPwd = null;
    target.et_sms_code = null;
    target.cbPwdEye3 = null;
    target.btConfirm = null;
    target.tv_phone = null;
    target.bt_sms_code = null;
  }
}
