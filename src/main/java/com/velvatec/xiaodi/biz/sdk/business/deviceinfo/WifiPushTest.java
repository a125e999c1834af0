/*
 * Sends a push check command over Bluetooth to the lock at macAddress and reports the outcome once
 * through the supplied BusinessResponse. walk must run first: it rejects a null response, stops if
 * start returns false, and fails with the too-old message when softwareVersion does not pass the
 * 20160811 check. Only then is the command written, and its listener turns the write's finish into
 * success and its fail into failure.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceinfo;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.elrovia.core.BLEGattCallback;
import com.elrovia.core.writeData.OnBLEWriteDataListener;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.business.BusinessUtil;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

public class WifiPushTest {

    private String macAddress;
    private String softwareVersion;
    private BusinessResponse businessResponse;

    private static final String tag = "WifiPushTest";

    public WifiPushTest(String macAddress, String softwareVersion, BusinessResponse businessResponse) {
        this.macAddress = macAddress;
        this.softwareVersion = softwareVersion;
        this.businessResponse = businessResponse;
    }

    public void walk() {
        if (businessResponse == null) {
            throw new IllegalArgumentException("businessResponse == null");
        }

        // start is given the tag and the mac and version as logged object data; a false return
        // ends the walk without any finish call.
        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[]{"macAddress", "softwareVersion"}, new Object[]{macAddress, softwareVersion}))) {
            return;
        }

        if (!BusinessUtil.supportNewFunctionAfter_20160811(softwareVersion)) {
            businessResponse.finish(tag, false, null, XiaodiSdkLibInit.application.getString(R.string.device_is_too_old), 4);
            return;
        }

        //开始发送校验命令
        sendVerifyCmdToPush();
    }

    // ====================== 发送校验命令 ======================
    //发送校验命令
    private void sendVerifyCmdToPush() {
        BleLockCommand.sendPushCheckCommand(macAddress, new OnBLEWriteDataListener() {
            // Left empty, so the result comes only from onWriteDataFinish or onWriteDataFail.
            @Override
            public void onWriteDataSuccess(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status, BLEGattCallback callback) {

            }

            @Override
            public void onWriteDataFinish() {
                businessResponse.finish(tag, true, null, XiaodiSdkLibInit.application.getString(R.string.on_send_push_check_cmd_success), 4);
            }

            @Override
            public void onWriteDataFail(String msg, int logLever) {
                businessResponse.finish(tag, false, null, msg, logLever);
            }
        });
    }
}
