/*
 * Face-door owner list callbacks on top of BaseView: the house list, the owner entries, delete
 * success or failure, and a generic error with no message.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.FaceDoorOwnerBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

import java.util.List;

public interface FaceDoorOwnerListView extends BaseView {

    void getHouseListNext(HouseListBean bean);

    void onSetData(List<FaceDoorOwnerBean> listBean);

    void onDeleteSuccess();

    void onDeleteError();

    void onError();

}
