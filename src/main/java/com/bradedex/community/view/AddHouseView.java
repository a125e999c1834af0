/*
 * Callbacks for binding a house by captcha: a successful bind delivers the bound HouseListBean,
 * the captcha request and captcha check each report a string, and loading-dialog toggles are
 * included.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.acachebean.HouseListBean;

public interface AddHouseView {

    /**
     * 绑定房屋成功
     */
    void bindHouseSuccess(HouseListBean entity);

    /**
     * 获取验证码
     */
    void captchaCode(String msg);

    /**
     * 核对验证码
     * @param msg
     */
    void checkCaptchaCode(String msg);

    /**
     * 提示语
     * @param msg
     */
    void showMsg(String msg);


    void showDialog();

    void hideDialog();

}
