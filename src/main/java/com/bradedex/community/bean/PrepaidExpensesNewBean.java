/*
 * Groups prepayment plans: each ListBean gives a type, name, discount rate, activity month, unit
 * price and id, plus a list of DetailListBean rows of month, rate and amount. The outer class
 * declares no members and serves only as a namespace for these nested types. Both nested types
 * implement Serializable, and a plan carries its detail rows through serialization only if the
 * list implementation is itself serializable.
 */
package com.bradedex.community.bean;

import java.util.List;
import java.io.Serializable;

public class PrepaidExpensesNewBean {

    public static class ListBean implements Serializable {
        private String type;
        private String prepayName;
        /**
         * A plan-level rate, stored apart from each detail row's own rate.
         */
        private String discountRate;
        private String activityMonth;
        /**
         * The getter returns the stored reference, not a copy, so edits made through it change
         * this plan.
         */
        private List<DetailListBean> detailList;
        private String unitPrice;
        private String prepayId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrepayName() {
            return prepayName;
        }

        public void setPrepayName(String prepayName) {
            this.prepayName = prepayName;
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

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public static class DetailListBean implements Serializable {
            private String discountRate;
            private String month;
            private String amount;

            /**
             * The no-argument constructor leaves all three fields null, for code that fills them
             * through setters.
             */
            public DetailListBean() {
            }

            /**
             * The parameter order is month, discountRate, amount, which differs from the field
             * order above; swapped arguments still compile, since all three are Strings.
             */
            public DetailListBean(String month, String discountRate, String amount) {
                this.month = month;
                this.discountRate = discountRate;
                this.amount = amount;
            }

            public String getDiscountRate() {
                return discountRate;
            }

            public void setDiscountRate(String discountRate) {
                this.discountRate = discountRate;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
