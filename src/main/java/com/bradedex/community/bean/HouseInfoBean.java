/*
 * Pairs a DefaultHouseBean with a HouseListBean so that both can be passed as one object. Either
 * one is null until its setter is called.
 */
package com.bradedex.community.bean;

import com.bradedex.community.bean.acachebean.HouseListBean;

public class HouseInfoBean {
    private DefaultHouseBean defaultHouseBean;
    private HouseListBean houseListBean;

    public HouseListBean getHouseListBean() {
        return houseListBean;
    }

    public void setHouseListBean(HouseListBean houseListBean) {
        this.houseListBean = houseListBean;
    }



    public DefaultHouseBean getDefaultHouseBean() {
        return defaultHouseBean;
    }

    public void setDefaultHouseBean(DefaultHouseBean defaultHouseBean) {
        this.defaultHouseBean = defaultHouseBean;
    }
}
