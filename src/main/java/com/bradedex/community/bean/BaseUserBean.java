/*
 * Mutable user record of twelve string fields and two boolean flags, each read and written through
 * its own accessor with no validation or derived values. Only truename has an initializer; every
 * other string starts null and both flags start false.
 */
package com.bradedex.community.bean;

public class BaseUserBean {
    private String openid;
    private String uid;
    /**
     * The getter for show is getShow, while house uses isHouse; code that looks accessors up by
     * name must use the matching prefix.
     */
    private boolean show;
    private String phone;
    /**
     * Stored exactly as given and returned unchanged; this class neither expires nor replaces it.
     */
    private String accessToken;
    private String platformName;
    /**
     * Reads false on a bean where setHouse was never called.
     */
    private boolean house;
    // no real name is "" (callers test getTruename().isEmpty() and fall back to the role)
    private String truename = "";
    private String nickName;
    private String name;
    /**
     * Held as a String, so callers must parse it before any arithmetic, and the accessor names
     * keep the underscore.
     */
    private String point_num;
    private String avatar;
    private String identity;
    /**
     * Separate from identity; setting one never changes the other.
     */
    private String idCard;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public boolean isHouse() {
        return house;
    }

    public void setHouse(boolean house) {
        this.house = house;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoint_num() {
        return point_num;
    }

    public void setPoint_num(String point_num) {
        this.point_num = point_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
