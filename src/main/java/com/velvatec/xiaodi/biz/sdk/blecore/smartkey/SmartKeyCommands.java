/*
 * Thin wrappers that send smart-key requests through SmartKeySender. sendCommand forwards write
 * callbacks to the caller and substitutes its own failure message. The other methods build a
 * SmartKeyDataReceiver that carries a one-byte code plus the caller's listener, and differ mainly
 * in that code and in the payload they attach.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.smartkey;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.base.util.log.LogUtil;
import com.elrovia.core.BLEGattCallback;
import com.elrovia.core.writeData.OnBLEWriteDataListener;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.smartkey.model.SmartKeyPayload;
import com.velvatec.xiaodi.biz.sdk.blecore.smartkey.model.SmartKeySender;
import com.velvatec.xiaodi.biz.sdk.blecore.smartkey.receiver.SmartKeyDataReceiver;
import com.velvatec.xiaodi.biz.sdk.blecore.smartkey.receiver.listener.OnSmartKeyBLEListener;

import java.util.UUID;

public class SmartKeyCommands {

    private static final String TAG = "";

    /**
     * The given byte becomes the receiver's whole send data, a one-element array, e.g. {0x27} for
     * sendKeyData.
     */
    private static SmartKeyDataReceiver buildReceiver(final byte ack, final OnSmartKeyBLEListener listener) {
        return new SmartKeyDataReceiver()
                .setSendData(new byte[]{ack})
                .setListener(listener);
    }


    /**
     * The listener must be non-null, because the wrapper calls it without a check once
     * SmartKeySender reports a result.
     */
    public static void sendCommand(String mac, final OnBLEWriteDataListener listener) {
        SmartKeySender.send(mac, new UUID[]{}, "".getBytes(), false, new OnBLEWriteDataListener() {
            @Override
            public void onWriteDataFinish() {
                listener.onWriteDataFinish();
            }

            @Override
            public void onWriteDataSuccess(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int delay, BLEGattCallback callback) {
                listener.onWriteDataSuccess(gatt, characteristic, delay, callback);
            }

            @Override
            public void onWriteDataFail(String errMsg, int errCode) {
                // The device's own error text is only logged, and the caller gets a generic
                // connection-error string with the original error code.
                LogUtil.e(TAG, errMsg);
                listener.onWriteDataFail(XiaodiSdkLibInit.application.getString(R.string.ble_connect_error), errCode);
            }
        });
    }

    /**
     * This is the only sender that fills all four payload fields and passes true as the fourth
     * argument.
     */
    public static void sendKeyData(String mac, String label, byte[] extra, String keyName, byte[] data, OnSmartKeyBLEListener listener) {
        SmartKeySender.send(
                mac,
                "",
                new SmartKeyPayload()
                        .setLabel(label)
                        .setExtra(extra)
                        .setKeyName(keyName)
                        .setData(data),
                true,
                buildReceiver((byte) 0x27, listener)
        );
    }

    /**
     * No payload is sent here, so the request consists only of the receiver's 0x3D code.
     */
    public static void requestInfo(String mac, OnSmartKeyBLEListener listener) {
        SmartKeySender.send(mac, "", null, false,
                buildReceiver((byte) 0x3D, listener)
        );
    }


    public static void requestState(String mac, OnSmartKeyBLEListener listener) {
        SmartKeySender.send(mac, "", null, false,
                buildReceiver((byte) 0x50, listener)
        );
    }

    /**
     * Carries only the data field, with code 0x51. sendPayloadAck below is identical except for
     * code 0x52.
     */
    public static void sendPayload(String mac, byte[] data, OnSmartKeyBLEListener listener) {
        SmartKeySender.send(
                mac,
                "",
                new SmartKeyPayload()
                        .setData(data),
                false,
                buildReceiver((byte) 0x51, listener)
        );
    }

    public static void sendPayloadAck(String mac, byte[] data, OnSmartKeyBLEListener listener) {
        SmartKeySender.send(
                mac,
                "",
                new SmartKeyPayload()
                        .setData(data),
                false,
                buildReceiver((byte) 0x52, listener)
        );
    }

}
