/*
 * Describes one shop category by display name, numeric favorites id, own id, an isTake value and a
 * sort number, each with a getter and setter.
 */
package com.bradedex.community.bean.shop;

import java.io.Serializable;

public class ShopTypeBean implements Serializable{
    private String className;
    private int favoritesId;//收藏ID
    private int id;
    /**
     * isTake is a String rather than a boolean and is returned exactly as set, so callers compare
     * its text.
     */
    private String isTake;
    private int sortNo;//排序ID

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getFavoritesId() {
        return favoritesId;
    }

    public void setFavoritesId(int favoritesId) {
        this.favoritesId = favoritesId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsTake() {
        return isTake;
    }

    public void setIsTake(String isTake) {
        this.isTake = isTake;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
