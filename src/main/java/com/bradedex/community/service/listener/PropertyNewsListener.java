/*
 * Five callbacks cover a posted list item, a community config bean, a house list and two kinds of
 * failure.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

public interface PropertyNewsListener {
    void addPostItNext(PropertyBean.ListBean bean);
    void onErrorListener(String code, String msg);

    void getConfigNext(CommunityBean bean);

    /**
     * Takes no arguments, so the implementer gets no code or message for this failure.
     */
    void getConfigError();

    void getHouseListNext(HouseListBean bean);

}
