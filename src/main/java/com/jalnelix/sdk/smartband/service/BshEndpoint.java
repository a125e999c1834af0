/*
 * Holds a session with one device and shares the controller's manager and dispatcher.
 * getConnectionState lazily creates the data channel and a "connectState" subscription that
 * updates the connected flag. If the device is not already connected, it starts a connect with
 * retry and marks connecting, and it returns 200 either way. isConnected trusts the flag first and
 * otherwise checks that the manager's connected address matches this device. disconnect clears the
 * flags, the channel and the subscription. getCommandSender runs getConnectionState again while a
 * connect is pending, and returns null until getConnectionState has run.
 */
package com.jalnelix.sdk.smartband.service;

import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.smartband.exception.SmartBandException;
import com.jalnelix.sdk.smartband.internal.CommandSender;
import com.jalnelix.sdk.smartband.internal.SmartBandSession;
import com.jalnelix.sdk.smartband.model.SmartBandDevice;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

class BshEndpoint implements SmartBandSession, Consumer {
    private BshDataChannel dataChannel;
    final SmartBandDevice device;
    final BandServiceManager manager;
    final RequestDispatcher eventHelper;
    private Disposable connectSubscription;
    private boolean connected = false, connecting = false;

    BshEndpoint(BandServiceManager manager, SmartBandDevice device, RequestDispatcher eventController) {
        this.device = device;
        this.manager = manager;
        this.eventHelper = eventController;
    }

    public void onConnectState(Integer code) {
        // Only code 2 means connected; any other code clears the flag.
        connected = code == 2;
    }

    @Override
    public boolean isConnected() {
        if (connected) {
            return true;
        }
        String address = manager.getConnectedAddress();
        if (TextUtils.isEmpty(address)) {
            Log.d("BshEndpoint", "isConnected: connect address isEmpty");
            return false;
        }
        if (!manager.isDeviceConnected()) {
            return false;
        }
        // When the manager is connected to some other device, this session reports not connected.
        return address != null && address.equals(device.getAddress());
    }

    @Override
    public void accept(Object code) {
        // Receives the Integer codes from the observeState subscription made in
        // getConnectionState.
        onConnectState((Integer) code);
    }

    @Override
    public int getConnectionState() {
        // Checked before the subscriptions are set up, so the answer reflects the state on entry.
        boolean alreadyConnected = isConnected();
        eventHelper.subscribeEvents();
        if (dataChannel == null) {
            dataChannel = new BshDataChannel(manager, eventHelper);
        }
        if (connectSubscription == null) {
            // Subscribed once per session and reused until disconnect disposes it.
            connectSubscription = observeState().subscribe(this);
        }
        if (alreadyConnected) {
            return 200;
        }
        Log.d("BshEndpoint", "connect device " + device.getName());
        manager.callWithRetry(new Callable<Object>() {
            @Override
            public Object call() throws SmartBandException {
                manager.failIfConnecting();
                return manager.connect(device);
            }
        }, eventHelper, "sdkAuthResult", null, 3, Boolean.TRUE).subscribe();
        connecting = true;
        // Returns 200 even though the connect finishes asynchronously; the actual outcome arrives
        // through observeState.
        return 200;
    }

    @Override
    public Flowable<Integer> observeState() {
        return eventHelper.listenFor("connectState", false, -1);
    }

    @Override
    public void disconnect() {
        connecting = false;
        dataChannel = null;
        connected = false;
        if (connectSubscription != null) {
            if (!connectSubscription.isDisposed()) {
                connectSubscription.dispose();
            }
            connectSubscription = null;
        }
        Log.d("BshEndpoint", "disconnect " + getDevice().getName());
        // connected was already cleared above, so this relies on the manager's address and device
        // checks to decide whether a remote disconnect is sent.
        if (manager != null && isConnected()) {
            manager.runOnCallThread(new Runnable() {
                @Override
                public void run() {
                    manager.disconnect();
                }
            });
        }
    }

    @Override
    public SmartBandDevice getDevice() {
        return device;
    }

    @Override
    public CommandSender getCommandSender() {
        // A pending connect runs getConnectionState again, which restarts the connect attempt and
        // recreates the channel if disconnect cleared it.
        if (!isConnected() && connecting) {
            getConnectionState();
        }
        return dataChannel;
    }
}
