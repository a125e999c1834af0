/*
 * Tears down a BLE GATT connection and reports the outcome once through the abstract
 * onDisconnectFinish. requestDisconnect registers this object with the callback and posts
 * disconnect() to the main thread, then starts a timer. The timer and onDisconnect both enter
 * handleDisconnect under a lock on TAG. Whichever arrives first sets disconnectFinish, so the
 * later one returns early. handleDisconnect closes, refreshes and removes the connection on the
 * main thread before reporting.
 */
package com.elrovia.core;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.base.util.log.LogUtil;
import com.elrovia.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 断开BLE连接
 */
abstract class DisconnectBLE {

    private static final String TAG = "DisconnectBLE";

    private BLEGattCallback bleGattCallback;
    private BluetoothGatt bluetoothGatt;
    /**
     * Set only in handleDisconnect and checked under the TAG lock, so the close sequence runs for
     * just one of the timeout or the disconnect event.
     */
    private boolean disconnectFinish = false;

    DisconnectBLE(BLEGattCallback bleGattCallback, BluetoothGatt bluetoothGatt) {
        this.bleGattCallback = bleGattCallback;
        this.bluetoothGatt = bluetoothGatt;
    }

    /**
     * 请求发起断开连接请求
     */
    void requestDisconnect() {
        if (bluetoothGatt == null) {
            LogUtil.e(TAG, "requestDisconnect, bluetoothGatt == null");
            // A null gatt reports a system error at once, and no timer is started.
            onDisconnectFinish(BLEInit.application.getString(R.string.system_error), null);
            return;
        }
        //断开连接
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                bleGattCallback.registerDisconnectBLE(DisconnectBLE.this);
                LogUtil.i(TAG, "disconnect线程=" + Thread.currentThread());
                bluetoothGatt.disconnect();
            }
        });

        //防止bluetoothGatt断开连接没有返回回调，所以超时后默认断开
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling the Timer lets its background thread end after this one-shot task.
                timer.cancel();

                // Both this timeout and onDisconnect lock the same String constant, so the check
                // of disconnectFinish and the call to handleDisconnect happen as one step.
                synchronized (TAG) {
                    if (disconnectFinish) {
                        LogUtil.i(TAG, "已正常接收到断开，取消超时断开消息");
                        return;
                    }
                    handleDisconnect(bluetoothGatt, BLEInit.application.getString(R.string.disconnect_on_timeout));
                }
            }
        }, BLEConfig.WAIT_DISCONNECT_INTERVAL);

    }

    /**
     * 接收到BLE断开了没有连接BLE消息
     */
    void onDisconnect(final BluetoothGatt gatt) {
        synchronized (TAG) {
            if (disconnectFinish) {
                LogUtil.i(TAG, "已超时断开，取消正常接收到的断开消息");
                return;
            }
            // Only the event path unregisters from the callback; the timeout path leaves the
            // registration in place.
            bleGattCallback.unRegisterDisconnectBLE();
            handleDisconnect(gatt, BLEInit.application.getString(R.string.disconnect_normal));
        }
    }

    //处理断开BLE操作
    private void handleDisconnect(final BluetoothGatt bluetoothGatt, final String message) {
        // The flag is set before the null check, so even a null gatt stops the other path from
        // running.
        disconnectFinish = true;
        if (bluetoothGatt == null) {
            LogUtil.e(TAG, "handleDisconnect, bluetoothGatt == null");
            onDisconnectFinish(BLEInit.application.getString(R.string.system_error), null);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                LogUtil.i(TAG, "close线程=" + Thread.currentThread());
                bluetoothGatt.close();
                BLEManage.refreshBluetoothGatt(bluetoothGatt);
                BLEManage.removeConnect(bluetoothGatt.getDevice().getAddress());
                LogUtil.i(TAG, message);
                // The message is either the normal or the timeout text, so the caller can tell the
                // two paths apart.
                onDisconnectFinish(message, bluetoothGatt);
            }
        });


    }

    /**
     * 断开BLE连接结果返回
     */
    public abstract void onDisconnectFinish(String message, BluetoothGatt gatt);

}
