package com.valsaza.voip.mediaengine;

public interface RTCVoiceEngine {
    int SetAECMode(int enable, int mode);

    int SetAGCMode(int enable, int mode);

    int SetNSMode(int enable, int mode);

    int SetLoudspeakerStatus(boolean enable);
}
