/*
 * Describes a prepaid discount offer: an overall discount rate, activity month and total held as
 * strings, plus a list of ItemData rows, each with its own amount, month and rate. Every value
 * stays text, so any arithmetic needs parsing by the caller. The list is stored and returned as
 * the same reference, so changes made through either side are shared.
 */
package com.bradedex.community.bean;

import java.util.List;

public class PrepaidDiscountBean {
    private List<PrepaidDiscountBean.ItemData> listDatas;
    private String discountRate;
    private String activityMonth;
    private String totalMonnry;

    public List<PrepaidDiscountBean.ItemData> getListDatas() {
        return listDatas;
    }

    public void setListDatas(List<PrepaidDiscountBean.ItemData> listDatas) {
        this.listDatas = listDatas;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getActivityMonth() {
        return activityMonth;
    }

    public void setActivityMonth(String activityMonth) {
        this.activityMonth = activityMonth;
    }

    public String getTotalMonnry() {
        return totalMonnry;
    }

    public void setTotalMonnry(String totalMonnry) {
        this.totalMonnry = totalMonnry;
    }

    /**
     * One row of the offer; its discountRate is a separate field from the outer one, and nothing
     * here keeps the two in step.
     */
    public static class ItemData {
        private String amount;
        private String month;
        private String discountRate;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }
    }
}
