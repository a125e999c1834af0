/*
 * Plain bean for a room-to-room call, with eleven fields and a getter and setter for each and no
 * logic. Its values are stored exactly as they are set and are never checked against one another.
 */
package com.jalnelix.sdk.model;

/**
 * An app-to-app (room to room) call, as announced by a push message.
 */
public class HuHuToCallInfo {

    private String title;
    private String transactionID;
    private String roomID;
    /**
     * roomNO and roomID are separate strings, and nothing here keeps them consistent with each
     * other or with remoteRoomID.
     */
    private String roomNO;
    private String roomName;
    private String remoteRoomID;
    private String appSipNO;
    private String fromUserID;
    /**
     * callType and incomingType are primitive ints, so each one reads 0 when it was never set.
     */
    private int callType;
    private int incomingType;
    /**
     * callingParty defaults to false, so an announcement that never sets it is read as the
     * receiving side.
     */
    private boolean callingParty;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomNO() {
        return roomNO;
    }

    public void setRoomNO(String roomNO) {
        this.roomNO = roomNO;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRemoteRoomID() {
        return remoteRoomID;
    }

    public void setRemoteRoomID(String remoteRoomID) {
        this.remoteRoomID = remoteRoomID;
    }

    public String getAppSipNO() {
        return appSipNO;
    }

    public void setAppSipNO(String appSipNO) {
        this.appSipNO = appSipNO;
    }

    public String getFromUserID() {
        return fromUserID;
    }

    public void setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getIncomingType() {
        return incomingType;
    }

    public void setIncomingType(int incomingType) {
        this.incomingType = incomingType;
    }

    public boolean isCallingParty() {
        return callingParty;
    }

    public void setCallingParty(boolean callingParty) {
        this.callingParty = callingParty;
    }
}
