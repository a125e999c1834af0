/*
 * Extends HouseListBean.ListBean from the acachebean package and adds a houseTypeName string and a
 * name string to whatever that parent holds.
 */
package com.bradedex.community.bean;

public class DefaultHouseBean extends com.bradedex.community.bean.acachebean.HouseListBean.ListBean {
    private String houseTypeName;
    private String name;

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
