/*
 * Wraps a list of ShopTypeBean; unlike the banner wrapper it does not implement Serializable.
 */
package com.bradedex.community.bean.shop;

import java.util.List;

public class ShopTypeListBean {

    private List<ShopTypeBean> list;

    public void setList(List<ShopTypeBean> list) {
        this.list = list;
    }

    public List<ShopTypeBean> getList() {
        return list;
    }

}
