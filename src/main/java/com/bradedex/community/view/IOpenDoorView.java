/*
 * Declares screen callbacks. onUpdateUI passes a Timer together with a boxed Boolean, which the
 * language allows to be null.
 */
package com.bradedex.community.view;

import java.util.Timer;

public interface IOpenDoorView {
    void showMsg(String msg);
    void onUpdateUI(Boolean isShow, Timer timer);
    void startDiffuseView();
    void getQrCodeNext(String bytes);
    void openFailHint(String message);
    void finishActivity();
}
