/*
 * Implements SmartBandManager on one BandServiceManager and one RequestDispatcher, and every
 * session from getSession shares both. observeConnection checks the Bluetooth adapter, starts or
 * reuses the remote service and subscribes the dispatcher's events. It then emits true at once if
 * the auth status is 200, or else waits for the "sdkAuthResult" reply. observeData lazily builds
 * one serialized subject that a single subscription feeds from the manager's events, and gives
 * each caller a view filtered by key. startScan tears all this down so the next observeData
 * rebuilds it, stopScan issues a device scan with retry, and disconnectAll turns scanning off on
 * the manager's call thread.
 */
package com.jalnelix.sdk.smartband.service;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.Log;

import com.jalnelix.sdk.smartband.SmartBandResult;
import com.jalnelix.sdk.smartband.exception.SmartBandException;
import com.jalnelix.sdk.smartband.internal.SmartBandManager;
import com.jalnelix.sdk.smartband.internal.SmartBandSession;
import com.jalnelix.sdk.smartband.model.SmartBandData;
import com.jalnelix.sdk.smartband.model.SmartBandDevice;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class BshController implements SmartBandManager {

    /**
     * Shared with every BshEndpoint and BshDataChannel built from this controller, so state
     * changes here reach them all.
     */
    BandServiceManager manager = new BandServiceManager();
    RequestDispatcher eventHelper = new RequestDispatcher(manager);
    /**
     * Single forwarding subscription from the manager's event subject into serialSubject; null
     * until the first observeData and again after startScan.
     */
    private Disposable subscription;
    private Subject serialSubject;

    /**
     * Subscribes the dispatcher to the manager's events; observeConnection calls it after the
     * service is started or reused.
     */
    private void releaseHelper() {
        eventHelper.subscribeEvents();
    }

    @Override
    public SmartBandSession getSession(SmartBandDevice device) {
        Log.d("bshController", "createEndpoint: " + device);
        return new BshEndpoint(manager, device, eventHelper);
    }

    @Override
    public Flowable<Boolean> observeConnection() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        SmartBandException exception;
        // A null default adapter means the phone has no Bluetooth, which gives error 2001; a
        // disabled adapter also gives 2001, with another message.
        if (adapter == null) {
            exception = new SmartBandException(2001, "手机不支持蓝牙功能");
        } else if (adapter.isEnabled()) {
            if (!manager.isRemoteConnected()) {
                manager.init();
                manager.bindService();
            } else {
                manager.canConnect();
            }
            releaseHelper();
            // An auth status of 200 counts as already authorised, so no "sdkAuthResult" reply is
            // awaited.
            return isScanning() ? Flowable.just(true) : eventHelper.request("sdkAuthResult");
        } else {
            exception = new SmartBandException(2001, "手机未打开蓝牙");
        }
        return Flowable.error(exception);
    }

    @Override
    public <T> Flowable<SmartBandData<T>> observeData(String... type) {
        // Null only when the caller passes a null array explicitly; an empty varargs call passes
        // this check, and then every event is filtered out.
        if (type == null) {
            return Flowable.error(new SmartBandException(2007, "type为空"));
        }
        final List<String> typeList = Arrays.asList(type);
        Log.d("bshController", "registerAllEvent: size = " + typeList.size());
        // Serialized so that onNext calls coming from several threads reach subscribers one at a
        // time.
        if (serialSubject == null) {
            serialSubject = PublishSubject.create().toSerialized();
        }
        // Forward the manager's events into one serialized subject shared by all callers
        if (subscription == null) {
            subscription = manager.getEventSubject()
                    .ofType(SmartBandResult.class)
                    .subscribe(new Consumer<SmartBandResult>() {
                        @Override
                        public void accept(SmartBandResult event) {
                            // Read into a local because startScan can null the field between the
                            // check and the call.
                            Subject subject = serialSubject;
                            if (subject != null) {
                                subject.onNext(event);
                            }
                        }
                    }, RequestDispatcher.getNoOpConsumer());
        }
        // BUFFER queues events without limit when a subscriber is slower than the manager.
        return serialSubject
                .ofType(SmartBandResult.class)
                .toFlowable(BackpressureStrategy.BUFFER)
                .filter(new Predicate<SmartBandResult>() {
                    @Override
                    public boolean test(SmartBandResult c) {
                        // Error results never reach data subscribers, whatever their key.
                        return !c.isError() && typeList.contains(c.getKey());
                    }
                })
                .map(new Function<SmartBandResult, SmartBandData<T>>() {
                    @Override
                    public SmartBandData<T> apply(SmartBandResult o) {
                        // The cast is unchecked, so T is whatever payload type the caller asks for
                        // under that key.
                        return new SmartBandData<T>((T) o.getData(), o.getKey());
                    }
                });
    }

    @Override
    public void init(Context context) {
        manager.setContext(context);
    }

    @Override
    public void startScan() {
        if (manager.isRemoteConnected()) {
            manager.shutdown();
        }
        // Everything set up by observeConnection and observeData is undone here, and both fields
        // are reset to null so those methods rebuild the pipeline lazily.
        eventHelper.unsubscribeEvents();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;
        serialSubject = null;
    }

    @Override
    public void stopScan() {
        Log.d("bshController", "startScanDevice");
        // The retrying stream is subscribed with no handlers, so its outcome is dropped; found
        // devices come out of observeScanResults under the same "scanDevice" key.
        manager.callWithRetry(new Callable<Object>() {
            @Override
            public Object call() throws SmartBandException {
                // Runs before scanDevice, so no scan is issued when it throws.
                manager.failIfConnecting();
                return manager.scanDevice(true);
            }
        }, eventHelper, "sdkAuthResult", "scanDevice", 3, Boolean.TRUE).subscribe();
    }

    @Override
    public void disconnectAll() {
        Log.d("bshController", "stopScanDevice");
        manager.runOnCallThread(new Runnable() {
            @Override
            public void run() {
                manager.scanDevice(false);
            }
        });
    }

    @Override
    public Flowable<SmartBandDevice> observeScanResults() {
        // Shares the "scanDevice" key that stopScan passes to callWithRetry.
        return eventHelper.listenFor("scanDevice", false, -1);
    }

    @Override
    public boolean isScanning() {
        return manager.getAuthStatus() == 200;
    }
}
