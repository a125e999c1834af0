package com.bradedex.community.service.listener;

import com.bradedex.community.bean.CityBean;
import com.bradedex.community.bean.CommunityGPSBean;
import com.bradedex.community.bean.CommunityListBean;

/**
 * 社区列表
 *
 */
public interface ISelectCommunityListener {
    /**
     * 显示小区列表
     *
     * @param communityListBean
     */
    void onCommunityListData(CommunityListBean communityListBean);

    /**
     * 市列表
     *
     * @param cityBean
     */
    void onCityData(CityBean cityBean);

    /**
     * 经纬度查询最近小区
     *
     * @param cityBean
     */
    void getQueryCommunity(CommunityGPSBean cityBean);

    /**
     * gps查询小区
     *
     * @param cityBean
     */
    void getCommunityGpsData(CommunityGPSBean cityBean);

    /**
     * 错误信息回调
     */
    void onErrorMsg(String code,String msg);
}
