package com.elrovia.core.receive;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/** Receives the device's notifications after a frame was written, or the failure of the task. */
public abstract class OnBLEResponse {
    public abstract void receiveData(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic);

    public abstract void onError(String error, int logLevel);
}
