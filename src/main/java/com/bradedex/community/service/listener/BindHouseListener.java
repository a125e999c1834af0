package com.bradedex.community.service.listener;

import com.bradedex.community.bean.AutoBindBean;
import com.bradedex.community.bean.RegisterLoginBean;
import com.bradedex.community.bean.SetDefaultHouseBean;

/**
 * Errors from the auto-bind, set-default and captcha requests all share onErrorMsg.
 */
public interface BindHouseListener {

    /**
     * 自动绑定回调
     * @param autoHouseBean
     */
    void autoBindHouseNext(AutoBindBean autoHouseBean);

    /**
     * 设置默认回调
     * @param bean
     */
    void setDefaultHouseNext(SetDefaultHouseBean bean);

    /**
     * 获取绑定验证码回复
     *
     * @param dataBean
     */
    void getRegisterDataNext(RegisterLoginBean dataBean);

    /**
     * 错误信息回调
     *
     * @param Code 错误码
     * @param Msg  错误信息
     */
    void onErrorMsg(String Code, String Msg);
}
