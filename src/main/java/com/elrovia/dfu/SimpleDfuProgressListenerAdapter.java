/*
 * Bridges the Nordic DFU library's progress callbacks to the app's own OnDfuProgressListener. Each
 * overridden callback first writes an info line through LogUtil and then forwards the event to the
 * listener passed to the constructor. Callbacks that are not overridden keep the library adapter's
 * default behavior. The listener is called with no null check, so it must be non-null before the
 * adapter is registered.
 */
package com.elrovia.dfu;

import com.base.util.log.LogUtil;

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;

public class SimpleDfuProgressListenerAdapter extends DfuProgressListenerAdapter {

    private String TAG=SimpleDfuProgressListenerAdapter.class.getSimpleName();

    /**
     * Receives every forwarded event. It is set once in the constructor and never replaced.
     */
    private OnDfuProgressListener onDfuProgressListener;


    public SimpleDfuProgressListenerAdapter(OnDfuProgressListener dfuProgressListener) {
        this.onDfuProgressListener = dfuProgressListener;
    }

    @Override
    public void onDeviceConnecting(String deviceAddress) {
        LogUtil.i(TAG,"onDeviceConnecting");
        onDfuProgressListener.onDeviceConnecting(deviceAddress);
    }

    @Override
    public void onDfuProcessStarting(String deviceAddress) {
        LogUtil.i(TAG,"onDfuProcessStarting");
        onDfuProgressListener.onDfuProcessStarting(deviceAddress);
    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {
        LogUtil.i(TAG,"onEnablingDfuMode");
        onDfuProgressListener.onEnablingDfuMode(deviceAddress);
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {
        LogUtil.i(TAG,"onFirmwareValidating");
        onDfuProgressListener.onFirmwareValidating(deviceAddress);
    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {
        LogUtil.i(TAG,"onDeviceDisconnecting");
        onDfuProgressListener.onDeviceDisconnecting(deviceAddress);
    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        LogUtil.i(TAG,"onDfuCompleted");
        // Completion is forwarded with null as the listener's second argument, because the library
        // callback supplies only the device address.
        onDfuProgressListener.onDfuCompleted(deviceAddress,null);
    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        LogUtil.i(TAG,"onDfuAborted");
        onDfuProgressListener.onDfuAborted(deviceAddress);
    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent,
                                  float speed, float avgSpeed, int currentPart, int partsTotal) {
        // Logs all six progress values, one per line, before forwarding them unchanged. For
        // example, percent=42, currentPart=1 and partsTotal=2 reach the listener exactly as
        // received.
        LogUtil.i(TAG,"onProgressChanged\ndeviceAddress="+deviceAddress+"\n"+"percent="+percent
                +"\nspeed="+speed+"\navgSpeed="+avgSpeed+"\ncurrentPart="+currentPart
                +"\npartsTotal="+partsTotal);

        onDfuProgressListener.onProgressChanged(deviceAddress,percent,speed,avgSpeed,currentPart,partsTotal);
    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        LogUtil.i(TAG,"onError,deviceAddress="+deviceAddress+",error="+error +
                ",errorType="+errorType+",message="+message);
        // The library's numeric error and errorType appear only in the log. The listener receives
        // the constant 6 together with the address and message.
        onDfuProgressListener.onError(deviceAddress,6,message);
    }
}
