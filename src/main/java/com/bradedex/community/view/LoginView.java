/*
 * Declares callbacks for a login success that carries both a HelloBean and a ShareLoginBean, a
 * LoginNewBean result, messages, and dialog show and hide hooks.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.HelloBean;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.bean.ShareLoginBean;

public interface LoginView {
    void loginSuccess(HelloBean data, ShareLoginBean shareLoginBean);
    void showMsg(String message);
    void showDialog();
    void hideDialog();
    void getNewLoginData(LoginNewBean item);
}
