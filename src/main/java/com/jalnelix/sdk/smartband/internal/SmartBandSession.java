/*
 * Contract for one device's connection. It exposes a connected flag, an integer state and a
 * Flowable of state changes, plus disconnect, the device, and the CommandSender used to talk to
 * it.
 */
package com.jalnelix.sdk.smartband.internal;

import com.jalnelix.sdk.smartband.model.SmartBandDevice;

import io.reactivex.Flowable;

/**
 * 手环会话接口
 * 
 * <p>
 * 表示与手环设备的连接会话，提供会话状态管理和命令发送能力。
 * 通过 {@link #getCommandSender()} 获取命令发送器来与手环进行通信。
 * </p>
 */
public interface SmartBandSession {
    public boolean isConnected();
    public int getConnectionState();
    public Flowable<Integer> observeState();
    public void disconnect();
    public SmartBandDevice getDevice();
    public CommandSender getCommandSender();
}
