package com.bradedex.community.view;

import com.bradedex.community.bean.BrokeNoticeListBean;
import com.bradedex.community.bean.UserCommunityBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * func:欠费单子相关列表
 */

public interface IDynamicBrokenListView {

    //获取社区列表
    void getCommunityNext(UserCommunityBean bean);

    //获取欠费单子列表
    void onBrokeNewsNoticeList(BrokeNoticeListBean noticeListBean);

    //获取欠费单子首页显示
    void getHouseListNext(HouseListBean houseListBean);


    /**
     * 请求失败返回信息
     *
     * @param msg
     */
    void showMsg(String msg);
}
