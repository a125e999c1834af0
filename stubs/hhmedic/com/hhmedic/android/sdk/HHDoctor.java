package com.hhmedic.android.sdk;

import android.content.Context;

import com.hhmedic.android.sdk.listener.HHCallListener;
import com.hhmedic.android.sdk.listener.HHLoginListener;

/**
 * Stand-in for the HH medic video-doctor SDK, which no registry serves. The service can't be
 * had: login and calls fail plainly.
 */
public class HHDoctor {

    public static final String UNAVAILABLE = "HH medic service is not available";
    /** Failure code given to HHCallListener.onFail. */
    public static final int CALL_UNAVAILABLE = -1;

    public static String SDKVersion() {
        return "stand-in";
    }

    public static void login(Context context, String token, HHLoginListener listener) {
        if (listener != null) {
            listener.onError(UNAVAILABLE);
        }
    }

    public static void loginOut(Context context) {
    }

    public static void callForAdult(Context context, HHCallListener listener) {
        if (listener != null) {
            listener.onFail(CALL_UNAVAILABLE);
        }
    }

    public static void callForChild(Context context, HHCallListener listener) {
        if (listener != null) {
            listener.onFail(CALL_UNAVAILABLE);
        }
    }
}
