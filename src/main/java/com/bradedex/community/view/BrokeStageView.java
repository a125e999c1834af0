/*
 * Callbacks for a notice list with likes: the list arrives as a NoticeListBean, a like returns a
 * PraiseresultBean, communities come as a UserCommunityBean, and showMsg carries prompts.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.PraiseresultBean;
import com.bradedex.community.bean.UserCommunityBean;
import com.bradedex.community.bean.acachebean.NoticeListBean;

public interface BrokeStageView {

    /**
     * 获取列表
     */
    void getStageBrokeListNext(NoticeListBean noticeListBean);


    /**
     * 点赞
     */
    void praiseClickNext(PraiseresultBean bean);

    /**
     * 获取社区列表
     */
    void getCommunityNext(UserCommunityBean bean);


    /**
     * 提示语
     * @param msg
     */
    void showMsg(String msg);

}
