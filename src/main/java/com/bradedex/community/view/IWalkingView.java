/*
 * Declares a text message callback and a callback that delivers a WorkingSortBean.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.WorkingSortBean;

public interface IWalkingView {

    void showMsg(String msg);

    void onWorkingSort(WorkingSortBean item);
}
