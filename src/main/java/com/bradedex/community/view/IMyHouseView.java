/*
 * Extends BaseView with callbacks for a house list, a SetDefaultHouseBean, deletion data typed
 * only as Object, a text message, and a list failure that carries no details.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.SetDefaultHouseBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

public interface IMyHouseView extends BaseView {
    void showMsg(String message);
    void onSuccessBack(HouseListBean houseListBean);
    /**  删除房屋成功的回调 */
    void onDeleteHouse(Object data);
    void onHouseHouseData(SetDefaultHouseBean data);
    void getHouseListError();
}
