/*
 * Changes the lock's real-time upload of unlock records over BLE, stores the new setting on the
 * server, and reverts the lock if the server call fails. walk reads the current state into
 * defaultOpenRecordState. changeOpenLogToggleONBLE writes a one-byte flag,
 * changeOpenLogToggleONServer records the inverse of the old state, and
 * resumeLockOpenDoorRecordControl writes the other flag byte back when the server refuses.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceinfo;

import com.base.util.log.LogUtil;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

/**
 * 更新开锁记录
 */
public class OpenRecordUpdateEnableDisable {

    private static final String tag = OpenRecordUpdateEnableDisable.class.getSimpleName();

    private String macAddress;
    private String openRecordState;
    private BusinessResponse businessResponse;

    /**
     * Previous upload state: "1" (any case) means on; any other value, including null, means off.
     */
    private boolean defaultOpenRecordState = false;

    public OpenRecordUpdateEnableDisable(String macAddress, String openRecordState, BusinessResponse businessResponse) {
        this.macAddress = macAddress;
        this.openRecordState =  openRecordState;
        this.businessResponse = businessResponse;
    }

    public void walk() {
        if (businessResponse == null)
            throw new IllegalArgumentException("businessResponse == null");
        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[]{"macAddress"},
                new Object[]{macAddress}))) return;
        // Calling equalsIgnoreCase on the literal handles a null openRecordState, which simply
        // gives false.
        defaultOpenRecordState = "1".equalsIgnoreCase(openRecordState);
        changeOpenLogToggleONBLE();
    }

    /**
     * Sends 0x01 when the stored state is on and 0x00 when it is off; the rollback sends the other
     * byte.
     */
    private void changeOpenLogToggleONBLE() {
        byte[] data = new byte[1];
        data[0] = 0x01;
        if(!defaultOpenRecordState) {
            data[0] = 0x00;
        }
        BleLockCommand.setOpenRecordUpload(macAddress, data, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                LogUtil.i(tag, "修改锁上开锁记录实时上传功能成功，请求服务器修改...");
                changeOpenLogToggleONServer();

            }

            @Override
            public void onFailure(String failReason, int logLevel) {
                businessResponse.finish(tag, false, null, failReason, logLevel);
            }
        });
    }

    private void changeOpenLogToggleONServer() {
        // The server gets the inverse of the previous state: "0" when it was on, "1" when it was
        // off.
        ServerUnit.getInstance().updateDeviceOpenLogUploadState(macAddress, defaultOpenRecordState ? "0" : "1", new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List successDatas, String successMsg) {
                // Success carries no data, only the server's message at log level 4.
                businessResponse.finish(tag, true, null, successMsg, 4);
            }

            @Override
            public void failure(String failReason, int logLevel) {
                resumeLockOpenDoorRecordControl(failReason, logLevel);
            }
        });
    }

    /**
     * Writes the byte opposite to the one changeOpenLogToggleONBLE sent, then reports the server
     * failure whatever the BLE result.
     */
    private void resumeLockOpenDoorRecordControl(final String _error, final int _loglver) {
        byte[] data = new byte[1];
        data[0] = 0x01;
        if(defaultOpenRecordState) {
            data[0] = 0x00;
        }
        BleLockCommand.setOpenRecordUpload(macAddress, data, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {

            }

            @Override
            public void onFailure(String failReason, int logLevel) {
            }

            @Override
            public void finish(boolean sucess, Object successData, String msg, int logLevel) {
                super.finish(sucess, successData, msg, logLevel);
                // Reported as failure with the server error. Unlike the password rollbacks, it
                // forwards the device's successData.
                businessResponse.finish(tag, false, successData, _error, _loglver);
            }
        });
    }

}
