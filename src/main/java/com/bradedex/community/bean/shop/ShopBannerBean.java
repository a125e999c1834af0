/*
 * Holds one banner's picture url and target url as two strings, both null until set.
 */
package com.bradedex.community.bean.shop;

public class ShopBannerBean {
    private String picUrl;
    private String url;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
