/*
 * Callbacks reporting the real-name review status as a StateBean, or an error message when
 * fetching that status fails.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.StateBean;

public interface AuthenticationTipsView extends BaseView{

    /**
     * 获取实名信息审核状态
     * @param entity
     */
    void getStateNext(StateBean entity);

    /**
     * 获取信息失败
     */
    void getStateError(String msg);

}
