/*
 * Declares two ways to issue a named command with variadic arguments. Both answer through a
 * Flowable whose element type the caller chooses.
 */
package com.jalnelix.sdk.smartband.internal;

import io.reactivex.Flowable;

/**
 * 命令发送接口
 * 
 * <p>
 * 提供向手环设备发送命令的能力。
 * </p>
 */
public interface CommandSender {
    public <T> Flowable<T> sendCommand(String commandName, final Object... args);
    public <T> Flowable<T> requestCommand(String commandName, final Object... args);
}
