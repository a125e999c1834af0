/*
 * Callbacks for an upload screen: the house list arrives as a HouseListBean, a finished upload
 * returns a LoginBean, and loading toggles and showMsg are also included.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.LoginBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

public interface IBrokeUpView {
    //获取房屋列表
    void getHouseListNext(HouseListBean listBean);
    //成功
    void onFileUpSuccess(LoginBean entity);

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
     *
     * @param msg
     */
    void showMsg(String msg);
}
