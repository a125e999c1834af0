/*
 * Holds the reply to a face upload, mapped by Gson from five JSON keys into string fields. These
 * cover trial availability, the payment flag, gifted days, free days and the monthly price.
 * Nothing is computed here; day counts and price arrive as text and callers must parse them.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 人脸上传返回信息
 */
public class FaceUploadResult {
    /**
     * 是否有试用
     */
    @SerializedName("has_trial")
    private String hasTrial;

    /**
     * 刷脸是否付费
     */
    @SerializedName("is_face_pay")
    private String isFacePay;

    /**
     * 赠送天数
     */
    @SerializedName("present_days")
    private String presentDays;

    /**
     * 免费可刷脸天数
     */
    @SerializedName("free_days")
    private String freeDays;

    /**
     * 每月费用
     */
    @SerializedName("price_per_month")
    private String pricePerMonth;

    public String getIsFacePay() {
        return isFacePay;
    }

    public void setIsFacePay(String isFacePay) {
        this.isFacePay = isFacePay;
    }

    /**
     * Backed by free_days, which is separate from present_days; this class does not add the two.
     */
    public String getFreeDays() {
        return freeDays;
    }

    public void setFreeDays(String freeDays) {
        this.freeDays = freeDays;
    }

    public String getPricePerMonth() {
        return pricePerMonth;
    }

    public void setPricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    /**
     * Raw has_trial value, with no boolean conversion.
     */
    public String getHasTrial() {
        return hasTrial;
    }

    public void setHasTrial(String hasTrial) {
        this.hasTrial = hasTrial;
    }

    public String getPresentDays() {
        return presentDays;
    }

    public void setPresentDays(String presentDays) {
        this.presentDays = presentDays;
    }
}
