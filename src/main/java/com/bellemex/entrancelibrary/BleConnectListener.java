package com.bellemex.entrancelibrary;

/**
 * Connection callbacks; each ERRTYPE uses only the 1 and 2 codes listed on its method.
 */
public interface BleConnectListener {
    /**
     * 连接成功
     */
    void onActionConnected();

    /**
     * 匹配失败
     *
     * @param ERRTYPE 1 = 蓝牙未打开, 2 = 匹配错误
     */
    void matchFail(int ERRTYPE);

    /**
     * @param ERRTYPE 1 = 主动断开, 2 = 连接异常
     */
    void onActionDisConnected(int ERRTYPE);

    /**
     * 发送数据到C-MBS结果
     */
    void onActionWrite(boolean status);

    /**
     * 接收C-MBS返回的数据
     */
    void onActionNotify(ResultBean resultBean);
}
