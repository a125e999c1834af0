/*
 * Serves scan results to a bound client. The main-thread Messenger handler picks a resolver and
 * starts or restarts the scan. The scan callback wraps each hit in a BluetoothLeDevice, and
 * onResult asks the resolver for an iBeacon record first and a normal record second. reply then
 * sends whichever matched to the client that sent the latest start message. client, resolver and
 * scanning are shared by the handler, the scan callback and onDestroy. A new start message
 * replaces both the resolver and the reply target.
 */
package com.garleno.blelib.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.garleno.blelib.bean.AdRecordBean;
import com.garleno.blelib.bean.IbeaconAdRecordBean;
import com.garleno.blelib.bean.ScanServicerUUID;
import com.garleno.blelib.exception.NotInitException;
import com.garleno.blelib.model.core.OperationProvider;
import com.garleno.blelib.model.resolver.AcceptAllScanRecordResolver;
import com.garleno.blelib.model.resolver.FakeScanRecordResolver;
import com.garleno.blelib.model.resolver.ScanRecordResolver;
import com.garleno.blelib.util.BluetoothLeDevice;

/**
 * Background scan service of ZZWBLEManager. A client sends 10101 (scan) or 10103 (fake scan: keep
 * only records whose service UUIDs match the given ones) with its Messenger in replyTo and the
 * UUIDs under "uuids". Each accepted advertisement goes back as 10102 (AdRecordBean) or 10104
 * (IbeaconAdRecordBean) under "msg".
 */
public class BLELibScanService extends Service {
    private static final String TAG = "BLELibScanService";
    public static final int MSG_START_SCAN = 10101;
    public static final int MSG_RECORD = 10102;
    public static final int MSG_START_FAKE_SCAN = 10103;
    public static final int MSG_IBEACON = 10104;

    /**
     * Only the latest starter receives results; an earlier client is replaced without notice.
     */
    private Messenger client;
    private ScanRecordResolver resolver;
    private boolean scanning;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_START_SCAN || msg.what == MSG_START_FAKE_SCAN) {
                Bundle data = msg.getData();
                ScanServicerUUID uuids = null;
                if (data != null) {
                    // The Bundle came across a process boundary, so it needs the app's class
                    // loader to unparcel ScanServicerUUID.
                    data.setClassLoader(ScanServicerUUID.class.getClassLoader());
                    uuids = data.getParcelable("uuids");
                }
                client = msg.replyTo;
                // Filtering applies for 10103, and also for 10101 whenever the bundle holds a
                // non-null UUID list.
                startScan(msg.what == MSG_START_FAKE_SCAN || (uuids != null && uuids.getUuids() != null), uuids);
            } else {
                super.handleMessage(msg);
            }
        }
    });

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            onResult(new BluetoothLeDevice(device, rssi, scanRecord, System.currentTimeMillis()));
        }
    };

    private void startScan(boolean filtered, ScanServicerUUID uuids) {
        resolver = filtered ? new FakeScanRecordResolver() : new AcceptAllScanRecordResolver();
        // Receives null when the message had no bundle or no "uuids" entry.
        resolver.initScanUUids(uuids);
        // A scan already running with this callback is stopped before it is started again.
        if (scanning) {
            OperationProvider.getIOperationScan().stopLeScan(scanCallback);
        }
        scanning = true;
        try {
            OperationProvider.getIOperationScan().startLeScan(scanCallback);
        } catch (NotInitException e) {
            // scanning is set before the call and reset on NotInitException, so onDestroy does not
            // stop a scan that never started.
            scanning = false;
            Log.e(TAG, "scan not started", e);
        }
    }

    void onResult(BluetoothLeDevice device) {
        // Read once so a single result is handled by one resolver even if a new start message
        // replaces it meanwhile.
        ScanRecordResolver r = resolver;
        if (r == null) return;
        IbeaconAdRecordBean beacon = r.praseIbeaconAdrecord(device);
        // An advertisement that parses as an iBeacon is sent only as 10104, never also as 10102.
        if (beacon != null) {
            reply(MSG_IBEACON, beacon);
            return;
        }
        AdRecordBean bean = r.praseNormalAdrecord(device);
        if (bean != null) {
            reply(MSG_RECORD, bean);
        }
    }

    private void reply(int what, android.os.Parcelable value) {
        Messenger to = client;
        if (to == null) return;
        // Each result is a fresh Message carrying the Parcelable under "msg" in its Bundle.
        Message m = Message.obtain(null, what);
        Bundle b = new Bundle();
        b.putParcelable("msg", value);
        m.setData(b);
        try {
            to.send(m);
        } catch (RemoteException e) {
            Log.e(TAG, "client gone", e);
            // A RemoteException means the client's process is gone. Results are dropped from then
            // on until a new start message sets a client.
            client = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed; scanning resumes
        // only when a client sends a start message again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (scanning) {
            OperationProvider.getIOperationScan().stopLeScan(scanCallback);
            scanning = false;
        }
        // Cleared so that a result delivered after the stop is not sent anywhere.
        client = null;
        super.onDestroy();
    }
}
