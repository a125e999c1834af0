/*
 * Camera resolution modes, each holding a lowercase string key that getValue returns and that
 * fromInt maps back to the constant.
 */
package com.jalnelix.utils;

/**
 * 摄像头分辨率枚举
 *
 */
public enum VideoSizeMode {
    /**
     * 176
     */
    QCIF("qcif"),
    /**
     * 320
     */
    QVGA("qvga"),
    /**
     * 352
     */
    CIF("cif"),
    /**
     * 640
     */
    VGA("vga"),
    /**
     * 1280
     */
    HD("hd");

    // VideoSizeMode 枚举值名称
    private String name;

    /**
     * 构造函数
     *
     * @param name 枚举值名称
     */
    private VideoSizeMode(String name) {
        this.name = name;
    }

    /**
     * 获取枚举值名称
     *
     * @return 枚举值名称
     */
    public String getValue() {
        return name;
    }

    /**
     * 把枚举值名称转换 为VideoSizeMode枚举实例
     *
     * @param videoSizeMode VideoSizeMode枚举名
     * @return VideoSizeMode实例
     */
    public static VideoSizeMode fromInt(String videoSizeMode) {
        // Matching uses case-sensitive equals on the key, so "vga" gives VGA but "VGA" does not.
        if (VideoSizeMode.QCIF.getValue().equals(videoSizeMode)) {
            return VideoSizeMode.QCIF;
        } else if (VideoSizeMode.QVGA.getValue().equals(videoSizeMode)) {
            return VideoSizeMode.QVGA;
        } else if (VideoSizeMode.CIF.getValue().equals(videoSizeMode)) {
            return VideoSizeMode.CIF;
        } else if (VideoSizeMode.VGA.getValue().equals(videoSizeMode)) {
            return VideoSizeMode.VGA;
        } else if (VideoSizeMode.HD.getValue().equals(videoSizeMode)) {
            return VideoSizeMode.HD;
        }
        // Any unmatched input, including null or "HD" in capitals, falls back to QVGA rather than
        // failing, so a caller cannot tell an unknown key from "qvga".
        return VideoSizeMode.QVGA;
    }
}
