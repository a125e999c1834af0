/*
 * Carries a discount calculation for prepaid fees: a total amount, the total discount and the
 * amount after discount, plus one SubinfoListBean per fee item with its own amount, rate and
 * discount. Every numeric value is kept as a String. The outer class and the item class both
 * implement Serializable, which Java serialization of the outer object needs because its list
 * holds item instances.
 */
package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目功能: 专门为免缴提供的优惠计算结构类
 */
public class ComputDiscountNewBean implements Serializable {
    /**
     * amount : 2000.0
     * amountOfDiscount : 650.0
     * amountAfterDiscount : 1350.0
     * subinfoList : [{"amount":"550.00","rate":"0.2","prepayId":"6f565fea-c179-48e8-97ce-99658491c3ed","prepayName":"管理费","paydiscountmoney":"110.00"},{"amount":"950.00","rate":"0.2","prepayId":"kkkk","prepayName":"专项维修","paydiscountmoney":"190.00"},{"amount":"500.00","rate":"0.25","prepayId":"eea1fa05-d144-4ffa-a04b-a2eaaf7c6916","prepayName":"电梯费","paydiscountmoney":"125.00"},{"amount":"500.00","rate":"0.45","prepayId":"000e4365-eedf-490e-bf18-a3719e7f342b","prepayName":"车位费","paydiscountmoney":"225.00"}]
     */

    private String amount;
    /**
     * In the sample, amountAfterDiscount 1350.0 equals amount 2000.0 minus amountOfDiscount 650.0,
     * and 650.0 is the sum of the item paydiscountmoney values 110 + 190 + 125 + 225.
     */
    private String amountOfDiscount;
    private String amountAfterDiscount;
    private List<SubinfoListBean> subinfoList;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountOfDiscount() {
        return amountOfDiscount;
    }

    public void setAmountOfDiscount(String amountOfDiscount) {
        this.amountOfDiscount = amountOfDiscount;
    }

    public String getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    public void setAmountAfterDiscount(String amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    public List<SubinfoListBean> getSubinfoList() {
        return subinfoList;
    }

    public void setSubinfoList(List<SubinfoListBean> subinfoList) {
        this.subinfoList = subinfoList;
    }

    /**
     * Static, so items can be created without an outer instance; each must stay Serializable
     * because the outer class holds them in its list.
     */
    public static class SubinfoListBean implements Serializable{
        /**
         * amount : 550.00
         * rate : 0.2
         * prepayId : 6f565fea-c179-48e8-97ce-99658491c3ed
         * prepayName : 管理费
         * paydiscountmoney : 110.00
         */

        private String amount;
        private String rate;
        private String prepayId;
        private String prepayName;
        /**
         * In the sample, paydiscountmoney equals amount times rate, for example 550.00 × 0.2 =
         * 110.00 and 500.00 × 0.45 = 225.00.
         */
        private String paydiscountmoney;
        //监控优惠具体金额
        private String discountMoney;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPrepayName() {
            return prepayName;
        }

        public void setPrepayName(String prepayName) {
            this.prepayName = prepayName;
        }

        public String getPaydiscountmoney() {
            return paydiscountmoney;
        }

        public void setPaydiscountmoney(String paydiscountmoney) {
            this.paydiscountmoney = paydiscountmoney;
        }

        /**
         * discountMoney is a separate field from paydiscountmoney, absent from the sample, and is
         * null unless set.
         */
        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }
    }
}
