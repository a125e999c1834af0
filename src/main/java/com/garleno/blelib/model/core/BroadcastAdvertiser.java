/*
 * Sends BLE advertisements as short-lived broadcasts. init caches the adapter; initAdvertiser
 * fetches its LE advertiser and can switch Bluetooth on; each startAction builds or takes settings
 * and data, starts advertising on a new thread and, after the requested duration, usually stops it
 * through stopAction. Start results go out through advertiseCallback as a local broadcast with
 * action ZZWBLEManager_SEND_BROADCAST_ACTION and an int extra status. When no advertiser is
 * available a start is retried every 500 ms, five attempts in all. init must run first; without it
 * bluetoothAdapter is null and every start ends after its retries.
 */
package com.garleno.blelib.model.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.garleno.blelib.logging.LogUtilBLE;
import com.garleno.blelib.util.ToastUtils;

/**
 * 蓝牙广播工具类
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class BroadcastAdvertiser {
    private Context appContext;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeAdvertiser advertiser;
    /**
     * Counts retries after getBluetoothLeAdvertiser gave null; reset to 0 on a successful fetch,
     * after the fifth failed attempt and in stopAction.
     */
    private int retryCount = 0;
    /**
     * Seconds already spent waiting for the adapter. startAction never resets it, so once it
     * reaches 10 later waits return at once until stopAction clears it.
     */
    private int enableWaitCount = 0;
    /**
     * The same callback object goes to every startAdvertising call and to stopAdvertising, which
     * identifies the advertisement to stop by this callback.
     */
    private AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            Log.e("ZBluetoothAd", "send broadcast error :" + errorCode);
            Intent intent = new Intent("ZZWBLEManager_SEND_BROADCAST_ACTION");
            intent.putExtra("status", errorCode);
            // Needs appContext set by init, since LocalBroadcastManager.getInstance takes a
            // context.
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            Log.v("ZBluetoothAd", "send broadcast success");

            Intent intent = new Intent("ZZWBLEManager_SEND_BROADCAST_ACTION");
            // Success is reported as status 0, which no AdvertiseCallback error code uses.
            intent.putExtra("status", 0);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }
    };

    private BroadcastAdvertiser() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that happen exactly once.
     */
    private static class InstanceHolder {
        private static final BroadcastAdvertiser instance = new BroadcastAdvertiser();
    }

    public static BroadcastAdvertiser getInstance() {
        return InstanceHolder.instance;
    }

    private void waitForAdapterEnabled() {
        // Polls once a second until the adapter reports enabled; for example, with enableWaitCount
        // at 7 it waits at most 3 more seconds.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled() && enableWaitCount < 10) {
            enableWaitCount++;
            SystemClock.sleep(1000);
            waitForAdapterEnabled();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdvertiseSettings createAdvSettings(boolean connectable, int timeoutMillis) {
        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);//广告模式:低功耗,平衡,低延迟
        builder.setConnectable(connectable);
        // setTimeout throws IllegalArgumentException below 0 or above 180000 ms; inside
        // startAction that lands in its catch block and shows the permission toast.
        builder.setTimeout(timeoutMillis);
        builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);//发射功率级别:极低,低,中,高
        return builder.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdvertiseData createAdvertiseData(int typeIdentifier, byte[] customData, ParcelUuid dataTypeId, byte[] data, ParcelUuid... serviceUuids) {
        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
        // Each given UUID is added as a service UUID; null or empty varargs add none.
        if (serviceUuids != null && serviceUuids.length > 0) {
            for (int i = 0; i < serviceUuids.length; i++) {
                dataBuilder.addServiceUuid(serviceUuids[i]);
            }
        }
        if (dataTypeId != null && data != null) {
            dataBuilder.addServiceData(dataTypeId, data);
        }
        // Passing -1 as typeIdentifier, or null customData, leaves manufacturer data out.
        if (typeIdentifier != -1 && customData != null) {
            dataBuilder.addManufacturerData(typeIdentifier, customData);
        }
        return dataBuilder.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void init(Context context) {
        // Runs once; later calls keep the first context.
        if (appContext == null) {
            Log.d("ZBluetoothAd", "初始化");
            appContext = context.getApplicationContext();
            bluetoothManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initAdvertiser(boolean isEnable) {
        if (bluetoothAdapter != null) {
            // Fetched before enabling, so while Bluetooth is off the first try may get null; the
            // retry in startAction calls this again once the adapter is on and fetches it then.
            if (advertiser == null) {
                advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            }
            if (isEnable) {
                // enable only requests the switch; waitForAdapterEnabled then blocks up to 10 s in
                // total for it to finish.
                bluetoothAdapter.enable();
                waitForAdapterEnabled();
            }
        }
    }

    public void startAction(final int timeMillis, final int typeIdentifier, final byte[] customData, final ParcelUuid serviceId, final byte[] serviceData, final ParcelUuid... serviceUuids) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initAdvertiser(true);
                if (advertiser != null) {
                    // A successful fetch clears the count left by earlier failed attempts.
                    retryCount = 0;
                    try {
                        advertiser.startAdvertising(createAdvSettings(false, timeMillis),
                                createAdvertiseData(typeIdentifier,
                                        customData, serviceId, serviceData,
                                        serviceUuids), advertiseCallback);
                    } catch (Exception e) {
                        Log.e("ZBluetoothAd", "send broadcast fail ", e);
                        ToastUtils.showToast("指令发送失败，请检查蓝牙权限");
                    }
                    // Advertising lasts timeMillis, then stopAction runs. For example, 3000 gives
                    // about 3 s on air. With 0 it runs until stopAction is called.
                    if (timeMillis > 0) {
                        SystemClock.sleep(timeMillis);
                        stopAction();
                    }
                } else {
                    Log.e("ZBluetoothAd", "send fail try again. BluetoothLeAdvertiser is null !!!");
                    // Each retry runs startAction again after 500 ms, which starts a new thread;
                    // with the limit of 4 a request makes at most five attempts, after which only
                    // the log shows the failure.
                    if (retryCount < 4) {
                        retryCount++;
                        SystemClock.sleep(500);
                        startAction(timeMillis, typeIdentifier, customData, serviceId, serviceData, serviceUuids);
                    } else {
                        retryCount = 0;
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Takes ready-made settings, advertise data and scan response instead of building them from
     * raw values.
     */
    public void startAction(final int timeMillis, final AdvertiseSettings advertiseSettings, final AdvertiseData advertiseData, final AdvertiseData scanResponse) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initAdvertiser(true);
                if (advertiser != null) {
                    retryCount = 0;
                    try {
                        advertiser.startAdvertising(advertiseSettings, advertiseData, scanResponse, advertiseCallback);
                    } catch (Exception e) {
                        LogUtilBLE.e("ZBluetoothAd", "send broadcast fail,e:" + e);
                        ToastUtils.showToast("指令发送失败，请检查蓝牙权限");
                    }
                    // Unlike the other overload there is no check for 0: SystemClock.sleep(0)
                    // returns at once, so 0 here stops advertising right after it starts.
                    SystemClock.sleep(timeMillis);
                    stopAction();
                } else {
                    Log.e("ZBluetoothAd", "send fail try again. BluetoothLeAdvertiser is null !!!");
                    if (retryCount < 4) {
                        retryCount++;
                        SystemClock.sleep(500);
                        startAction(timeMillis, advertiseSettings, advertiseData, scanResponse);
                    } else {
                        retryCount = 0;
                    }
                }
            }
        });
        thread.start();
    }

    public void startAction(int typeIdentifier, byte[] customData, ParcelUuid dataTypeId, byte[] data, ParcelUuid... serviceUuids) {
        // Passes 0 as the settings timeout, so advertising runs until stopAction is called.
        startAction(0, typeIdentifier, customData, dataTypeId, data, serviceUuids);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void stopAction() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // false only fetches the advertiser, without turning Bluetooth on or waiting.
                initAdvertiser(false);
                if (advertiser != null) {
                    try {
                        advertiser.stopAdvertising(advertiseCallback);
                    } catch (IllegalStateException ie) {
                        // stopAdvertising throws IllegalStateException when Bluetooth is off; that
                        // case is only logged.
                        Log.e("ZBluetoothAd", "stop broadcast error IllegalStateException");
                    }
                }
                // Clearing both counters lets the next startAction wait for the adapter and retry
                // again from zero.
                enableWaitCount = 0;
                retryCount = 0;
            }
        });
        thread.start();
    }

}
