/*
 * Callbacks for a screen that shows the user's houses, announcement notices and community data.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.BrokeNoticeListBean;
import com.bradedex.community.bean.UserCommunityBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * onError here takes two strings named msg and name rather than the code and message pair the
 * other listeners use.
 */
public interface IDynamicBrokenListener {

    /**
     * 错误信息回调
     *
     * @param msg
     */
    void onError(String msg, String name);

    /**
     * 显示房屋
     *
     * @param houseListBean
     */
    void getHouseListNext(HouseListBean houseListBean);

    /**
     * 公告
     *
     * @param brokeNoticeListBean
     */
    void BrokeNewsNoticeList(BrokeNoticeListBean brokeNoticeListBean);

    void getCommunityNext(UserCommunityBean communityBean);
}
