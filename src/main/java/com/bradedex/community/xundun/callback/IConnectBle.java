/*
 * Receives BleConnecter's connection outcome and each notification's raw bytes.
 */
package com.bradedex.community.xundun.callback;

public interface IConnectBle {
    void onConnChange(boolean isSucc);
    void onReadReceive(byte[] receData);
}
