/*
 * Turns a set of video codec switches into an ordered list and a comma-separated string. The
 * Builder holds the switches, the constructor appends names in a fixed order, and joinCodecs joins
 * them.
 */
package com.jalnelix.sdk.account;

import java.util.ArrayList;
import java.util.List;

public class VideoCodecList {
    List<String> codecs = new ArrayList<>();
    /**
     * The order is always VP8, VP9, H264, red, ulpfec, rtx, taking whichever of them are on.
     */
    private VideoCodecList(Builder builder) {
        if (builder.vp8)
            this.codecs.add("VP8");
        if (builder.vp9)
            this.codecs.add("VP9");
        if (builder.h264)
            this.codecs.add("H264");
        if (builder.red)
            this.codecs.add("red");
        if (builder.ulpfec)
            this.codecs.add("ulpfec");
        if (builder.rtx)
            this.codecs.add("rtx");
    }

    /**
     * Appends a comma only between entries: ["VP8","H264"] gives "VP8,H264", one entry gives no
     * comma, and an empty list gives "".
     */
    public String joinCodecs() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.codecs.size(); i++) {
            builder.append(this.codecs.get(i));
            if (i < this.codecs.size() - 1)
                builder.append(",");
        }
        return builder.toString();
    }

    public static class Builder {
        private boolean vp8 = false;
        private boolean vp9 = false;
        private boolean h264 = true;
        private boolean red = false;
        private boolean ulpfec = false;
        private boolean rtx = false;

        public Builder() {

        }

        public VideoCodecList build() {
            return new VideoCodecList(this);
        }
    }
}
