package com.bradedex.community.service.listener;

import com.bradedex.community.bean.ConvenientPhoneBean;
import com.bradedex.community.bean.acachebean.CallCenterBean;

/**
 * 社区电话
 *
 */
public interface CallListener {

    /**
     * 错误信息
     *
     * @param code
     * @param msg
     */
    void getPhoneError(String code, String msg);

    /**
     * 显示列表
     *
     * @param callCenterBean
     */
    void getPhoneNext(CallCenterBean callCenterBean);

    /**
     * 查询社区的便民电话
     */
    void getConvenientNext(ConvenientPhoneBean convenientPhoneBean);
}
