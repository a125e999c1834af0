package com.accesscontrol;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * 经门禁热点开门。门禁设备不在本机：连接明确失败。
 */
public class WifiApConnector {

    public void connect(String port, String secretKey, String roomId, String userId, JalnelixAPICallBack<String> callBack) {
        if (callBack != null) {
            callBack.onFailure(new CustomerThrowable(-1, "门禁热点不可用"));
        }
    }
}
