/*
 * Callbacks for the house-binding flow: registration data arrives as a RegisterLoginBean, setting
 * the default house and auto-binding each return their own bean, and showMsg carries text.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.AutoBindBean;
import com.bradedex.community.bean.RegisterLoginBean;
import com.bradedex.community.bean.SetDefaultHouseBean;

public interface BindHouseView extends BaseView {

    /**
     * 获取房屋信息
     */
    void getRegisterDataNext(RegisterLoginBean registerLoginBean);

    /**
     * 设置默认小区
     */
    void setDefaultHouseNext(SetDefaultHouseBean bean);

    /**
     *自动绑定房屋
     */
    void autoBindHouseNext(AutoBindBean autoBindBean);

    void showMsg(String msg);


}
