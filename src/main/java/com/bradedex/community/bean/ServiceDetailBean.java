/*
 * Wraps a single order-detail record in a resultData field. The outer class holds only that nested
 * object, while the nested class stores the owner, provider and major contacts, an order number,
 * an amount, payment detail, a status code and five recorded times. All values pass through
 * getters and setters untouched, so a reader must null-check resultData before reaching any field.
 */
package com.bradedex.community.bean;

public class ServiceDetailBean {

    /**
     * Null until setResultData is called, so getResultData().getX() throws NullPointerException on
     * an empty wrapper.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested, so instances exist without an outer ServiceDetailBean and can be built or
     * reused on their own.
     */
    public static class ResultDataBean {

        /**
         * Owner, provider and major each have a name and a phone. Owner and major also have a
         * remark; the provider has none.
         */
        private String serviceOwnerName;
        private String serviceOwnerRemark;
        private String serviceProviderName;
        private String serviceMajorName;
        private String serviceMajorPhone;
        /**
         * The order number is text, so leading zeros or letters survive unchanged.
         */
        private String serviceComboOrderNo;
        /**
         * completeTime, closeTime, commitTime, payTime and serviceOrderTime are plain strings. No
         * format is enforced and no order between them is checked.
         */
        private String completeTime;
        private String closeTime;
        private String commitTime;
        private String payTime;
        private String serviceProjectHouseName;
        private String serviceOwnerPhone;
        /**
         * The amount is a String, so arithmetic needs parsing by the caller, and an unparseable
         * value is stored as given.
         */
        private String orderAmount;
        private String serviceMajorRemark;
        private String serviceOrderTime;
        /**
         * Free text that nothing here breaks into parts.
         */
        private String payDetail;
        /**
         * The only numeric field. It is 0 when never set, and this class defines no set of allowed
         * codes.
         */
        private int serviceOrderStatus;

        public int getServiceOrderStatus() {
            return serviceOrderStatus;
        }

        public void setServiceOrderStatus(int serviceOrderStatus) {
            this.serviceOrderStatus = serviceOrderStatus;
        }

        public String getServiceProjectHouseName() {
            return serviceProjectHouseName;
        }

        public void setServiceProjectHouseName(String serviceProjectHouseName) {
            this.serviceProjectHouseName = serviceProjectHouseName;
        }

        public String getServiceOwnerName() {
            return serviceOwnerName;
        }

        public void setServiceOwnerName(String serviceOwnerName) {
            this.serviceOwnerName = serviceOwnerName;
        }

        public String getServiceOwnerPhone() {
            return serviceOwnerPhone;
        }

        public void setServiceOwnerPhone(String serviceOwnerPhone) {
            this.serviceOwnerPhone = serviceOwnerPhone;
        }

        public String getServiceOwnerRemark() {
            return serviceOwnerRemark;
        }

        public void setServiceOwnerRemark(String serviceOwnerRemark) {
            this.serviceOwnerRemark = serviceOwnerRemark;
        }

        public String getServiceOrderTime() {
            return serviceOrderTime;
        }

        public void setServiceOrderTime(String serviceOrderTime) {
            this.serviceOrderTime = serviceOrderTime;
        }

        /**
         * Declared apart from the other fields but behaves exactly like them, defaulting to null.
         */
        private String serviceProviderPhone;

        public String getServiceProviderName() {
            return serviceProviderName;
        }

        public void setServiceProviderName(String serviceProviderName) {
            this.serviceProviderName = serviceProviderName;
        }

        public String getServiceProviderPhone() {
            return serviceProviderPhone;
        }

        public void setServiceProviderPhone(String serviceProviderPhone) {
            this.serviceProviderPhone = serviceProviderPhone;
        }

        public String getServiceMajorName() {
            return serviceMajorName;
        }

        public void setServiceMajorName(String serviceMajorName) {
            this.serviceMajorName = serviceMajorName;
        }

        public String getServiceMajorPhone() {
            return serviceMajorPhone;
        }

        public void setServiceMajorPhone(String serviceMajorPhone) {
            this.serviceMajorPhone = serviceMajorPhone;
        }

        public String getServiceMajorRemark() {
            return serviceMajorRemark;
        }

        public void setServiceMajorRemark(String serviceMajorRemark) {
            this.serviceMajorRemark = serviceMajorRemark;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getPayDetail() {
            return payDetail;
        }

        public void setPayDetail(String payDetail) {
            this.payDetail = payDetail;
        }

        public String getServiceComboOrderNo() {
            return serviceComboOrderNo;
        }

        public void setServiceComboOrderNo(String serviceComboOrderNo) {
            this.serviceComboOrderNo = serviceComboOrderNo;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }


    }
}
