package com.bradedex.community.service.listener;

import com.bradedex.community.bean.RegisterLoginBean;
import com.bradedex.community.bean.UserLoginBean;

/**
 * 验证信息监听器
 *
 */
public interface IVerificationListener {

    // 返回所要数据已JavaBean形式返回
    //返回到前台
    void onCaptchaCode(UserLoginBean loginBean);

    //错误信息返回
    void onErrorMsg(String s, String s1);

    /**
     * 注册，回调两个接口
     *
     * @param dataBean
     */
    void getRegisterDataNext(RegisterLoginBean dataBean);

}
