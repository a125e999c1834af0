/*
 * Carries an amount string and a prepayId string, both null until set; since amount is text,
 * callers parse it before any arithmetic.
 */
package com.bradedex.community.bean;

public class DoPayBean {
    private String amount;
    private String prepayId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
