/*
 * Callbacks that deliver a UserCommunityBean community list and a BrokeNoticeListBean notice list,
 * with showMsg for prompt text.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.BrokeNoticeListBean;
import com.bradedex.community.bean.UserCommunityBean;

public interface AnnouncementView {

    /**
     * 获取社区列表
     */
    void getCommunityNext(UserCommunityBean bean);

    /**
     * 领取欠费单子
     */
    void getPostItNoticeListNext(BrokeNoticeListBean brokeNoticeListBean);

    /**
     * 提示语
     * @param msg
     */
    void showMsg(String msg);


}
