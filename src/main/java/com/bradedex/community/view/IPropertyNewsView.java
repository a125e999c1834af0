/*
 * Declares callbacks for a config result and its failure, an added PropertyBean.ListBean, a house
 * list, a success signal with no data, a text message, and loading show and hide hooks.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

public interface IPropertyNewsView {
    void showMsg(String message);
    void getConfigNext(CommunityBean communityBean);
    void showLoading();
    void hindLoading();
    void getConfigError();
    void addPostItNext(PropertyBean.ListBean listBean);
    void getHouseListNext(HouseListBean houseListBean);
    void onSuccess();
}
