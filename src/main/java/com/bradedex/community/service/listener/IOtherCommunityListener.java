package com.bradedex.community.service.listener;

import com.bradedex.community.bean.CityBean;
import com.bradedex.community.bean.CommunityListBean;

/**
 * 其他小区
 *
 */
public interface IOtherCommunityListener {
    /**
     * 显示小区列表
     *
     * @param communityListBean
     */
    void onCommunityListData(CommunityListBean communityListBean);

    /**
     * 显示搜索小区列表
     *
     * @param cityBean
     */
    void onCityData(CityBean cityBean);

    /**
     * 错误信息回调
     */
    void onErrorMsg(String errorCode,String msg);
}
