/*
 * Receives the door password details as a PasswordInfo, or an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.PasswordInfo;

public interface IOpenDoorPasswordInfoListener {
    void onPasswordInfo(PasswordInfo passWordInfo);

    void onError(String code, String msg);
}
