/*
 * Contract for the band manager. It takes a Context through init, starts and stops scanning while
 * scan results stream through a Flowable, hands out a session per device, and streams connection
 * changes and data wrapped with its event type for the given event type names.
 */
package com.jalnelix.sdk.smartband.internal;

import android.content.Context;

import com.jalnelix.sdk.smartband.model.SmartBandData;
import com.jalnelix.sdk.smartband.model.SmartBandDevice;

import io.reactivex.Flowable;

/**
 * 手环管理接口
 * 
 * <p>
 * 定义手环管理器的 API，提供扫描、连接、数据订阅等功能。
 * 异步操作返回 {@link Flowable}。
 * </p>
 */
public interface SmartBandManager {
    public void init(Context context);
    public void startScan();
    public void stopScan();
    public boolean isScanning();
    public void disconnectAll();
    public Flowable<SmartBandDevice> observeScanResults();
    public SmartBandSession getSession(SmartBandDevice device);
    public Flowable<Boolean> observeConnection();
    public <T> Flowable<SmartBandData<T>> observeData(String... eventTypes);
}
