package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;

/**
 * Stand-in for the OpenInstall SDK (not served). There is no OpenInstall service here, so no
 * wake-up data ever arrives: getWakeUp never calls the adapter.
 */
public class OpenInstall {

    public static void init(Context ctx) {
    }

    public static void reportRegister() {
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }
}
