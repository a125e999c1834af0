/*
 * Plain mutable holder for one door entry: six String fields and two int codes, each with a plain
 * getter and setter and no checks. The String fields stay null until set, while type and localType
 * default to 0, so a 0 cannot be told apart from a value never set.
 */
package com.bradedex.community.xundun.bean;

/**
 * One network door of a house. deviceType (zzw, bsh, ajb) says which fields the open call sends.
 */
public class NetWorkDoorBean {
    private String deviceType;
    private String doorId;
    private String deviceCode;
    private String deviceGuid;
    private String communityCode;
    private int type;
    private int localType;
    private String name;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDoorId() {
        return doorId;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceGuid() {
        return deviceGuid;
    }

    public void setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
