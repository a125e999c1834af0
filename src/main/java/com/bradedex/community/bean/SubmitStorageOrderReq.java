/*
 * Collects an order submission's values as strings: house, owner and project ids and names, owner
 * contact and remark, an order phone, and an order time with a time bucket. Every field is set and
 * read through its own accessor with no validation. Nothing here checks that required values are
 * present or well formed.
 */
package com.bradedex.community.bean;

public class SubmitStorageOrderReq {

    /**
     * Separate from serviceOwnerPhone. The two can differ, and setting one never fills the other.
     */
    private String serviceOrderPhone;
    /**
     * Ids are held as strings, so numeric ids keep their exact text, including leading zeros.
     */
    private String serviceHouseId; //房屋id
    private String serviceHouseName; //房屋名称
    /**
     * The time and its bucket are independent strings, and nothing here checks that they agree.
     */
    private String serviceOrderTime;
    private String serviceOrderTimeBucket;
    private String serviceOwnerId; //业主id
    private String serviceOwnerName;  //业主姓名
    private String serviceOwnerPhone; // 业主电话
    /**
     * Free text that may be null or empty; no length limit is applied here.
     */
    private String serviceOwnerRemark; //业主备注
    /**
     * Paired with serviceProjectName, but the two are set separately and never checked against
     * each other.
     */
    private String serviceProjectId; // 项目id
    private String serviceProjectName; //项目名称

    public String getServiceOrderPhone() {
        return serviceOrderPhone;
    }

    public void setServiceOrderPhone(String serviceOrderPhone) {
        this.serviceOrderPhone = serviceOrderPhone;
    }

    public String getServiceHouseId() {
        return serviceHouseId;
    }

    public void setServiceHouseId(String serviceHouseId) {
        this.serviceHouseId = serviceHouseId;
    }

    public String getServiceHouseName() {
        return serviceHouseName;
    }

    public void setServiceHouseName(String serviceHouseName) {
        this.serviceHouseName = serviceHouseName;
    }

    public String getServiceOrderTime() {
        return serviceOrderTime;
    }

    public void setServiceOrderTime(String serviceOrderTime) {
        this.serviceOrderTime = serviceOrderTime;
    }

    public String getServiceOrderTimeBucket() {
        return serviceOrderTimeBucket;
    }

    public void setServiceOrderTimeBucket(String serviceOrderTimeBucket) {
        this.serviceOrderTimeBucket = serviceOrderTimeBucket;
    }

    public String getServiceOwnerId() {
        return serviceOwnerId;
    }

    public void setServiceOwnerId(String serviceOwnerId) {
        this.serviceOwnerId = serviceOwnerId;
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

    public String getServiceProjectId() {
        return serviceProjectId;
    }

    public void setServiceProjectId(String serviceProjectId) {
        this.serviceProjectId = serviceProjectId;
    }

    public String getServiceProjectName() {
        return serviceProjectName;
    }

    public void setServiceProjectName(String serviceProjectName) {
        this.serviceProjectName = serviceProjectName;
    }
}
