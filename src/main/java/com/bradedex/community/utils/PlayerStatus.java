package com.bradedex.community.utils;

/**
 * @Description: 播放器状态
 */

public enum PlayerStatus {

    IDLE, // 空闲
    LOADING, // 加载中
    SUCCESS, // 播放成功
    STOPPING,//播放结束
    FAILED, // 播放失败
    EXCEPTION, // 异常
    /**
     * Unlike STOPPING, this is reached only after every queued voice clip has played.
     */
    FINISH,//在播完所有的语音之后状态；
    ;
}
