/*
 * Chooses between an unfiltered and a service-UUID-filtered LE scan, and hands both start and stop
 * to the BleController singleton.
 */
package com.garleno.blelib.model.core;

import android.bluetooth.BluetoothAdapter;

import com.garleno.blelib.util.ToastUtils;

import java.util.UUID;

class ScanExecutor {

    public void startLeSacn(BluetoothAdapter.LeScanCallback mLeScanCallback, UUID... serviceUuids){
        if (mLeScanCallback == null) {
            ToastUtils.showToast("开启扫描失败errorCode :1");
            return;
        }
        
        // A null or empty UUID array means scanning for every device. For example, startLeScan(cb)
        // on ScanOperator passes null and lands here.
        if (serviceUuids == null || serviceUuids.length == 0) {
            BleController.getInstance().startLeScan(mLeScanCallback);
            return;
        }
        
        if (serviceUuids.length > 0) {
            BleController.getInstance().startLeScan(serviceUuids, mLeScanCallback);
        }
    }
    
    public void stopLeScan(BluetoothAdapter.LeScanCallback mLeScanCallback){
        BleController.getInstance().stopLeScan(mLeScanCallback);
    }
}
