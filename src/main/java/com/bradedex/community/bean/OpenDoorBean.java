/*
 * Holds one door device's name, door type, id and device type, all strings with plain getters and
 * setters.
 */
package com.bradedex.community.bean;

public class OpenDoorBean {
    private String deviceName;
    /**
     * doorType and deviceType are free text with no values defined here, so any branching on them
     * happens in the caller.
     */
    private String doorType;
    private String id;
    private String deviceType;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDoorType() {
        return doorType;
    }

    public void setDoorType(String doorType) {
        this.doorType = doorType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
