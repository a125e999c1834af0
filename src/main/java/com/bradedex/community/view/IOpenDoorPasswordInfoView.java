/*
 * Declares a text message callback and a callback that delivers a PasswordInfo.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.PasswordInfo;

public interface IOpenDoorPasswordInfoView {
    void showMsg(String msg);
    void onPasswordInfo(PasswordInfo passwordInfo);
}
