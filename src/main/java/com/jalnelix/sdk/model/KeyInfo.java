/*
 * One door the user may open, made of six String fields with plain getters and setters. It covers
 * the door's identifiers, its room, and a network name with its password and secret key. No values
 * are checked.
 */
package com.jalnelix.sdk.model;

/**
 * One door the user may open.
 */
public class KeyInfo {

    /**
     * door_id and door_guid are two separate identifiers, and nothing here keeps them in step.
     */
    private String door_id;
    private String door_guid;
    private String roomId;
    /**
     * The ssid, its password and its secret key are plain strings kept in memory as given.
     */
    private String ssid;
    private String ssid_pwd;
    private String ssid_secretkey;

    public String getDoor_id() {
        return door_id;
    }

    public void setDoor_id(String door_id) {
        this.door_id = door_id;
    }

    public String getDoor_guid() {
        return door_guid;
    }

    public void setDoor_guid(String door_guid) {
        this.door_guid = door_guid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid_pwd() {
        return ssid_pwd;
    }

    public void setSsid_pwd(String ssid_pwd) {
        this.ssid_pwd = ssid_pwd;
    }

    public String getSsid_secretkey() {
        return ssid_secretkey;
    }

    public void setSsid_secretkey(String ssid_secretkey) {
        this.ssid_secretkey = ssid_secretkey;
    }
}
