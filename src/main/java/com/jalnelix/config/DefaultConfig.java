/*
 * Holds fixed defaults: Stack-level engine logging and QVGA as the default video resolution.
 */
package com.jalnelix.config;

import com.valsaza.voip.sipenginev2.LogLevel;
import com.jalnelix.utils.VideoSizeMode;

public class DefaultConfig {
    /**
     * 日志模式
     */
    public static final LogLevel logLevel = LogLevel.Stack;

    /**
     * 默认分辨率
     */
    public static final VideoSizeMode resolution = VideoSizeMode.QVGA;

}
