/*
 * Checks the platform version before each advertising request. On API 21 (LOLLIPOP) and above, the
 * request is forwarded to the BroadcastAdvertiser singleton; below that, the start methods show a
 * toast and the stop method does nothing. It keeps no state of its own, so all callers share
 * whatever advertising state BroadcastAdvertiser holds.
 */
package com.garleno.blelib.model.core;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.os.Build;
import android.os.ParcelUuid;

import com.garleno.blelib.interf.IOperationAdvertise;
import com.garleno.blelib.util.ToastUtils;

class AdvertiseOperatorImpl implements IOperationAdvertise {

    /**
     * Shortcut for the parameter-list start method, with advertiseType fixed at 0.
     */
    public void startAction(int txPowerLevel, byte[] company, ParcelUuid serviceDataUuid, byte[] serviceData, ParcelUuid... serviceUuids) {
        startAdvertiseAction(0, txPowerLevel, company, serviceDataUuid, serviceData, serviceUuids);
    }


    @Override
    public void startAdvertiseAction(int advertiseType, int txPowerLevel, byte[] company, ParcelUuid serviceDataUuid, byte[] serviceData, ParcelUuid... serviceUuids) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BroadcastAdvertiser.getInstance().startAction(advertiseType, txPowerLevel, company, serviceDataUuid, serviceData, serviceUuids);
        } else {
            ToastUtils.showToast("当前系统不支持BLE广播发送");
        }
    }

    @Override
    public void startAdvertiseAction(int advertiseType, AdvertiseSettings settings, AdvertiseData advertiseData, AdvertiseData scanResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BroadcastAdvertiser.getInstance().startAction(advertiseType, settings, advertiseData, scanResponse);
        } else {
            ToastUtils.showToast("当前系统不支持BLE广播发送");
        }
    }
    
    /**
     * Below API 21 the start methods never reach BroadcastAdvertiser, so stopping there is skipped
     * silently, with no toast.
     */
    @Override
    public void stopAdvertiseAction() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BroadcastAdvertiser.getInstance().stopAction();
        } 
    }
}
