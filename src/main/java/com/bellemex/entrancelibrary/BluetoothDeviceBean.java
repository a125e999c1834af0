/*
 * Holds one scanned device's name, MAC and shifted RSSI as set by BeaconManager, and can travel
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same order of name,
 * MAC, RSSI, since values are read back by position. CREATOR is what Android uses to rebuild
 * instances.
 */
package com.bellemex.entrancelibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class BluetoothDeviceBean implements Parcelable {


    /**
     * 蓝牙名称
     */
    private String deviceName;

    /**
     * 蓝牙mac
     */
    private String deviceMac;

    /**
     * 蓝牙强度
     */
    private int deviceRSSI;

    public BluetoothDeviceBean(String deviceName, String deviceMac, int deviceRSSI) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceRSSI = deviceRSSI;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getDeviceRSSI() {
        return deviceRSSI;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceMac);
        dest.writeInt(this.deviceRSSI);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a new field must go at the same position in
     * both.
     */
    protected BluetoothDeviceBean(Parcel in) {
        this.deviceName = in.readString();
        this.deviceMac = in.readString();
        this.deviceRSSI = in.readInt();
    }

    public static final Parcelable.Creator<BluetoothDeviceBean> CREATOR = new Parcelable.Creator<BluetoothDeviceBean>() {
        @Override
        public BluetoothDeviceBean createFromParcel(Parcel source) {
            return new BluetoothDeviceBean(source);
        }

        @Override
        public BluetoothDeviceBean[] newArray(int size) {
            return new BluetoothDeviceBean[size];
        }
    };
}
