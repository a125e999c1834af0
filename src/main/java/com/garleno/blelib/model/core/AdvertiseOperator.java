/*
 * Provides one lazily created, process-wide instance of the advertising interface. Every call is
 * handed unchanged to the single AdvertiseOperatorImpl built with that instance. All callers of
 * create() therefore share that delegate and whatever advertising state it forwards to.
 */
package com.garleno.blelib.model.core;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.os.ParcelUuid;

import com.garleno.blelib.interf.IOperationAdvertise;

public class AdvertiseOperator implements IOperationAdvertise{
    
    private AdvertiseOperatorImpl operationImpl;
    
    /**
     * The nested holder class is initialized only on the first create() call, so the instance is
     * built once and only when needed, under the JVM's class-initialization locking.
     */
    private static class AdvertiseOperatorHolder{
        private static final  AdvertiseOperator instance = new AdvertiseOperator();
    }
    
    private AdvertiseOperator(){
        operationImpl = new AdvertiseOperatorImpl();
    }

    public static IOperationAdvertise create(){
        return AdvertiseOperatorHolder.instance;
    }


    @Override
    public void startAdvertiseAction(int advertiseType, int txPowerLevel, byte[] company, ParcelUuid serviceDataUuid, byte[] serviceData, ParcelUuid... serviceUuids) {
        operationImpl.startAdvertiseAction(advertiseType, txPowerLevel, company, serviceDataUuid, serviceData, serviceUuids);
    }

    @Override
    public void startAdvertiseAction(int advertiseType, AdvertiseSettings settings, AdvertiseData advertiseData, AdvertiseData scanResponse) {
        operationImpl.startAdvertiseAction(advertiseType, settings, advertiseData, scanResponse);
    }


    @Override
    public void stopAdvertiseAction() {
        operationImpl.stopAdvertiseAction();
    }
}
