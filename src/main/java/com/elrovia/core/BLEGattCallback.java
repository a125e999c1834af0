/*
 * Forwards Android's GATT events to a BLEManage task. A connect reported with success status goes
 * to onConnected, and discovery, descriptor writes, packet writes and notifications are passed on
 * unchanged. A disconnect goes to a registered DisconnectBLE if one is waiting, otherwise to the
 * task as a lost link. setManage swaps the task when a later write reuses this link, so events
 * reach whichever task owns it now.
 */
package com.elrovia.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

/** GATT events of one link, passed on to the BLEManage task that owns it (the latest task on the link). */
public class BLEGattCallback extends BluetoothGattCallback {
    /**
     * volatile because platform callback threads read it while setManage may run on another
     * thread.
     */
    private volatile BLEManage manage;
    private DisconnectBLE disconnectBLE;

    BLEGattCallback(BLEManage manage) {
        this.manage = manage;
    }

    void setManage(BLEManage manage) {
        this.manage = manage;
    }

    void registerDisconnectBLE(DisconnectBLE disconnectBLE) {
        this.disconnectBLE = disconnectBLE;
    }

    void unRegisterDisconnectBLE() {
        this.disconnectBLE = null;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            manage.onConnected(gatt);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Read once into a local so an unregister between the check and the call cannot turn
            // into a null dereference.
            DisconnectBLE d = disconnectBLE;
            if (d != null) {
                d.onDisconnect(gatt);
            } else {
                manage.onLinkLost(gatt, status);
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        manage.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        manage.onDescriptorWritten(gatt);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        manage.onPacketWritten(gatt, characteristic, status, this);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        manage.onNotified(gatt, characteristic);
    }
}
