package com.bradedex.community.service.listener;

import com.bradedex.community.bean.OwnerCountBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;

/**
 * 生活社交
 *
 */
public interface ISocialCircleListener {

    /**
     * 错误信息
     *
     * @param Code
     * @param Msg
     */
    void onError(String Code, String Msg);

    /**
     * 显示
     *
     * @param ownerCountBean
     */
    void getHumanNumNext(OwnerCountBean ownerCountBean);

    /**
     * 顶部banner显示
     */
    void onAdvertising(LifeTopBannerBean lifeTopBannerBean);
}
