/*
 * Contract for starting and stopping a legacy LE scan; the callback given to stop should be the
 * one given to start.
 */
package com.garleno.blelib.interf;

import android.bluetooth.BluetoothAdapter;

import java.util.UUID;

/** Scanning for BLE advertisements. */
public interface IOperationScan {
    void startLeScan(BluetoothAdapter.LeScanCallback mLeScanCallback);

    void startLeScan(UUID[] serviceUuids, BluetoothAdapter.LeScanCallback mLeScanCallback);

    void stopLeScan(BluetoothAdapter.LeScanCallback mLeScanCallback);
}
