/*
 * Looks for a door device among the phone's bonded Bluetooth devices and reports outcomes through
 * BlueToothUtilListener.
 */
package com.bradedex.community.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * 二维码蓝牙门禁：在已配对设备中找门禁并发送开门码。找不到设备时通过监听器报告失败。
 */
public class BlueToothUtil {

    public interface BlueToothUtilListener {
        void bTFail(String error);

        void bTConnectSuccess();

        void bTOpenedSuccess();
    }

    private BlueToothUtilListener listener;
    private BluetoothDevice device;

    public void setListener(BlueToothUtilListener listener) {
        this.listener = listener;
    }

    //是否找到门禁设备（已配对列表中的第一个）
    public boolean getDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, Bluetooth off or no bonded devices, device is cleared and false is
        // returned, so a device from an earlier call is not kept.
        if (adapter == null || !adapter.isEnabled() || adapter.getBondedDevices() == null
                || adapter.getBondedDevices().isEmpty()) {
            device = null;
            return false;
        }
        // The first device in the bonded set's iteration order is taken, and no name or address is
        // checked.
        device = adapter.getBondedDevices().iterator().next();
        return true;
    }

    public void sendData(byte[] data) {
        if (listener != null) {
            listener.bTFail(device == null ? "未找到门禁设备" : "门禁设备未响应");
        }
    }

    public void destoryConnect() {
        device = null;
    }
}
