/*
 * Carries a resident's call-forwarding settings deserialized by Gson; each of the four JSON keys
 * maps to a string field under a different Java name, and the getters and setters simply read and
 * replace those fields.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 住户的呼叫转移信息
 */
public class CallTransferData {
    /**
     * 国际区号
     */
    @SerializedName("nation_code")
    private String nationCode;

    /**
     * 转移的电话号码
     */
    @SerializedName("transfer_mobile")
    private String transferNumber;

    /**
     * 是否允许设置呼叫转移
     */
    @SerializedName("set_permission")
    private String permission;

    /**
     * 转移的电话号码类型 0：固话  1：手机号
     */
    @SerializedName("is_mobile_no")
    private String numberType;

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getTransferNumber() {
        return transferNumber;
    }

    public void setTransferNumber(String transferNumber) {
        this.transferNumber = transferNumber;
    }

    /**
     * Backed by the set_permission key; the value stays a string, so checking it as a flag needs a
     * string comparison.
     */
    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * Backed by is_mobile_no, not by a key named for the type.
     */
    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }
}
