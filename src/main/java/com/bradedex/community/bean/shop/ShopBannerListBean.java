/*
 * Wraps a list of ShopBannerBean so a banner collection travels as one Serializable object.
 */
package com.bradedex.community.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShopBannerListBean implements Serializable{
    private List<ShopBannerBean> list;

    public void setList(List<ShopBannerBean> list) {
        this.list = list;
    }

    public List<ShopBannerBean> getList() {
        return list;
    }

}
