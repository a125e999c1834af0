/*
 * Pairs a list of FavoritesItemBean with a url string. Both start null and are returned as stored.
 */
package com.bradedex.community.bean.shop;

import java.util.List;

public class FavoritesItemListBean {
    private List<FavoritesItemBean> list;
    private String url;

    public List<FavoritesItemBean> getList() {
        return list;
    }

    public void setList(List<FavoritesItemBean> list) {
        this.list = list;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
