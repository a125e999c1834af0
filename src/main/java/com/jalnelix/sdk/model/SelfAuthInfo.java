/*
 * Says whether a door supports remote visitor self-service opening and how many more applications
 * remain, mapped by Gson from two JSON keys.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 门禁是否支持远程访客自助开门
 */
public class SelfAuthInfo {

    /**
     * 是否支持远程访客自助
     */
    @SerializedName("is_support")
    private boolean isSupport;

    /**
     * 还可申请张数
     */
    @SerializedName("applications_count")
    private String applicationsCount;

    /**
     * A primitive boolean, so it reads false if is_support is absent.
     */
    public boolean isSupport() {
        return isSupport;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    /**
     * The remaining count is a string; parse it before comparing.
     */
    public String getApplicationsCount() {
        return applicationsCount;
    }

    public void setApplicationsCount(String applicationsCount) {
        this.applicationsCount = applicationsCount;
    }
}
