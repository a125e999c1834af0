/*
 * Implements the media API mostly by forwarding each call to a CallMediaFacade, and adds preCall,
 * which makes sure SIP registration is done before a call starts. preCall answers at once when the
 * engine is not ready, the network is off, or registration has already succeeded. Otherwise it
 * registers a one-shot listener, posts a timeout task and triggers registration. Both the listener
 * and the timeout reach the caller only through messages to a main-looper handler, so
 * OnPreCallListener methods run on the main thread. The handler clears the timeout and the
 * listener once the current request settles, and cancelPreCall drops all of this pending state.
 */
package com.jalnelix.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.phone.CallMediaFacade;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.sip.SipRegisterReceiver;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import org.webrtc.VideoRendererGui;
import org.webrtc.videoengine.VideoCaptureAndroid;

public class JalnelixMediaApiImpl implements IJalnelixMediaApi {
    private CallMediaFacade mediaEngine;
    /**
     * Both belong to the latest preCall, and a new preCall or cancelPreCall replaces or detaches
     * them.
     */
    private PreCallTimeoutTask timeoutTask;
    private PreCallRegistrationListener preCallListener;
    private Handler handler;
    /**
     * Set by the first unregistered preCall that triggers registration; after that, each such
     * preCall resets the transport before re-registering.
     */
    private boolean transportReset;

    /**
     * Package-private, so only code in this package creates instances.
     */
    JalnelixMediaApiImpl() {
        mediaEngine = new CallMediaFacade();
    }

    @Override
    public RegisterState getRegisterState() {
        return mediaEngine.getRegisterState2();
    }

    @Override
    public void initCamera(Activity activity, GLSurfaceView glSurfaceView, SurfaceView videoPreview) {
        mediaEngine.initCamera2(activity, glSurfaceView, videoPreview);
    }

    @Override
    public void muteMic(boolean flag) {
        mediaEngine.setMicMuted(flag);
    }

    @Override
    public void setLoudspeakerStatus(boolean flag) {
        mediaEngine.setLoudspeaker(flag);
    }

    @Override
    public void startVideoChannel(Activity activity) {
        mediaEngine.startVideoChannel2(activity);
    }

    @Override
    public void startVideoChannel() {
        mediaEngine.startVideo();
    }

    @Override
    public void stopVideoChannel() {
        mediaEngine.stopVideo();
    }

    @Override
    public void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        mediaEngine.addCallStateListener(listener);
    }

    @Override
    public void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        mediaEngine.removeCallStateListener(listener);
    }

    @Override
    public boolean makeCall(Context context, String callee, String server, String deviceId,
                            String headSnapShot) {
        return mediaEngine.makeCall2(context, callee, server, deviceId, headSnapShot);
    }

    /**
     * 返回通话连接时间
     */
    @Override
    public long getConnectionTime() {
        return mediaEngine.getConnectionTime2();
    }

    @Override
    public void hangup() {
        mediaEngine.hangUp2();
    }

    @Override
    public void answerCall() {
        mediaEngine.answerCall2();
    }

    @Override
    public int getIncomingType() {
        return mediaEngine.getIncomingType();
    }

    @Override
    public boolean isReady() {
        return mediaEngine.isServiceReady();
    }

    @Override
    public JalneLixPhoneCallInfo getJalneLixPhoneCallInfo() {
        return mediaEngine.getCallInfo();
    }

    @Override
    public DoorCallInfo getDoorCallInfo() {
        return mediaEngine.getDoorCallInfo2();
    }

    @Override
    public CallState getCallState() {
        return mediaEngine.getCallState2();
    }

    @Override
    public VideoFrameInfo getVideoFrameInfo() {
        return mediaEngine.getVideoFrameInfo2();
    }

    @Override
    public CallStatistics getVideoCallStatistics() {
        return mediaEngine.getVideoCallStatistics2();
    }

    @Override
    public CallStatistics getAudioCallStatistics() {
        return mediaEngine.getAudioCallStatistics2();
    }

    @Override
    public boolean isCallFinish() {
        return mediaEngine.isCallFinished();
    }

    @Override
    public void updateCall(boolean isTimeOut) {
        mediaEngine.updateCall(isTimeOut);
    }

    @Override
    public boolean inCalling() {
        return mediaEngine.isInCalling();
    }

    @Override
    public void swapCamera(Activity activity, SurfaceView surfaceView) {
        mediaEngine.swapCamera2(activity, surfaceView);
    }

    @Override
    public boolean swapCamera(int width, int height, Object surfaceHolder) {
        return mediaEngine.swapCameraById(width, height, surfaceHolder);
    }

    @Override
    public void refreshVideo(Activity activity) {
        mediaEngine.refreshVideo2(activity);
    }

    /**
     * Tears down the renderer and clears the static local preview before the facade cleans up its
     * own surface.
     */
    @Override
    public void destroyMedia() {
        VideoRendererGui.destroy();
        VideoCaptureAndroid.setLocalPreview((SurfaceHolder) null);
        mediaEngine.destroySurface2();
    }

    @Override
    public void startTimer() {
        mediaEngine.startTimer2();
    }

    @Override
    public void stopTimer() {
        mediaEngine.stopTimer2();
    }

    /**
     * millis is the delay before the timeout fires. A null callback is allowed: direct results are
     * skipped, and handler messages that carry null are ignored.
     */
    @Override
    public void preCall(Context context, OnPreCallListener callback, long millis) {
        // When the service is not ready, the engine is started but this attempt still fails at
        // once, so the caller has to retry.
        if (!isReady()) {
            try {
                JalnelixSDKManager.getJalnelixAPIManager().startJalneLixEngine();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        final RegisterState state = getRegisterState();

        if (!NetWorkUtils.isNetWorkEnable(context)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        // Already registered: proceed synchronously. The timer is started here only when the SDK
        // does not run its own loop.
        if (state == RegisterState.success) {
            if (!JalnelixSDKManager.isAutoRunLoop()) {
                startTimer();
            }
            if (callback != null) {
                callback.onProceed();
            }
        } else {

            // The class-wide lock makes concurrent preCalls enable the observer and start the
            // timer once.
            synchronized (JalnelixMediaApiImpl.class) {
                if (!JalneLixPhoneService.instance().sipEngineObserver.isEnabled()) {
                    JalneLixPhoneService.instance().sipEngineObserver.performAction();
                    startTimer();
                }
            }

            // The listener object is reused across calls, so the new owner and callback overwrite
            // the previous request's.
            if (preCallListener == null) preCallListener = new PreCallRegistrationListener();
            addRegistrationListener2(preCallListener);
            preCallListener.owner = this;
            preCallListener.callback = callback;

            // The previous task is detached rather than removed from the handler; if it still
            // fires, its run() finds owner null and does nothing.
            if (timeoutTask != null) {//timeoutTask用于清除防止引起内存泄漏
                timeoutTask.callback = null;
                timeoutTask.owner = null;
            }
            timeoutTask = new PreCallTimeoutTask(this, callback);
            getHandler().postDelayed(timeoutTask, millis);

            // While registration is already in progress, none is triggered and the new timeout and
            // listener wait for the running one. Otherwise the state is set to none and a
            // broadcast to SipRegisterReceiver starts registration.
            if (state != RegisterState.registering) {//如果注册中则不需要再进行注册
                // The first attempt only sets the flag; later attempts reset the transport first.
                if (transportReset) {
                    resetTransport();
                } else {
                    transportReset = true;
                }
                updateRegisterState(RegisterState.none);
                Utils.sendBroadcast(context, new Intent(context, SipRegisterReceiver.class));
            }

            if (!JalnelixSDKManager.isAutoRunLoop()) {
                startTimer();
            }
        }
    }

    /**
     * This helper and the next three reach the phone service only when it is ready; otherwise they
     * skip the call.
     */
    private void updateRegisterState(RegisterState state) {
        if (isReady()) {
            JalneLixPhoneService.instance().setRegisterState(state);
        }
    }

    private void resetTransport() {
        if (isReady()) {
            JalneLixPhoneService.instance().ResetTransport();
        }
    }


    private void addRegistrationListener2(JalneLixPhoneContract.RegistrationListener listener) {
        if (isReady()) {
            JalneLixPhoneService.instance().addRegistrationListener(listener);
        }
    }

    private void removeRegistrationListener2(JalneLixPhoneContract.RegistrationListener listener) {
        if (isReady()) {
            JalneLixPhoneService.instance().removeRegistrationListener(listener);
        }
    }

    /**
     * Detaches and unschedules the timeout, unregisters the listener, and removes queued result
     * messages of all three codes, so they are not delivered.
     */
    @Override
    public void cancelPreCall() {
        if (timeoutTask != null) {
            timeoutTask.owner = null;
            timeoutTask.callback = null;
            if (handler != null) {
                handler.removeCallbacks(timeoutTask);
            }
            timeoutTask = null;
        }
        if (preCallListener != null) {
            preCallListener.owner = null;
            preCallListener.callback = null;
            removeRegistrationListener2(preCallListener);
            preCallListener = null;
        }
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
    }

    boolean isRegistered() {
        return getRegisterState() == RegisterState.success;

    }

    private Handler getHandler() {
        if (handler == null) {
            // Created lazily on the main looper. The what codes are 0 for registration success, 1
            // for cleared or failed, and 2 for timeout, each carrying the OnPreCallListener as
            // obj.
            handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.obj instanceof OnPreCallListener) {
                        OnPreCallListener callback = (OnPreCallListener) msg.obj;
                        switch (msg.what) {
                            case 0:
                                callback.onProceed();
                                // Success removes every pending timeout message, not only this
                                // callback's.
                                handler.removeMessages(2);
                                break;
                            case 1:
                                // Cleared or failed still proceeds if the state reads success by
                                // now.
                                if (isRegistered()) {
                                    callback.onProceed();
                                } else {
                                    callback.onFailure();
                                }
                                handler.removeMessages(2);
                                break;
                            case 2:
                                if (isRegistered()) {
                                    callback.onProceed();
                                } else {
                                    callback.onTimeout();
                                }
                                // The timeout removes only this callback's pending success or
                                // failure messages.
                                handler.removeMessages(0, callback);
                                handler.removeMessages(1, callback);
                                break;
                        }
                        // A message is current when no timeout task is pending or the pending one
                        // holds the same callback. Example: a firing timeout task has already
                        // nulled owner.timeoutTask, so its message is current and the listener is
                        // unregistered.
                        boolean current = timeoutTask == null || timeoutTask.callback == callback;
                        if (current && timeoutTask != null) {//防止内存泄漏
                            handler.removeCallbacks(timeoutTask);
                            timeoutTask = null;
                        }
                        if (current && preCallListener != null) {//防止内存泄漏
                            removeRegistrationListener2(preCallListener);
                        }
                    }
                    return true;
                }
            });
        }
        return handler;
    }

    private static class PreCallRegistrationListener implements JalneLixPhoneContract.RegistrationListener {
        JalnelixMediaApiImpl owner;
        OnPreCallListener callback;

        @Override
        public void OnRegistrationSuccess(SipProfile sipProfile) {
            clearReferences();
            // The fields are copied to locals before posting, then nulled, so later events post
            // nothing until preCall sets them again.
            JalnelixMediaApiImpl owner = this.owner;
            OnPreCallListener callback = this.callback;
            if (owner != null && callback != null) {
                Message message = Message.obtain(owner.getHandler(), 0, callback);
                message.sendToTarget();
            }
            this.callback = null;
            this.owner = null;
        }

        @Override
        public void OnRegistrationCleared(SipProfile sipProfile) {
            // Cleared and failed both post code 1; the handler then chooses proceed or failure
            // from the current register state.
            clearReferences();
            if (owner != null && callback != null) {
                Message message = Message.obtain(owner.getHandler(), 1, callback);
                message.sendToTarget();
            }
            owner = null;
            callback = null;
        }

        @Override
        public void OnRegistrationFailed(SipProfile sipProfile, int i, String s) {
            clearReferences();
            if (owner != null && callback != null) {
                Message message = Message.obtain(owner.getHandler(), 1, callback);
                message.sendToTarget();
            }
            owner = null;
            callback = null;
        }

        @Override
        public void OnRegistrationProgress(SipProfile sipProfile) {

        }

        private void clearReferences() {
        }
    }

    private static class PreCallTimeoutTask implements Runnable {
        JalnelixMediaApiImpl owner;
        OnPreCallListener callback;

        PreCallTimeoutTask(JalnelixMediaApiImpl owner, OnPreCallListener callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Posts the timeout message and detaches the shared listener, so a later registration
            // event posts nothing for this request. owner.timeoutTask is nulled before the handler
            // sees the message, which makes that message count as current.
            if (owner != null) {
                Message message = Message.obtain(owner.getHandler(), 2, callback);
                message.sendToTarget();
                if (owner.preCallListener != null) {
                    owner.preCallListener.owner = null;
                    owner.preCallListener.callback = null;
                }
                owner.timeoutTask = null;
                callback = null;
                owner = null;
            }
        }
    }
}
