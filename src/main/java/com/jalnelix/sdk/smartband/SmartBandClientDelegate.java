/*
 * Forwards every smart-band client call, unchanged, to a client that SmartBandFactory picks by
 * factory name. The factory caches one client per name. All delegates made with the same name in
 * one process therefore share one underlying client and its connection state.
 */
package com.jalnelix.sdk.smartband;

import android.content.Context;

import com.jalnelix.sdk.smartband.model.SmartBandData;
import com.jalnelix.sdk.smartband.model.SmartBandDevice;
import com.jalnelix.sdk.smartband.model.SmartBandDeviceProfile;
import com.jalnelix.sdk.smartband.model.SmartBandSleepData;
import com.jalnelix.sdk.smartband.model.SmartBandUserProfile;

import io.reactivex.Flowable;

import java.util.List;

class SmartBandClientDelegate implements IJalnelixSmartBandClient {
    /**
     * Null when the factory name is unknown, and every forwarding method then throws
     * NullPointerException.
     */
    IJalnelixSmartBandClient client;

    public SmartBandClientDelegate(Context context, String factory) {
        // The context is used only if this name's client hasn't been built yet; later delegates
        // get the cached client whatever context they pass.
        client = SmartBandFactory.createClient(context, factory);
    }

    @Override
    public Flowable<Integer> connect(SmartBandDevice device) {
        return client.connect(device);
    }

    @Override
    public void disconnect() {
        client.disconnect();
    }

    @Override
    public Flowable<Boolean> startSDK() {
        return client.startSDK();
    }

    @Override
    public void stopSDK() {
        client.stopSDK();
    }

    @Override
    public void startScanDevice() {
        client.startScanDevice();
    }

    @Override
    public void stopScanDevice() {
        client.stopScanDevice();
    }

    @Override
    public boolean isConnected() {
        return client.isConnected();
    }

    @Override
    public <T> Flowable<SmartBandData<T>> registerEvent(String... events) {
        return client.registerEvent(events);
    }

    @Override
    public Flowable<SmartBandDevice> registerScanResultListener() {
        return client.registerScanResultListener();
    }

    @Override
    public Flowable<List<SmartBandSleepData>> getSleep(long param) {
        return client.getSleep(param);
    }

    @Override
    public Flowable<Integer> getHeartRate(int param) {
        return client.getHeartRate(param);
    }

    @Override
    public Flowable<Integer> getCurSteps() {
        return client.getCurSteps();
    }

    @Override
    public Flowable<Boolean> setDeviceTime() {
        return client.setDeviceTime();
    }

    @Override
    public Flowable<Boolean> setUserProfile(SmartBandUserProfile param) {
        return client.setUserProfile(param);
    }

    @Override
    public Flowable<Boolean> setDeviceProfile(SmartBandDeviceProfile state) {
        return client.setDeviceProfile(state);
    }

}
