/*
 * Callbacks for adding an authorization: the first step delivers a HouseListBean, and showMsg
 * passes any prompt text.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.acachebean.HouseListBean;

public interface AddAuthorizedView extends BaseView{

    /**
     * 添加授权第一步
     */
    void addAuthorizationNext(HouseListBean houseListBean);

    /**
     * 提示语
     * @param msg
     */
    void showMsg(String msg);


}
