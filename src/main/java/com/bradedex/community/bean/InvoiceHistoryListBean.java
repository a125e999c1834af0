/*
 * Holds one row with a pay date, a total and an enable amount, all as Strings. Nothing computes
 * enableAmount from total; each value is returned exactly as set.
 */
package com.bradedex.community.bean;

public class InvoiceHistoryListBean {
    private String payDate;
    private String total;
    private String enableAmount;

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getEnableAmount() {
        return enableAmount;
    }

    public void setEnableAmount(String enableAmount) {
        this.enableAmount = enableAmount;
    }
}
