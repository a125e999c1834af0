package com.velvatec.xiaodi.biz.sdk.business.deviceinfo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

/**
 * Checks a lock's Bluetooth password with the lock cloud before the first command of a session.
 * The cloud is not reachable from this build, so a well-formed request fails as offline.
 */
public class CheckDeviceCipher {

    public interface OnCheckCipherListener {
        void onCheckSucces();

        void onCheckFailure(String msg, int resultCode);
    }

    private final String macAddress;
    private final String password;
    private final String accessToken;
    private final OnCheckCipherListener listener;

    public CheckDeviceCipher(String macAddress, String password, String accessToken, OnCheckCipherListener listener) {
        this.macAddress = macAddress;
        this.password = password;
        this.accessToken = accessToken;
        this.listener = listener;
    }

    public void walk() {
        final String error;
        if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(password) || TextUtils.isEmpty(accessToken)) {
            error = "设备密码校验参数为空";
        } else if (!ServerUnit.getInstance().isOnline()) {
            error = "未启用在线服务";
        } else {
            error = "无法连接锁具云服务";
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onCheckFailure(error, 6);
            }
        });
    }
}
