/*
 * Declares the command side of a binder pair for a band service. It covers callback registration,
 * connection state, scanning, connecting, syncing, heart tests and settings, and most methods
 * return an int status. Stub is the base class a service extends. Its constructor attaches the
 * object under DESCRIPTOR so that asInterface, given that binder, finds the same object through
 * queryLocalInterface. asInterface returns null for a null binder and for any binder that yields
 * no local object.
 */
package com.meltelio.sdk.ble.zhj.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Commands to the band service. The band service runs in the app's own process, so the binder is
 * used locally only (no parcel marshalling).
 */
public interface IRemoteService extends IInterface {

    void registerCallback(IServiceCallback callback) throws RemoteException;

    void unregisterCallback(IServiceCallback callback) throws RemoteException;

    boolean isConnected() throws RemoteException;

    String getConnectedDevice() throws RemoteException;

    int scanDevice(boolean scan) throws RemoteException;

    int connect(String name, String address) throws RemoteException;

    void Disconnect() throws RemoteException;

    int syncPersonalInfo() throws RemoteException;

    int startHeartTest(int test) throws RemoteException;

    int setParameters() throws RemoteException;

    int Sync(long time) throws RemoteException;

    int setOption(BleClientOption option) throws RemoteException;

    /**
     * Takes fifteen ints in order: an enable flag, four values for each of three sleep periods,
     * then two Monday values. All are positional, so swapping two of them still compiles.
     */
    int setAutoSleep(int autoSleepEnabled, int autoSleepStartTime1, int autoSleepStartTime1AfterNoon, int autoSleepStartTime1EndTime, int autoSleepStartTime1EndTimeAfterNoon, int autoSleepStartTime2, int autoSleepStartTime2AfterNoon, int autoSleepStartTime2EndTime, int autoSleepStartTime2EndTimeAfterNoon, int autoSleepStartTime3, int autoSleepStartTime3AfterNoon, int autoSleepStartTime3EndTime, int autoSleepStartTime3EndTimeAfterNoon, int sleepStartMonday, int sleepEndMonday) throws RemoteException;

    int setDeviceTime() throws RemoteException;

    int getCurSteps() throws RemoteException;

    int isAuthrize() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {
        private static final String DESCRIPTOR = "com.meltelio.sdk.ble.zhj.aidl.IRemoteService";

        public Stub() {
            // Without this registration, queryLocalInterface finds nothing and asInterface returns
            // null.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the attached object only when the descriptor matches and
            // the binder was created in this process.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRemoteService ? (IRemoteService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the binder, so asInterface(stub.asBinder()) returns the stub.
            return this;
        }
    }
}
