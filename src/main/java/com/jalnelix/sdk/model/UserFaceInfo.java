/*
 * Holds the user matched to a face scan, mapped by Gson from JSON: mobile number with country
 * code, name, avatar and help URLs, and a nested camera configuration. Gson builds the nested
 * object as a FaceSettings instance from the facepp_settings key, so its own string fields follow
 * that class's key mapping.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 扫脸对应的用户信息
 */
public class UserFaceInfo {
    /**
     * 手机号
     */
    @SerializedName("mobile_no")
    private String mobileNo;

    /**
     * 国际区号
     */
    @SerializedName("nation_code")
    private String nationCode;

    /**
     * 客户头像地址
     */
    @SerializedName("faceimg_url")
    private String faceImgUrl;

    /**
     * 客户姓名
     */
    @SerializedName("user_name")
    private String userName;

    /**
     * 帮助图文地址
     */
    @SerializedName("help_url")
    private String helpUrl;

    /**
     * 相机配置信息
     */
    @SerializedName("facepp_settings")
    private FaceSettings faceppSettings;

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Backed by user_name and returned as sent.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Backed by faceimg_url, whose spelling differs from the Java name.
     */
    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    /**
     * Returns null when the payload has no facepp_settings object; check it before reading
     * thresholds from it.
     */
    public FaceSettings getFaceppSettings() {
        return faceppSettings;
    }

    public void setFaceppSettings(FaceSettings faceppSettings) {
        this.faceppSettings = faceppSettings;
    }
}
