/*
 * Static entry points that return the shared singleton advertise and scan operators, so callers
 * depend only on the IOperationAdvertise and IOperationScan interfaces.
 */
package com.garleno.blelib.model.core;

import com.garleno.blelib.interf.IOperationAdvertise;
import com.garleno.blelib.interf.IOperationScan;

public class OperationProvider {
    
    /**
     * 获取BLE发送操作行为接口
     */
    public static IOperationAdvertise getIOperationAdvertise(){
        return AdvertiseOperator.create();
    }

    /**
     * 获取扫描行为接口
     */
    public static IOperationScan getIOperationScan(){
        return ScanOperator.create();
    }
}
