/*
 * Holds the values of one new order: an access pre-charge token, an out_trade_no, the owner's id,
 * name and phone, and an app_alipay string. Each is stored and returned unchanged.
 */
package com.bradedex.community.bean.electric;

public class ElectricNewOrderEntity {
    private String accessPreChageToken;
    /**
     * Kept with the underscore in both the field and its accessors; no format or uniqueness is
     * checked here.
     */
    private String out_trade_no;
    private String ownerId;
    private String ownerName;
    private String ownerPhone;
    /**
     * A single string; nothing here builds or checks it from the other fields.
     */
    private String app_alipay;

    public String getAccessPreChageToken() {
        return accessPreChageToken;
    }

    public void setAccessPreChageToken(String accessPreChageToken) {
        this.accessPreChageToken = accessPreChageToken;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getApp_alipay() {
        return app_alipay;
    }

    public void setApp_alipay(String app_alipay) {
        this.app_alipay = app_alipay;
    }
}
