/*
 * Callbacks for registering or resetting a password: register success with the login bean, reset
 * success, code sent, and failure.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.LoginNewBean;

public interface RegisterPwdView {
    /**
     * 注册成功
     */
    void registerSuccess(LoginNewBean bean);

    /**
     * 重置密码，密码修改成功
     * @param errMess
     */
    void resetPasswordSuccess(String errMess);



    //注册或重置密码，获取验证码成功
    void sendVerifySuccess(String errMess);
    //错误回调
    void registerFailed(String errMess);
}
