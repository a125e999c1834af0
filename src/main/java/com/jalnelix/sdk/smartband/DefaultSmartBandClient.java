/*
 * Implements the smart-band client over a SmartBandManager and at most one SmartBandSession.
 * connect replaces the session when the device changes. Every data or settings call goes through
 * the current session's CommandSender and fails with ERROR_NOT_CONNECT_DEVICE when there is no
 * session. Scanning, discovery and event streams come straight from the manager.
 */
package com.jalnelix.sdk.smartband;

import android.content.Context;

import com.jalnelix.sdk.smartband.exception.SmartBandException;
import com.jalnelix.sdk.smartband.internal.CommandSender;
import com.jalnelix.sdk.smartband.internal.SmartBandManager;
import com.jalnelix.sdk.smartband.internal.SmartBandSession;
import com.jalnelix.sdk.smartband.model.SmartBandData;
import com.jalnelix.sdk.smartband.model.SmartBandDevice;
import com.jalnelix.sdk.smartband.model.SmartBandDeviceProfile;
import com.jalnelix.sdk.smartband.model.SmartBandSleepData;
import com.jalnelix.sdk.smartband.model.SmartBandUserProfile;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.List;

class DefaultSmartBandClient implements IJalnelixSmartBandClient {
    private SmartBandManager manager;
    /**
     * The current session; null until connect creates one, and null again after disconnect or
     * stopSDK.
     */
    private SmartBandSession connection;

    public DefaultSmartBandClient(Context context, SmartBandManager smartBandManager) {
        manager = smartBandManager;
        // The manager is initialised here, before any other method can reach it.
        manager.init(context);
    }

    /**
     * The error is delivered lazily: subscribers get the SmartBandException with code 2003 when
     * they subscribe, not when the method is called.
     */
    static <T> Flowable<T> notConnectedError() {
        return Flowable.error(new SmartBandException(SmartBandConstant.Error.ERROR_NOT_CONNECT_DEVICE, "未连接手环设备"));
    }

    /**
     * A session that exists but is no longer connected still yields its sender; only a null
     * session gives null.
     */
    CommandSender currentConnection() {
        return connection != null
                ? connection.getCommandSender()
                : null;
    }

    @Override
    public void startScanDevice() {
        manager.stopScan();
    }

    @Override
    public void stopScanDevice() {
        manager.disconnectAll();
    }

    @Override
    public Flowable<SmartBandDevice> registerScanResultListener() {
        return manager.observeScanResults();
    }

    @Override
    public Flowable<Integer> connect(SmartBandDevice device) {
        // A null device throws NullPointerException right away instead of returning an error
        // Flowable.
        ObjectHelper.requireNonNull(device, "device is Null");
        // connect fails with ERROR_STARTUP, code 2001, while the manager reports it isn't
        // scanning.
        if (!manager.isScanning()) {
            return Flowable.error(new SmartBandException(SmartBandConstant.Error.ERROR_STARTUP, "SDK未启动"));
        }

        // Reconnecting to the same address while connected reuses the session. The state Flowable
        // is taken before getConnectionState is called, the same order as for a new session below.
        if (connection != null
                && device.getAddress().equals(connection.getDevice().getAddress())
                && connection.isConnected()) {
            Flowable<Integer> flowable = connection.observeState();
            connection.getConnectionState();
            return flowable;
        }

        // Any other session is disconnected before being replaced, so the old device is released
        // first.
        if (connection != null) {
            connection.disconnect();
        }
        connection = manager.getSession(device);

        Flowable<Integer> flowable = connection.observeState();
        connection.getConnectionState();
        return flowable;
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
            // Clearing the field makes later commands fail with the not-connected error.
            connection = null;
        }
    }

    @Override
    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    @Override
    public <T> Flowable<SmartBandData<T>> registerEvent(String... events) {
        return manager.observeData(events);
    }

    @Override
    public Flowable<Integer> getCurSteps() {
        // The command methods below share one pattern: with a sender, they return its command
        // Flowable; without one, they return the not-connected error.
        CommandSender sender = currentConnection();
        return sender != null
                ? sender.sendCommand("CurSteps")
                : notConnectedError();
    }

    @Override
    public Flowable<Integer> getHeartRate(int time) {
        CommandSender sender = currentConnection();
        return sender != null
                ? sender.requestCommand("HeartRate", time)
                : notConnectedError();
    }

    @Override
    public Flowable<List<SmartBandSleepData>> getSleep(long time) {
        CommandSender sender = currentConnection();
        return sender != null
                ? sender.sendCommand("SleepData", time)
                : notConnectedError();
    }

    @Override
    public Flowable<Boolean> setDeviceTime() {
        CommandSender sender = currentConnection();
        return sender != null
                ? sender.requestCommand("setDeviceTime")
                : notConnectedError();
    }

    @Override
    public Flowable<Boolean> setUserProfile(SmartBandUserProfile profile) {
        CommandSender sender = currentConnection();
        return sender != null
                ? sender.requestCommand("setUserProfile", profile)
                : notConnectedError();
    }

    @Override
    public Flowable<Boolean> setDeviceProfile(SmartBandDeviceProfile profile) {
        CommandSender sender = currentConnection();
        return sender != null
                ? sender.requestCommand("setDeviceProfile", profile)
                : notConnectedError();
    }

    @Override
    public Flowable<Boolean> startSDK() {
        return manager.observeConnection();
    }

    @Override
    public void stopSDK() {
        // Only a connected session is disconnected, but the field is cleared in every case.
        if (connection != null && connection.isConnected()) {
            connection.disconnect();
        }
        connection = null;
        manager.startScan();
    }
}
