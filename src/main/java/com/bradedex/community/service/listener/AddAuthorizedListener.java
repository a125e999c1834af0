package com.bradedex.community.service.listener;

import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * 添加被授权人监听回调
 *
 */
public interface AddAuthorizedListener {
    /**
     * 添加被授权人，回调
     *
     * @param addAuthorization
     */
    void addAuthorizationNext(HouseListBean addAuthorization);

    /**
     * 错误信息回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onErrorMsg(String code, String msg);
}
