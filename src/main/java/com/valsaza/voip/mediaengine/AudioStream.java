package com.valsaza.voip.mediaengine;

public interface AudioStream {
    CallStatistics GetCallStatistics();

    int MuteMic(boolean mute);
}
