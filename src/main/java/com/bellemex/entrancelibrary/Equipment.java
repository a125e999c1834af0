package com.bellemex.entrancelibrary;

/** A door-entry device bound to the user: what the platform's device list and the saved list hold. */
public class Equipment {
    private String MAC_Addr;
    private String deviceId;
    private String deviceName;
    private String deviceNum;
    private String deviceType;
    private String manufacturerId;
    private String deviceSecret;

    public String getMAC_Addr() {
        return MAC_Addr;
    }

    public void setMAC_Addr(String MAC_Addr) {
        this.MAC_Addr = MAC_Addr;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }
}
