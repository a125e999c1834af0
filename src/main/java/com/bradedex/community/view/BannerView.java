/*
 * Banner screen callbacks: the ad list, whether the activity is set, and a hook for an ad item
 * tap.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.AdResponse;

import java.util.List;

public interface BannerView {

    /**
     * 广播图数据回调
     * @param adList
     */
    void getAdList(List<AdResponse> adList);

    /**
     * 获取活动参与状态
     */
    void getActivitiesStatus(boolean isSet);

    /**
     * 点击广播图item跳转对应的页面
     */
    void clickAdItem();


}
