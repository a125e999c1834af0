/*
 * Delivers the list of persons in arrears as one BrokenPersonBean, or else a message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.BrokenPersonBean;

public interface BrokenPersonView {

    /**
     * 获取欠费人员列表
     */
    void getBrokePersonNext(BrokenPersonBean bean);

    /**
     * 提示语
     * @param msg
     */
    void showMsg(String msg);




}
