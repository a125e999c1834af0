package com.tencent.stat;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for Tencent MTA (not served): there is no statistics server, so nothing is sent.
 */
public class StatService {

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static void startNewSession(Context context) {
    }
}
