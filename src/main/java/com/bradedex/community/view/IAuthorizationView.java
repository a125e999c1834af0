/*
 * Callbacks for a resident authorization screen: loading-dialog toggles, messages, a bare success
 * signal, delete confirmation text, and the house list as a HouseListBean.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * func:常住人员
 */

public interface IAuthorizationView {

    /**
     * 弹出加载框
     */
    void showDialog();

    /**
     * 隐藏加载框
     */
    void hintDialog();

    /**
     * 请求失败返回信息
     *
     * @param msg
     */
    void showMsg(String msg);

    void onSuccess();

    /**
     * 删除成功
     * @param msg
     */
    void deleteOnNext(String msg);

    void getHouseListDataNext(HouseListBean listBean);


}
