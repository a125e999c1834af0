package com.valsaza.voip.sipenginev2;

/**
 * One call of the engine.
 */
public interface Call {
    long GetCallerId();

    String GetUniqueId();

    CallState GetCallState();

    Direction GetDirection();

    int GetErrorCode();

    int GetDeviceType();

    boolean GetSupportVideo();

    SipProfile GetProfile();

    MediaStream GetMediaStream();

    void Accept(boolean withAudio, boolean withVideo);

    void UpdateCall(boolean withVideo);

    void Hangup();

    void Reject(int code, String reason);

    void SendDtmf(DtmfMethod method, String tones, boolean playTone);
}
