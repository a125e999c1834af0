/*
 * Housekeeper screen callbacks for the share count, header image, hint message, and swapping in
 * another batch of comments.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.HomeCommentBean;

import java.util.List;

//我的管家数据
public interface MyHousekeeperView {
    /**
     * Actions the screen asks of its presenter: share, dial, header image check, code message,
     * evaluation upload.
     */
    interface ListListener {
        void showShareDialog();//分享

        void call(String telPhone);//拨号

        void getHousekeeperHeadImg(String url);//是否有头图

        void getCodeMessage(String code);

        void periodicEvaluationUpload();//定期评价在历史服务中体现

    }

    void shareValues(int number);//每次分享值获取

    void setHouseKeeperView(String imgUpload);//重新设置头图

    void setCodeMessageView(String message);//设置提示语

    /**
     * Resets the comment area with no data; onNextComment delivers the new batch.
     */
    void resetCommentUI();

    void onNextComment(List<HomeCommentBean> commentData);//换一批

}
