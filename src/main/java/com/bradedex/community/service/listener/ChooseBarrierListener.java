package com.bradedex.community.service.listener;

/**
 * 打开闸机接口监听器
 *
 */
public interface ChooseBarrierListener {
}
