/*
 * Describes one electric meter tied to a house and a project. It holds names and codes, a balance,
 * a recharge status, a meter id and a reading number, all as strings with plain accessors.
 */
package com.bradedex.community.bean.electric;

public class ElectricMeterEntity {

    private String housesName;//房屋名称
   private String meterCode;//表编码

    /**
     * Balance is a string, so callers must parse it before doing arithmetic; the accessors pass
     * any text through unchanged, including text that is not a number.
     */
    private String balance;//余额
    /**
     * Unlike the other fields, recharge is public, so it can be read or written directly as well
     * as through getRecharge and setRecharge.
     */
    public String recharge;//充值状态
    private String projectOrganizationId;
    private String projectOrganizationName; //项目名称
    /**
     * meterId is a separate field from meterCode, and nothing here keeps the two in step.
     */
    private String meterId;
    private String readingNumber;
    private String housesCode; //房屋编码

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    public String getProjectOrganizationId() {
        return projectOrganizationId;
    }

    public void setProjectOrganizationId(String projectOrganizationId) {
        this.projectOrganizationId = projectOrganizationId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }


    public String getReadingNumber() {
        return readingNumber;
    }

    public void setReadingNumber(String readingNumber) {
        this.readingNumber = readingNumber;
    }
}
