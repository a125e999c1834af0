/*
 * Holds the string fields of one door call or entry: community, building, cell, door, room, caller
 * name, call time and a capture key. Every accessor only reads or writes its field, with no
 * checks. A new instance has every field null. The communityId, buildId and doorId fields match
 * the three arguments of LockConfig.openBluetoothZZW.
 */
package com.bradedex.lock.bean;

public class ZZWBean {
    private String buildId;
    private String callname;
    private String calltime;
    private String captureKey;
    private String cellId;
    private String communityId;

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getCallname() {
        return callname;
    }

    public void setCallname(String callname) {
        this.callname = callname;
    }

    public String getCalltime() {
        return calltime;
    }

    public void setCalltime(String calltime) {
        this.calltime = calltime;
    }

    public String getCaptureKey() {
        return captureKey;
    }

    public void setCaptureKey(String captureKey) {
        this.captureKey = captureKey;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getDoorId() {
        return doorId;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * These two fields are declared after the accessors but work the same as the ones above.
     */
    private String doorId;
    private String room;
}
