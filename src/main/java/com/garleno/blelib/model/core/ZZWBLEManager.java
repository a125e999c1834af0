/*
 * Process-wide entry point that configures the library, runs scanning through a separate
 * started-and-bound service, and runs advertising through the operator singletons. init must come
 * first, because it stores the context that every scan and service call checks. A scan start
 * builds a ServiceConnection and Messenger pair and binds the service; once connected, it sends a
 * start command carrying the filter UUIDs. Replies are unpacked by MessageHandler and passed to
 * the stored IScanDataCallBack, while status and advertise results arrive as local broadcasts
 * handled by ScanStateReceiver.
 */
package com.garleno.blelib.model.core;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.ParcelUuid;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.garleno.blelib.base.BLEControl;
import com.garleno.blelib.bean.AdRecordBean;
import com.garleno.blelib.bean.IbeaconAdRecordBean;
import com.garleno.blelib.bean.ScanServicerUUID;
import com.garleno.blelib.exception.NotInitException;
import com.garleno.blelib.interf.IAdsendCallback;
import com.garleno.blelib.interf.IOperationAdvertise;
import com.garleno.blelib.interf.IScanDataCallBack;
import com.garleno.blelib.receiver.BLELibProtectReceiver;
import com.garleno.blelib.service.BLELibScanService;
import com.garleno.blelib.util.ToastUtils;

/**
 * ble入口
 */

public class ZZWBLEManager {

    /**
     * Set by init and returned by getBleBuildConfig; null until init succeeds.
     */
    private BLEBuildConfig buildConfig;

    /**
     * Taken from the build config in init. checkContext throws on any scan or service call made
     * before then.
     */
    private Context context;

    // -------------service相关代码-----------
    private ServiceConnection serviceConnection;
    /**
     * Wraps messageHandler and is sent as replyTo with the start command, so the service's replies
     * can be delivered to that handler.
     */
    private Messenger clientMessenger;
    /**
     * Set in onServiceConnected from the service binder. It is null until the service connects,
     * and again after releaseMessenger.
     */
    private Messenger serviceMessenger;
    /**
     * Handler for service replies. It is created in initServiceConnection and cleared, together
     * with its pending messages, in releaseMessenger.
     */
    private MessageHandler messageHandler;

    /**
     * 监听系统时间广播的保护接收器
     */
    private BLELibProtectReceiver protectReceiver;


    /**
     * 广播白名单设置
     */
    private String[] scanServiceUuids;
    /**
     * 扫描回调监听
     */
    private IScanDataCallBack scanCallback;
    /**
     * 广播发送状态回调
     */
    private IAdsendCallback advertiseCallback;

    /**
     * 判断是否是模拟扫描
     */
    private boolean fakeScanMode;

    /**
     * 状态接收器
     */
    private ScanStateReceiver scanStateReceiver;

    /**
     * Private, so only ManagerHolder creates the single instance that getInstance returns.
     */
    private ZZWBLEManager() {
    }

    /**
     * 注册scan状态广播，只注册一次。
     */
    private void registerScanStateReceiver() {
        // Both init and each scan start call this method, so dropping any earlier receiver first
        // keeps exactly one registered.
        unregisterScanStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ZZWBLEManager_SCAN_STATE_ACTION");
        intentFilter.addAction("ZZWBLEManager_SEND_BROADCAST_ACTION");

        // The receiver keeps a reference to this manager so it can reach the callbacks stored
        // here.
        scanStateReceiver = new ScanStateReceiver(this);
        // Registered with LocalBroadcastManager, so only broadcasts sent through it within this
        // process reach the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(scanStateReceiver, intentFilter);
    }

    private void notifyConnectionStatus(int status){
        // Status codes used in this class: 1 when the service connects, 2 when it disconnects or
        // fails to start, and 3 when the state broadcast reports status 1.
        if (scanCallback != null) {
            scanCallback.connectedStatus(status);
        }
    }

    /**
     * 分发数据
     */
    private void dispatchAdRecord(AdRecordBean bean) {
        // Records that arrive while no callback is set are logged and dropped, not queued.
        if (scanCallback != null) {
            scanCallback.receiverData(bean);
        } else {
            Log.e("ZZWBLEManager", "scan callback listener is null");
        }
    }

    /**
     * 分发IBEACON数据
     */
    private void dispatchIBeaconRecord(IbeaconAdRecordBean bean) {
        if (scanCallback != null) {
            scanCallback.receiverIBeaconData(bean);
        } else {
            Log.e("ZZWBLEManager", "scan callback listener is null");
        }
    }

    private void setScanCallback(IScanDataCallBack scanCallback) {
        // Replaces any earlier callback. Passing null makes dispatched records be logged and
        // discarded.
        this.scanCallback = scanCallback;
    }

    /**
     * 注销scan状态接收器
     */
    private void unregisterScanStateReceiver() {
        // The null check makes repeated calls harmless and lets register call this before the
        // first registration.
        if (scanStateReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(scanStateReceiver);
            scanStateReceiver = null;
        }
    }

    // --------------广播---------------
    private void registerProtectReceiver() {
        // The previous protect receiver is dropped first, so repeated scan starts do not stack
        // receivers.
        unregisterProtectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // ACTION_TIME_TICK is sent once a minute and can only be received by a receiver registered
        // at runtime, as this one is.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        protectReceiver = new BLELibProtectReceiver();
        context.registerReceiver(protectReceiver, intentFilter);
    }

    private void unregisterProtectReceiver() {
        if (protectReceiver != null) {
            context.unregisterReceiver(protectReceiver);
            // Cleared after unregistering so that a second call does nothing.
            protectReceiver = null;
        }
    }
    // --------------广播---------------


    // -------------service相关代码-----------
    private void initServiceConnection() {
        // Any existing connection is torn down first, which also unbinds and stops the service;
        // bindScanService then starts it again.
        if (serviceConnection != null) {
            unbindScanService();
        }
        // The no-argument Handler constructor ties the handler to the calling thread's Looper, so
        // scan starts must come from a thread that has one.
        messageHandler = new MessageHandler();
        clientMessenger = new Messenger(messageHandler);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName,
                                           IBinder service) {
                // Stored before the start command is sent, because sendStartScanCommand sends
                // through this messenger.
                serviceMessenger = new Messenger(service);
                // 启动后发出扫描指令
                sendStartScanCommand();
                if (scanCallback != null) {
                    scanCallback.connectedStatus(1);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Losing the connection releases the messengers and stops the service. The caller
                // learns of it only through status 2.
                unbindScanService();
                if (scanCallback != null) {
                    scanCallback.connectedStatus(2);
                }
            }
        };
    }

    private void releaseMessenger() {
        if (messageHandler != null) {
            // Removing every pending message keeps records already queued from being dispatched
            // after the scan stops.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        clientMessenger = null;
        serviceMessenger = null;
    }

    private void bindScanService() {
        checkContext();
        // The service is both started and bound, so it keeps running after unbinding until
        // stopService is called. Failures are logged and reported to the callback as status 2.
        try {
            Intent intentService = new Intent(context, BLELibScanService.class);
            // 启动后台服务
            context.startService(intentService);
            // 绑定后台服务
            context.bindService(intentService, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e("ZZWBLEManager", "service is error ");
            // The callback hears of this failure only if it was already stored; both scan start
            // methods store it before binding.
            notifyConnectionStatus(2);
        }
    }

    /**
     * 获取单实例对象
     */
    public static ZZWBLEManager getInstance() {
        // The holder class defers creating the instance until the first call.
        return ManagerHolder.instance;
    }

    // -------------service相关代码-----------
    private void unbindScanService() {
        checkContext();
        // Messengers are released before unbinding, so replies already queued on the handler are
        // discarded.
        releaseMessenger();
        // Exceptions from unbinding or stopping are logged and swallowed, so calling stopLeScan
        // twice does not crash.
        try {
            Intent intentService = new Intent(context, BLELibScanService.class);
            context.unbindService(serviceConnection);
            context.stopService(intentService);
        } catch (Exception e) {
            Log.e("ZZWBLEManager", "service is error ");
        }
    }

    /**
     * 发出开始扫描指令
     */
    private void sendStartScanCommand() {
        // fakeScanMode, set by the scan start method that led here, selects code 10103 for the
        // fake scan and 10101 for the real one.
        int what = fakeScanMode ? 10103 : 10101;
        Message message = Message.obtain(null, what);
        // replyTo gives the service the client Messenger, whose handler processes codes 10102 and
        // 10104.
        message.replyTo = clientMessenger;
        Bundle bundle = new Bundle();
        // The filter strings travel in a ScanServicerUUID parcelable under the key uuids; the
        // array is passed even when it is null.
        bundle.putParcelable("uuids", new ScanServicerUUID(scanServiceUuids));
        message.setData(bundle);
        try {
            // serviceMessenger is non-null here, because this method is called only from
            // onServiceConnected, right after it is set.
            serviceMessenger.send(message);
        } catch (RemoteException e) {
            ToastUtils.showToast("发送开启扫描指令失败");
            e.printStackTrace();
        }
    }

    private void checkContext() {
        if (context == null) {
            throw new NullPointerException("context is null is init ?");
        }
    }

    public BLEBuildConfig getBleBuildConfig() {
        return buildConfig;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 初始化configuration
     */
    public void init(BLEBuildConfig buildConfig) {
        // Fails fast on a missing config or context, so later calls can rely on checkContext.
        if (buildConfig == null) {
            throw new NotInitException("not init builder?");
        }
        this.buildConfig = buildConfig;
        this.context = buildConfig.context;
        if (context == null) {
            throw new NotInitException("context is init?");
        }
        // 初始化扫描
        if (buildConfig.initScan && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Scan setup runs only when requested and on API 18 (JELLY_BEAN_MR2) or later, the
            // same level the scan start methods require.
            BleController.getInstance().init(context);
        }
        // 初始化发送广播
        if (buildConfig.initAdvertise && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Advertise setup needs API 21. The state receiver is registered here too, so results
            // broadcast under ZZWBLEManager_SEND_BROADCAST_ACTION reach the stored advertise
            // callback.
            BroadcastAdvertiser.getInstance().init(context);
            registerScanStateReceiver();
        }
        // The debug flag is written to a static field on BLEControl, so it applies process-wide
        // and the last init wins.
        BLEControl.debug = buildConfig.developMode;
    }

    /**
     * 开始以广播方式发送自定义广播<br>
     * 发送结果在 ZZWBLEManager_SEND_BROADCAST_ACTION 广播中回调
     */
    public void startAdvertise(int advertiseType, int txPowerLevel, byte[] company, ParcelUuid serviceDataUuid,
                               byte[] serviceData, ParcelUuid... serviceUuids) {
        // This overload leaves advertiseCallback untouched, so a callback stored by an earlier
        // call still receives results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            IOperationAdvertise operationAdvertise = OperationProvider.getIOperationAdvertise();
            operationAdvertise.startAdvertiseAction(advertiseType, txPowerLevel, company, serviceDataUuid, serviceData, serviceUuids);
        } else {
            ToastUtils.showToast("当前系统不支持BLE广播发送");
        }
    }

    /**
     * 开始以广播方式发送自定义广播
     */
    public void startAdvertise(int advertiseType, AdvertiseSettings settings, AdvertiseData advertiseData, AdvertiseData scanResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            IOperationAdvertise operationAdvertise = OperationProvider.getIOperationAdvertise();
            operationAdvertise.startAdvertiseAction(advertiseType, settings, advertiseData, scanResponse);
        } else {
            ToastUtils.showToast("当前系统不支持BLE广播发送");
        }
    }

    /**
     * 开始以广播方式发送自定义广播
     */
    public void startAdvertise(IAdsendCallback callback, int advertiseType, int txPowerLevel, byte[] company,
                               ParcelUuid serviceDataUuid, byte[] serviceData, ParcelUuid... serviceUuids) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null callback keeps the previously stored one instead of clearing it; only
            // stopAdvertise clears it.
            if (callback != null) {
                advertiseCallback = callback;
            }
            IOperationAdvertise operationAdvertise = OperationProvider.getIOperationAdvertise();
            operationAdvertise.startAdvertiseAction(advertiseType, txPowerLevel, company, serviceDataUuid, serviceData, serviceUuids);
        } else {
            ToastUtils.showToast("当前系统不支持BLE广播发送");
        }
    }

    /**
     * 开始以广播方式发送自定义广播
     */
    public void startAdvertise(IAdsendCallback callback, int advertiseType, AdvertiseSettings settings, AdvertiseData advertiseData, AdvertiseData scanResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (callback != null) {
                advertiseCallback = callback;
            }
            IOperationAdvertise operationAdvertise = OperationProvider.getIOperationAdvertise();
            operationAdvertise.startAdvertiseAction(advertiseType, settings, advertiseData, scanResponse);
        } else {
            ToastUtils.showToast("当前系统不支持BLE广播发送");
        }
    }

    /**
     * 模拟扫描
     */
    public void startFakeLeScan(String[] uuid, IScanDataCallBack scanCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Set before binding, because sendStartScanCommand reads it once the connection is up.
            fakeScanMode = true;
            checkContext();
            // Must come before bindScanService, which passes the serviceConnection field to
            // bindService.
            initServiceConnection();
            setScanCallback(scanCallback);
            // Stored before binding and sent to the service in the start command once the
            // connection completes.
            this.scanServiceUuids = uuid;
            // 绑定后台服务
            bindScanService();
            // 注册保护广播
            registerProtectReceiver();
            registerScanStateReceiver();
        } else {
            ToastUtils.showToast("当前系统不支持BLE广播扫描");
        }
    }

    /**
     * 扫描
     */
    public void startLeScan(String[] uuid, IScanDataCallBack scanCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Apart from this flag, the real scan takes exactly the same steps as startFakeLeScan.
            fakeScanMode = false;
            checkContext();
            initServiceConnection();
            setScanCallback(scanCallback);
            this.scanServiceUuids = uuid;
            // 绑定后台服务
            bindScanService();
            // 注册保护广播
            registerProtectReceiver();
            registerScanStateReceiver();
        } else {
            ToastUtils.showToast("当前系统不支持BLE广播扫描");
        }
    }

    /**
     * 结束广播发送
     */
    public void stopAdvertise() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Cleared before stopping, so any result broadcast that arrives afterwards is ignored.
            advertiseCallback = null;
            IOperationAdvertise operationAdvertise = OperationProvider.getIOperationAdvertise();
            operationAdvertise.stopAdvertiseAction();
        }
    }

    /**
     * 结束扫描
     */
    public void stopLeScan() {
        // Clearing the callback first means nothing is dispatched during teardown. The protect and
        // state receivers stay registered.
        scanCallback = null;
        unbindScanService();
    }


    /**
     * service 处理基础消息的handler
     */
    private class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Only codes 10102 and 10104 carry data; every other code falls through to the default
            // Handler handling.
            switch (msg.what) {
                case 10102:
                    // 接收到相关数据
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        // Setting the class loader lets the Bundle unparcel the library's bean
                        // classes; without it, getParcelable can fail to find them.
                        bundle.setClassLoader(getClass().getClassLoader());
                        // A missing msg entry yields null, which is passed to the callback
                        // unchanged.
                        AdRecordBean bean = bundle.getParcelable("msg");
                        dispatchAdRecord(bean);
                    }
                    break;
                case 10104:
                    Bundle iBeaconBundle = msg.getData();
                    if (iBeaconBundle != null) {
                        iBeaconBundle.setClassLoader(getClass().getClassLoader());
                        IbeaconAdRecordBean bean = iBeaconBundle.getParcelable("msg");
                        dispatchIBeaconRecord(bean);
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * 监听广播发送的回调接收器
     */
    public static class ScanStateReceiver extends BroadcastReceiver {

        private ZZWBLEManager manager;

        public ScanStateReceiver(ZZWBLEManager manager) {
            this.manager = manager;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ZZWBLEManager_SCAN_STATE_ACTION".equals(action)) {
                // 处理扫描行为
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Read as a short with -1 as the default, so the sender must put the status as
                    // a short. Values other than 1 and 2 trigger no callback.
                    short status = bundle.getShort("status", (short) -1);
                    Log.d("ZZWBLEManager", "receiver status action status :" + status);
                    // Status 2 is passed on unchanged, while status 1 is reported as 3. For
                    // example, a broadcast with status 1 ends in connectedStatus(3).
                    if (2 == status) {
                        // 服务未连接
                        if (manager == null) {
                            return;
                        }
                        manager.notifyConnectionStatus(2);
                    } else if (1 == status) {
                        // 服务被杀
                        Log.e("ZZWBLEManager", "service is killed ");
                        if (manager == null) {
                            return;
                        }
                        manager.notifyConnectionStatus(3);
                    }
                }
            } else if ("ZZWBLEManager_SEND_BROADCAST_ACTION".equals(action)) {
                // 广播发送回调的action
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The int status is forwarded as is to onSendErrorCode; -1 is passed when the
                    // extra is absent.
                    int status = bundle.getInt("status", -1);
                    if (manager.advertiseCallback != null) {
                        manager.advertiseCallback.onSendErrorCode(status);
                    }
                }
            }
        }
    }

    /**
     * 单实例初始化holder
     */
    private static class ManagerHolder {
        /**
         * Created when ManagerHolder is first loaded, which happens on the first getInstance call.
         */
        private static final ZZWBLEManager instance = new ZZWBLEManager();
    }
}
