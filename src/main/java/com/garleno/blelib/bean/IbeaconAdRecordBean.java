/*
 * Immutable record of one iBeacon advertisement: name, address, UUID, major and minor numbers,
 * transmit power, signal strength and distance. It is Parcelable, so BLELibScanService can put it
 * in a Bundle and send it to its client through a Messenger. The Parcel constructor and
 * writeToParcel must handle the fields in the same order.
 */
package com.garleno.blelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** An iBeacon found by the scan. */
public class IbeaconAdRecordBean implements Parcelable {
    private String name;
    private String mac;
    private String uuid;
    private int major;
    private int minor;
    private int txPower;
    private int rssi;
    private double distance;

    public IbeaconAdRecordBean(String name, String mac, String uuid, int major, int minor, int txPower, int rssi,
                               double distance) {
        this.name = name;
        this.mac = mac;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.txPower = txPower;
        this.rssi = rssi;
        this.distance = distance;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field means changing both places.
     */
    protected IbeaconAdRecordBean(Parcel in) {
        name = in.readString();
        mac = in.readString();
        uuid = in.readString();
        major = in.readInt();
        minor = in.readInt();
        txPower = in.readInt();
        rssi = in.readInt();
        distance = in.readDouble();
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getTxPower() {
        return txPower;
    }

    public int getRssi() {
        return rssi;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        // 0 because the object writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeString(uuid);
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeInt(txPower);
        dest.writeInt(rssi);
        dest.writeDouble(distance);
    }

    /**
     * CREATOR is the static field the platform looks up to rebuild the object from a Parcel.
     * newArray only allocates the array, which the platform fills afterwards.
     */
    public static final Creator<IbeaconAdRecordBean> CREATOR = new Creator<IbeaconAdRecordBean>() {
        @Override
        public IbeaconAdRecordBean createFromParcel(Parcel source) {
            return new IbeaconAdRecordBean(source);
        }

        @Override
        public IbeaconAdRecordBean[] newArray(int size) {
            return new IbeaconAdRecordBean[size];
        }
    };
}
