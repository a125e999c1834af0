/*
 * Bundles width, height, bitrate, frame rate and mode for video. The Builder turns a
 * VideoSizeMode, which starts as DefaultConfig.resolution, into one of five fixed presets.
 */
package com.jalnelix.sdk.account;

import com.jalnelix.config.DefaultConfig;
import com.jalnelix.utils.VideoSizeMode;

public class VideoSize {
    public int width;
    public int height;
    public int bitrate;
    public int fps;
    public VideoSizeMode videoSizeMode;

    /**
     * No range checks; the values are stored as passed.
     */
    public VideoSize(int width, int height, int bitrate, int fps, VideoSizeMode videoSizeMode) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.fps = fps;
        this.videoSizeMode = videoSizeMode;
    }

    @Override
    public String toString() {
        return "VideoSize{" +
                "width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", fps=" + fps +
                ", videoSizeMode=" + videoSizeMode +
                '}';
    }

    public static class Builder {
        private VideoSizeMode videoSizeMode = DefaultConfig.resolution;
        public Builder () {

        }

        public Builder setVideoSizeMode(VideoSizeMode videoSizeMode) {
            this.videoSizeMode = videoSizeMode;
            return this;
        }

        /**
         * Compares the mode with == against each constant; HD is the only preset at 17 fps and
         * gives 1280x720 with bitrate 1024. Any other mode, including null, falls through to the
         * QVGA numbers 320x240, 256 and 15 but keeps its own mode value, so the mode field may
         * name a mode other than QVGA.
         */
        public VideoSize build() {
            if (VideoSizeMode.QCIF == videoSizeMode) {
                return new VideoSize(176, 144, 128, 15, this.videoSizeMode);
            } else if (VideoSizeMode.QVGA == videoSizeMode) {
                return new VideoSize(320, 240, 256, 15, this.videoSizeMode);
            } else if (VideoSizeMode.CIF == videoSizeMode) {
                return new VideoSize(352, 288, 384, 15, this.videoSizeMode);
            } else if (VideoSizeMode.VGA == videoSizeMode) {
                return new VideoSize(640, 480, 512, 15, this.videoSizeMode);
            } else if ( VideoSizeMode.HD == videoSizeMode) {
                return new VideoSize(1280, 720, 1024, 17, this.videoSizeMode);
            }
            return new VideoSize(320, 240, 256, 15, this.videoSizeMode);
        }
    }
}
