package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.Direction;
import com.valsaza.voip.sipenginev2.DtmfMethod;
import com.valsaza.voip.sipenginev2.MediaStream;
import com.valsaza.voip.sipenginev2.SipProfile;

/**
 * Stand-in for the engine's native call handle. Without the native engine there is no call
 * behind the id: the call reports Unknown with no media, and hanging up or rejecting only ends
 * it here (Hangup / Rejected).
 */
public class CallImpl implements Call {

    private final long callerId;
    private CallState state = CallState.Unknown;

    public CallImpl(long callerId) {
        this.callerId = callerId;
    }

    @Override
    public long GetCallerId() {
        return callerId;
    }

    @Override
    public String GetUniqueId() {
        return String.valueOf(callerId);
    }

    @Override
    public CallState GetCallState() {
        return state;
    }

    @Override
    public Direction GetDirection() {
        return Direction.Incoming;
    }

    @Override
    public int GetErrorCode() {
        return 0;
    }

    @Override
    public boolean GetSupportVideo() {
        return false;
    }

    @Override
    public SipProfile GetProfile() {
        return null;
    }

    @Override
    public MediaStream GetMediaStream() {
        return null;
    }

    @Override
    public int GetDeviceType() {
        return 0;
    }

    @Override
    public void Accept(boolean withAudio, boolean withVideo) {
    }

    @Override
    public void UpdateCall(boolean withVideo) {
    }

    @Override
    public void Hangup() {
        state = CallState.Hangup;
    }

    @Override
    public void Reject(int code, String reason) {
        state = CallState.Rejected;
    }

    @Override
    public void SendDtmf(DtmfMethod method, String tones, boolean playTone) {
    }
}
