/*
 * Holds one favorite item: three url strings, a title, a picture url, two prices, a volume and a
 * coupon amount.
 */
package com.bradedex.community.bean.shop;

public class FavoritesItemBean {
    /**
     * couponShareUrl, clickUrl and url are three separate fields; none falls back to another when
     * null.
     */
    private String couponShareUrl;
    private String clickUrl;
    private String url;
    private String title;
    private String pictUrl;
    /**
     * Prices are strings, so sums or comparisons need parsing. As text, "9.9" sorts after "10.0".
     */
    private String reservePrice;
    private String zkFinalPrice;
    /**
     * Also text, so a missing value reads null, not 0.
     */
    private String volume;
    /**
     * Independent of both prices; no post-coupon price is computed here.
     */
    private String couponAmount;

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }
}
