/*
 * Checks on each received broadcast whether the scan service class appears among the running
 * services, and reports the result through a shared preference key and a local broadcast.
 * onReceive resets the running flag and counts receipts, then hands the check to a cached thread
 * pool so the service query runs off the receiving thread. On every fifth receipt, a second local
 * broadcast with status 2 follows the check. The context saved in onReceive is the one the worker
 * task uses for the system service and the broadcast manager.
 */
package com.garleno.blelib.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.garleno.blelib.interf.RunTask;
import com.garleno.blelib.util.Useful;
import com.garleno.blelib.util.thread.MyCacheThreadPoolUtils;
import com.garleno.blelib.util.thread.TaskRunnable;

import java.util.ArrayList;

public class BLELibProtectReceiver extends BroadcastReceiver {

    private static final String TAG = "BLELibProtectReceiver";

    private Context context;
    /**
     * Reset to false on each receipt; the check sets it to true only when the scan service is
     * found in the list.
     */
    private boolean scanServiceRunning = false;

    // every fifth broadcast also sends the idle scan state
    private static int receiveCount = 0;

    @Override
    public void onReceive(Context context, Intent intent) {


        this.context = context;

        scanServiceRunning = false;
        receiveCount++;
        // Example: receipts one to four give false, and the fifth gives true and resets the count
        // to 0, so the cycle repeats.
        final boolean sendIdleState = receiveCount % 5 == 0;
        if (sendIdleState) {
            receiveCount = 0;
        }

        MyCacheThreadPoolUtils.getCachedThreadPool().execute(new TaskRunnable(new RunTask() {
            @Override
            public void runTask() {
                checkScanServiceRunning();
                // The idle state is sent only after the check; the counter has already restarted
                // at zero in onReceive.
                if (sendIdleState) {
                    sendScanStateBroadcast();
                }
            }
        }));

    }

    private void checkScanServiceRunning() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The query asks for at most 60 entries, and the loop below matches class names only
        // against those.
        ArrayList<ActivityManager.RunningServiceInfo> serviceList
                = (ArrayList<ActivityManager.RunningServiceInfo>) am.getRunningServices(60);

        for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
            String serviceName = serviceInfo.service.getClassName();
            switch (serviceName) {
                case "com.garleno.blelib.service.BLELibScanService":
                    scanServiceRunning = true;
                    break;
            }
        }
        // When the service is not found, the key is set to "1" and status 1 goes out on the
        // scan-state action; when it is found, the key is cleared.
        if (!scanServiceRunning) {
            Log.e(TAG, "scan server be killed");
            Useful.SharedAppPerferencesCreat("SAN_IS_KILL", "1");
            Intent intent = new Intent("ZZWBLEManager_SCAN_STATE_ACTION");
            intent.putExtra("status", (short) 1);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            Log.v(TAG, "scan server is running");
            Useful.clearAPPSpecialPreferences("SAN_IS_KILL");
        }

    }

    /**
     * Uses the same action as the not-running report, so receivers tell the two apart only by the
     * short "status" extra.
     */
    private void sendScanStateBroadcast() {
        Intent intent = new Intent("ZZWBLEManager_SCAN_STATE_ACTION");
        intent.putExtra("status", (short) 2);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
