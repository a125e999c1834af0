package com.bradedex.community.view;

import com.bradedex.community.bean.LoginNewBean;

/**
 * 一键登录相关操作
 */
public interface OneKeyLoginView{
    /**
     * 登录成功
     */
    void loginSuccess(LoginNewBean bean);
    //用户被禁用，错误回调
    void loginFailed(String errMess);
}
