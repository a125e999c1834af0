/*
 * Declares the event side of the band binder pair, with one method per report from the band
 * service. The reports include connection changes, scan results, sensor values, battery, sync
 * progress, settings results and authorization results. A client extends Stub and hands the object
 * to IRemoteService.registerCallback. Each method declares RemoteException, as binder interface
 * methods do. A call through this interface on a local object is a plain Java call.
 */
package com.meltelio.sdk.ble.zhj.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Events of the band service, delivered to the app. The band service runs in the app's own
 * process, so the binder is used locally only (no parcel marshalling).
 */
public interface IServiceCallback extends IInterface {

    void onSendNotification(int i) throws RemoteException;

    void onAnswerSosCall() throws RemoteException;

    void onConnectStateChanged(int i) throws RemoteException;

    void onNotifySensorData(int mode, int value, int errorNo) throws RemoteException;

    void onReadBattery(int i) throws RemoteException;

    void onFindBand(int i) throws RemoteException;

    void onScanCallback(String name, String address, int rssi) throws RemoteException;

    void onDeviceSportModeData(int i, int i1) throws RemoteException;

    void onSetDeviceParams(int i) throws RemoteException;

    void onSetDeviceTime(int i) throws RemoteException;

    void onSyncData(int stepCount, int syncDataType, int calorie, String info) throws RemoteException;

    void onSyncEnd() throws RemoteException;

    void onDeviceSportModeDataError(int i) throws RemoteException;

    void onSyncDeviceSportError(int i) throws RemoteException;

    void onClearAllData(int i) throws RemoteException;

    void onReadFw(String fw) throws RemoteException;

    void onReadRssi(int rssi) throws RemoteException;

    void onReadCurSteps(int i) throws RemoteException;

    void onDeviceRequestData(int dataType, int mode) throws RemoteException;

    void onSyncOneMinData(String s, int i, int i1, int i2) throws RemoteException;

    void onSetDeviceWeather(int i) throws RemoteException;

    void onSetAutoSleep(int errorCode) throws RemoteException;

    void onSyncPersonalInfo(int i) throws RemoteException;

    void onChangeSenserMode(int type, int mode) throws RemoteException;

    void onDeviceReportAction(int i) throws RemoteException;

    void onControlBand(int i) throws RemoteException;

    void onSetIdleInfo(int i) throws RemoteException;

    void onSetHeartThreshold(int i) throws RemoteException;

    void onStartHeartTest(int i) throws RemoteException;

    void onAuthSdkResult(int i) throws RemoteException;

    void onAuthDeviceResult(int i) throws RemoteException;

    void onAuthDeviceErrorcode(int i) throws RemoteException;

    void onSyncOfflineData(int stepCount, int what, String json, int low, int middle) throws RemoteException;

    /**
     * Base class for client callbacks; it supplies the binder plumbing, and the subclass supplies
     * the event methods.
     */
    abstract class Stub extends Binder implements IServiceCallback {
        private static final String DESCRIPTOR = "com.meltelio.sdk.ble.zhj.aidl.IServiceCallback";

        /**
         * Registering under DESCRIPTOR is what lets asInterface find this object again from its
         * binder.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder.
         */
        public static IServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process, or one carrying another descriptor, yields null here
            // rather than a proxy.
            return local instanceof IServiceCallback ? (IServiceCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            // Returns itself, so asInterface(cb.asBinder()) gives back cb.
            return this;
        }
    }
}
