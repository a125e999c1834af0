/*
 * Toggles the lock's Wi-Fi over BLE, records the new state on the server, then disconnects from
 * the lock before reporting success. walk checks firmware support and derives defaultWifiState.
 * lockWifiSwitchReal sends the inverse state and lockWifiSwitchOnServer stores it. On success,
 * disconnect runs DisconnectLockImmediately and reports once that finishes. On server failure,
 * resumeLockWifiSwitch sends the original state back.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceinfo;

import android.text.TextUtils;

import com.base.util.log.LogUtil;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.business.BusinessUtil;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

/**
 * wifi开启/关闭
 */
public class WifiEnableDisable {


    private static final String tag = "";

    private String macAddress;
    private String softwareVersion;
    private String wifiSSID;
    private String wifiState;
    private BusinessResponse businessResponse;

    /**
     * Previous Wi-Fi state. It drives the switch command, the state stored on the server, and the
     * rollback.
     */
    private boolean defaultWifiState = false;

    public WifiEnableDisable(String macAddress, String softwareVersion, String wifiSSID,  String wifiState, BusinessResponse businessResponse) {
        this.macAddress = macAddress;
        this.softwareVersion = softwareVersion;
        this.wifiSSID = wifiSSID;
        this.wifiState = wifiState;
        this.businessResponse = businessResponse;
    }

    public void walk() {
        if (businessResponse == null)
            throw new IllegalArgumentException("businessResponse == null");
        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[]{"macAddress", "softwareVersion"},
                new Object[]{macAddress, softwareVersion}))) return;
        if (!BusinessUtil.supportNewFunctionAfter_20160811(softwareVersion)) {
            businessResponse.finish(tag, false, null, XiaodiSdkLibInit.application.getString(R.string.device_is_too_old), 4);
            return;
        }
        // Counts as on only with state "1" and a non-empty SSID. For example, state "1" with an
        // empty SSID counts as off, so this run turns Wi-Fi on.
        defaultWifiState = "1".equalsIgnoreCase(wifiState) && !TextUtils.isEmpty(wifiSSID);
        lockWifiSwitchReal();
    }

    private void lockWifiSwitchReal() {
        // Passes the inverse boolean: true to turn Wi-Fi on when it was off, false to turn it off.
        BleLockCommand.switchWifi(macAddress, !defaultWifiState, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                lockWifiSwitchOnServer(macAddress, defaultWifiState ? "0" : "1");//如果之前是开启状态,就传0进入关闭
            }

            @Override
            public void onFailure(String failReason, int logLevel) {
                businessResponse.finish(tag, false, null, failReason, logLevel);
            }
        });
    }

    /**
     * lockmac is final so the callback can hand it to disconnect.
     */
    private void lockWifiSwitchOnServer(final String lockmac, String s) {
        ServerUnit.getInstance().updateDeviceWifiState(lockmac, s, new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List successDatas, String successMsg) {
                // Success is not reported here; disconnect reports it when the disconnect
                // completes.
                disconnect(lockmac, tag, successMsg, 4);
                return;
            }

            @Override
            public void failure(String failReason, int logLevel) {
                LogUtil.i(tag, "服务器上wifi切换失败，回滚设备上的操作");
                resumeLockWifiSwitch(failReason, logLevel);
            }
        });
    }

    private void resumeLockWifiSwitch(final String error, final int loglever) {
        // Sends the original state back to the lock.
        BleLockCommand.switchWifi(macAddress, defaultWifiState, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                // Still reported as failure with the server's error; the BLE reply object goes out
                // as successData.
                businessResponse.finish(tag, false, receivedDataAnalyzer, error, loglever);
            }

            @Override
            public void onFailure(String s, int i) {
                // If the rollback itself fails, the BLE failure text replaces the server error, as
                // both the data and the message.
                businessResponse.finish(tag, false, s, s, i);
            }
        });
    }

    /**
     * The disconnect's own outcome is ignored. After super.finish, the outer response always gets
     * success with the server message and log level.
     */
    private void disconnect(String lockmac, final String _tag, final String _msg, final int _loglevel) {
        new DisconnectLockImmediately(lockmac, new BusinessResponse() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailure(String failReason, int logLevel) {

            }

            @Override
            public void finish(String tag, boolean success, Object successData, String msg, int logLevel) {
                super.finish(tag, success, successData, msg, logLevel);
                businessResponse.finish(_tag, true, null, _msg, _loglevel);
            }
        }).walk();
    }

}
