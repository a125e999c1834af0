/*
 * write checks its inputs, splits the frame into packets and starts the whole-task timeout. It
 * then either reuses an open link and searches its services at once, or connects. The GATT
 * callbacks drive the rest in order: onConnected starts discovery, and onServicesDiscovered picks
 * the characteristics and may first enable notifications. writeNext and onPacketWritten then send
 * the packets one confirmed write at a time. The static CONNECTS and CALLBACKS maps are shared by
 * all tasks. The finished flag makes finish, fail and the timeout one-shot, so each instance runs
 * one task only.
 */
package com.elrovia.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.base.util.log.LogUtil;
import com.elrovia.R;
import com.elrovia.core.receive.OnBLEResponse;
import com.elrovia.core.writeData.OnBLEWriteDataListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One write task: connect to the device (or reuse the open link), find the service among
 * serviceUUIDs, write the frame in 20-byte packets, then either wait for the device's notifications
 * (OnBLEResponse) or report the write (OnBLEWriteDataListener). Open links and their callbacks are
 * kept by address; a task that reuses a link takes over its callback.
 * Failures report the message and log level 6; the task times out after
 * BLEConfig.WHOLE_TASK_TIMEOUT_INTERVAL.
 */
public class BLEManage {
    private static final String TAG = "BLEManage";
    /**
     * Packet size in bytes; the last packet of a frame may be shorter.
     */
    private static final int PACKET = 20;
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it turns notifications on at the device.
     */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Keyed by device address and shared by every task in the process. An entry is added in
     * onConnected and removed by onLinkLost, removeConnect, a finish that disconnects, or
     * closeAll.
     */
    private static final Map<String, BluetoothGatt> CONNECTS = new ConcurrentHashMap<>();
    private static final Map<String, BLEGattCallback> CALLBACKS = new ConcurrentHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String targetDeviceAddress;
    private String targetDeviceName;
    private byte[] data;
    private UUID[] serviceUUIDs;
    private boolean disconnectOnFinish;
    private OnBLEWriteDataListener onBLEWriteDataListener;
    private OnBLEResponse onBLEResponse;

    private final List<byte[]> packets = new ArrayList<>();
    /**
     * Index of the packet being written; it advances only after the device confirms the previous
     * write.
     */
    private int nextPacket;
    /**
     * Never reset, so finish and fail act only once. The GATT handlers other than onConnected
     * return early once it is set.
     */
    private boolean finished;
    private BLEGattCallback callback;
    /**
     * The write characteristic held while the notification descriptor write is pending. It may be
     * set and read on different threads.
     */
    private volatile BluetoothGattCharacteristic afterDescriptor;

    public void setTargetDeviceAddress(String address) {
        this.targetDeviceAddress = address;
    }

    public void setTargetDeviceName(String name) {
        this.targetDeviceName = name;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setServiceUUIDs(UUID[] serviceUUIDs) {
        this.serviceUUIDs = serviceUUIDs;
    }

    public void setDisconnectOnFinish(Boolean disconnectOnFinish) {
        // A null Boolean counts as false.
        this.disconnectOnFinish = disconnectOnFinish != null && disconnectOnFinish;
    }

    public void setOnBLEWriteDataListener(OnBLEWriteDataListener listener) {
        this.onBLEWriteDataListener = listener;
    }

    public void setOnBLEResponse(OnBLEResponse response) {
        this.onBLEResponse = response;
    }

    /** True while a link to the address is open. */
    public static boolean checkConnectStatus(String address) {
        // Looks only at the shared map, not at the platform's connection state.
        return address != null && CONNECTS.containsKey(address);
    }

    public static void removeConnect(String address) {
        if (address != null) {
            CONNECTS.remove(address);
            CALLBACKS.remove(address);
        }
    }

    /** Clears the platform's cache of the device's services (hidden BluetoothGatt.refresh). */
    public static boolean refreshBluetoothGatt(BluetoothGatt gatt) {
        if (gatt == null) return false;
        try {
            // refresh is not public API, so it is looked up by reflection; any failure, including
            // its absence, yields false.
            Method refresh = gatt.getClass().getMethod("refresh");
            return Boolean.TRUE.equals(refresh.invoke(gatt));
        } catch (Exception e) {
            LogUtil.e(TAG, "refresh failed: " + e);
            return false;
        }
    }

    static void closeAll() {
        for (BluetoothGatt gatt : CONNECTS.values()) {
            gatt.close();
        }
        // The maps are emptied after closing, so no later task picks up a closed gatt.
        CONNECTS.clear();
        CALLBACKS.clear();
    }

    private String text(int id) {
        // Falls back to a fixed English text when BLEInit has no application to load strings from.
        return BLEInit.application == null ? "BLE error" : BLEInit.application.getString(id);
    }

    public void write() {
        // A rejected check still marks the task finished through fail, but it posts no timeout and
        // opens no link.
        if (data == null || data.length == 0) {
            fail(text(R.string.system_error));
            return;
        }
        if (BLEInit.bluetoothAdapter == null || !BLEInit.bluetoothAdapter.isEnabled()) {
            fail(text(R.string.on_bluetooth_adapter_exception));
            return;
        }
        if (targetDeviceAddress == null || !BLEUtil.checkAddress(targetDeviceAddress)) {
            fail(text(R.string.device_attribute_validate_failure));
            return;
        }
        packets.clear();
        // Example: 45 bytes gives i = 0, 20, 40 and copies the ranges [0,20), [20,40) and [40,45),
        // so the packets are 20, 20 and 5 bytes.
        for (int i = 0; i < data.length; i += PACKET) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + PACKET)));
        }
        nextPacket = 0;
        // The timeout covers the whole task, whether the link is reused or opened; finish and fail
        // remove it.
        main.postDelayed(timeout, BLEConfig.WHOLE_TASK_TIMEOUT_INTERVAL);
        BluetoothGatt open = CONNECTS.get(targetDeviceAddress);
        // A reused link skips connect and discovery. The link's callback is pointed at this task,
        // and the services the gatt already holds are searched right away, on the caller's thread.
        if (open != null) {
            callback = CALLBACKS.get(targetDeviceAddress);
            if (callback != null) callback.setManage(this);
            onServicesDiscovered(open, BluetoothGatt.GATT_SUCCESS);
            return;
        }
        callback = new BLEGattCallback(this);
        BluetoothDevice device = BLEInit.bluetoothAdapter.getRemoteDevice(targetDeviceAddress);
        // autoConnect is false, so this is a direct connect; the next step arrives through
        // callback.onConnectionStateChange.
        BluetoothGatt gatt = device.connectGatt(BLEInit.application, false, callback);
        if (gatt == null) {
            fail(text(R.string.ble_connect_error));
        }
    }

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            fail(text(R.string.disconnect_on_timeout));
        }
    };

    void onConnected(BluetoothGatt gatt) {
        // Registered under the address before discovery, so a following task can find and reuse
        // this link.
        CALLBACKS.put(gatt.getDevice().getAddress(), callback);
        CONNECTS.put(gatt.getDevice().getAddress(), gatt);
        // discoverServices only queues the request; its result comes back through
        // onServicesDiscovered.
        if (!gatt.discoverServices()) {
            fail(text(R.string.ble_connect_error));
        }
    }

    void onLinkLost(BluetoothGatt gatt, int status) {
        // The link is dropped from the maps and closed before the failure is reported, so no task
        // reuses it; the GATT status is appended to the message.
        removeConnect(gatt.getDevice().getAddress());
        gatt.close();
        fail(text(R.string.ble_connect_error) + " (" + status + ")");
    }

    void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Ignores a discovery result that arrives after the timeout or a failure.
        if (finished) return;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            fail(text(R.string.ble_connect_error));
            return;
        }
        BluetoothGattCharacteristic write = null;
        BluetoothGattCharacteristic notify = null;
        // With null or empty serviceUUIDs, all services are searched. The first writable and the
        // first notifying characteristic, in service order, are used, and the two may come from
        // different services.
        for (BluetoothGattService service : gatt.getServices()) {
            if (serviceUUIDs != null && serviceUUIDs.length > 0 && !Arrays.asList(serviceUUIDs).contains(service.getUuid())) {
                continue;
            }
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                int p = c.getProperties();
                if (write == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    write = c;
                }
                if (notify == null && (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    notify = c;
                }
            }
        }
        if (write == null) {
            fail(text(R.string.system_error));
            return;
        }
        // Notifications are enabled only when a response listener is set and a notifying
        // characteristic exists. Otherwise, or when the descriptor is missing or its write is not
        // queued, the first packet goes out at once.
        if (onBLEResponse != null && notify != null) {
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor d = notify.getDescriptor(CCC);
            if (d != null) {
                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // One GATT request at a time: the first packet goes out in onDescriptorWritten.
                afterDescriptor = write;
                if (gatt.writeDescriptor(d)) return;
                afterDescriptor = null;
            }
        }
        writeNext(gatt, write);
    }

    void onDescriptorWritten(BluetoothGatt gatt) {
        BluetoothGattCharacteristic write = afterDescriptor;
        // Cleared after reading, so a repeated descriptor callback finds null and writes nothing.
        afterDescriptor = null;
        if (finished || write == null) return;
        writeNext(gatt, write);
    }

    private void writeNext(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
        c.setValue(packets.get(nextPacket));
        // false means the platform did not queue the request, and the task fails.
        if (!gatt.writeCharacteristic(c)) {
            fail(text(R.string.system_error));
        }
    }

    void onPacketWritten(final BluetoothGatt gatt, final BluetoothGattCharacteristic c, int status, BLEGattCallback cb) {
        if (finished) return;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            fail(text(R.string.system_error));
            return;
        }
        if (onBLEWriteDataListener != null) {
            // The listener is told of every packet, not only the last.
            onBLEWriteDataListener.onWriteDataSuccess(gatt, c, status, cb);
        }
        nextPacket++;
        if (nextPacket < packets.size()) {
            // The delay is SPEED_SHRESHOLD / 40 ms with integer division. The default 800 gives 20
            // ms, and any value below 40 gives 0.
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    writeNext(gatt, c);
                }
            }, Math.max(0, BLEConfig.SPEED_SHRESHOLD / 40));
            return;
        }
        // With a response listener, the task stays open after the last packet to receive
        // notifications. It ends through finish or through the timeout, which reports a failure.
        if (onBLEResponse == null) {
            synchronized (this) {
                // Rechecked under the lock so onWriteDataFinish is not reported after the timeout
                // or a failure has already ended the task.
                if (finished) return;
                finish(gatt);
            }
            if (onBLEWriteDataListener != null) onBLEWriteDataListener.onWriteDataFinish();
        }
    }

    void onNotified(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
        if (finished || onBLEResponse == null) return;
        // Each notification is passed on as it arrives; putting a reply together from several
        // notifications is up to the listener.
        onBLEResponse.receiveData(gatt, c);
    }

    /** Ends the task; the link is closed when the task asked for it. */
    void finish(BluetoothGatt gatt) {
        synchronized (this) {
            if (finished) return;
            finished = true;
        }
        main.removeCallbacks(timeout);
        // With a callback, DisconnectBLE disconnects through it and logs the outcome. Without one,
        // the link is removed from the maps, disconnected and closed at once. Without
        // disconnectOnFinish, the link stays open and listed for reuse.
        if (disconnectOnFinish && gatt != null && callback != null) {
            new DisconnectBLE(callback, gatt) {
                @Override
                public void onDisconnectFinish(String message, BluetoothGatt g) {
                    LogUtil.i(TAG, message);
                }
            }.requestDisconnect();
        } else if (disconnectOnFinish && gatt != null) {
            removeConnect(gatt.getDevice().getAddress());
            gatt.disconnect();
            gatt.close();
        }
    }

    private void fail(String msg) {
        // The finished flag is shared with finish, so only the first of timeout, failure and
        // completion is reported.
        synchronized (this) {
            if (finished) return;
            finished = true;
        }
        main.removeCallbacks(timeout);
        LogUtil.e(TAG, msg);
        // The write listener takes precedence; the response listener hears of a failure only when
        // no write listener is set.
        if (onBLEWriteDataListener != null) {
            onBLEWriteDataListener.onWriteDataFail(msg, 6);
        } else if (onBLEResponse != null) {
            onBLEResponse.onError(msg, 6);
        }
    }
}
