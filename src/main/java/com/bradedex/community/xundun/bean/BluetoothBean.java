/*
 * Mutable String holder for a Bluetooth door record, with a plain getter and setter per field and
 * no checks. Any field stays null until it is set. The fields are package-private, so classes in
 * this package can also read them directly.
 */
package com.bradedex.community.xundun.bean;

public class BluetoothBean {
    String bluetoothCode;

    String buildNum;

    String communityId;

    public String getBuildNum() {
        return buildNum;
    }

    public void setBuildNum(String buildNum) {
        this.buildNum = buildNum;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    String vendor;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getBluetoothCode() {
        return bluetoothCode;
    }

    public void setBluetoothCode(String bluetoothCode) {
        this.bluetoothCode = bluetoothCode;
    }
}
