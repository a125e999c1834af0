/*
 * Configures Wi-Fi on a lock in stages: walk packs the SSID and password into zero-padded 33- and
 * 65-byte buffers, writes them to the lock over Bluetooth, then records them on the server. For
 * firmware passing the 20160811 check, server success is followed by switching the lock's Wi-Fi on
 * over Bluetooth and then setting state "1" on the server; older firmware finishes right after the
 * server update. Failures try to undo the lock-side step: a failed server config on older firmware
 * blanks the lock's Wi-Fi data, and a failed state update switches the lock's Wi-Fi off, each
 * still reporting the original error. For firmware failing the 20161201 check, each configWifi
 * write widens the whole-task timeout to 60 seconds and each of its callbacks restores it.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceinfo;

import android.text.TextUtils;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;
import com.elrovia.core.BLEConfig;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEConfigWifiListener;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.business.BusinessUtil;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

public class WifiUpdate {
    //缓存WIFI相关信息
    private String macAddress;
    private String ssid;
    private String pwd;

    private String softwareVersion;
    private BusinessResponse businessResponse;

    private static final String tag = "WifiUpdate";

    public WifiUpdate(String macAddress, String ssid, String pwd, String softwareVersion, BusinessResponse businessResponse) {
        this.macAddress = macAddress;
        this.ssid = ssid;
        this.pwd = pwd;

        this.softwareVersion = softwareVersion;
        this.businessResponse = businessResponse;
    }

    public void walk() {
        if (businessResponse == null) {
            throw new IllegalArgumentException("businessResponse == null");
        }

        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[]{"macAddress", "ssid", "pwd"}, new Object[]{macAddress, ssid, pwd}))) {
            return;
        }

        //获取SSID和密码的长度
        int ssidLength = ssid.getBytes().length;
        // TextUtils.isEmpty covers both null and "", giving length 0 so nothing is copied and the
        // password buffer stays all zeros.
        int pwdLength = TextUtils.isEmpty(pwd) ? 0 : pwd.getBytes().length;

        // Fixed 33-byte SSID field in the default charset; bytes past the encoded length stay
        // zero, e.g. a 4-byte SSID fills indices 0 to 3 and leaves 29 zeros. An SSID over 33
        // encoded bytes makes arraycopy throw IndexOutOfBoundsException.
        byte[] ssidData = new byte[33];
        System.arraycopy(ssid.getBytes(), 0, ssidData, 0, ssidLength);
        // 65-byte password field, zero-padded the same way; more than 65 encoded bytes makes
        // arraycopy throw.
        byte[] pwdData = new byte[65];
        if (pwdLength > 0) {
            System.arraycopy(pwd.getBytes(), 0, pwdData, 0, pwdLength);
        }

        // Only the SSID buffer is logged, not the password buffer.
        LogUtil.i(tag, "配置的wifi名称数据=" + ByteUtil.bytesToHexString(ssidData));
        sendWIFIConfigToBLE(ssidData, pwdData);
    }

    // ====================== 向蓝牙锁写入wifi信息 ======================

    //向蓝牙锁写入wifi信息
    private void sendWIFIConfigToBLE(byte[] ssidData, byte[] pwdData) {
        //2016年12月01日 后的版本,无需延长超时
        if (!BusinessUtil.supportNewFunctionAfter_20161201(softwareVersion)) {
            // Older firmware gets a 60 000 ms whole-task timeout for this write; every callback
            // below restores it, so any new exit path from this listener must also call
            // resumeWholeTaskTimeoutInterval.
            BLEConfig.configWholeTaskTimeoutInterval(60 * 1000);
        }
        //wifi相关数据写入蓝牙
        BleLockCommand.configWifi(macAddress, ssidData, pwdData, new OnXIAODIBLEConfigWifiListener() {
            @Override
            public void onConfigSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                //2016年12月01日 后的版本,无需处理
                if (!BusinessUtil.supportNewFunctionAfter_20161201(softwareVersion)) {
                    BLEConfig.resumeWholeTaskTimeoutInterval();
                }

                // The server is updated only after the lock accepted the data, so the server
                // record follows a lock-side success.
                sendWIFIConfigToServer();
            }

            @Override
            public void onLowBattery(ReceivedDataAnalyzer receivedDataAnalyzer) {
                //2016年12月01日 后的版本,无需处理
                if (!BusinessUtil.supportNewFunctionAfter_20161201(softwareVersion)) {
                    BLEConfig.resumeWholeTaskTimeoutInterval();
                }
                // Low battery counts as failure; the analyzer is passed on as the result data.
                businessResponse.finish(tag, false, receivedDataAnalyzer, XiaodiSdkLibInit.application.getString(R.string.low_battery), 4);
            }

            @Override
            public void onConfigFailure(String error, int logLever) {
                //2016年12月01日 后的版本,无需处理
                if (!BusinessUtil.supportNewFunctionAfter_20161201(softwareVersion)) {
                    BLEConfig.resumeWholeTaskTimeoutInterval();
                }

                businessResponse.finish(tag, false, null, error, logLever);
            }
        });
    }

    // ====================== 向服务器更新锁wifi信息 ======================

    //向服务器更新wifi信息
    private void sendWIFIConfigToServer() {
        // ssid and pwd go to the server as the original strings, not the padded buffers.
        ServerUnit.getInstance().updateDeviceWifiConfig(macAddress, ssid, pwd, new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List data, String message) {
                LogUtil.i("更新锁具wifi信息成功");
                //2016年8月11日后的版本,需要开启锁端wifi开关
                if (BusinessUtil.supportNewFunctionAfter_20160811(softwareVersion)) {
                    // Newer firmware needs a separate switch-on step, so the response is finished
                    // later, by lockWifiSwitchOnServer or closeLockWifi.
                    lockWifiSwitchReal();
                } else {
                    businessResponse.finish(tag,true, data, message, 4);
                }
            }

            @Override
            public void failure(String error, int logLever) {
                //2016年8月11日之后的版本直接返回失败,否则清空锁端wifi配置
                if (BusinessUtil.supportNewFunctionAfter_20160811(softwareVersion)) {
                    // Newer firmware reports the server error as is; older firmware first has its
                    // freshly written lock config blanked.
                    businessResponse.finish(tag, false, null, error, logLever);
                } else {
                    clearWIFIConfig(error, logLever);
                }
            }
        });
    }

    //服务器更新失败时,清空锁端wifi名称和密码
    private void clearWIFIConfig(final String _error, final int _loglever) {
        //2016年12月01日 后的版本,无需延长超时
        if (!BusinessUtil.supportNewFunctionAfter_20161201(softwareVersion)) {
            BLEConfig.configWholeTaskTimeoutInterval(60 * 1000);
        }
        //置空wifi名称和密码
        BleLockCommand.configWifi(macAddress, new byte[33], new byte[65], new OnXIAODIBLEConfigWifiListener() {
            @Override
            public void onConfigSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                //2016年12月01日 后的版本,无需处理
                if (!BusinessUtil.supportNewFunctionAfter_20161201(softwareVersion)) {
                    BLEConfig.resumeWholeTaskTimeoutInterval();
                }
                // Whatever the clearing outcome, each callback reports the original server error
                // and level, not the clearing result.
                businessResponse.finish(tag,false, null, _error, _loglever);
            }

            @Override
            public void onLowBattery(ReceivedDataAnalyzer receivedDataAnalyzer) {
                //2016年12月01日 后的版本,无需处理
                if (!BusinessUtil.supportNewFunctionAfter_20161201(softwareVersion)) {
                    BLEConfig.resumeWholeTaskTimeoutInterval();
                }
                businessResponse.finish(tag, false, null, _error, _loglever);
            }

            @Override
            public void onConfigFailure(String error, int logLever) {
                //2016年12月01日 后的版本,无需处理
                if (!BusinessUtil.supportNewFunctionAfter_20161201(softwareVersion)) {
                    BLEConfig.resumeWholeTaskTimeoutInterval();
                }
                businessResponse.finish(tag,false, null, _error, _loglever);
            }
        });
    }

    // ====================== 向蓝牙锁写入wifi开关开功能 ======================

    //开启WIFI联网功能
    private void lockWifiSwitchReal() {
        // Runs only after the server stored the config, turning on the lock's Wi-Fi switch.
        BleLockCommand.setWifiSwitch(macAddress, true, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer dataAnalyzer) {
               // The lock switch is on; the server state is updated next, and its failure leads to
               // closeLockWifi.
               lockWifiSwitchOnServer();
            }

            @Override
            public void onFailure(String error, int logLever) {
                businessResponse.finish(tag, false, null, error, logLever);
            }
        });
    }

    // ====================== 向服务器更新wifi开关开功能 ======================
    //向服务器更新wifi开关状态
    private void lockWifiSwitchOnServer() {
        // "1" is sent as the server-side switch state after the lock was switched on with true.
        ServerUnit.getInstance().updateDeviceWifiState(macAddress, "1", new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List data, String message) {
                businessResponse.finish(tag,true, data, message, 4);
            }

            @Override
            public void failure(String error, int logLever) {
                //失败时,尝试关闭锁端wifi开关功能
                closeLockWifi(error, logLever);
            }
        });
    }

    //服务器更新失败时,尝试关闭锁端wifi开关功能
    private void closeLockWifi(final String _error, final int _loglever) {
        // onSuccess and onFailure are empty; the result comes from the overridden finish, which
        // runs super.finish first and then reports failure with the server error and level,
        // whatever rst says, passing the lock's data along.
        BleLockCommand.setWifiSwitch(macAddress, false, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer dataAnalyzer) {

            }

            @Override
            public void onFailure(String error, int logLever) {

            }

            @Override
            public void finish(boolean rst, Object data, String msg, int logLever) {
                super.finish(rst,data,msg,logLever);
                businessResponse.finish(tag, false, data, _error, _loglever);
            }
        });
    }

}
