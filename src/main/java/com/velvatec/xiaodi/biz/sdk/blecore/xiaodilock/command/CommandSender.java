/*
 * Packs a lock command into a frame and writes it over BLE. It sets up a BLEManage with the target
 * address, a listener, service UUIDs and the packed frame, then calls write() on it. The action
 * object must be either an OnBLEWriteDataListener or a BleResponseListener, and its type picks the
 * listener setter, the UUID set and the failure callback used by notifyFailure. writeWithCheck
 * runs CheckDeviceCipher first when the device is not connected, and only builds and writes after
 * that check succeeds. When buildManage fails it reports the failure through the listener and
 * returns null, so callers just return.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.command;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;
import com.elrovia.R;
import com.elrovia.core.BLEInit;
import com.elrovia.core.BLEManage;
import com.elrovia.core.BLEUtil;
import com.elrovia.core.writeData.OnBLEWriteDataListener;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.BleResponseListener;
import com.velvatec.xiaodi.biz.sdk.business.deviceinfo.CheckDeviceCipher;

/**
 * BLE 数据的写入类
 */
public class CommandSender {

    private final static String TAG = "d";

    /**
     * 向智能锁写入命令
     * @param deviceName                ：BLE 设备的 MAC 地址
     * @param key                       ：加密钥匙
     * @param commandData               ：业务SDK层要传的参数
     * @param disconnectOnFinish        ：true 表示写入数据后与蓝牙锁断开，false 表示不断开
     * @param action                    ：BLE 写入监听器
     */
    public static void write(String deviceName, String key, CommandData commandData,
                             Boolean disconnectOnFinish, Object action) {

        BLEManage bleManage = buildManage(deviceName, key, commandData, disconnectOnFinish, action);
        // A null result means buildManage has already sent the failure to the listener, so no
        // second callback is needed here.
        if (bleManage == null) return;
        bleManage.write();
    }

    /**
     * 未连接时先校验设备密码，再写入命令
     * @param targetDevice             : 锁的 MAC 地址
     * @param key                      ：加密钥匙
     * @param commandData              : 业务逻辑层需要写入的数据
     * @param disconnectOnFinish       : true 表示写入数据后与蓝牙锁断开, false 表示不断开
     * @param bluetoothDevicePassword  : 蓝牙设备密码
     * @param accessToken              : 校验设备密码时使用的令牌
     */
    public static void writeWithCheck(String targetDevice,
                                      String key, CommandData commandData,
                                      Boolean disconnectOnFinish,
                                      String bluetoothDevicePassword, String accessToken,
                                      Object action) {

        // If the device is already connected, the password check is skipped and the command is
        // written at once.
        if (!BLEManage.checkConnectStatus(targetDevice)) {
            // walk() starts the check and the result arrives through the callbacks, so this method
            // can return before any write happens.
            new CheckDeviceCipher(targetDevice, bluetoothDevicePassword,
                    accessToken, new CheckDeviceCipher.OnCheckCipherListener() {
                @Override
                public void onCheckSucces() {
                    BLEManage bleManage = CommandSender.buildManage(targetDevice,
                            key, commandData, disconnectOnFinish, action);
                    if (bleManage == null) {
                        return;
                    }
                    bleManage.write();
                }

                @Override
                public void onCheckFailure(String msg, int resultCode) {
                    // A failed password check reaches the same failure callback as a build error,
                    // and nothing is written.
                    notifyFailure(action, msg, resultCode);
                }
            }).walk();
        } else {
            BLEManage bleManage = buildManage(targetDevice, key, commandData, disconnectOnFinish, action);
            if (bleManage == null) {
                return;
            }
            bleManage.write();
        }
    }


    /**
     * 构建 BLEManage 实体
     * @param deviceName            ：BLE 设备的 MAC 地址
     * @param key                   ：加密钥匙
     * @param commandData           ：业务SDK层要传的参数
     * @param disconnectOnFinish    ：true 表示写入数据后与蓝牙锁断开，false 表示不断开
     * @param action                ：BLE 写入监听器
     * @return BLEManage            ：构建实体，失败时为 null
     */
    @Nullable
    private static BLEManage buildManage(String deviceName, String key, CommandData commandData, Boolean disconnectOnFinish, Object action) {
        // A null action, or any other type, raises an exception instead of a callback, because
        // there is no listener to tell.
        if (!(action instanceof OnBLEWriteDataListener)
                && !(action instanceof BleResponseListener)) {
            throw new IllegalArgumentException("not found action listener");
        }

        BLEManage bleManage = new BLEManage();

        if (action instanceof OnBLEWriteDataListener) {
            OnBLEWriteDataListener onBLEWriteDataListener = (OnBLEWriteDataListener) action;
            bleManage.setOnBLEWriteDataListener(onBLEWriteDataListener);
        } else {
            BleResponseListener onBLEResponse = (BleResponseListener) action;
            bleManage.setOnBLEResponse(onBLEResponse);
        }


        // Every build failure in this method reports result code 6; only the message differs.
        if (BLEInit.bluetoothAdapter == null) {
            notifyFailure(action, BLEInit.application.getString(
                    R.string.on_bluetooth_adapter_exception), 6);
            return null;
        }


        //校验 deviceName 是否为有效的 MAC 地址
        if (TextUtils.isEmpty(deviceName) || !BLEUtil.checkAddress(deviceName)) {
            notifyFailure(action, BLEInit.application.getString(
                    R.string.device_attribute_validate_failure), 6);
            return null;
        }

        boolean deviceAddressSuceed = BLEUtil.checkAddress(deviceName);
        if (deviceAddressSuceed) {
            bleManage.setTargetDeviceAddress(deviceName);
        } else {
            bleManage.setTargetDeviceName(deviceName);
        }

        // The service UUID set depends on the listener type chosen above.
        if (action instanceof OnBLEWriteDataListener) {
            bleManage.setServiceUUIDs(BleUuids.writeDataServiceUuids());
        } else {
            bleManage.setServiceUUIDs(BleUuids.responseServiceUuids());
        }

        // The key and the caller's data go into the frame; build() returning false sends the
        // build-failure message to the listener.
        LockCommand lockCommand = new LockCommand(key, commandData);
        //打包：组装成蓝牙锁协议需要的数据帧
        if (!lockCommand.build()) {
            notifyFailure(action, XiaodiSdkLibInit.application.getString(
                    com.velvatec.xiaodi.biz.sdk.R.string.on_build_data_to_write_failure), 6);
            return null;
        }

        byte[] frame = lockCommand.getFrame();

        bleManage.setData(frame);
        // The caller's Boolean is passed through unchanged and decides whether the link is closed
        // after the write.
        bleManage.setDisconnectOnFinish(disconnectOnFinish);
        // The whole frame is logged as hex together with the target address before it is returned.
        LogUtil.e(TAG,"小嘀管家发送协议数据,准备发送数据," + "设备属性=" + deviceName + ",待发送的数据=" + ByteUtil.bytesToHexString(frame));

        return bleManage;
    }

    /**
     * Only OnBLEWriteDataListener is checked; anything else is cast to BleResponseListener, so the
     * action must be one of those two types.
     */
    private static void notifyFailure(Object action, String msg, int resultCode) {
        if (action instanceof OnBLEWriteDataListener) {
            OnBLEWriteDataListener onBLEWriteDataListener = (OnBLEWriteDataListener) action;
            onBLEWriteDataListener.onWriteDataFail(msg, resultCode);
        } else {
            ((BleResponseListener) action).onError(msg, resultCode);
        }
    }
}
