/*
 * Hands out the audio and video streams, both types from the media engine package.
 */
package com.valsaza.voip.sipenginev2;

import com.valsaza.voip.mediaengine.AudioStream;
import com.valsaza.voip.mediaengine.VideoStream;

public interface MediaStream {
    AudioStream GetAudioStream();

    VideoStream GetVideoStream();
}
