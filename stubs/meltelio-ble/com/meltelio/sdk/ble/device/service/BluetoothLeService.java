/*
 * Registered callbacks live in a RemoteCallbackList that kill() empties on destroy, and
 * isConnected stays false and getConnectedDevice null throughout, since no band ever connects
 * here.
 */
package com.meltelio.sdk.ble.device.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.meltelio.sdk.ble.zhj.aidl.BleClientOption;
import com.meltelio.sdk.ble.zhj.aidl.IRemoteService;
import com.meltelio.sdk.ble.zhj.aidl.IServiceCallback;

/**
 * Stand-in for the smart band vendor's BLE service. There is no band and no BLE radio here: it
 * keeps the callbacks and options the app gives it, a scan finds nothing, and every command that
 * needs a connected band fails with -1 (connect also reports the state "disconnected", 0).
 */
public class BluetoothLeService extends Service {

    static final int NOT_CONNECTED = -1;

    private final RemoteCallbackList<IServiceCallback> callbacks = new RemoteCallbackList<>();
    private BleClientOption option;

    private final IRemoteService.Stub binder = new IRemoteService.Stub() {
        @Override
        public void registerCallback(IServiceCallback callback) {
            if (callback != null) {
                callbacks.register(callback);
            }
        }

        @Override
        public void unregisterCallback(IServiceCallback callback) {
            if (callback != null) {
                callbacks.unregister(callback);
            }
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public String getConnectedDevice() {
            return null;
        }

        @Override
        public int scanDevice(boolean scan) {
            return 0;
        }

        @Override
        public int connect(String name, String address) {
            // connect calls each live callback with state 0 inside the call itself, before it
            // returns -1.
            int n = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    try {
                        callbacks.getBroadcastItem(i).onConnectStateChanged(0);
                    } catch (android.os.RemoteException e) {
                        // the app's callback is gone
                    }
                }
            } finally {
                callbacks.finishBroadcast();
            }
            return NOT_CONNECTED;
        }

        @Override
        public void Disconnect() {
        }

        @Override
        public int syncPersonalInfo() {
            return NOT_CONNECTED;
        }

        @Override
        public int startHeartTest(int test) {
            return NOT_CONNECTED;
        }

        @Override
        public int setParameters() {
            return NOT_CONNECTED;
        }

        @Override
        public int Sync(long time) {
            return NOT_CONNECTED;
        }

        @Override
        public int setOption(BleClientOption o) {
            option = o;
            return 0;
        }

        @Override
        public int setAutoSleep(int autoSleepEnabled, int autoSleepStartTime1, int autoSleepStartTime1AfterNoon,
                                int autoSleepStartTime1EndTime, int autoSleepStartTime1EndTimeAfterNoon,
                                int autoSleepStartTime2, int autoSleepStartTime2AfterNoon, int autoSleepStartTime2EndTime,
                                int autoSleepStartTime2EndTimeAfterNoon, int autoSleepStartTime3,
                                int autoSleepStartTime3AfterNoon, int autoSleepStartTime3EndTime,
                                int autoSleepStartTime3EndTimeAfterNoon, int sleepStartMonday, int sleepEndMonday) {
            return NOT_CONNECTED;
        }

        @Override
        public int setDeviceTime() {
            return NOT_CONNECTED;
        }

        @Override
        public int getCurSteps() {
            return NOT_CONNECTED;
        }

        @Override
        public int isAuthrize() {
            return NOT_CONNECTED;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        callbacks.kill();
        super.onDestroy();
    }
}
