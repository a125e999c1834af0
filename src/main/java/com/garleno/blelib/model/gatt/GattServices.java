/*
 * Runs a small GATT server: setupServices builds two services and registers them one at a time,
 * and the callbacks answer client connections, reads and writes. The second service waits in
 * pendingService until onServiceAdded reports the first, so two adds never overlap. When a client
 * connects on Lollipop or newer, advertising is stopped through the ZZWBLEManager singleton. Every
 * read gets the same two bytes, and writes are acknowledged with success without being stored.
 * setupServices must run first so that gattServer is set before any request callback uses it.
 */
package com.garleno.blelib.model.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.garleno.blelib.model.core.ZZWBLEManager;

import java.util.Arrays;

@RequiresApi(18)
public class GattServices extends BluetoothGattServerCallback {
    /**
     * Set by setupServices. All replies and the deferred second add go through it.
     */
    private BluetoothGattServer gattServer;

    private BluetoothGattCharacteristic notifyCharacteristic;

    /**
     * Service still to be registered. onServiceAdded takes it and clears it, so it is added at
     * most once.
     */
    private BluetoothGattService pendingService;

    /**
     * Rejects a null server, then builds the primary service with two characteristics: an
     * indicate/read one carrying a write-permission descriptor, and a write/indicate/read one. The
     * secondary service is built with no characteristics, also typed primary, and is only queued
     * here, because the platform expects one addService to finish before the next starts.
     */
    public void setupServices(Context context, BluetoothGattServer server) {
        if (server == null) {
            throw new IllegalArgumentException("gattServer is null");
        }
        gattServer = server;
        BluetoothGattService primaryService = new BluetoothGattService(GattUuids.PRIMARY_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattService secondaryService = new BluetoothGattService(GattUuids.SECONDARY_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyCharacteristic = new BluetoothGattCharacteristic(GattUuids.NOTIFY_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_INDICATE | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattDescriptor bluetoothGattDescriptor = new BluetoothGattDescriptor(GattUuids.DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE);
        notifyCharacteristic.addDescriptor(bluetoothGattDescriptor);
        primaryService.addCharacteristic(notifyCharacteristic);
        primaryService.addCharacteristic(new BluetoothGattCharacteristic(GattUuids.WRITE_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_INDICATE | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_WRITE));
        if (gattServer != null) {
            pendingService = secondaryService;
            gattServer.addService(primaryService);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        super.onConnectionStateChange(device, status, newState);
        // device.getName can be null for an unnamed peer, and String.format then prints null.
        Log.e("MockServerCallBack", String.format("1.onConnectionStateChange：device name = %s, address = %s",
                device.getName(), device.getAddress()));

        Log.d("MockServerCallBack", "onConnectionStateChange status=" + status + "->" + newState);
        // Only a new connected state causes any action; all other states are just logged above.
        switch (newState) {
            case BluetoothProfile.STATE_CONNECTED:
                // 连接建立后停止广播
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.d("MockServerCallBack", "onConnectionStateChange connected 准备停止广播");
                    ZZWBLEManager.getInstance().stopAdvertise();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onServiceAdded(int status, BluetoothGattService service) {
        super.onServiceAdded(status, service);
        String logInfo = "onServiceAdded status!=GATT_SUCCESS";
        if (status == BluetoothGatt.GATT_SUCCESS) {
            logInfo = "onServiceAdded status=GATT_SUCCESS service=" + service.getUuid().toString();
        }
        Log.d("MockServerCallBack", logInfo);
        // The field is cleared before the add, so the callback for the second service finds null
        // and the chain stops after two adds. The chain moves on even when the first add reported
        // a failure status.
        BluetoothGattService next = pendingService;
        pendingService = null;
        if (next != null && gattServer != null) {
            gattServer.addService(next);
        }
    }

    @Override
    public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
        // Every read, on any characteristic, is answered with the bytes {3, 1}. They are written
        // into the characteristic first, then returned with status 0 (success). The requested
        // offset is echoed back while the whole value is still sent.
        byte b1 = 0x3;
        byte b2 = 0x1;
        byte[] data = new byte[]{b1, b2};
        characteristic.setValue(data);
        Log.e("MockServerCallBack", String.format("1.onCharacteristicReadRequest：device name = %s, address = %s",
                device.getName(), device.getAddress()));
        Log.e("MockServerCallBack", String.format("onCharacteristicReadRequest：requestId = %s, offset = %s",
                requestId, offset));
        boolean isSuccess = gattServer.sendResponse(device, requestId, 0,
                offset, characteristic.getValue());
        Log.e("MockServerCallBack", "read request send response:" + isSuccess);
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
        // Every write is answered with success; prepared writes echo the payload. The bytes are only logged, not
        // stored in the characteristic.
        gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, preparedWrite ? value : null);
        Log.d("MockServerCallBack", "onCharacteristicWriteRequest:" + Arrays.toString(value));

    }

    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);
        Log.d("MockServerCallBack", "onDescriptorWriteRequest:" + Arrays.toString(value));
        // Echoes the written bytes back with success; the descriptor's own value is left
        // unchanged.
        gattServer.sendResponse(device,
                requestId, BluetoothGatt.GATT_SUCCESS, offset, value);

    }

    @Override
    public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
        super.onExecuteWrite(device, requestId, execute);
        // Acknowledges both execute and cancel with success, since no prepared data was queued.
        gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
    }
}
