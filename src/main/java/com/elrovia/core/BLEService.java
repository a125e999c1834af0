package com.elrovia.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.base.util.log.LogUtil;

/** Keeps the BLE core's process alive while it is in use; on stop it closes every open link. */
public class BLEService extends Service {
    private static final String TAG = "BLEService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "BLE service started");
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        BLEManage.closeAll();
        super.onDestroy();
    }
}
