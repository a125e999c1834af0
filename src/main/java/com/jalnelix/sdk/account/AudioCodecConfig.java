package com.jalnelix.sdk.account;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio codecs offered in calls, in order of preference.
 */
public class AudioCodecConfig {
    List<String> codecs = new ArrayList<>();

    private AudioCodecConfig(AudioCodecBuilder builder) {
        if (builder.opus)
            this.codecs.add("OPUS");
        if (builder.pcmu)
            this.codecs.add("PCMU");
        if (builder.pcma)
            this.codecs.add("PCMA");
        if (builder.g722)
            this.codecs.add("G722");
    }

    public String joinCodecs() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.codecs.size(); i++) {
            builder.append(this.codecs.get(i));
            if (i < this.codecs.size() - 1)
                builder.append(",");
        }
        return builder.toString();
    }

    public static class AudioCodecBuilder {
        private boolean opus = true;
        private boolean pcmu = true;
        private boolean pcma = true;
        private boolean g722 = false;

        public AudioCodecBuilder() {

        }

        public AudioCodecConfig build() {
            return new AudioCodecConfig(this);
        }
    }
}
