package com.jalnelix.sdk;

import com.jalnelix.sdk.core.JalnelixSDKManager;

public class Contants {

    public static final String ACTION_CALLSTATE = "com.jalnelix.call.state";
    public static final String CALLBACK_TO_RECEIVER = "com.doordusdk.mobile.push";

    /**
     * Works only after JalnelixSDKManager has been given a context.
     */
    public static String getAppPackageName() {
        return JalnelixSDKManager.getContext().getPackageName();
    }
}
