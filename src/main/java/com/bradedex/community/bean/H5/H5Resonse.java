/*
 * Holds the order numbers, app parameter string, return URL and nested house record for an H5
 * payment, each read and written through plain getters and setters with no validation. Object
 * fields start as null until set.
 */
package com.bradedex.community.bean.H5;

public class H5Resonse {

    private String outTradeNo;
    private String paymentOrderNo;
    private String businessOrderNo;
    private String appParams;
    /**
     * The whole nested HouseMsg is stored by reference. Changes made through the caller's instance
     * show up here too.
     */
    private HouseMsg houseMsg;
    private String backurl;

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setPaymentOrderNo(String paymentOrderNo) {
        this.paymentOrderNo = paymentOrderNo;
    }

    public String getPaymentOrderNo() {
        return paymentOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public void setAppParams(String appParams) {
        this.appParams = appParams;
    }

    public String getAppParams() {
        return appParams;
    }

    public void setHouseMsg(HouseMsg houseMsg) {
        this.houseMsg = houseMsg;
    }

    public HouseMsg getHouseMsg() {
        return houseMsg;
    }

    public String getBackurl() {
        return backurl;
    }

    public void setBackurl(String backurl) {
        this.backurl = backurl;
    }

    @Override
    public String toString() {
        // Builds a debug string by concatenation. Null fields print as the text "null", and
        // houseMsg is expanded through its own toString.
        return "H5Resonse{" +
                "outTradeNo='" + outTradeNo + '\'' +
                ", paymentOrderNo='" + paymentOrderNo + '\'' +
                ", businessOrderNo='" + businessOrderNo + '\'' +
                ", appParams='" + appParams + '\'' +
                ", houseMsg=" + houseMsg +
                '}';
    }


}
