/*
 * Holds the state of the current call in one shared instance: the engine call and its state,
 * timestamps, the answer flag, media readiness flags, and the call's parameter and caller details.
 * Setters return the instance so several updates can be chained. reset returns every field to its
 * initial value between calls.
 */
package com.jalnelix.sdk;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.account.CallParam;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.model.HuHuToCallInfo;

public class JalneLixPhoneCallInfo {

    /**
     * volatile so that the double-checked locking in getInstance hands a fully built instance to
     * other threads.
     */
    private static volatile JalneLixPhoneCallInfo instance = null;

    /**
     * 来电的类型
     */
    private int incommingType = -1;


    /**
     * Zero means not yet set, and reset writes zero back to both; the time unit is whatever the
     * caller stores.
     */
    private long startTime = 0;
    private long connectionTime = 0;
    /**
     * Stays false until setAnswered(true), and reset clears it again.
     */
    private boolean answered = false;
    /**
     * call 及其状态对象
     */
    private Call call;
    private CallState callState;
    /**
     * HuHuTo 来电的信息
     */
    private HuHuToCallInfo huHuToCallInfo;

    private DoorCallInfo doorCallInfo;

    /**
     * 早期媒体是否已就绪
     */
    private boolean earlyMediaReady = false;

    /**
     * 视频流、语音流是否已就绪
     */
    private boolean videoStreamReady = false;
    private boolean voiceStreamReady = false;

    private CallParam callParam;

    public int getIncommingType() {
        return incommingType;
    }

    /**
     * -1 means no incoming type has been set, and reset restores -1. Each setter returns this, so
     * getInstance().setCall(c).setCallState(s).setStartTime(t) updates three fields in one
     * statement.
     */
    public JalneLixPhoneCallInfo setIncommingType(int incommingType) {
        this.incommingType = incommingType;
        return this;
    }

    public CallParam getCallParam() {
        return callParam;
    }

    public JalneLixPhoneCallInfo setCallParam(CallParam callParam) {
        this.callParam = callParam;
        return this;
    }

    /**
     * Checks for null once without the lock as the fast path, then again inside the class lock, so
     * two threads racing on first use build only one instance.
     */
    public static JalneLixPhoneCallInfo getInstance() {
        if (instance == null) {
            synchronized (JalneLixPhoneCallInfo.class) {
                if (instance == null) {
                    instance = new JalneLixPhoneCallInfo();
                }
            }
        }
        return instance;
    }

    public HuHuToCallInfo getHuHuToCallInfo() {
        return huHuToCallInfo;
    }

    public JalneLixPhoneCallInfo setHuHuToCallInfo(HuHuToCallInfo huHuToCallInfo) {
        this.huHuToCallInfo = huHuToCallInfo;
        return this;
    }

    public DoorCallInfo getDoorCallInfo() {
        return doorCallInfo;
    }

    public JalneLixPhoneCallInfo setDoorCallInfo(DoorCallInfo doorCallInfo) {
        this.doorCallInfo = doorCallInfo;
        return this;
    }

    public boolean isAnswered() {
        return answered;
    }

    public JalneLixPhoneCallInfo setAnswered(boolean answered) {
        this.answered = answered;
        return this;
    }

    public boolean isEarlyMediaReady() {
        return earlyMediaReady;
    }

    public JalneLixPhoneCallInfo setEarlyMediaReady(boolean earlyMediaReady) {
        this.earlyMediaReady = earlyMediaReady;
        return this;
    }

    public boolean isVideoStreamReady() {
        return videoStreamReady;
    }

    public JalneLixPhoneCallInfo setVideoStreamReady(boolean videoStreamReady) {
        this.videoStreamReady = videoStreamReady;
        return this;
    }

    public boolean isVoiceStreamReady() {
        return voiceStreamReady;
    }

    public JalneLixPhoneCallInfo setVoiceStreamReady(boolean voiceStreamReady) {
        this.voiceStreamReady = voiceStreamReady;
        return this;
    }

    public Call getCall() {
        return call;
    }

    public JalneLixPhoneCallInfo setCall(Call call) {
        this.call = call;
        return this;
    }

    public long getConnectionTime() {
        return connectionTime;
    }

    public JalneLixPhoneCallInfo setConnectionTime(long connectionTime) {
        this.connectionTime = connectionTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public JalneLixPhoneCallInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public CallState getCallState() {
        return callState;
    }

    public JalneLixPhoneCallInfo setCallState(CallState callState) {
        this.callState = callState;
        return this;
    }

    /**
     * Clears every field, including early media and both stream flags, so the next call starts
     * from the same state as a new instance; incommingType goes back to -1, not 0.
     */
    public void reset() {
        call = null;
        callState = null;
        startTime = 0;
        connectionTime = 0;
        huHuToCallInfo = null;
        doorCallInfo = null;
        callParam = null;
        incommingType = -1;
        answered = false;
        earlyMediaReady = false;
        videoStreamReady = false;
        voiceStreamReady = false;
    }
}
