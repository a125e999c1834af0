/*
 * Callbacks for a call screen: phone data and convenient numbers each get a success callback with
 * a bean and an error callback with a string, so implementers handle the two separately.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.ConvenientPhoneBean;
import com.bradedex.community.bean.acachebean.CallCenterBean;

public interface CallView extends BaseView{

    /**
     * 获取电话成功
     */
    void getPhoneNext(CallCenterBean address);

    /**
     * 获取常用电话
     */
    void getConvenientNext(ConvenientPhoneBean convenientPhoneBean);

    /**
     * 获取常用电话失败
     */
    void getConvenientError(String info);

    /**
     * 获取失败
     */
    void getPhoneError(String error);

}
