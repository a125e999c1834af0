/*
 * Holds the parameters for a paged favorites item search: page number and size, a favorites id, an
 * ad zone id, a query string and a user id, each with a plain getter and setter. Being
 * Serializable lets an instance go wherever Java serialization is used.
 */
package com.bradedex.community.bean.shop;

import java.io.Serializable;

public class GetFavoritesSearchItemBean implements Serializable{
    /**
     * No default is given, so page_no and page_size stay 0 until set, and no range is checked on
     * either.
     */
    private int page_no;
    private int page_size;
    private String favorites_id;//收藏夹ID
    private String adzone_id;//阿里妈妈推广位
    private String q;//请求参数
    private String user_id;


    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getFavorites_id() {
        return favorites_id;
    }

    public void setFavorites_id(String favorites_id) {
        this.favorites_id = favorites_id;
    }

    public String getAdzone_id() {
        return adzone_id;
    }

    public void setAdzone_id(String adzone_id) {
        this.adzone_id = adzone_id;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getQ() {
        return q;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }
}
