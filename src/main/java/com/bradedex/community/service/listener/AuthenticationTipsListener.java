package com.bradedex.community.service.listener;

import com.bradedex.community.bean.StateBean;

/**
 * 认证提示
 *
 */
public interface AuthenticationTipsListener {

    /**
     * 认证状态判断
     *
     * @param stateBean
     */
    void getStateNext(StateBean stateBean);

    /**
     * 异常回调
     *
     * @param code 异常码
     * @param msg  异常信息
     */
    void getStateError(String code, String msg);

}
