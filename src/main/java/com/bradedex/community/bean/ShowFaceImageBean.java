/*
 * Pairs an image URL with an int isUserFace value, each read and written through a getter and
 * setter.
 */
package com.bradedex.community.bean;

public class ShowFaceImageBean {
    private String imgUrl;
    private int isUserFace;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsUserFace() {
        return isUserFace;
    }

    public void setIsUserFace(int isUserFace) {
        this.isUserFace = isUserFace;
    }
}
