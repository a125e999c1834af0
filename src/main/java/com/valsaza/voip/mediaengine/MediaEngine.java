package com.valsaza.voip.mediaengine;

public interface MediaEngine {
    RTCVoiceEngine GetVoiceEngine();

    VideoEngine GetVideoEngine();
}
