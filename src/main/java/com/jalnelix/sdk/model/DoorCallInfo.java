/*
 * Plain bean for a door-panel call, with twelve fields and a getter and setter for each. It holds
 * no logic, so whatever fills it decides every value, and nothing here validates, converts or
 * cross-checks the fields.
 */
package com.jalnelix.sdk.model;

/**
 * A call from a door panel, as announced by a push message.
 */
public class DoorCallInfo {

    /**
     * Every String field starts as null until it is set.
     */
    private String title;
    private String content;
    private String transactionID;
    private String topic;
    private String appRoomId;
    private String doorId;
    /**
     * The door's SIP number is kept as text, so any leading zeros or symbols are kept exactly as
     * received.
     */
    private String doorSipNo;
    private String callerImg;
    /**
     * expiredAt is kept as a raw string; nothing here parses it or compares it with the clock, so
     * callers must do that themselves if the call can go stale.
     */
    private String expiredAt;
    private String jalnelixGuid;
    private String jalnelixName;
    /**
     * This is a primitive int, so it reads 0 when it was never set; a value of 0 cannot be told
     * apart from a missing value.
     */
    private int incomingType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAppRoomId() {
        return appRoomId;
    }

    public void setAppRoomId(String appRoomId) {
        this.appRoomId = appRoomId;
    }

    public String getDoorId() {
        return doorId;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public String getDoorSipNo() {
        return doorSipNo;
    }

    public void setDoorSipNo(String doorSipNo) {
        this.doorSipNo = doorSipNo;
    }

    public String getCallerImg() {
        return callerImg;
    }

    public void setCallerImg(String callerImg) {
        this.callerImg = callerImg;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public String getJalnelixGuid() {
        return jalnelixGuid;
    }

    public void setJalnelixGuid(String jalnelixGuid) {
        this.jalnelixGuid = jalnelixGuid;
    }

    public String getJalnelixName() {
        return jalnelixName;
    }

    public void setJalnelixName(String jalnelixName) {
        this.jalnelixName = jalnelixName;
    }

    public int getIncomingType() {
        return incomingType;
    }

    public void setIncomingType(int incomingType) {
        this.incomingType = incomingType;
    }
}
