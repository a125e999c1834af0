/*
 * Toggles the lock's opening-password switch over BLE, then records the new state on the server,
 * and sets the lock back if the server call fails. walk computes the current state once into
 * defaultOpenPwdStatus, and every later step reads it. toggleOpenPwdStateOnDevice picks the
 * payload that flips the switch. Its BLE success callback sends the inverse state to
 * updateOpenPwdStatusOnServer, and a server failure leads to rollback. Outcomes reach the caller
 * through businessResponse.finish.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceinfo;

import android.text.TextUtils;

import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

/**
 * 开锁密码启用/禁用
 */
public class OpenPwdEnableDisable {

    private static final String tag = OpenPwdEnableDisable.class.getSimpleName();

    private String macAddress;
    private String openpwd;
    private String lockPasswordState;
    private BusinessResponse businessResponse;

    /**
     * Whether the password switch counts as on before this run. It is set in walk and read by the
     * device step, the server step and rollback, so that the forward and rollback payloads are
     * opposites.
     */
    private boolean defaultOpenPwdStatus = false;

    public OpenPwdEnableDisable(String macAddress, String openpwd, String lockPasswordState, BusinessResponse businessResponse) {
        this.macAddress = macAddress;
        this.openpwd = openpwd;
        this.lockPasswordState = lockPasswordState;
        this.businessResponse = businessResponse;
    }

    public void walk() {
        if (businessResponse == null)
            throw new IllegalArgumentException("businessResponse ==  null");
        // start can veto the run; if it returns false, nothing is sent to the lock or the server.
        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[]{"macAddress", "openpwd", "lockPasswordState"},
                new Object[]{macAddress, openpwd, lockPasswordState}))) return;
        // The switch counts as on only when the state is "1" (any case) and the password has
        // exactly six characters. For example, state "1" with password "12345" counts as off, so
        // the enable payload is sent.
        defaultOpenPwdStatus = "1".equalsIgnoreCase(lockPasswordState) && !TextUtils.isEmpty(openpwd) && openpwd.length() == 6;
        toggleOpenPwdStateOnDevice();
    }


    /**
     * Sends the opposite of the current state to the lock: the eight 0xff bytes when it is on,
     * otherwise the password bytes.
     */
    private void toggleOpenPwdStateOnDevice() {
        byte[] toggleOpenPwd;
        if(defaultOpenPwdStatus) {//已开启，则关闭
            toggleOpenPwd = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        }else {//已关闭，则启用
            // Enabling needs a password to send. With none, the run finishes as failed at log
            // level 4 and no BLE call is made.
            if(TextUtils.isEmpty(openpwd)) {
                businessResponse.finish(tag, false, null, XiaodiSdkLibInit.application.getString(R.string.no_open_pwd), 4);
                return;
            }
            // "123456" becomes the bytes of "12345688", eight bytes, the same length as the
            // disable payload.
            toggleOpenPwd = (openpwd + "88").getBytes();
        }
        BleLockCommand.setOpenPassword(macAddress, toggleOpenPwd, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                // The server gets the new state, the inverse of defaultOpenPwdStatus: "0" after
                // disabling, "1" after enabling.
                updateOpenPwdStatusOnServer(defaultOpenPwdStatus ? "0" : "1");
            }

            @Override
            public void onFailure(String failReason, int logLevel) {
                businessResponse.finish(tag, false, null, failReason, logLevel);
            }
        });
    }

    private void updateOpenPwdStatusOnServer(final String lockPasswordState) {
        ServerUnit.getInstance().updateDeviceButtonsOpenPasswordState(macAddress, lockPasswordState, new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List successDatas, String successMsg) {
                // Only the first element of the server's result list is passed to the caller.
                businessResponse.finish(tag, true, successDatas.get(0), successMsg, 4);
            }

            @Override
            public void failure(String failReason, int logLevel) {
                rollback(failReason, logLevel);
            }
        });
    }

    /**
     * Writes the pre-run state back to the lock, with the payload choice inverted relative to
     * toggleOpenPwdStateOnDevice. It then reports failure with the server's message and log level,
     * whatever the BLE result.
     */
    private void rollback(final String _error, final int _loglver) {
        byte[] toggleOpenPwd;
        if(defaultOpenPwdStatus) {//回滚，告诉蓝牙密码开关为“已开”，需要指定上一次操作的密码
            toggleOpenPwd = (openpwd + "88").getBytes();
        }else {//回滚，告诉蓝牙密码开关为“已关”
            toggleOpenPwd = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        }
        BleLockCommand.setOpenPassword(macAddress, toggleOpenPwd, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
            }

            @Override
            public void onFailure(String failReason, int logLevel) {
            }

            @Override
            public void finish(boolean sucess, Object successData, String msg, int logLevel) {
                // Reporting happens in finish rather than onSuccess or onFailure. That way the
                // server error is reported once the device call ends either way, and the device's
                // own result is dropped.
                super.finish(sucess, successData, msg, logLevel);
                businessResponse.finish(tag, false, null, _error, _loglver);
            }
        });
    }

}
