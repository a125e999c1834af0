package com.garleno.blelib.model;

/**
 * 连接状态
 */
public enum ConnectState {
    SCAN_PROCESS(1),//搜索中
    SCAN_SUCCESS(2),//搜索成功
    SCAN_TIMEOUT(3),//搜索超时

    CONNECT_PROCESS(4),//连接中
    CONNECT_SUCCESS(5),//连接成功
    CONNECT_FAILURE(6),//连接失败
    CONNECT_TIMEOUT(7),//连接超时
    DISCONNECT(8);//断连

    private int code;

    ConnectState(int code) {
        this.code = code;
    }

    /**
     * Returns the fixed code from 1 to 8. Unlike ordinal(), it does not shift if the constants are
     * reordered.
     */
    public int getCode() {
        return code;
    }
}
