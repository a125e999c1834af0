/*
 * Holds login profile and token fields as strings: ids, gender, location, screen name, avatar URL,
 * access and refresh tokens, token type and expiry. It implements Serializable, so an instance can
 * be passed whole between components that use Java serialization. Field names mix snake_case and
 * camelCase, and the accessors keep each form, as with getAccess_token beside getTokenType.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class ShareLoginBean implements Serializable {
    /**
     * Kept separate from openid; both are stored as given and neither is checked.
     */
    private String unionid;
    /**
     * Gender is free text, so no fixed codes are enforced.
     */
    private String gender;
    private String tokenType;
    private String access_token;
    private String city;
    private String country;
    /**
     * Expiry is held as text, and the class stores no issue time, so it cannot tell on its own
     * whether a token has expired.
     */
    private String expires_in;
    private String profile_image_url;
    private String province;
    /**
     * Stored next to access_token; nothing here refreshes or replaces the pair.
     */
    private String refresh_token;
    private String screen_name;
    private String openid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
