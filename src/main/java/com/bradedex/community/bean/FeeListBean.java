/*
 * The outer class holds nothing. Its nested ListBean holds four payment strings, and ListBean
 * itself nests ListDetailBean with three strings of its own. ListBean has no field that holds
 * ListDetailBean instances, so the two are linked only by where they are declared.
 */
package com.bradedex.community.bean;

public class FeeListBean {

    public static class ListBean {
        private String paySource;
        private String payType;
        private String payTime;
        /**
         * Both payMoney and payTime are text, so sorting or summing them needs parsing by the
         * caller.
         */
        private String payMoney;

        public String getPaySource() {
            return paySource;
        }

        public void setPaySource(String paySource) {
            this.paySource = paySource;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        /**
         * Static, so it can be created without any ListBean instance.
         */
        public static class ListDetailBean {
            private String ssAmount;
            private String itemName;
            private String info;

            public String getSsAmount() {
                return ssAmount;
            }

            public void setSsAmount(String ssAmount) {
                this.ssAmount = ssAmount;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
