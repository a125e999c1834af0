/*
 * Holds one product detail: images, deal and market prices, name, freight, express type, a
 * purchase flag, a message, an introduction and an id. Each getter returns its field as set.
 * Nothing compares the two prices or derives one from another.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;
import java.io.Serializable;

/**
 * Serializable, so the held images list must itself be serializable, or writing the object fails.
 */
public class JDDetail implements Serializable {
    private List<String> images;
    /**
     * Both prices and freight are Strings, so any sum or comparison needs parsing by the caller.
     */
    private String deal_price;
    private String market_price;
    private String name;
    private String freight;
    private String express_type;
    /**
     * Primitive boolean, false until set; message is a separate field and is not set along with
     * it.
     */
    private boolean can_purchase;
    private String message;
    private String introduction;
    private String id;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public boolean isCan_purchase() {
        return can_purchase;
    }

    public void setCan_purchase(boolean can_purchase) {
        this.can_purchase = can_purchase;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
