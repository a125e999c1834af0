package com.elrovia.core.writeData;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.elrovia.core.BLEGattCallback;

/** Result of writing one frame to a device. */
public interface OnBLEWriteDataListener {
    /** One packet was written (status is the GATT status). */
    void onWriteDataSuccess(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status, BLEGattCallback callback);

    /** The whole frame was written. */
    void onWriteDataFinish();

    void onWriteDataFail(String msg, int logLevel);
}
