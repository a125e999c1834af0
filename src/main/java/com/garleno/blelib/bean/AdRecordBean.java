/*
 * Carries one scanned device's address, signal strength and AdRecord list so the three can be
 * written to and restored from an Android Parcel. CREATOR is how the framework rebuilds an
 * instance from the written fields.
 */
package com.garleno.blelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garleno.blelib.model.record.AdRecord;

import java.util.List;

/**
 * 广播实体Bean
 */
public class AdRecordBean implements Parcelable {
    private String mac;// mac地址
    private int rssi;// 信号
    private List<AdRecord> adRecords;// 广播

    /**
     * Reads mac, rssi, then the list, in exactly writeToParcel's order; changing the order on
     * either side shifts every later field.
     */
    protected AdRecordBean(Parcel in) {
        mac = in.readString();
        rssi = in.readInt();
        // Pairs with writeTypedList and rebuilds each element through AdRecord.CREATOR.
        adRecords = in.createTypedArrayList(AdRecord.CREATOR);
    }

    public AdRecordBean(String mac, int rssi, List<AdRecord> adRecords) {
        this.mac = mac;
        this.rssi = rssi;
        this.adRecords = adRecords;
    }

    public List<AdRecord> getAdRecords() {
        return adRecords;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        dest.writeInt(this.rssi);
        dest.writeTypedList(this.adRecords);
    }


    public static final Creator<AdRecordBean> CREATOR = new Creator<AdRecordBean>() {
        @Override
        public AdRecordBean createFromParcel(Parcel source) {
            return new AdRecordBean(source);
        }

        @Override
        public AdRecordBean[] newArray(int size) {
            return new AdRecordBean[size];
        }
    };
}
