/*
 * Value for one parsed advertisement structure that can be sent across processes as a Parcelable.
 * Its fields are final and are read back in the order they were written.
 */
package com.garleno.blelib.model.record;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** One AD structure of an advertisement: its length, type and data. */
public class AdRecord implements Parcelable {
    private final int length;
    private final int type;
    private final byte[] data;

    /**
     * The array is stored by reference, not copied, and getData returns that same array, so a
     * caller's changes show through.
     */
    public AdRecord(int length, int type, byte[] data) {
        this.length = length;
        this.type = type;
        this.data = data;
    }

    protected AdRecord(Parcel in) {
        length = in.readInt();
        type = in.readInt();
        // createByteArray pairs with writeByteArray, so a null array comes back as null.
        data = in.createByteArray();
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(length);
        dest.writeInt(type);
        dest.writeByteArray(data);
    }

    public static final Creator<AdRecord> CREATOR = new Creator<AdRecord>() {
        @Override
        public AdRecord createFromParcel(Parcel source) {
            return new AdRecord(source);
        }

        @Override
        public AdRecord[] newArray(int size) {
            return new AdRecord[size];
        }
    };

    @Override
    public String toString() {
        // Arrays.toString prints the bytes as signed decimals; for example, a byte 0xFF shows as
        // -1.
        return "AdRecord{length=" + length + ", type=" + type + ", data=" + Arrays.toString(data) + '}';
    }
}
