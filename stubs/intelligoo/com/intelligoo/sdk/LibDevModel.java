/*
 * Stand-in for the Intelligoo BLE door SDK (not served): no door device can be reached here, so a
 * scan reports no devices when its time is up, and opening a door fails at once.
 */
package com.intelligoo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

public class LibDevModel {
    /** The SDK's code for a device that could not be reached. */
    public static final int ERROR_NO_DEVICE = -1;

    public String cardno;
    public String devSn;
    public int devType;
    public String devMac;
    public String eKey;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Runnable pendingScan;

    public static void scanDeviceSort(Context context, boolean sort, int scanTime, final ScanCallBackSort callBack) {
        stopScanDevice();
        pendingScan = new Runnable() {
            @Override
            public void run() {
                pendingScan = null;
                callBack.onScanResult(new ArrayList<Map<String, Integer>>());
            }
        };
        HANDLER.postDelayed(pendingScan, scanTime);
    }

    public static void stopScanDevice() {
        if (pendingScan != null) {
            HANDLER.removeCallbacks(pendingScan);
            pendingScan = null;
        }
    }

    public static int openDoor(Context context, LibDevModel device, LibInterface.ManagerCallback callback) {
        return ERROR_NO_DEVICE;
    }
}
