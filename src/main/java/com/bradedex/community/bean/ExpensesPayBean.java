/*
 * Serializable record of eleven string fields, each behind a plain getter and setter with no
 * checks and no derived values. Amounts, rates and months are all held as text, so nothing here
 * computes totals or discounts; callers parse and check them.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class ExpensesPayBean implements Serializable {
    /**
     * Stored apart from payDiscountMoney and amountOfDiscount. Setting one never recomputes the
     * others, so callers must keep the three consistent.
     */
    private String moneyTotal;
    /**
     * A single String rather than a list, so any content with several items must be encoded and
     * decoded by the caller.
     */
    private String prepayList;
    private String month;
    private String payDiscountMoney;
    private String amountOfDiscount;
    private String activityMonth;
    private String houseId;
    /**
     * Kept as text like the amounts; a caller applying it must parse it first.
     */
    private String payDiscountRate;
    private String accessToken;
    /**
     * Separate from the prepayId in DoPayBean; nothing links values between the two classes.
     */
    private String prepayId;
    /**
     * A free-form string; no set of allowed values is enforced here.
     */
    private String type;

    public String getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(String moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public String getPrepayList() {
        return prepayList;
    }

    public void setPrepayList(String prepayList) {
        this.prepayList = prepayList;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPayDiscountMoney() {
        return payDiscountMoney;
    }

    public void setPayDiscountMoney(String payDiscountMoney) {
        this.payDiscountMoney = payDiscountMoney;
    }

    public String getAmountOfDiscount() {
        return amountOfDiscount;
    }

    public void setAmountOfDiscount(String amountOfDiscount) {
        this.amountOfDiscount = amountOfDiscount;
    }

    public String getActivityMonth() {
        return activityMonth;
    }

    public void setActivityMonth(String activityMonth) {
        this.activityMonth = activityMonth;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPayDiscountRate() {
        return payDiscountRate;
    }

    public void setPayDiscountRate(String payDiscountRate) {
        this.payDiscountRate = payDiscountRate;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
