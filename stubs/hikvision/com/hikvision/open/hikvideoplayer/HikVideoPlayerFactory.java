package com.hikvision.open.hikvideoplayer;

/**
 * Stand-in for the Hikvision video player (not served). Its native player library is not here,
 * so loading it does nothing and no video can play.
 */
public class HikVideoPlayerFactory {

    public static void initLib(String appKey, boolean printLog) {
    }
}
