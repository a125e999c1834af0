/*
 * Delivers the house list, or an error code with failure text.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.acachebean.HouseListBean;

public interface IGetHouseListView {

    /**
     * 获取房屋列表
     */
    void getHouseListNext(HouseListBean entity);

    void getHouseError(String code, String failed);

}
