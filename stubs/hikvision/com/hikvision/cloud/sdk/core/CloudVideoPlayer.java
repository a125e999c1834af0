/* Stand-in for the Hikvision cloud SDK (not served): a player for one device channel. There is no
   video cloud here, so live view and voice talk fail plainly through their listeners. */
package com.hikvision.cloud.sdk.core;

import android.view.SurfaceHolder;

public class CloudVideoPlayer {
    private static final int NO_STREAM = 400901;
    private final String deviceSerial;
    private final int channelNo;
    private CloudOpenSDKListener.OnRealPlayListener realPlayListener;
    private CloudOpenSDKListener.OnVoiceTalkListener voiceTalkListener;

    public CloudVideoPlayer(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
    }

    public void setOnRealPlayListener(CloudOpenSDKListener.OnRealPlayListener listener) {
        this.realPlayListener = listener;
    }

    public void setOnVoicTalkListener(CloudOpenSDKListener.OnVoiceTalkListener listener) {
        this.voiceTalkListener = listener;
    }

    public void setPlayVerifyCode(String verifyCode) {
    }

    public void closeSound() {
    }

    /**
     * Fails at once, calling the listener on the caller's thread, and the holder and verify code
     * set earlier are dropped, since their setters keep nothing.
     */
    public void startRealPlay() {
        if (realPlayListener != null) {
            realPlayListener.onRealPlayFailed(NO_STREAM, "", "无法连接视频云：" + deviceSerial + "/" + channelNo, "");
        }
    }

    public void stopRealPlay() {
        if (realPlayListener != null) {
            realPlayListener.onStopRealPlaySuccess();
        }
    }

    public void startVoiceTalk() {
        if (voiceTalkListener != null) {
            voiceTalkListener.onVoiceTalkFail(NO_STREAM, "", "无法连接视频云：" + deviceSerial, "");
        }
    }

    public void stopVoiceTalk() {
        if (voiceTalkListener != null) {
            voiceTalkListener.onStopVoiceTalkSuccess();
        }
    }

    public void release() {
    }
}
