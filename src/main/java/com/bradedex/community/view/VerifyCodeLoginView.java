package com.bradedex.community.view;

import com.bradedex.community.bean.HelloBean;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.bean.ShareLoginBean;

/**
 * 验证码登录相关操作
 */
public interface VerifyCodeLoginView {
    /**
     * 登录成功
     */
    void verifyLoginSuccess(LoginNewBean bean);

    /**
     * 登录成功
     */
    void shareLoginSuccess(HelloBean helloBean, ShareLoginBean shareBean);


    //验证码获取成功
    void sendVerifySuccess(String errMess);

    //用户被禁用，错误回调
    void verifyFailed(String errMess);

    //显示Loading过程
    void showDialog();

    //隐藏Loading过程
    void dismissDialog();
}
