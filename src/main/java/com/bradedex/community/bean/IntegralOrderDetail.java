/*
 * Holds one order's detail as a wrapper around a single nested bean, vo. That bean carries the
 * order's id, status, creation time, goods fields and consignee name, phone and address. Readers
 * go through getVo() and then the nested getters. getVo() returns null until setVo runs, so a
 * chained read needs a null check first. Nothing is parsed or checked.
 */
package com.bradedex.community.bean;

public class IntegralOrderDetail {
    private VoBean vo;

    public VoBean getVo() {
        return vo;
    }

    public void setVo(VoBean vo) {
        this.vo = vo;
    }

    /**
     * Static nested, so it can be built and filled on its own and then handed over through setVo.
     */
    public static class VoBean {
        private String id;
        /**
         * Primitive int, 0 until set; the other fields here are Strings and stay null until set.
         */
        private int status;
        /**
         * Creation time is kept as text only. Nothing here parses it, so sorting orders by time
         * needs parsing by the caller.
         */
        private String createTimeStr;
        private String name;
        private String point;
        private String orderNo;
        private String priceStr;
        private String indexIcon;
        /**
         * The three consignee fields are set one by one, and nothing requires all three to be
         * present together.
         */
        private String consigneeName;
        private String consigneePhone;
        private String consigneeAddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getIndexIcon() {
            return indexIcon;
        }

        public void setIndexIcon(String indexIcon) {
            this.indexIcon = indexIcon;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }
    }
}
