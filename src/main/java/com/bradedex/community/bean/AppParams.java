/*
 * Read-only holder for a set of payment-request parameters and their signature. There are no
 * setters or constructor, so the values arrive through Gson deserialization, and toString prints
 * them all.
 */
package com.bradedex.community.bean;

import com.google.gson.annotations.SerializedName;

public class AppParams {
    /**
     * Gson maps the JSON key "package" to this field, because package is a reserved word in Java
     * and cannot be a field name.
     */
    @SerializedName("package")
    private String pac;

    private String appid;
    private String sign;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a String, so the timestamp is passed on exactly as received.
     */
    private String timestamp;
    public String getPac() {
        return pac;
    }

    public String getAppid() {
        return appid;
    }

    public String getSign() {
        return sign;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "AppParams{" +
                "pac='" + pac + '\'' +
                ", appid='" + appid + '\'' +
                ", sign='" + sign + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
