/*
 * Finds the door devices in a given equipment list through classic Bluetooth discovery and reports
 * them to a BleScannerListener. startScan registers a broadcast receiver and starts discovery.
 * Each found device whose MAC matches an equipment entry is stored in a map keyed by address, and
 * the listener gets the whole current list after every found event. When discovery finishes, the
 * listener learns whether any match is stored. cancelScan unregisters the receiver and stops
 * discovery.
 */
package com.bellemex.entrancelibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeaconManager {

    private List<BluetoothDeviceBean> deviceList;
    private Context mContext;
    private BluetoothAdapter bluetoothAdapter; //蓝牙适配器
    /**
     * Keyed by MAC, so a device seen again replaces its entry with the newer RSSI. Nothing here
     * clears it, so matches from an earlier scan still count at the next finish event.
     */
    private Map<String, BluetoothDeviceBean> _map; //蓝牙列表
    /**
     * Lets cancelScan run without a prior startScan without unregistering a receiver that was
     * never registered.
     */
    private Boolean registerReceiverABoolean; //注册设置
    private BleScannerListener bleScannerListener; //蓝牙扫描监听

    /**
     * Points at the most recently constructed instance.
     */
    public static BeaconManager beaconManager; //成员变量
    private ArrayList<Equipment> equipments; //设备信息

    public BeaconManager(Context context, BluetoothAdapter bluetoothAdapter, ArrayList<Equipment> list) {
        this.bluetoothAdapter = bluetoothAdapter;
        mContext = context;
        beaconManager = this;
        _map = new HashMap<String, BluetoothDeviceBean>();
        this.equipments = list;
        registerReceiverABoolean = false;
        deviceList = new ArrayList<>();
    }

    // 检测是否有蓝牙模块
    public boolean isAvailable() {
        return bluetoothAdapter != null;
    }

    // 蓝牙是否启用
    public boolean isEnabled() {
        return isAvailable() ? bluetoothAdapter.isEnabled() : false;
    }

    public void setBleFindListener(BleScannerListener bleScannerListener) {
        this.bleScannerListener = bleScannerListener;
    }

    /**
     * 扫描并显示
     */
    public void startScan() {
        // The listener must be set before this call. Both failure branches call onBluetoothOpen,
        // so a missing adapter and a disabled one look the same to it.
        if (!isAvailable()) {
            Utils.loge("BluetoothAdapter 为空!");
            bleScannerListener.onBluetoothOpen();
            return;
        } else if (!isEnabled()) {
            Utils.loge("蓝牙未打开!");
            bleScannerListener.onBluetoothOpen();
            return;
        }
        // The receiver is registered even when equipments is null, though discovery is then not
        // started.
        registerReceiver();// 注册所需广播
        if (bluetoothAdapter != null && equipments != null) {
            bluetoothAdapter.startDiscovery();
        } else {
            Utils.loge("bluetoothAdapter 和 equipments 不能为空");
        }
    }

    public void cancelScan() {
        unRegisterReceiver();
        if (bluetoothAdapter != null && equipments != null) {
            bluetoothAdapter.cancelDiscovery();
        } else {
            Utils.loge("bluetoothAdapter 和 equipments 不能为空");
        }
    }

    private BroadcastReceiver BluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothDevice.ACTION_FOUND:

                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    //将getExtras()返回的值，转换为int型
                    int RSSI = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI) + 150;

                    byte[] bytes = new byte[]{48};


                    // Devices whose class extra, read as a string, equals either of two fixed
                    // byte-built strings are skipped before matching.
                    if (String.valueOf(intent.getExtras().get(BluetoothDevice.EXTRA_CLASS)).compareTo(new String(new byte[]{49, 102, 48, 48})) == 0 || String.valueOf(intent.getExtras().get(BluetoothDevice.EXTRA_CLASS)).compareTo(new String(bytes)) == 0) {
                        return;
                    }
                    for (Equipment equipment : equipments) {
                        // The MAC comparison ignores case, so a stored address in lower case still
                        // matches.
                        if (device.getAddress().equalsIgnoreCase(equipment.getMAC_Addr())) {
                            BluetoothDeviceBean deviceBean = new BluetoothDeviceBean(device.getName(), device.getAddress(), RSSI);
                            _map.put(device.getAddress(), deviceBean);
                        }
                    }

                    Collection<BluetoothDeviceBean> collection = _map.values();

                    // The same list object is refilled and passed each time, so a listener holding
                    // a reference sees it change on the next event.
                    deviceList.clear();
                    for (BluetoothDeviceBean temDevice : collection) {
                        deviceList.add(temDevice);
                    }
                    bleScannerListener.onActionDeviceFound(deviceList);
                    break;

                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    if (_map.values() == null || _map.values().size() == 0) {
                        bleScannerListener.onActionDeviceNotFound();
                    } else {
                        bleScannerListener.onActionEndFound();
                    }
                    break;
            }
        }
    };

    /**
     * 注册广播
     */
    private void registerReceiver() {

        IntentFilter intentFilter = new IntentFilter();


        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mContext.registerReceiver(BluetoothReceiver, intentFilter);
        registerReceiverABoolean = true;
    }


    private void unRegisterReceiver() {
        if (BluetoothReceiver != null) {
            if (registerReceiverABoolean) {
                mContext.unregisterReceiver(BluetoothReceiver);
                registerReceiverABoolean = false;
            }
        }
    }


    public ArrayList<Equipment> getEquipments() {
        return equipments;
    }
}
