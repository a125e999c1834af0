/*
 * Holds the single Bluetooth LE controller. init caches the application context, BluetoothManager
 * and adapter; initServer opens a GATT server whose callbacks and services both come from one
 * GattServices object; the scan methods start or stop LE scans. Both startLeScan overloads check
 * setup on the caller's thread, then move to a pooled worker thread, where the adapter is switched
 * on and waited for before scanning begins. state is the shared connection status: a successful
 * scan start sets it to SCAN_PROCESS, and callers can change it through setState. init must run
 * first, or initServer does nothing and scanning throws NotInitException.
 */
package com.garleno.blelib.model.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.annotation.WorkerThread;
import android.util.Log;

import com.garleno.blelib.exception.NotInitException;
import com.garleno.blelib.model.ConnectState;
import com.garleno.blelib.model.gatt.GattServices;
import com.garleno.blelib.util.ToastUtils;
import com.garleno.blelib.util.thread.MyCacheThreadPoolUtils;

import java.util.UUID;

/**
 * 蓝牙BLE设备控制类
 */
class BleController {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final BleController instance = new BleController();
    private Context appContext;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGattServer gattServer;
    /**
     * Starts as DISCONNECT; only setState and a successful scan start change it.
     */
    private ConnectState state = ConnectState.DISCONNECT;
    /**
     * Passed to openGattServer as the callback and then given the opened server to add services,
     * so one object fills both roles.
     */
    private GattServices gattServices = new GattServices();

    private BleController() {
    }

    /**
     * 校验是否初始化
     */
    private void checkInitialized() {
        // The two checks throw different NotInitException forms: no context means init never ran,
        // while a missing manager or adapter means init ran but no Bluetooth service or adapter
        // was obtained.
        if (appContext == null) {
            throw new NotInitException("is init scan config?");
        }
        if (bluetoothManager == null || bluetoothAdapter == null) {
            throw new NotInitException(1, "bluetooth may be bad ");
        }
    }

    /**
     * 确保蓝牙打开
     *
     * @param leftEnableCount 剩余尝试次数
     * @return 是否成功
     */
    @WorkerThread
    private boolean ensureEnabled(int leftEnableCount) {
        // Recursion is bounded by leftEnableCount: with 10 it calls enable and sleeps up to 11
        // times (about 11 s), and at 0 it returns false after the last sleep without checking the
        // adapter again.
        if (!bluetoothAdapter.isEnabled()) {//蓝牙适配器没打开
            bluetoothAdapter.enable();//开启本地适配器
            SystemClock.sleep(1000);//等待1秒
            if (leftEnableCount > 0) {//是否还需要尝试
                return ensureEnabled(leftEnableCount - 1);//重新检测
            }
            return false;
        }
        return true;
    }

    public static BleController getInstance() {
        return instance;
    }

    public ConnectState getState() {
        return state;
    }

    /**
     * 首次使用初始化
     *
     * @param context 上下文
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void init(Context context) {
        if (appContext == null) {
            // Runs only once, because appContext is non-null after the first call; if the manager
            // was missing then, later calls do not retry and checkInitialized keeps throwing.
            appContext = context.getApplicationContext();
            bluetoothManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e("ZBluetooth", "无蓝牙");
                return;
            }
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    public void initServer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (bluetoothManager != null) {
                // 设置回调函数监听连接
                gattServer = bluetoothManager.openGattServer(appContext, gattServices);
                // openGattServer may return null; the user is told and gattServer stays null.
                if (gattServer == null) {
                    ToastUtils.showToast("初始化服务失败");
                    return;
                }
                try {
                    gattServices.setupServices(appContext, gattServer);
                    Log.d("ZBluetooth", "初始化连接服务");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    gattServer.close();
                    gattServer = null;
                    ToastUtils.showToast("初始化服务失败");
                }
            }
        } else {
            ToastUtils.showToast("当前系统不支持BLE连接服务");
        }
    }

    public BleController setState(ConnectState state) {
        this.state = state;
        return this;
    }

    public void startLeScan(final BluetoothAdapter.LeScanCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Checked here as well, so NotInitException reaches the caller instead of being thrown
            // inside the pool thread.
            checkInitialized();
        }
        MyCacheThreadPoolUtils.getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Stops any scan registered with this same callback first, so the callback is not
                // attached to two scans.
                stopLeScan(callback);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    checkInitialized();
                    if (bluetoothAdapter != null) {
                        // ensureEnabled can block for about 11 s, which is why this runs on the
                        // pool thread.
                        if (ensureEnabled(10)) {
                            Log.d("ZBluetooth", "开启扫描");
                            bluetoothAdapter.startLeScan(callback);
                            state = ConnectState.SCAN_PROCESS;
                        } else {//打开蓝牙失败
                            // Only callbacks that also implement OpenTimeoutListener learn of the
                            // failure; state is left unchanged.
                            if (callback instanceof OpenTimeoutListener) {//回调打开超时
                                ((OpenTimeoutListener) callback).onLocalOpenTimeout();
                            }
                            Log.d("ZBluetooth", "本地蓝牙打开失败");
                        }
                    }
                } else {
                    ToastUtils.showToast("版本过低,不支持该功能");
                }
            }
        });
    }

    public void startLeScan(final UUID[] serviceUuids, final BluetoothAdapter.LeScanCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            checkInitialized();
        }
        MyCacheThreadPoolUtils.getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    checkInitialized();
                    if (bluetoothAdapter != null) {
                        if (ensureEnabled(10)) {
                            Log.d("ZBluetooth", "开启扫描");
                            // Only devices advertising one of the given service UUIDs are reported
                            // to the callback.
                            bluetoothAdapter.startLeScan(serviceUuids, callback);
                            state = ConnectState.SCAN_PROCESS;
                        } else {//打开蓝牙失败
                            if (callback instanceof OpenTimeoutListener) {//回调打开超时
                                ((OpenTimeoutListener) callback).onLocalOpenTimeout();
                            }
                            Log.d("ZBluetooth", "本地蓝牙打开失败");
                        }
                    }
                } else {
                    ToastUtils.showToast("版本过低,不支持该功能");
                }
            }
        });
    }

    /**
     * Runs on the calling thread, does nothing when init got no adapter, and leaves state as it
     * was.
     */
    public void stopLeScan(BluetoothAdapter.LeScanCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.stopLeScan(callback);
            }
        } else {
            ToastUtils.showToast("版本过低,不支持该功能");
        }
    }
}
