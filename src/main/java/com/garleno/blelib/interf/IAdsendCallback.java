package com.garleno.blelib.interf;

/** Result of an advertisement: 0 started, otherwise the AdvertiseCallback error code. */
public interface IAdsendCallback {
    void onSendErrorCode(int errorCode);
}
