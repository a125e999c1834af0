/*
 * Owns the binding to the in-app Bluetooth LE service and wraps calls on its AIDL interface, most
 * returning a sentinel (-1 or 0) when the binder is absent or throws RemoteException. init must
 * run first: it creates the callback that feeds the shared event subject and the worker thread on
 * which remote calls and retries run. bindService marks the binding as requested; when the binder
 * later disappears, tryConnect rebinds, and onServiceConnected re-registers the callback and
 * reconnects the last device on the worker thread. shutdown undoes binding, callback registration,
 * death link and worker thread, after which work falls back to the caller's thread.
 */
package com.jalnelix.sdk.smartband.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.smartband.SmartBandResult;
import com.jalnelix.sdk.smartband.exception.SmartBandException;
import com.jalnelix.sdk.smartband.model.SmartBandDevice;
import com.meltelio.sdk.ble.zhj.aidl.BleClientOption;
import com.meltelio.sdk.ble.zhj.aidl.IRemoteService;
import com.meltelio.sdk.ble.device.service.BluetoothLeService;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.Callable;

/**
 * 手环连接管理者
 */
class BandServiceManager {

    private Context context;

    /**
     * volatile because it is written from the connection and death callbacks and read from the
     * worker and caller threads; null means no usable binder.
     */
    private volatile IRemoteService remoteService;
    /**
     * Runs on a binder thread when the remote process dies; clearing the reference makes
     * isRemoteConnected false, which lets canConnect and tryConnect rebind.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            remoteService = null;
        }
    };

    private BandServiceCallback callback;
    // 把回调执行在另一个线程
    private Handler callHandler;
    private Scheduler callScheduler;
    private HandlerThread callThread;

    /**
     * True between bindService and shutdown; canConnect requires it so a rebind follows only an
     * earlier bind request, and shutdown uses it to decide whether unbindService is needed.
     */
    private boolean bindRequested;
    /**
     * Set by tryConnect so that the next onServiceConnected reconnects the stored device once.
     */
    private boolean reconnectPending;
    /**
     * Last device passed to connect, kept for reconnection; disconnect clears it.
     */
    private SmartBandDevice device;
    private Subject eventSubject;

    /**
     * Cached address of the connected band; connect and disconnect reset it so getConnectedAddress
     * queries the service again.
     */
    String connectedAddress;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remoteService = IRemoteService.Stub.asInterface(service);
            if (remoteService != null) {
                try {
                    // Registered before any reconnect so callbacks from the new connection reach
                    // the event subject.
                    remoteService.registerCallback(callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                // The flag is cleared before posting so a later connection does not repeat the
                // reconnect; the connect itself runs on the worker thread, not here.
                if (reconnectPending && device != null) {
                    reconnectPending = false;
                    runOnCallThread(new Runnable() {
                        @Override
                        public void run() {
                            connect(device);
                        }
                    });
                }
            }

            // getAuthStatus returns -1 when the binder is null, so a null asInterface result gives
            // false here.
            boolean authorized = getAuthStatus() == 200;
            Log.e("BshManager", "onServiceConnected: "+ authorized);
            if (authorized) {
                getEventSubject().onNext(SmartBandResult.success("sdkAuthResult", true));
            }

            try {
                // Linking throws RemoteException if the remote process has already died; that
                // exception is only printed.
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("BshManager", "onServiceDisconnected: "+ name );
            // bindRequested stays true, so a later tryConnect may rebind.
            remoteService = null;
        }
    };

    BandServiceManager() {
        // Serialized so events from binder threads, the main thread and the dispatcher's delay
        // thread can be pushed concurrently.
        this.eventSubject = PublishSubject.create().toSerialized();
    }

    /**
     * callback is null until this runs, so setDataType and onServiceConnected depend on it; the
     * worker looper backs both the Handler and the RxJava scheduler, so posted runnables and
     * callWithRetry share one thread.
     */
    synchronized void init() {
        // 创建远端函数回调的工作线程
        callback = new BandServiceCallback(this);
        callThread = new HandlerThread("bsh-call-remote-method-thread");
        callThread.start();
        callHandler = new Handler(callThread.getLooper());
        callScheduler = AndroidSchedulers.from(callThread.getLooper());
    }

    public void setContext(Context context) {
        this.context = context;
    }

    void setDataType(int type) {
        // Affects only sync ends after this call; onSyncEnd publishes sleep data when the type is
        // 1024.
        callback.dataType = type;
    }

    public void runOnCallThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // Before init or after shutdown the handler is null and the runnable runs synchronously on
        // the caller's thread.
        if (callHandler != null) {
            callHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    Flowable callWithRetry(final Callable<?> callback,
                           final RequestDispatcher dispatcher, final String eventName,
                           final String errorKey, final int retries, final Object checkValue) {

        // Cold: nothing reaches the remote until subscribed. The callable runs on the worker
        // thread; a failure with code 2002 makes RetryFunction wait for eventName to carry
        // checkValue before resubscribing, up to retries attempts.
        return Flowable.fromCallable(callback).subscribeOn(getCallScheduler())
                .retryWhen(new RetryFunction(this, eventName, retries, dispatcher, checkValue))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // An error is published under errorKey only when one is given, in addition
                        // to reaching the subscriber.
                        if (!TextUtils.isEmpty(errorKey)) {
                            getEventSubject().onNext(SmartBandResult.error(errorKey, t));
                        }
                    }
                });
    }

    synchronized void shutdown() {
        // Read and cleared first so canConnect turns false and no rebind starts during teardown.
        boolean wasBound = bindRequested;
        bindRequested = false;
        IRemoteService service = remoteService;
        if(service != null) {
            try {
                service.unregisterCallback(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // Unlinked before dropping the reference so the death recipient no longer fires for
            // this binder.
            service.asBinder().unlinkToDeath(deathRecipient, 0);
            remoteService = null;
        }
        // unbindService throws IllegalArgumentException for a connection that is not bound, hence
        // the check.
        if (wasBound) {
            context.unbindService(serviceConnection);
        }

        if (callThread != null) {
            // quitSafely, available from API 18, still runs messages already due; quit drops all
            // pending ones.
            if (Build.VERSION.SDK_INT >= 18) {
                callThread.quitSafely();
            } else {
                callThread.quit();
            }
            // Nulling these makes runOnCallThread run inline, getCallScheduler fall back to
            // trampoline and canConnect return false.
            callHandler = null;
            callScheduler = null;
        }
    }

    Scheduler getCallScheduler() {
        // trampoline runs the work on whichever thread subscribes.
        return callScheduler != null ? callScheduler : Schedulers.trampoline();
    }

    Subject getEventSubject() {
        return eventSubject;
    }

    void bindService() {
        this.bindRequested = true;
        // The action is the interface name, and setClassName makes the intent explicit for the
        // service in this app's own package; context must be set before this runs.
        final Intent intent = new Intent(IRemoteService.class.getName());
        // 绑定APP内的Service
        intent.setClassName(context.getPackageName(), BluetoothLeService.class.getName());
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later in
        // onServiceConnected.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    boolean tryConnect() {
        // true means a rebind was started; the binder is not yet available when this returns.
        if (canConnect()) {
            this.reconnectPending = true;
            this.bindService();
            return true;
        }

        return false;
    }

    void failIfConnecting() throws SmartBandException {
        // Code 2002 is the one RetryErrorHandler retries, so callWithRetry waits for the event
        // after a rebind instead of failing at once.
        if (tryConnect()) {
            throw new SmartBandException(2002, "SDK服务异常终止");
        }
    }

    boolean canConnect() {
        // Requires an earlier bind request, no live binder and an active worker thread.
        return bindRequested && !isRemoteConnected() && callHandler != null;
    }

    boolean isRemoteConnected() {
        return remoteService != null;
    }

    boolean isDeviceConnected() {
        try {
            IRemoteService service = remoteService;
            // Copied to a local so the null check and the call use the same reference even if a
            // death callback clears the field in between.
            return service != null && service.isConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    String getConnectedAddress() {
        String cached = connectedAddress;

        // An empty or null cache triggers a remote query; if the service also returns an empty
        // address, the query repeats on each call.
        if (TextUtils.isEmpty(cached) && remoteService != null) {
            try {
                cached = remoteService.getConnectedDevice();
                connectedAddress = cached;
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        return cached;
    }

    /**
     * 扫描设备
     *
     * @param isScan 扫描或者停止扫描
     */
    int scanDevice(boolean isScan) {
        // When this starts a rebind the binder is still null, so the scan returns -1 and must be
        // repeated after the service connects.
        tryConnect();

        if (remoteService == null) {
            return -1;
        }

        try {
            return remoteService.scanDevice(isScan);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    int connect(SmartBandDevice device) {
        // Stored before validation, so even a device with no address becomes the reconnect target.
        this.device = device;
        String address = device.getAddress();
        String name = device.getName();

        if (address == null || address.length() == 0) {
            return -1;
        }
        // Cleared only after the address check passes.
        connectedAddress = null;

        if (remoteService == null) {
            return -1;
        }

        try {
            return remoteService.connect(name, address);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    void disconnect() {
        this.device = null;
        this.connectedAddress = null;

        if (remoteService == null) {
            return;
        }

        try {
            remoteService.Disconnect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    int syncPersonalInfo(BleClientOption o) {
        if (remoteService == null) {
            // Unlike most wrappers, this returns 0 rather than -1 when the binder is absent or
            // fails.
            return 0;
        }

        try {
            // Options are pushed to the service first so the sync that follows uses them;
            // setOption's own result is ignored.
            setOption(o);
            return remoteService.syncPersonalInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    int startHeartTest(int test) {
        Log.d("BshManager", "callStartHeartTest: " + test);
        if (remoteService == null) {
            return -1;
        }

        try {
            return remoteService.startHeartTest(test);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 设置手环参数
     */
    int setParameters(BleClientOption o) {
        if (remoteService == null) {
            return -1;
        }

        try {
            // Options are sent first, as in syncPersonalInfo, and their result is ignored.
            setOption(o);
            return remoteService.setParameters();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;

    }

    /**
     * 同步数据(同步身体数据)
     */
    int sync(long time) {
        if (remoteService == null) {
            return -1;
        }

        try {
            return remoteService.Sync(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    int setOption(BleClientOption o) {
        if (remoteService == null) {
            return 0;
        }

        try {
            return remoteService.setOption(o);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    int setAutoSleep(int autoSleepEnabled, int autoSleepStartTime1, int autoSleepStartTime1AfterNoon, int autoSleepStartTime1EndTime,
                     int autoSleepStartTime1EndTimeAfterNoon, int autoSleepStartTime2, int autoSleepStartTime2AfterNoon, int autoSleepStartTime2EndTime,
                     int autoSleepStartTime2EndTimeAfterNoon, int autoSleepStartTime3, int autoSleepStartTime3AfterNoon, int autoSleepStartTime3EndTime,
                     int autoSleepStartTime3EndTimeAfterNoon, int sleep_start_monday, int sleep_end_monday) {
        if (remoteService == null) {
            return -1;
        }

        try {
            // Forwards all fifteen arguments unchanged and in order.
            return remoteService.setAutoSleep(autoSleepEnabled, autoSleepStartTime1, autoSleepStartTime1AfterNoon, autoSleepStartTime1EndTime,
                    autoSleepStartTime1EndTimeAfterNoon, autoSleepStartTime2, autoSleepStartTime2AfterNoon, autoSleepStartTime2EndTime,
                    autoSleepStartTime2EndTimeAfterNoon, autoSleepStartTime3, autoSleepStartTime3AfterNoon, autoSleepStartTime3EndTime,
                    autoSleepStartTime3EndTimeAfterNoon, sleep_start_monday, sleep_end_monday);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    int setDeviceTime() {
        if (remoteService == null) {
            return -1;
        }

        try {
            return remoteService.setDeviceTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    int getCurrentSteps() {
        if (remoteService == null) {
            // 0 on failure, which callers cannot tell apart from a real count of zero steps.
            return 0;
        }

        try {
            return remoteService.getCurSteps();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    int getAuthStatus() {
        if (remoteService == null) {
            // -1 on failure never equals the success code 200.
            return -1;
        }

        try {
            return remoteService.isAuthrize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

}
