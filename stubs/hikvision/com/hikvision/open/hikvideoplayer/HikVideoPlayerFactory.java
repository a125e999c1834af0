/* Stand-in for the Hikvision video player library (not served): nothing to load here. */
package com.hikvision.open.hikvideoplayer;

public final class HikVideoPlayerFactory {
    private HikVideoPlayerFactory() {
    }

    public static void initLib(String appKey, boolean printLog) {
    }
}
