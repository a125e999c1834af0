/*
 * Callbacks for a notice detail screen: the detail arrives as a NoticeOneBean, with loading
 * toggles and a failure message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.NoticeOneBean;

public interface IDynamicView {

    //查看详情
    void onSuccess(NoticeOneBean entity);

    /**
     * 弹出加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 请求失败返回信息
     * @param msg
     */
    void showMsg(String msg);
}
