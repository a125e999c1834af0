/*
 * Wraps an array of UUID strings and keeps it as text for parceling, converting it to UUID objects
 * on demand through getUuids. Only the string array is written, so a restored copy holds the same
 * strings that were sent.
 */
package com.garleno.blelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

public class ScanServicerUUID implements Parcelable {
    private String[] uuidStrs;

    public ScanServicerUUID(String[] uuidStrs) {
        this.uuidStrs = uuidStrs;
    }

    public String[] getUuidStrs() {
        return uuidStrs;
    }

    /**
     * Returns null, not an empty array, when the string array is null or empty. A malformed entry
     * makes UUID.fromString throw IllegalArgumentException, so no array is returned at all.
     */
    public UUID[] getUuids(){
        UUID[] uuids=null;
        if (uuidStrs!=null&&uuidStrs.length>0){
            uuids=new UUID[uuidStrs.length];
            for (int i=0;i<uuidStrs.length;i++){
                uuids[i]=UUID.fromString(uuidStrs[i]);
            }
        }
        return uuids;
    }

    @Override
    public String toString() {
        return "ScanServicerUUID{" +
                "uuidStrs=" + Arrays.toString(uuidStrs) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.uuidStrs);
    }

    protected ScanServicerUUID(Parcel in) {
        this.uuidStrs = in.createStringArray();
    }

    public static final Creator<ScanServicerUUID> CREATOR = new Creator<ScanServicerUUID>() {
        @Override
        public ScanServicerUUID createFromParcel(Parcel source) {
            return new ScanServicerUUID(source);
        }

        @Override
        public ScanServicerUUID[] newArray(int size) {
            return new ScanServicerUUID[size];
        }
    };
}
