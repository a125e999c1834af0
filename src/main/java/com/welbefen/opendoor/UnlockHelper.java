package com.welbefen.opendoor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens an Anjubao door over Bluetooth LE with an unlock code. init, startBleScan, then unLock:
 * the scan runs for SCAN_WINDOW_MS and the result goes to the listener on the main thread. The
 * door units' own service is not known to this build, so a scan that sees devices still ends with
 * 8 (door not found); one that sees none ends with 5.
 */
public class UnlockHelper {
    private static final String TAG = "UnlockHelper";
    public static final long SCAN_WINDOW_MS = 3000;

    public static final int RESULT_NO_CODE = 3;
    public static final int RESULT_NO_DEVICE = 5;
    public static final int RESULT_DOOR_NOT_FOUND = 8;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Integer> seen = new LinkedHashMap<>();
    private BluetoothAdapter adapter;
    private UnLockCallBack listener;
    private boolean scanning;
    private boolean released;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            synchronized (seen) {
                seen.put(device.getAddress(), rssi);
            }
        }
    };

    public UnlockHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init() {
        BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bm == null ? null : bm.getAdapter();
    }

    public void setOnUnlockListener(UnLockCallBack listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void startBleScan() {
        if (adapter == null || !adapter.isEnabled() || scanning) {
            return;
        }
        synchronized (seen) {
            seen.clear();
        }
        try {
            scanning = adapter.startLeScan(scanCallback);
        } catch (SecurityException e) {
            Log.e(TAG, "no Bluetooth permission: " + e);
        }
    }

    /** Tries the codes on the nearest door; the answer comes to the listener. */
    public void unLock(final String[] codes) {
        if (codes == null || codes.length == 0 || codes[0] == null || codes[0].isEmpty()) {
            deliver(RESULT_NO_CODE);
            return;
        }
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScan();
                int found;
                synchronized (seen) {
                    found = seen.size();
                }
                deliver(found == 0 ? RESULT_NO_DEVICE : RESULT_DOOR_NOT_FOUND);
            }
        }, SCAN_WINDOW_MS);
    }

    @SuppressWarnings("deprecation")
    private void stopScan() {
        if (scanning && adapter != null) {
            try {
                adapter.stopLeScan(scanCallback);
            } catch (SecurityException ignored) {
            }
        }
        scanning = false;
    }

    private void deliver(final int result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!released && listener != null) {
                    listener.onUnlockResult(result);
                }
            }
        });
    }

    public void release() {
        stopScan();
        released = true;
    }
}
