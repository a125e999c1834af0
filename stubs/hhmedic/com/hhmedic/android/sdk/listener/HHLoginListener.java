package com.hhmedic.android.sdk.listener;

/** Stand-in for the HH medic SDK (not served): login result. */
public interface HHLoginListener {
    void onSuccess();

    void onError(String msg);
}
