package com.hhmedic.android.sdk.listener;

/** Stand-in for the HH medic SDK (not served): video-call progress. */
public interface HHCallListener {
    void onStart(String s);

    void onCalling();

    void onInTheCall();

    void onFinish();

    void onCallSuccess();

    void onFail(int code);

    void onCancel();

    void onLineUpTimeout();

    void onLineUp();
}
