/*
 * Holds a single aliPay value as a string, null until set.
 */
package com.bradedex.community.bean;

public class ParameterBean {
    private String aliPay;

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }
}
