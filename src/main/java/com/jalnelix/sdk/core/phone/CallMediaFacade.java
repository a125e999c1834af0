/*
 * Forwards call, media, camera and timer requests to the phone service singleton. Each call is
 * guarded by a readiness check, so when the engine is not running, void methods do nothing,
 * boolean queries return false, object getters return null and the register state is none.
 * Call-info getters read the call-info singleton instead and skip the guard. For events, the
 * facade adds itself to IncomingListener once, when the first listener arrives, and removes itself
 * when the last one leaves. Between those points it passes every callback to each registered
 * listener.
 */
package com.jalnelix.sdk.core.phone;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.sip.IncomingListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This is a facade over the JalneLixPhoneService singleton. It relays call-state events from
 * IncomingListener to any number of InCallStateListener instances.
 */
public class CallMediaFacade implements JalneLixPhoneContract.InCallStateListener {
    /**
     * Created lazily, so always reach it through getListeners(), never the field directly, or the
     * first access may see null.
     */
    private List<JalneLixPhoneContract.InCallStateListener> listeners;

    /**
     * True while this facade is registered with IncomingListener. It keeps the registration to one
     * at a time however many listeners are added.
     */
    private boolean listening;

    /**
     * Looks the singleton up on every call rather than caching it, so each request uses whatever
     * instance is current.
     */
    private JalneLixPhoneService service() {
        return JalneLixPhoneService.instance();
    }

    public RegisterState getRegisterState2() {
        // Not ready maps to RegisterState.none, not null, so callers can switch on the result
        // without a null check.
        return isServiceReady() ? service().getRegisterState() : RegisterState.none;
    }

    public void initCamera2(Activity activity, GLSurfaceView cameraView, SurfaceView remoteSurfaceView) {
        if (isServiceReady()) service().initCamera(activity, cameraView, remoteSurfaceView);
    }

    public void setMicMuted(boolean isMicMuted) {
        if (isServiceReady()) service().muteMic(isMicMuted);
    }

    /**
     * 设置是否打开扬声器
     *
     * @param isOpenSpeaker true 扬声器， false 听筒
     */
    public void setLoudspeaker(boolean isOpenSpeaker) {
        if (isServiceReady()) service().setLoudspeakerStatus(isOpenSpeaker);
    }

    public void startVideoChannel2(Activity ctx) {
        if (isServiceReady()) service().startVideoChannel(ctx);
    }

    public void startVideo() {
        if (isServiceReady()) service().startVideoChannel();
    }

    public void stopVideo() {
        if (isServiceReady()) service().stopVideoChannel();
    }

    /**
     * 监听来电状态变化
     *
     * @param callStateListener 来电状态监听器
     */
    public void addCallStateListener(JalneLixPhoneContract.InCallStateListener callStateListener) {
        // A null listener or one already in the list is ignored, so adding the same listener twice
        // gives it only one callback per event.
        if (callStateListener != null && !getListeners().contains(callStateListener)) {

            Logger2.info("JalnelixMedia","addCallStateListener: " + getListeners().size());

            // Register before the first add so that events start flowing once a listener exists.
            // Later adds only grow the list.
            if (!listening) {
                listening = true;
                IncomingListener.addCallStateListener(this);
            }
            getListeners().add(callStateListener);
        }
    }

    public void removeCallStateListener(JalneLixPhoneContract.InCallStateListener callStateListener) {
        if (callStateListener != null) {
            Logger2.info("JalnelixMedia","removeCallStateListener: " + getListeners().size());
            // Unregistration happens only when this removal actually shrinks the list to empty.
            // Removing a listener that was never added changes nothing and leaves the registration
            // in place.
            if (getListeners().remove(callStateListener)) {
                if (getListeners().isEmpty()) {
                    listening = false;
                    IncomingListener.removeCallStateListener(this);
                }
            }
        }
    }

    /**
     * 发起一路双向视频通话
     *
     * @param user 本机用户名
     * @param peer 对端用户名
     */
    public boolean makeCall2(Context ctx, String user, String peer, String callId, String displayName) {
        if (isServiceReady()) {
            return service().makeCall(ctx, user, peer, callId, displayName);
        }
        // Not ready reports the call as not placed, the same result as a failed makeCall.
        return false;
    }

    /**
     * 接听时长
     */
    public long getConnectionTime2() {
        // This reads the JalneLixPhoneCallInfo singleton directly, so it needs no readiness check
        // and works before the engine starts.
        return getCallInfo().getConnectionTime();
    }

    /**
     * 挂断当前通话
     */
    public void hangUp2() {
        if (isServiceReady()) service().hangUp();
    }

    /**
     * 接听
     */
    public void answerCall2() {
        if (isServiceReady()) service().answerCall();
    }

    /**
     * 获取呼入类型
     */
    public int getIncomingType() {
        return getCallInfo().getIncommingType();
    }

    /**
     * Logs a debug line on every failed check, so each guarded method called before the engine
     * starts adds one log entry.
     */
    public boolean isServiceReady() {
        boolean result = JalneLixPhoneService.isReady();
        if (!result)
            Logger2.debug("JalneLix", "please start SDK Engine");
        return result;
    }

    public JalneLixPhoneCallInfo getCallInfo() {
        return JalneLixPhoneCallInfo.getInstance();
    }

    /**
     * 获取开门信息
     */
    public DoorCallInfo getDoorCallInfo2() {
        return getCallInfo().getDoorCallInfo();
    }

    /**
     * 获取呼叫状态
     */
    public CallState getCallState2() {
        return getCallInfo().getCallState();
    }

    public VideoFrameInfo getVideoFrameInfo2() {
        return isServiceReady() ? service().getVideoFrameInfo() : null;
    }

    /**
     * Double-checked creation under the lock on this, so two threads that first touch the list
     * together still share one list.
     */
    private List<JalneLixPhoneContract.InCallStateListener> getListeners() {
        if (listeners == null) {
            synchronized (this) {
                if (listeners == null) {
                    listeners = new CopyOnWriteArrayList<>();
                }
            }
        }
        return listeners;
    }

    @Override
    public void OnPushCallStateChange(Context ctx, CallState state) {
        // The copy-on-write list's iterator walks the array as it was when the loop began. A
        // listener that adds or removes listeners inside its callback causes no
        // ConcurrentModificationException, and the change applies from the next event.
        for (JalneLixPhoneContract.InCallStateListener listener : snapshotListeners()) {
            listener.OnPushCallStateChange(ctx, state);
        }
    }

    @Override
    public void OnCallStateChange(Context ctx, long duration, Call call, CallState state) {
        // Duration, call and state go to each listener unchanged and in the order they were added.
        for (JalneLixPhoneContract.InCallStateListener listener : snapshotListeners()) {
            listener.OnCallStateChange(ctx, duration, call, state);
        }
    }

    @Override
    public void OnDtmfMessageLListner(Call call, String dtmfContent) {
        for (JalneLixPhoneContract.InCallStateListener listener : snapshotListeners()) {
            listener.OnDtmfMessageLListner(call, dtmfContent);
        }
    }

    @Override
    public void OnMediaStreamReady(Call call, StreamType streamType) {
        for (JalneLixPhoneContract.InCallStateListener listener : snapshotListeners()) {
            listener.OnMediaStreamReady(call, streamType);
        }
    }

    /**
     * Returns the live list, not a copy. The snapshot behaviour comes entirely from the
     * CopyOnWriteArrayList iterator, so changing the list type would lose it.
     */
    private List<JalneLixPhoneContract.InCallStateListener> snapshotListeners() {
        return getListeners();
    }

    public CallStatistics getVideoCallStatistics2() {
        // Null when not ready, so callers must check before reading the statistics.
        return isServiceReady() ? service().getVideoCallStatistics() : null;
    }

    public CallStatistics getAudioCallStatistics2() {
        return isServiceReady() ? service().getAudioCallStatistics() : null;
    }

    public void swapCamera2(Activity activity, SurfaceView cameraView) {
        if (isServiceReady()) service().swapCamera(activity, cameraView);
    }

    /**
     * 切换摄像头 通用接口
     *
     * @param type          摄像头类型
     * @param screenCapture 录屏【Activity】,其他【SurfaceView】
     * @param previewView   预览容器
     * @return true: 切换成功
     */
    public boolean swapCameraById(int type, int screenCapture, Object previewView) {
        // Short-circuit evaluation means swapCamera is never invoked when the engine is not ready.
        // In that case the result is false, the same as a failed switch.
        return isServiceReady() && service().swapCamera(type, screenCapture, previewView);
    }

    /**
     * 通话是否结束
     *
     * @return true:结束
     */
    public boolean isCallFinished() {
        // When not ready this returns false, so an engine that has not started reads as "call not
        // finished". Callers should check isServiceReady first if that difference matters.
        return isServiceReady() && service().isCallFinish();
    }

    /**
     * 刷新通话状态
     *
     * @param isCallIn true:来电 ; false:去电
     */
    public void updateCall(boolean isCallIn) {
        if (isServiceReady()) service().UpdateCall(isCallIn);
    }

    /**
     * 是否只发起了呼叫
     *
     * @return true 发起呼叫 还没接通
     */
    public boolean isInCalling() {
        // Also false when not ready, so it cannot tell "no engine" apart from "not dialing".
        return isServiceReady() && service().InCalling();
    }

    /**
     * 刷新视频
     */
    public void refreshVideo2(Activity activity) {
        if (isServiceReady()) service().refreshVideo(activity);
    }

    /**
     * 销毁PreviewView持有
     */
    public void destroySurface2() {
        if (isServiceReady()) service().destroySurface();
    }

    /**
     * 开启内部计时器
     */
    public void startTimer2() {
        if (isServiceReady()) service().startTimer();
    }

    /**
     * 结束内部计时器
     */
    public void stopTimer2() {
        if (isServiceReady()) service().stopTimer();
    }
}
