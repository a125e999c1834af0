/*
 * Callbacks for the community announcement screen: a failed request reports a code and message
 * through onError, and a success delivers either the notice list or the user's community data.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.BrokeNoticeListBean;
import com.bradedex.community.bean.UserCommunityBean;

/**
 * 社区公告
 *
 */
public interface AnnouncementListener {

    /**
     * 错误信息
     *
     * @param code
     * @param msg
     */
    void onError(String code, String msg);

    /**
     * 显示公告列表
     *
     * @param brokeNoticeListBean
     */
    void getPostItNoticeListNext(BrokeNoticeListBean brokeNoticeListBean);

    void getCommunityNext(UserCommunityBean communityBean);
}
