/*
 * Holds an invoice request: an email, an order number and a list of items. Each item has detail
 * ids, an id, a pay date and two amounts, totalAmount and enableAmount. All values are strings,
 * set and read as given.
 */
package com.bradedex.community.bean;

import java.util.List;

public class OnlineInvoiceBean {
    private String email;
    private String orderNo;
    /**
     * The list is stored and returned by reference and is null until setList runs, so code walking
     * it must check first.
     */
    private List<listItem> list;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<listItem> getList() {
        return list;
    }

    public void setList(List<listItem> list) {
        this.list = list;
    }

    /**
     * The nested class name starts lower case, listItem, and is referenced by that exact spelling
     * in the list field's type.
     */
    public static class listItem {
        /**
         * A single string despite the plural name; nothing here splits it into separate ids.
         */
        private String detailIds;
        private String id;
        private String payDate;
        /**
         * Both amounts are strings, and nothing here checks that enableAmount is at most
         * totalAmount, so a caller comparing them must parse both.
         */
        private String totalAmount;
        private String enableAmount;

        public String getDetailIds() {
            return detailIds;
        }

        public void setDetailIds(String detailIds) {
            this.detailIds = detailIds;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getEnableAmount() {
            return enableAmount;
        }

        public void setEnableAmount(String enableAmount) {
            this.enableAmount = enableAmount;
        }
    }
}
