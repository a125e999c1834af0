/*
 * Callback pair that receives either the house list or an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.acachebean.HouseInvaidListBean;

import java.util.List;

public interface IInvaidHouseListener {
    void onSuccess(List<HouseInvaidListBean> listBeanHttpResult);
    void onErrorMsg(String errCode,String errMsg);
}
