/*
 * Deletes one finger credential from the lock over Bluetooth and then, only if that succeeds, from
 * the server. walk requires a non-empty fingerId after the response's start check, and
 * fingerLockID is turned from dash-separated hex into bytes for the lock command. fingerType "2"
 * selects the finger-vein delete and any other value the fingerprint delete; both lead to the same
 * server delete, which also receives fingerType. Each failure finishes the response with its error
 * and level.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceuser;

import android.text.TextUtils;

import com.base.util.ByteUtil;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

public class FingerDelete {
    private String macAddress;
    private String fingerId;
    /**
     * Hex byte pairs joined by dashes; dashes become spaces before parsing with radix 16, e.g.
     * "0A-1B" becomes "0A 1B".
     */
    private String fingerLockID;
    private String fingerType;

    private BusinessResponse businessResponse;

    private static final String tag = "FingerDelete";

    public FingerDelete(String macAddress, String fingerId, String fingerLockID, String fingerType, BusinessResponse businessResponse) {
        this.macAddress = macAddress;
        this.fingerId = fingerId;
        this.fingerLockID = fingerLockID;
        this.fingerType = fingerType;

        this.businessResponse = businessResponse;
    }

    public void walk() {
        if (businessResponse == null) {
            throw new IllegalArgumentException("businessResponse == null");
        }

        // Only macAddress and fingerLockID are logged at start; fingerId and fingerType are not.
        if (!businessResponse.start(tag, ServerUnit.buildObjectData(new String[]{"macAddress", "fingerLockID"}, new Object[]{macAddress, fingerLockID}))) {
            return;
        }

        // Only fingerId is checked for emptiness here; fingerLockID is parsed as given.
        if (TextUtils.isEmpty(fingerId)) {
            businessResponse.finish(tag,false, null, XiaodiSdkLibInit.application.getString(R.string.empty_finger_id_exception), 6);
            return;
        }

        singleFingerDeleteOnBle();
    }

    // ====================== 删除指定用户指定指纹 ======================

    //删除指定用户指定指纹
    private void singleFingerDeleteOnBle() {
        // equalsIgnoreCase on a digit string acts as a plain equals; null or any other value takes
        // the fingerprint branch.
        if ("2".equalsIgnoreCase(fingerType)) {
            BleLockCommand.deleteFingerVein(macAddress, ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(fingerLockID.replace("-", " "), 16),new OnXIAODIBLEListener() {
                @Override
                public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                    // The server delete uses fingerId, not the lock-side fingerLockID, so the lock
                    // and server records are matched by different keys.
                    deleteUserFingerInfoServer(fingerId);
                }

                @Override
                public void onFailure(String s, int logLever) {
                    businessResponse.finish(tag,false, null, s, logLever);
                }
            });
        } else {
            BleLockCommand.deleteFingerprint(macAddress, ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(fingerLockID.replace("-"," "),16),new OnXIAODIBLEListener() {
                @Override
                public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                    deleteUserFingerInfoServer(fingerId);
                }

                @Override
                public void onFailure(String s, int logLever) {
                    businessResponse.finish(tag,false, null, s, logLever);
                }
            });
        }
    }

    // ====================== 从服务器删除用户指定指纹 ======================

    //从服务器删除用户指定指纹
    private void deleteUserFingerInfoServer(String userFingerId) {
        // Runs only after the lock confirmed the delete; a server failure here leaves the finger
        // removed from the lock but still on the server.
        ServerUnit.getInstance().deleteFinger(userFingerId, fingerType, new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List data, String message) {
                businessResponse.finish(tag,true, data, message, 4);
            }

            @Override
            public void failure(String error, int logLever) {
                businessResponse.finish(tag,false, null, error, logLever);
            }
        });
    }

}
