/*
 * Lazily created singleton implementing the scan interface on top of one ScanExecutor, which its
 * private constructor builds. Both start overloads end in the executor's startLeSacn, and passing
 * null UUIDs there selects an unfiltered scan.
 */
package com.garleno.blelib.model.core;

import android.bluetooth.BluetoothAdapter;

import com.garleno.blelib.interf.IOperationScan;

import java.util.UUID;

public class ScanOperator implements IOperationScan{

    private ScanExecutor scanExecutor;

    /**
     * The holder class is initialized on the first create() call, so construction happens once and
     * only when needed.
     */
    private static class ScanOperatorHolder{
        private static final  ScanOperator instance = new ScanOperator();
    }
    
    private ScanOperator(){
        scanExecutor = new ScanExecutor();
    }

    public static IOperationScan create(){
        return ScanOperatorHolder.instance;
    }

    @Override
    public void startLeScan(BluetoothAdapter.LeScanCallback mLeScanCallback) {
        // Null UUIDs make ScanExecutor start a scan without a service filter.
        startLeScan(null, mLeScanCallback);
    }
    
    @Override
    public void startLeScan(UUID[] serviceUuids, BluetoothAdapter.LeScanCallback mLeScanCallback) {
        if (scanExecutor == null) {
            throw new NullPointerException("执行者为null");
        }
        scanExecutor.startLeSacn(mLeScanCallback, serviceUuids);
    }

    @Override
    public void stopLeScan(BluetoothAdapter.LeScanCallback mLeScanCallback) {
        if (scanExecutor == null) {
            throw new NullPointerException("执行者为null");
        }
        scanExecutor.stopLeScan(mLeScanCallback);
    }
}
