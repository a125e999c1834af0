/*
 * Code-based registration callbacks: code sent, registration passed with the login bean, and
 * failure.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.LoginNewBean;

public interface UnRegisterView {
    /**
     * 请求获取验证码成功
     */
    void sendVerifySuccess(String errMess);

    /**
     * 验证码注册通过
     */
    void verifyRegisterSuccess(LoginNewBean bean);

    //错误回调
    void registerFailed(String errMess);
}
