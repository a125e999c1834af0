/*
 * Holds a list of prepaid fee records, each with a fee name, an amount, a discount and an actual
 * paid amount, all as Strings.
 */
package com.bradedex.community.bean;

import java.util.List;

/**
 * 项目功能: 预缴费记录
 */
public class PrepaidExpensesDetailBean {
    private List<PrepaidExpensesDetailBean.ItemBean> listData;

    public List<ItemBean> getListData() {
        return listData;
    }

    public void setListData(List<ItemBean> listData) {
        this.listData = listData;
    }

    /**
     * ItemBean is an inner class, so each record needs an enclosing PrepaidExpensesDetailBean
     * before it can be constructed.
     */
    public class ItemBean {
        /**
         * actualMoney, amount and discountMoney are text; parse them before comparing or combining
         * them.
         */
        private String actualMoney;
        private String amount;
        private String discountMoney;
        private String prepayName;

        public String getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(String actualMoney) {
            this.actualMoney = actualMoney;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getPrepayName() {
            return prepayName;
        }

        public void setPrepayName(String prepayName) {
            this.prepayName = prepayName;
        }
    }
}
