package com.valsaza.voip.mediaengine;

public interface VideoStreamObserver {
    void OnIncomingRate(int video_channel, int rx_framerate, int rx_bitrate);

    void OnOutgoingRate(int video_channel, int tx_framerate, int tx_bitrate);

    void OnVideoFrameSizeChanged(int video_channel, int rx_video_width, int rx_video_height);
}
