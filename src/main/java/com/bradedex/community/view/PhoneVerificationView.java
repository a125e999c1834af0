/*
 * Declares callbacks for a RegisterLoginBean result, a finish request, messages, and loading show
 * and hide hooks.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.RegisterLoginBean;

/**
 * 手机验证
 */
public interface PhoneVerificationView {
    void finishActivity();
    void getRegisterDataNext(RegisterLoginBean registerLoginBean);
    void showMsg(String message);
    void showLoading();
    void hideLoading();
}
