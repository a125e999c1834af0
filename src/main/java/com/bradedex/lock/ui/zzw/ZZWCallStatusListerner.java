/*
 * Callbacks through which the call fragment reports status, room readiness and call end to its
 * host.
 */
package com.bradedex.lock.ui.zzw;

import android.graphics.YuvImage;

import garleno.interfaces.CallStatus;

public interface ZZWCallStatusListerner {

    void onStatusChange(CallStatus status);

    void finishActivity();


    void savePicture(YuvImage yuvImage);

    void initRoomSuccess();

}
