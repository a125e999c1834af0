/* Stand-in for the Hikvision cloud SDK (not served). It keeps in memory the intercom call state
   of each device: a call rings only after ring(deviceSerial) (the door panel's part, e.g. a
   push), "answer" makes it "onCall", "hangUp"/"reject" make it "idle". A device with no call on
   record fails plainly (BaseException), as the cloud would for a device it can't reach. */
package com.hikvision.cloud.sdk;

import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.TalkCallInfo;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.videogo.exception.BaseException;

import java.util.HashMap;
import java.util.Map;

public class CloudOpenSDK {
    private static final CloudOpenSDK INSTANCE = new CloudOpenSDK();
    private final Map<String, String> callStatus = new HashMap<>();
    private String token;

    public static CloudOpenSDK getInstance() {
        return INSTANCE;
    }

    /** A door panel calls this device: its status becomes "ring". */
    public synchronized void ring(String deviceSerial) {
        callStatus.put(deviceSerial, "ring");
    }

    public synchronized String getVideoIntercomCallStatus(String deviceSerial) throws BaseException {
        String status = callStatus.get(deviceSerial);
        if (status == null) {
            throw new BaseException(CloudErrorCode.SDK_DEVICE_NOT_FOUND.getCode(), "设备不在线：" + deviceSerial);
        }
        return status;
    }

    public void sendVideoIntercomCallSignal(TalkCallInfo info, String cmd, OnCommonCallBack callBack) {
        String failure = null;
        synchronized (this) {
            String status = callStatus.get(info.getDeviceSerial());
            if ("answer".equals(cmd) && "ring".equals(status)) {
                callStatus.put(info.getDeviceSerial(), "onCall");
            } else if (("hangUp".equals(cmd) || "reject".equals(cmd)) && status != null) {
                callStatus.put(info.getDeviceSerial(), "idle");
            } else {
                failure = "当前呼叫状态不支持该操作";
            }
        }
        if (failure == null) {
            callBack.onSuccess();
        } else {
            callBack.onFailed(new BaseException(CloudErrorCode.SDK_CALL_STATE_ERROR.getCode(), failure));
        }
    }

    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        return new CloudVideoPlayer(deviceSerial, channelNo);
    }

    public void refreshToken(String token, OnCommonCallBack callBack) {
        this.token = token;
        callBack.onSuccess();
    }
}
