/*
 * Invalid-house list callbacks on top of BaseView: the list on success, a list error, and a
 * message to show.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.acachebean.HouseInvaidListBean;

import java.util.List;

public interface IInvaidHouseView extends BaseView {
    void onSuccessBack(List<HouseInvaidListBean> data);

    void getHouseListError();

    void showMsg(String msg);


}
