/*
 * Frames a 13-byte payload as a 17-byte BLE command and writes it to a device. writeData checks
 * the input and builds the frame with command 0x05 through BleFrame.buildFrame. writeFrame then
 * hands it to a new BLEManage that reports back through the caller's listener.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.command;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;
import com.elrovia.core.BLEManage;
import com.elrovia.core.writeData.OnBLEWriteDataListener;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;

public class BleDataWriter {

    private static final String TAG = "";

    /**
     * The listener is required because both the rejection below and every write outcome are
     * reported through it.
     */
    public static void writeData(String macAddr, byte[] data, OnBLEWriteDataListener onBLEWriteDataListener) {
        if (onBLEWriteDataListener == null) {
            throw new IllegalArgumentException("onBLEWriteDataListener == null");
        }
        // The frame holds a 3-byte header plus the payload in indexes 3–15, with the check byte at
        // index 16. So only 13 bytes fit exactly, and any other length is reported as failure code
        // 4.
        if (data == null || data.length != 13) {
            onBLEWriteDataListener.onWriteDataFail(XiaodiSdkLibInit.application.getString(R.string.on_validate_mobile_num_failure), 4);
            return;
        }

        byte[] sendData = BleFrame.buildFrame((byte) 0x05, data);
        LogUtil.e(TAG, "" +
                macAddr +
                ",data=" + ByteUtil.bytesToHexString(sendData));
        // Passing true asks BLEManage to drop the connection once the write finishes.
        writeFrame(macAddr, sendData, true, onBLEWriteDataListener);
    }


    private static void writeFrame(String macAddr, byte[] data, Boolean disconnectOnFinish,
                                   OnBLEWriteDataListener onBLEWriteDataListener) {

        if (onBLEWriteDataListener == null) {
            throw new IllegalArgumentException("onBLEWriteDataListener == null");
        }

        // Each call configures its own BLEManage instance, so writes share no connection state.
        // write() must come last, after every setter.
        BLEManage bleManage = new BLEManage();
        bleManage.setTargetDeviceAddress(macAddr);
        bleManage.setData(data);
        bleManage.setServiceUUIDs(BleFrame.getServiceUUIDs());
        bleManage.setDisconnectOnFinish(disconnectOnFinish);
        bleManage.setOnBLEWriteDataListener(onBLEWriteDataListener);
        bleManage.write();
    }
}
