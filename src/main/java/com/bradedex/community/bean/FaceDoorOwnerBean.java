/*
 * Serializable record of ten string fields, an int userType and two boolean flags, all set
 * independently through plain accessors with no validation. startTime and endTime are strings, so
 * any time-range check needs the caller to parse them.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class FaceDoorOwnerBean implements Serializable {
    private String ownerName;
    private String phone;
    /**
     * Separate from idCard; setting one never changes the other, so callers must fill each one
     * themselves.
     */
    private String idCardFull;
    /**
     * Reads 0 until setUserType is called.
     */
    private int userType;
    private String startTime;
    private String endTime;
    private String ownerId;
    private String channel;
    /**
     * Both edit and virtual start false and change only through their setters.
     */
    private boolean edit;
    /**
     * Stored as a plain string; no image is fetched or checked here.
     */
    private String faceImgUrl;
    private String idCard;
    private boolean virtual;
    /**
     * A plain string that this class does not check against any house record.
     */
    private String houseId;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCardFull() {
        return idCardFull;
    }

    public void setIdCardFull(String idCardFull) {
        this.idCardFull = idCardFull;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
