/*
 * Contract for starting and stopping BLE advertising, either from raw parts (company bytes,
 * service data and service UUIDs) or from prebuilt settings and data.
 */
package com.garleno.blelib.interf;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.os.ParcelUuid;

/** Sending BLE advertisements. */
public interface IOperationAdvertise {
    void startAdvertiseAction(int advertiseType, int txPowerLevel, byte[] company, ParcelUuid serviceDataUuid,
                              byte[] serviceData, ParcelUuid... serviceUuids);

    void startAdvertiseAction(int advertiseType, AdvertiseSettings settings, AdvertiseData advertiseData,
                              AdvertiseData scanResponse);

    void stopAdvertiseAction();
}
