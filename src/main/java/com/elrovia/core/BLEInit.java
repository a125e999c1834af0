/*
 * Performs one-time static Bluetooth LE setup. init stores the application context and checks for
 * the BLE feature; if the feature is present, it fills the manager and adapter fields, starts
 * BLEService, asks the user to turn Bluetooth on if it is off, and then tunes
 * BLEConfig.SPEED_SHRESHOLD for certain device models. The static fields stay unset until init
 * reaches the step that assigns them.
 */
package com.elrovia.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.elrovia.R;

//初始化工作
public class BLEInit {
    public static                boolean          hasBLEFeature;
    public static                Context          application;
    public static                BluetoothAdapter bluetoothAdapter;
    public static                BluetoothManager bluetoothManager;


    public static boolean status;

    private static final String TAG = "BLEInit";


    //初始化 Context  BluetoothAdapter bluetoothManager
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        // The application context is kept because it lives as long as the process, so this static
        // field never holds on to an Activity that has ended.
        application = context.getApplicationContext();

        hasBLEFeature = application.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

        // Without BLE, init returns after the toast, so the manager and adapter fields are not
        // assigned, BLEService is not started and no model tuning happens; hasBLEFeature is left
        // false.
        if (!hasBLEFeature) {
            Toast.makeText(application, application.getString(R.string.not_support_ble),
                    Toast.LENGTH_LONG)
                    .show();
            return;
        }
        //获取系统的蓝牙服务
        bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            throw new IllegalArgumentException("bluetoothManager == null");
        }

        //获取蓝牙适配器对象
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            throw new IllegalArgumentException("bluetoothAdapter == null");
        }
        application.startService(new Intent(application, BLEService.class));
        // 请求打开蓝牙Bluetooth
        if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // This flag is required because the enable request is started from an application
            // context rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
        // The model tuning only runs on the full BLE path, after the service has started.
        adjustParamsByModel();
    }

    /**
     * Case-insensitive model matches override the threshold, so "redmi 3" sets it to 1400; any
     * other model keeps its current BLEConfig value.
     */
    private static void adjustParamsByModel() {
        if ("Redmi 3".equalsIgnoreCase(android.os.Build.MODEL)) {
            BLEConfig.SPEED_SHRESHOLD = 1400;
        } else if ("vivo Y51A".equalsIgnoreCase(Build.MODEL)) {
            BLEConfig.SPEED_SHRESHOLD = 500;
        } else if ("MI 4LTE".equalsIgnoreCase(Build.MODEL)) {
            BLEConfig.SPEED_SHRESHOLD = 600;
        } else if ("M578CA".equalsIgnoreCase(Build.MODEL)) {
            BLEConfig.SPEED_SHRESHOLD = 550;
        } else if ("ONEPLUS A3010".equalsIgnoreCase(Build.MODEL)) {
            BLEConfig.SPEED_SHRESHOLD = 1100;
        }
    }


}
