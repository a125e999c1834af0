/*
 * Changes the lock's opening password over BLE, then saves it on the server when a network is
 * available. If the server save fails, it restores the previous setting on the lock. walk samples
 * network availability and the prior password state. updateOpenPwdOnDevice writes the new password
 * and then either finishes at once when offline or calls updateOpenPwd. A server failure leads to
 * resumeUpdateOpenPwdOnDevice. On success, the successData Boolean tells the caller whether the
 * server was updated as well.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceinfo;

import android.text.TextUtils;

import com.base.util.log.LogUtil;
import com.base.util.net.NoHttpUtil;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

/**
 * 修改开锁密码
 */
public class OpenPwdUpdateSimple {

    private static final String tag = OpenPwdUpdateSimple.class.getSimpleName();

    private String macAddress;
    private String originOpenpwd;
    private String lockPasswordState;
    private String newOpenpwd;
    private BusinessResponse businessResponse;

    /**
     * Sampled once in walk, before the BLE write. The offline decision after the write uses this
     * value, not a fresh check.
     */
    private Boolean online;
    /**
     * Whether the lock had an active password before this change; it decides what the rollback
     * writes.
     */
    private boolean defaultOpenPwdStatus = false;

    public OpenPwdUpdateSimple(String macAddress, String originOpenpwd, String lockPasswordState, String newOpenpwd, BusinessResponse businessResponse) {
        this.macAddress = macAddress;
        this.originOpenpwd = originOpenpwd;
        this.lockPasswordState = lockPasswordState;
        this.newOpenpwd = newOpenpwd;
        this.businessResponse = businessResponse;
    }

    public void walk() {
        if (businessResponse == null)
            throw new IllegalArgumentException("businessResponse == null");
        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[]{"macAddress", "newOpenpwd"},
                new Object[]{macAddress, newOpenpwd}))) return;
        online = NoHttpUtil.checkNetworkAvailable(XiaodiSdkLibInit.application);
        // The lock counts as having an active password only when the state is "1" and the original
        // password has six characters. Otherwise the rollback sends the disable payload.
        defaultOpenPwdStatus = "1".equalsIgnoreCase(lockPasswordState) && !TextUtils.isEmpty(originOpenpwd) && originOpenpwd.length() == 6;
        updateOpenPwdOnDevice();
    }

    private void updateOpenPwdOnDevice() {
        // The new password is sent with "88" appended, so "654321" goes out as the bytes of
        // "65432188". No length check on newOpenpwd is made here.
        BleLockCommand.setOpenPassword(macAddress, (newOpenpwd + "88").getBytes(), new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                LogUtil.i(tag, "设备上更新开锁密码成功");
                // Offline, the run reports success with successData false and a localized offline
                // message, and the server is not contacted.
                if (!online) {
                    businessResponse.finish(tag, true, false, XiaodiSdkLibInit.application.getString(R.string.on_update_open_pwd_offline_success), 4);
                    return;
                }
                updateOpenPwd();
            }

            @Override
            public void onFailure(String failReason, int logLevel) {
                businessResponse.finish(tag, false, null, failReason, logLevel);
            }
        });
    }

    private void updateOpenPwd() {
        ServerUnit.getInstance().updateLockPwd(macAddress, newOpenpwd, new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List successDatas, String successMsg) {
                // successData true marks that both the device and the server received the new
                // password.
                businessResponse.finish(tag, true, true, successMsg, 4);
            }

            @Override
            public void failure(String failReason, int logLevel) {
                resumeUpdateOpenPwdOnDevice(failReason, logLevel);
            }
        });
    }

    /**
     * Restores the original password if one was active, otherwise the eight 0xff bytes. The run
     * always ends as failed, carrying the server's error and log level.
     */
    private void resumeUpdateOpenPwdOnDevice(final String _error, final int _loglver) {
        byte[] toggleOpenPwd;
        if(defaultOpenPwdStatus) {//回滚，告诉蓝牙密码开关为“已开”，需要指定上一次操作的密码
            toggleOpenPwd = (originOpenpwd + "88").getBytes();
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
                // As in the other rollbacks, the device outcome is ignored and only the server
                // error reaches the caller.
                super.finish(sucess, successData, msg, logLevel);
                businessResponse.finish(tag, false, null, _error, _loglver);
            }
        });
    }

}
