/*
 * Carries a prepayment summary made of a money string, a point count and a list of ListBean plans.
 * Each plan holds a name, rate, id, amount, unit price, money, type and enable flag, all as
 * strings. Only the nested plan class implements Serializable, so a plan can go through Java
 * serialization on its own while the outer holder cannot.
 */
package com.bradedex.community.bean;

import java.util.List;
import java.io.Serializable;

public class PrepaidExpensesBean {
    /**
     * Uses snake_case names, unlike the camelCase in ListBean, and the accessors keep that form,
     * as in getPre_money.
     */
    private String pre_money;
    private List<ListBean> list;
    /**
     * Held as text like every count here; if unset, it is null rather than zero.
     */
    private String point_num;

    public String getPre_money() {
        return pre_money;
    }

    public void setPre_money(String pre_money) {
        this.pre_money = pre_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getPoint_num() {
        return point_num;
    }

    public void setPoint_num(String point_num) {
        this.point_num = point_num;
    }

    public static class ListBean implements Serializable {
        private String prepayName;
        private String rate;
        private String prepayId;
        private String amount;
        private String unitPrice;
        private String money;
        private String type;
        /**
         * A String rather than a boolean, so callers compare text instead of testing a flag; it is
         * null when unset.
         */
        private String isEnable;

        public String getPrepayName() {
            return prepayName;
        }

        public void setPrepayName(String prepayName) {
            this.prepayName = prepayName;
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }
    }
}
