/*
 * Declares callbacks for choosing a community. They cover city and community list data, GPS
 * community data, location info or an int failure code, messages, and loading hooks. The hide hook
 * is spelled hideLoading, not hindLoading.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.CityBean;
import com.bradedex.community.bean.CommunityGPSBean;
import com.bradedex.community.bean.CommunityListBean;
import com.bradedex.community.bean.LocationBean;

public interface ISelectCommunityView {

    //展示加载动画
    void  showLoading();
    //隐藏加载动画
    void hideLoading();

    void showMsg(String message);

    void showCityData(CityBean data);

    void showCommunityListData(CommunityListBean data);

    void showCommunityGpsData(CommunityGPSBean data);

    void showLocationInfo(LocationBean data);
    //定位失败
    void locationBackFailed(int errCode);

    /**
     * Receives the same CommunityGPSBean type as showCommunityGpsData.
     */
    void showQueryCommunity(CommunityGPSBean data);
}
