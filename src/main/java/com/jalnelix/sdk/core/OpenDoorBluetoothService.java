/*
 * Android service that sends the encrypted BleAdvertisePacket as non-connectable Bluetooth LE
 * advertising. Each start command first stops any running advertisement. Unless the action extra
 * is 0, it then rebuilds the advertiser and callback, builds the payload from the phone, nation
 * code and deployment id extras, and starts advertising. The advertising flag is shared by the
 * start path, the callback and stopAdvertising, which calls the platform stop only while the flag
 * is true. The service is started, never bound, and destroying it stops the advertisement.
 */
package com.jalnelix.sdk.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.logging.Logger2;

/**
 * 通过蓝牙广播发送开门数据
 */
public class OpenDoorBluetoothService extends Service {

    private BluetoothAdapter bluetoothAdapter;
    private AdvertiseSettings advertiseSettings;
    private AdvertiseData advertiseData;

    private BluetoothLeAdvertiser advertiser;
    private AdvertiseCallback advertiseCallback;
    /**
     * Set true once the start call returns without throwing, and updated by the callback;
     * stopAdvertising uses it to skip stopping an advertisement that never began.
     */
    private boolean advertising = false;

    public OpenDoorBluetoothService() {
        super();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; all control goes through start intents.
        return null;
    }

    /**
     * 初始化蓝牙
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate() {
        super.onCreate();
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            stopSelf();
            return;
        }
        bluetoothAdapter = manager.getAdapter();
        // This branch calls stopSelf without returning, so onStartCommand repeats the adapter
        // check before doing any work.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Log.e("DoorBluetoothService", " 设备未打开蓝牙 ");
            stopSelf();//停止服务
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("MissingPermission")
    public boolean startAdvertising() {
        Log.i("DoorBluetoothService", "");
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Log.e("DoorBluetoothService", " 设备未打开蓝牙 ");
            stopSelf();//停止服务
            return false;
        }

        // Devices whose controller does not support multiple advertisements stop the service here.
        if (!bluetoothAdapter.isMultipleAdvertisementSupported()) {
            Log.e("DoorBluetoothService", "");
            stopSelf();//停止服务
            return false;
        }

        // Because the advertise data includes the device name, this name is broadcast alongside
        // the manufacturer data.
        bluetoothAdapter.setName("APP");

        buildAdvertising();
        return true;
    }

    //不支持BLE的设备，将无法获得BluetoothLeAdvertiser；
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void buildAdvertising() {
        Log.d("DoorBluetoothService", "buildAdvertising");

        // A timeout of 0 means no time limit, so the advertisement runs until stopAdvertising is
        // called.
        advertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
                .setConnectable(false)
                .setTimeout(0)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH).build();

        advertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                Log.i("DoorBluetoothService", "");
                advertising = true;
            }

            @Override
            public void onStartFailure(int errorCode) {
                Log.e("DoorBluetoothService", "启动蓝牙广播失败" + errorCode);
                advertising = false;
            }
        };

        // A null advertiser is only logged; onStartCommand then skips the start call, leaving
        // advertising false.
        advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        if (advertiser == null) {
            Log.e("DoorBluetoothService", "");
        }
    }

    /**
     * 定义并启动广播
     * Ble广播自定义数据
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("DoorBluetoothService", "onStartCommand Bluetooth " + (intent == null));
        if (intent == null || intent.getExtras() == null
                || bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            stopSelf();//停止服务
            return super.onStartCommand(intent, flags, startId);
        }

        //先停止正在进行的广播
        int action = intent.getIntExtra("intent_key_action", 0);
        Log.i("DoorBluetoothService", " action " + action);
        // Stopping also clears the advertiser and callback, which is why startAdvertising must run
        // again before any new start.
        stopAdvertising();

        // Action 0, the default when the extra is absent, means stop only.
        if (action == 0) {
            return super.onStartCommand(intent, flags, startId);
        }

        //重新进行初始化工作
        boolean enable = startAdvertising();
        if (!enable) {
            Log.e("DoorBluetoothService", "onStartCommand: init Ble error");
            return super.onStartCommand(intent, flags, startId);
        }
        //获取信息
        Bundle bundle = intent.getExtras();
        String phone = bundle.getString("intent_key_phone");//电话号码
        String nationCode = bundle.getString("intent_key_nationcode");
        int depId = bundle.getInt("intent_key_depid");//部署的号码

        // With a missing phone or nation code, the advertiser is prepared but nothing is
        // broadcast, and the service keeps running.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(nationCode)) {
            return super.onStartCommand(intent, flags, startId);
        }

        prepareAdvertiseData(phone, nationCode, depId);

        if (advertiser != null) {
            try {
                advertiser.startAdvertising(advertiseSettings, advertiseData, advertiseCallback);
                // The flag is set before the outcome is known; onStartFailure may reset it later.
                advertising = true;
            } catch (Throwable e) {
                advertising = false;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void prepareAdvertiseData(String phone, String nationCode, int depId) {
        // Copies bytes 2–19 of the 20-byte packet, dropping the two leading type bytes, so the
        // manufacturer data begins with the phone bytes.
        byte[] advertisePacket = new byte[18];
        BleAdvertisePacket blePacket = new BleAdvertisePacket(phone, nationCode, depId);
        System.arraycopy(blePacket.toBytes(), 2, advertisePacket, 0, advertisePacket.length);
        Logger2.error("DoorBluetoothService", "createAdvertiseDate: " + depId);

        // If the device name plus the 18 manufacturer bytes exceed the platform's advertising
        // size, the start is reported through onStartFailure.
        advertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                .setIncludeTxPowerLevel(false)
                .addManufacturerData(14497, advertisePacket)
                .build();
    }

    /**
     * 停止广播
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DoorBluetoothService", "Bluetooth service destroy");
        // Destroying the service stops advertising so the door data does not keep broadcasting
        // after it ends.
        stopAdvertising();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void stopAdvertising() {
        if (advertiser != null) {
            Log.d("DoorBluetoothService", "");
            // advertiser is non-null only after buildAdvertising, which needs a non-null adapter,
            // so this adapter call cannot hit null.
            if (bluetoothAdapter.isEnabled() && advertising) {
                advertiser.stopAdvertising(advertiseCallback);
            }
            advertising = false;
        }

        // Both fields are cleared even when no advertiser existed, so every stop forces a full
        // rebuild on the next start.
        advertiser = null;
        advertiseCallback = null;
    }
}
