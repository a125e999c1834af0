/*
 * Runs an Android service that owns a SIP engine and an MQTT push client and relays call and
 * registration events from both to listeners. startService leads to onCreate, which connects the
 * push client, enters the foreground, creates a main-thread handler and a connectivity receiver,
 * and creates the engine when the SDK manager allows it. Engine events are pumped by a 100 ms task
 * on a one-thread scheduler that posts message 0 to the handler, which calls RunEventLoop on the
 * main thread. Push commands, SIP callbacks and the public call methods all read and update the
 * shared call-info singleton. A pushed makeCall only records pending call data and starts a 40 s
 * timeout, and answerCall turns that into an outgoing SIP call. Registration needs the engine
 * first, and dialing needs the profile that registerSipAccount sets.
 */
package com.jalnelix.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import com.valsaza.util.RTCAudioManager;
import com.valsaza.util.UIUtils;
import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.MediaDirection;
import com.valsaza.voip.mediaengine.RTCVoiceEngine;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.mediaengine.VideoStreamObserver;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.CallStateEventListener;
import com.valsaza.voip.sipenginev2.Config;
import com.valsaza.voip.sipenginev2.Direction;
import com.valsaza.voip.sipenginev2.DtmfMethod;
import com.valsaza.voip.sipenginev2.RegistrationEventListener;
import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.SipEngineFactory;
import com.valsaza.voip.sipenginev2.SipProfile;
import com.valsaza.voip.sipenginev2.SipProfileManager;
import com.valsaza.voip.sipenginev2.impl.CallImpl;
import com.valsaza.voip.sipenginev2.impl.SipEngineFactoryImpl;
import com.jalnelix.logging.LogExtractor;
import com.jalnelix.logging.Logger2;
import com.jalnelix.mqtt.MqttManager;
import com.jalnelix.sdk.account.CallParam;
import com.jalnelix.sdk.account.DeviceType;
import com.jalnelix.sdk.account.SipAccount;
import com.jalnelix.sdk.account.SipEngineConfig;
import com.jalnelix.sdk.account.VideoSize;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.KeepAliveAlarm;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.model.HuHuToCallInfo;
import com.jalnelix.sdk.model.PushInfoData;
import com.jalnelix.sdk.model.SipInfoData;
import com.jalnelix.sdk.sip.IncomingListener;
import com.jalnelix.sdk.sip.SipRegisterReceiver;
import com.jalnelix.sdk.sip.SipRetryRegistrar;
import com.jalnelix.sdk.sip.SipStateGate;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.VideoSizeMode;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;
import org.webrtc.videoengine.VideoCaptureAndroid;

/**
 * 自动注册服务
 * 入口方法 {@link #startService(Context)}
 * 通过
 * {@link #isReady()}来判断SDK是否可用
 * {@link #instance()} 获取实例
 */
public class JalneLixPhoneService extends Service implements VideoStreamObserver,
        CallStateEventListener, RegistrationEventListener, MqttManager.MessageListener {
    /**
     * Tag used for every log line of this service.
     */
    private final String logTag = JalneLixPhoneService.class.getSimpleName();

    /**
     * Stays null until startSipEngine gets an engine from the factory, and is set back to null by
     * releaseSipEngine; most public methods return early or return false while it is null.
     */
    private SipEngine sipEngine = null;
    /**
     * Profile that registration and dialing use. registerSipAccount sets it; makeDeRegister,
     * releaseSipEngine and onDestroy clear it. placeCall refuses to dial while it is null.
     */
    private SipProfile sipProfile;

    /**
     * Created on the first addRegistrationListener call. As a copy-on-write list, a listener can
     * remove itself during one of the OnRegistration* loops below without breaking the iteration.
     */
    private List<JalneLixPhoneContract.RegistrationListener> registrationListeners;

    /**
     * Updated by the four registration callbacks, and also set by startSipEngine,
     * registerSipAccount, makeDeRegister and onDestroy.
     */
    private RegisterState registerState = RegisterState.none;

    /**
     * Assigned only in initCamera. It holds the last confirmed video size under the key
     * "VideoSizeMode", which getVideoSizeMode reads and refreshVideo writes.
     */
    private SharedPreferences preferences;

    /**
     * Snapshot taken from SipInfoStore in onCreate. createSipEngine receives it from onCreate and
     * from sipEngineObserver; terminateSipEngine reads the store again instead.
     */
    private SipInfoData sipInfo;

    /**
     * Bound to the main looper. Event-loop ticks, the hang-up timeout, the delayed timer stop and
     * MQTT message handling all run through it, so they never run at the same time.
     */
    private Handler handler;
    /**
     * Created lazily by dispatchBusinessPush and then reused for later pushes.
     */
    Gson gson;
    /**
     * Posted 40 s after a pushed incoming call. answerCall, every OnCallStateChange and onDestroy
     * remove it.
     */
    Runnable hangUpTimeout;
    private VideoRenderer.Callbacks renderCallbacks;
    /**
     * Its native handle is given to the engine as the remote video sink. initCamera disposes and
     * recreates it; destroySurface disposes it.
     */
    private VideoRenderer videoRenderer;

    private VideoSize videoSize;
    /**
     * A single object that the VideoStreamObserver rate and size callbacks overwrite. refreshVideo
     * reads rx_bitrate to tell whether remote video is arriving.
     */
    private VideoFrameInfo videoFrameInfo;
    /**
     * Becomes true when refreshVideo first sees a non-zero incoming bitrate. hangUp and the
     * call-end branch of OnCallStateChange clear it. While it is false, each refreshVideo call
     * with zero bitrate moves to the next size.
     */
    boolean videoSizeRefreshed;

    /**
     * True selects camera index 1 and false selects index 0, in both startVideoChannel and
     * swapCamera.
     */
    private boolean frontCamera;
    private VideoRendererGui.ScalingType scalingType;
    private JalneLixPhoneContract.RetryRegistrationListener retryRegistrationListener;
    private JalneLixPhoneContract.CallStateListener callStateListener;

    private Direction defaultDirection = Direction.Incoming;

    // audio module
    private RTCAudioManager audioManager;
    /**
     * Connectivity receiver registered in onCreate and unregistered in onDestroy.
     */
    private NetworkChangeReceiver networkReceiver;

    /**
     * MQTT client that carries call signalling and business pushes. This service listens to it,
     * and TopicManager adds and removes its subscriptions.
     */
    private MqttManager pushClient;
    /**
     * Single-thread scheduler that runs only the event-loop tick task. Once onDestroy shuts it
     * down, startTimer and stopTimer return at once.
     */
    private ScheduledThreadPoolExecutor scheduler;
    /**
     * Non-null while the tick task is scheduled. startTimer and stopTimer read and write it only
     * under this object's monitor.
     */
    private ScheduledFuture timerFuture;
    /**
     * Number of message-0 posts still waiting on the main handler. The tick task stops posting at
     * 3, so a busy main thread holds a small backlog instead of one entry per 100 ms.
     */
    final AtomicInteger pendingEventLoops;
    /**
     * Set to true at the start of onDestroy.
     */
    volatile boolean destroyed;
    /**
     * These static timestamps outlive any one instance. onCreate and printlnServiceInfo only log
     * them.
     */
    static long startTimeMillis;
    static long stopTimeMillis;
    static long destroyTimeMillis;
    /**
     * Set to true by createSipEngine; sipEngineObserver.isEnabled reports this value.
     */
    private boolean engineCreating;

    /**
     * 启动SDK核心服务
     *
     * @param context
     */
    public static void startService(final Context context) {
        // Explicit intent for this service. If the plain start throws, as Android 8 and later do
        // for a background start, the code retries with startForegroundService. That path requires
        // startForeground, which onCreate calls through showForegroundNotification. A failure of
        // the retry is swallowed.
        Intent start = new Intent(context, JalneLixPhoneService.class);
        try {
            context.startService(start);
        } catch (Throwable e) {
            Log.e("JalneLix", "start exception " + e.getMessage() + ", version = " + Build.VERSION.SDK_INT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.startForegroundService(start);
                } catch (Exception ex) {
                    // ignore
                }
            }
        }
        // Recorded whether or not the start succeeded; onCreate logs its delay against this time.
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * 停止核心服务
     *
     * @param context
     */
    public static void stopService(final Context context) {
        // 停止定时器
        KeepAliveAlarm.cancelKeepAlive(context);

        // Kept for printlnServiceInfo after the keep-alive alarm has been cancelled.
        stopTimeMillis = System.currentTimeMillis();

        try {
            context.stopService(new Intent(context, JalneLixPhoneService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the sizes in a fixed cycle: QCIF to QVGA, QVGA to CIF, CIF to VGA, VGA to HD, and HD
     * back to QCIF. A null size, a null mode or any other mode gives QVGA. Example: a current VGA
     * size returns HD, and a current HD size returns QCIF.
     */
    protected VideoSize nextVideoSize(VideoSize current) {
        VideoSizeMode videoSizeMode = VideoSizeMode.QVGA;
        if (current != null && current.videoSizeMode != null) {
            if (current.videoSizeMode == VideoSizeMode.QCIF) {
                videoSizeMode = VideoSizeMode.QVGA;
            } else if (current.videoSizeMode == VideoSizeMode.QVGA) {
                videoSizeMode = VideoSizeMode.CIF;
            } else if (current.videoSizeMode == VideoSizeMode.CIF) {
                videoSizeMode = VideoSizeMode.VGA;
            } else if (current.videoSizeMode == VideoSizeMode.VGA) {
                videoSizeMode = VideoSizeMode.HD;
            } else if (current.videoSizeMode == VideoSizeMode.HD) {
                videoSizeMode = VideoSizeMode.QCIF;
            } else {
                videoSizeMode = VideoSizeMode.QVGA;
            }
        }
        // Only the mode is set here; the builder derives the width, height, bitrate and fps that
        // startCapture later reads.
        VideoSize videoSize = new VideoSize.Builder().setVideoSizeMode(videoSizeMode).build();
        return videoSize;
    }

    /**
     * SDK是否可用
     *
     * @return true: 可用， false: 不可用
     */
    public static boolean isReady() {
        // True from the point onCreate assigns runningInstance until onDestroy clears it. It says
        // nothing about whether the engine exists or the profile is registered.
        return runningInstance != null;
    }

    /**
     * 获取DoorDuPhoneService单例
     */
    public static JalneLixPhoneService instance() {
        // Throws instead of returning null, so callers should check isReady first.
        if (runningInstance == null)
            throw new RuntimeException("the_service_instance_ not instanciated yet");
        return runningInstance;
    }

    // ///////////////////////////////////////////////////////////////////
    // 内部实现

    private static JalneLixPhoneService runningInstance;

    /**
     * The scheduler is built here, not in onCreate, so startTimer can run for the whole life of
     * the instance until onDestroy shuts the scheduler down.
     */
    public JalneLixPhoneService() {
        pendingEventLoops = new AtomicInteger();
        scheduler = new ScheduledThreadPoolExecutor(1);
        frontCamera = true;
        retryRegistrationListener = null;
        callStateListener = null;
        videoRenderer = null;
        preferences = null;
        videoFrameInfo = new VideoFrameInfo();
        videoSizeRefreshed = false;
        // Runs when a pushed call has not become an active SIP call within 40 s. If this device
        // started an intercom call, it publishes hangUpCall to the room. It then reports
        // PushHangUp to the call-state listener and clears all call info.
        hangUpTimeout = new Runnable() {
            @Override
            public void run() {
                // A call in progress, including early media, cancels the timeout logic completely.
                if (InCalling()) return;
                CallState state = CallState.PushHangUp;
                JalneLixPhoneContract.CallStateListener callStateListener = getCallStateListener();
                if (!InCalling()) {
                    HuHuToCallInfo huHuToCallInfo = JalneLixPhoneCallInfo.getInstance().getHuHuToCallInfo();
                    // Only the calling side of an intercom call publishes the hang-up; a callee
                    // that times out just clears its own state.
                    if (huHuToCallInfo != null && huHuToCallInfo.isCallingParty()) {
                        sendHangUpMessage(huHuToCallInfo.getRoomID(), huHuToCallInfo.getAppSipNO(), huHuToCallInfo.getTransactionID(), null);
                    }
                }
                if (callStateListener != null) {
                    callStateListener.OnPushCallStateChange(JalneLixPhoneService.this, state);
                }
                // The reset comes after the listener call, so the listener can still read the
                // pending call data.
                JalneLixPhoneCallInfo.getInstance().reset();
            }
        };

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Snapshot used for automatic engine creation below and later by sipEngineObserver.
        sipInfo = SipInfoStore.getInstance().getSipInfo();
        Log.e(logTag, "onCreate time : " + (System.currentTimeMillis() - startTimeMillis));
        // The service is passed as both context and message listener, then added again through
        // addListener.
        pushClient = MqttManager.create(this, this);
        pushClient.addListener(this);

        // Gives TopicManager the push client, so topic changes from auth_expires pushes reach the
        // subscriptions. onDestroy sets this back to null.
        TopicManager.getInstance().setTopicListener(pushClient);

        // Connects right away; the connectivity receiver later reconnects with a 2000 ms delay.
        if (pushClient != null) {
            // 启动连接
            pushClient.scheduleConnect(0L);
        }

        // isReady and instance() start returning this service from here on.
        runningInstance = this;

        // Must run early in onCreate, because a start through startForegroundService has to reach
        // startForeground quickly.
        showForegroundNotification();
        Log.e(logTag, "onCreate startForeground time : " + (System.currentTimeMillis() - startTimeMillis));

        // Only what == 0 is handled. Each message matches one increment of pendingEventLoops made
        // in the tick task, and runEventLoopTick undoes it.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        runEventLoopTick();
                        break;
                }
            }
        };

        networkReceiver = new JalneLixPhoneService.NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Registered at runtime for connectivity changes; NetworkChangeReceiver turns each change
        // into engine reachability updates and MQTT reconnects.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);

        // The alarm is cancelled and then scheduled again on the application context, so it
        // restarts for this instance.
        KeepAliveAlarm.cancelKeepAlive(getApplicationContext());
        KeepAliveAlarm.scheduleKeepAlive(getApplicationContext());


        Logger2.debug(logTag, "onCreate->start");

        // When the SDK manager does not auto-create the engine, it is created later through
        // terminateSipEngine or sipEngineObserver.performAction.
        if (JalnelixSDKManager.isAutoCreateVideoEngine()) {
            createSipEngine(sipInfo);
        }
    }

    /**
     * Builds a default SipEngineConfig and marks creation as started before the synchronous setup
     * in startSipEngine.
     */
    private void createSipEngine(SipInfoData sipInfo) {
        this.engineCreating = true;
        startSipEngine(new SipEngineConfig.Builder().build(), sipInfo);
        Logger2.info(logTag, "createSipEngine Complete");
    }

    /**
     * On API 21 and above, enters the foreground with a blank notification on the SDK's channel.
     * Below API 24 it also starts InnerService when the manifest declares it. On API 20 and below
     * nothing is posted and the service stays in the background.
     */
    void showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i(logTag, "showForegroundNotification: VERSION > Android O");
            String channelId = ForegroundNotification.getChannelId(this);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setChannelId(channelId);

            // InnerService uses the same notification id.
            startForeground(1213, builder.build());
            // The InnerService step runs only on API 21 to 23.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (hasInnerService()) {
                    Intent intent = new Intent(this, InnerService.class);
                    intent.setPackage(getPackageName());
                    try {
                        startService(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Log.i(logTag, "showForegroundNotification: VERSION < Android L");
        }
    }

    /**
     * Caches only a positive answer, so a failed lookup is repeated on every later call while a
     * found service is never looked up again.
     */
    private static boolean innerServiceRegistered;

    /**
     * Asks the package manager whether InnerService resolves to a service in this app's own
     * package.
     */
    private boolean hasInnerService() {
        if (!innerServiceRegistered) {
            Intent intent = new Intent(this, InnerService.class);
            String packageName = getPackageName();
            intent.setPackage(packageName);
            List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentServices(intent, 0);
            if (resolveInfoList == null || resolveInfoList.isEmpty()) {
                return false;
            }

            // A resolved entry from another package does not count; the package names must match.
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo != null) {
                    if (resolveInfo.serviceInfo != null
                            && packageName.equals(resolveInfo.serviceInfo.packageName)) {
                        innerServiceRegistered = true;
                        return true;
                    }
                }
            }

            innerServiceRegistered = false;
            return false;
        }

        return true;
    }

    /**
     * Enters the foreground with the main service's notification id and then stops itself at once;
     * its onDestroy removes its foreground notification.
     */
    public static class InnerService extends Service {

        @Override
        public void onCreate() {
            super.onCreate();

            final String channelId = ForegroundNotification.getChannelId(this);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setChannelId(channelId);

            startForeground(1213, builder.build());

            // stopSelf only requests a stop; onDestroy runs afterwards and calls
            // stopForeground(true).
            stopSelf();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            stopForeground(true);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * Both branches return the superclass result; a missing sipInfo only changes the log line.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (sipInfo == null) {
            Logger2.debug(logTag, "onStartCommand->start-----sipInfo is null");
            return super.onStartCommand(intent, flags, startId);
        }
        Logger2.debug(logTag, "onStartCommand->start");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Restarts the engine from scratch with the SipInfo now in the store. releaseSipEngine clears
     * sipProfile, so the account must be registered again before dialing.
     */
    public void terminateSipEngine() {
        releaseSipEngine();
        createSipEngine(SipInfoStore.getInstance().getSipInfo());
    }

    /**
     * Not a bound service; clients use the static instance() accessor.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * Teardown order matters: surfaces and the foreground state go first, then the push client and
     * receiver. The tick scheduler stops and the queued handler work is dropped before the engine
     * is released. The instance is cleared last, so isReady stays true until the end.
     */
    @Override
    public void onDestroy() {
        Logger2.debug(logTag, "onDestroy start ");

        destroyed = true;

        destroyTimeMillis = System.currentTimeMillis();
        destroySurface();

        // Removes the foreground notification posted in showForegroundNotification.
        stopForeground(true);

        TopicManager.getInstance().setTopicListener(null);

        // The listener is removed before destroy, so no message arrives at a half-torn-down
        // service.
        if (pushClient != null) {
            pushClient.removeListener(this);
            pushClient.destroy();
        }

        // Listeners are not told about this reset; the registration callbacks are the only path
        // that notifies them.
        registerState = RegisterState.none;

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        closeAudioManager();
        // shutdownNow cancels the tick task, and startTimer refuses to run after this.
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        // Drops pending ticks and the push timeout so neither runs after the engine is gone;
        // pendingEventLoops is not adjusted because the instance is ending.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacks(hangUpTimeout);
        }

        releaseSipEngine();

        // From here isReady is false and instance() throws.
        runningInstance = null;
        sipProfile = null;

        super.onDestroy();
        Logger2.debug(logTag, "-----Service----onDestroy---------end");
    }

    /**
     * Observers are detached before Terminate, so the engine's own teardown does not call back
     * into this service. The retry counter is reset so a new engine starts retrying from zero.
     */
    private void releaseSipEngine() {
        if (sipEngine != null) {
            sipEngine.GetCallManager().DeRegisterCallStateObserver();
            sipEngine.GetRegistrationManager().DeRegisterRegistrationObserver();
            sipEngine.Terminate();
        }
        sipEngine = null;
        sipProfile = null;
        SipRetryRegistrar.instance.resetRetryCount();
    }

    /**
     * An empty stored value means QVGA; otherwise VideoSizeMode.fromInt maps the stored string
     * back to a mode.
     */
    private VideoSizeMode getVideoSizeMode() {
        String mode_name = preferences.getString("VideoSizeMode", "");
        if (TextUtils.isEmpty(mode_name)) {
            return VideoSizeMode.QVGA;
        }
        return VideoSizeMode.fromInt(mode_name);
    }

    /**
     * 呼叫初始化摄像头
     *
     * @param activity      当前的活动
     * @param videoSurface  对方显示视频的控件
     * @param captureSurface 自己显示视频的控件
     */
    public void initCamera(final Activity activity, final GLSurfaceView videoSurface, final SurfaceView captureSurface) {
        // Call this only once a call is tracked; connectRemoteRenderer and startVideoChannel do
        // nothing without one. The steps run in order: bind the GL view, create a full-view
        // renderer, attach the local preview, load the stored size, connect the remote sink, then
        // set the stream to send and receive.
        frontCamera = UIUtils.checkCameraAndChoiceBetter();
        // Aspect-fill scaling fills the view, cropping the edges when the aspect ratios differ.
        scalingType = VideoRendererGui.ScalingType.SCALE_ASPECT_FILL;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Initialize rendering
        VideoRendererGui.setView(videoSurface, new Runnable() {
            public void run() {
                Logger2.debug(logTag, "VideoRendererGui loading...");
            }
        });

        // In the WebRTC GUI renderer, position and size are percentages of the view, so 0, 0, 100,
        // 100 covers the whole surface; the last argument turns mirroring off.
        renderCallbacks = VideoRendererGui.create(0, 0, 100, 100, scalingType, false);
        // A renderer left from an earlier call is disposed first, so only one native renderer is
        // linked to the GUI.
        if (videoRenderer != null) {
            videoRenderer.dispose();
            videoRenderer = null;
        }
        videoRenderer = new VideoRenderer(renderCallbacks);

        // The local preview is set statically on the capture class, not on the call.
        VideoCaptureAndroid.setLocalPreview(captureSurface);

        // Starts from the last size that refreshVideo confirmed, or QVGA if none was stored.
        VideoSizeMode size = getVideoSizeMode();
        videoSize = new VideoSize.Builder().setVideoSizeMode(size).build();

        Logger2.info(logTag, "init video size : " + videoSize);

        // 设置好参数后
        connectRemoteRenderer(videoRenderer.nativeVideoRenderer);

        // 并启动视频通道
        startVideoChannel();
    }


    /**
     * 刷新视频宽高
     *
     * @param activity
     */
    public void refreshVideo(final Activity activity) {
        // Adjusts the video size while no remote video arrives. While the incoming bitrate is 0
        // and no size has been confirmed, each call moves to the next size and restarts the
        // channel. Once the bitrate is positive, that size is marked confirmed and saved. Example:
        // stored QVGA with no bitrate moves to CIF and restarts; the next call sees bitrate and
        // saves CIF.
        if (!isReady()) return;
        if (getVideoFrameInfo().rx_bitrate == 0) {
            Logger2.info("sipengine", "start refresh video");
            VideoSize videoSize = null;
            // After a size is confirmed, a later zero-bitrate call restarts the channel at the
            // same size instead of moving on.
            if (!videoSizeRefreshed) {
                videoSize = nextVideoSize(this.videoSize);
                this.videoSize = videoSize;
            } else {
                videoSize = this.videoSize;
            }
            Logger2.debug(logTag, "refreshVideo: " + videoSize.videoSizeMode);
            // startVideoChannel(activity) reads this.videoSize, so the size chosen above is the
            // one captured.
            startVideoChannel(activity);
        } else {
            VideoSize videoSize = this.videoSize;
            // Confirmation lasts until the call ends.
            this.videoSizeRefreshed = true;

            VideoSizeMode size = getVideoSizeMode();
            // Writes only on a change, so the next initCamera starts from the size known to work.
            if (videoSize != null && videoSize.videoSizeMode != size) {
                preferences.edit().putString("VideoSizeMode", videoSize.videoSizeMode.getValue()).apply();
            }
        }
    }

    public VideoSize getVideoSize() {
        return videoSize;
    }

    /**
     * The camera index comes from frontCamera, and the sensor angle is corrected for the display
     * rotation. Capture restarts at this.videoSize, and the stream is switched to inactive and
     * then to send and receive. The rotation is applied again at the end. Most steps need an
     * active call through InCalling.
     */
    public void startVideoChannel(final Activity activity) {
        if (runningInstance == null) return;
        // Raw sensor orientation of the chosen camera; the two-argument getCameraOrientation then
        // corrects it for the screen.
        int orientation = getCameraOrientation(frontCamera ? 1 : 0);
        setupVideoStream(frontCamera ? 1 : 0,
                getCameraOrientation(activity, orientation),
                0,
                videoRenderer.nativeVideoRenderer,
                videoSize);
        // Switching to inactive and then to send and receive restarts the stream with the new
        // capture settings.
        stopVideoChannel();
        startVideoChannel();
        setCameraOutputRotation(getCameraOrientation(activity, orientation));
    }

    /**
     * @param room_id
     * @param to_sip_no
     * @param trans_action_id
     * @param topic         null
     */
    private void sendHangUpMessage(String room_id, String to_sip_no, String trans_action_id, String topic) {
        // Builds {"cmd":"hangUpCall","transactionID":id,"data":{"toSipNO":no}} and publishes it
        // with QoS 0, which is at most once with no redelivery. A null toSipNO is sent as "". An
        // empty or null topic falls back to the room topic. Example: room "42" with topic null
        // publishes to "app/room_id/42".
        int qos = 0;
        String t_id = trans_action_id;
        JSONObject paramJsonObject = new JSONObject();
        Utils.putJsonValue(paramJsonObject, "cmd", "hangUpCall");
        Utils.putJsonValue(paramJsonObject, "transactionID", t_id);

        // The data object is added after the top-level fields are set.
        JSONObject dataJsonObject = new JSONObject();
        Utils.putJsonValue(dataJsonObject, "toSipNO", to_sip_no == null ? "" : to_sip_no);
        try {
            paramJsonObject.put("data", dataJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Logger2.debug) {
            Logger2.error(logTag, "mqttHangUp()-------json=" + paramJsonObject.toString());
        }
        // The JSON text is encoded with the platform default charset.
        MqttMessage message = new MqttMessage(paramJsonObject.toString().getBytes());
        message.setQos(qos);
        // With no push client the message is built and then dropped without an error.
        if (pushClient != null) {
            String publish_topic = topic;
            if (TextUtils.isEmpty(topic)) {
                publish_topic = "app/room_id/" + room_id;
            }
            pushClient.publish(publish_topic, message);
        }
    }


    /**
     * 用户注册信息+Sip配置信息-->开始
     *
     * @param config  Sip配置信息
     * @param sipInfo 用户注册信息
     */
    private void startSipEngine(SipEngineConfig config, SipInfoData sipInfo) {
        // Creates and configures an engine in a fixed order. Any old engine is torn down, the
        // factory creates a new one, and DNS servers and base config are set before Initialize.
        // Reachability, the one-call limit and observers are set after it. The event loop starts
        // if allowed, the remaining config is applied, and SipRegisterReceiver is signalled last.
        Logger2.debug(logTag, "start create sip engine");
        registerState = RegisterState.none;

        // Tear-down like releaseSipEngine, except that the retry counter and sipProfile are kept.
        if (sipEngine != null) {
            sipEngine.GetCallManager().DeRegisterCallStateObserver();
            sipEngine.GetRegistrationManager().DeRegisterRegistrationObserver();
            sipEngine.Terminate();
            sipEngine = null;
        }

        // A null result means the engine's native library did not load; makeCall later reports
        // SipEngineFactoryImpl.linkerSipDynamicLibError.
        sipEngine = SipEngineFactory.instance().CreateSipEngine(this);
        if (sipEngine == null) {
            Log.e(logTag, "加载Sip引擎动态库失败");
            Logger2.error(logTag, "加载Sip引擎动态库失败");
            return;
        }

        // These DNS servers are given to the engine for its name lookups.
        sipEngine.AddDnsServer("114.114.114.114");
        sipEngine.AddDnsServer("119.29.29.29");
        sipEngine.AddDnsServer("8.8.8.8");
        // Transport ports are set to 0 here.
        Config cfg = sipEngine.GetDefaultConfig();
        try {
            cfg.tcp_port = 0;
            cfg.tls_port = 0;
            cfg.udp_port = 0;
        } catch (NumberFormatException e) {

        }

        cfg.log_on = false;
        // Engine logging is turned on here only when the config asks for it and Logger2 debug mode
        // is on as well.
        if (config.logOn && Logger2.debug) {
            cfg.log_on = true;
        }
        cfg.use_turn_for_callee = true;
        cfg.rtp_packet_timeout_ms = config.rtpPacketTimeoutMs;
        cfg.log_level = config.logLevel;

        // Config changes are saved before Initialize, so the engine starts with them.
        cfg.Save();
        sipEngine.Initialize();

        Logger2.debug("*SipEngine*", "Start CoreEventProgress timer");
        // Reports the network state now, because the receiver only fires on later changes.
        setNetworkReachable(NetWorkUtils.isNetWorkEnable(this));

        // Allows one call at a time; OnCallStateChange also answers a second NewCall with 486.
        sipEngine.GetCallManager().SetMaxConcurrentCall(1);
        sipEngine.GetCallManager().RegisterCallStateObserver(this);
        sipEngine.GetRegistrationManager().RegisterRegistrationObserver(this);

        // Without auto-run the host must drive the event loop itself. With it, the timer starts
        // now only in the foreground, or when no lifecycle observer is set; otherwise placeCall
        // starts it.
        if (JalnelixSDKManager.isAutoRunLoop()) {
            ActivityLifecycleObserver observer = JalnelixSDKManager.getLifecycleCallbacks();
            boolean foreground = (observer == null || observer.isForeground());
            if (foreground) {
                startTimer();
            }
        }
        Logger2.debug(logTag, "cfg=" + cfg.toString());
        Logger2.info(logTag, "sipInfo=" + sipInfo);

        // Runs after Initialize and writes the remaining SipEngineConfig fields into the engine
        // config, then sets voice processing.
        applySipConfig(sipEngine, config);

        // Explicit broadcast to SipRegisterReceiver, sent after the engine is configured and its
        // observers are registered.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), SipRegisterReceiver.class);
        Utils.sendBroadcast(getApplicationContext(), intent);
    }

    /**
     * Calling this again while a tick task exists does nothing, and it does nothing after
     * shutdown. Every 100 ms with no initial delay, the task posts message 0 to the main handler
     * unless 3 are already waiting. Example: a main thread blocked for one second gets at most 3
     * queued ticks instead of 10.
     */
    public synchronized void startTimer() {
        // Keeps the timer to a single tick task.
        if (timerFuture != null) return;

        if (scheduler == null || scheduler.isShutdown()) {
            return;
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    int count = pendingEventLoops.get();
                    // The check and the increment are separate steps; only this one scheduler
                    // thread increments, so the limit holds apart from ticks being consumed in
                    // between.
                    if (count < 3) {
                        pendingEventLoops.incrementAndGet();
                        handler.sendEmptyMessage(0);
                    } else if (Logger2.debug) {
                        Logger2.info("ignore loop send");
                    }
                }
            }
        };

        // Refreshes engine reachability before ticking resumes, for example when the app comes
        // back to the foreground.
        setNetworkReachable(NetWorkUtils.isNetWorkEnable(getApplication()));
        Logger2.debug(logTag, "Start CoreEventProgress timer");
        timerFuture = scheduler.scheduleAtFixedRate(r, 0, 100, TimeUnit.MILLISECONDS);
    }


    /**
     * Does nothing when no task is scheduled or after shutdown. cancel(false) does not interrupt a
     * tick that is running, and messages already posted to the handler still run.
     */
    public synchronized void stopTimer() {
        if (timerFuture == null) return;
        if (scheduler == null || scheduler.isShutdown()) {
            return;
        }
        Logger2.debug(logTag, "Stop CoreEventProgress timer");
        timerFuture.cancel(false);
        timerFuture = null;
    }

    /**
     * Runs on the main thread for each message 0. The counter goes down first, so it stays correct
     * even when the engine is gone and no loop runs.
     */
    void runEventLoopTick() {
        pendingEventLoops.decrementAndGet();
        // The check on runningInstance stops a tick that was queued before onDestroy from running
        // the loop afterwards.
        if (sipEngine != null && runningInstance != null) {
            sipEngine.RunEventLoop();
        }
    }


    /**
     * 判断是否注册
     *
     * @return true 已经注册 false 未注册
     */
    public boolean ProfileIsRegistered() {
        // Asks the engine for the live registration state instead of trusting registerState.
        if (sipProfile == null || sipEngine == null) return false;
        return sipEngine.GetRegistrationManager().ProfileIsRegistered(sipProfile);
    }

    /**
     * 刷新注册
     */
    public void RefreshRegistration() {
        // Needs both a profile and an engine; the result comes back through the OnRegistration*
        // callbacks.
        if (sipProfile == null || sipEngine == null) return;
        Logger2.debug(logTag, "刷新注册");
        sipEngine.GetRegistrationManager().RefreshRegistration(sipProfile);
    }

    public RegisterState getRegisterState() {
        return registerState;
    }

    public void setRegisterState(RegisterState registerState) {
        this.registerState = registerState;
    }


    /**
     * 初始化sip的配置
     *
     * @param engine
     * @param config
     */
    private void applySipConfig(SipEngine engine, SipEngineConfig config) {
        // Copies user agent, logging, STUN and TURN, RTP port range, codecs and packet timeout
        // into the engine config and saves it. It then sets voice processing on the engine's voice
        // engine.
        if (engine == null) return;

        Config cfg = engine.GetDefaultConfig();
        cfg.user_agent = config.userAgent;
        cfg.log_on = config.logOn;
        cfg.log_level = config.logLevel;
        cfg.stun_server = config.stunServer;
        cfg.stun_server_port = config.stunServerPort;
        cfg.turn_server = config.turnServer;
        cfg.turn_server_port = config.turnServerPort;
        cfg.turn_username = config.turnUsername;
        cfg.turn_password = config.turnPassword;
        cfg.rtp_port_start = config.rtpPortStart;
        cfg.rtp_port_end = config.rtpPortEnd;
        cfg.audio_codecs = config.audioCodecs;
        cfg.video_codecs = config.videoCodecs;
        cfg.rtp_packet_timeout_ms = config.rtpPacketTimeoutMs;

        cfg.Save();


        // Echo control is on when AECM or AEC is on; the second argument is 3 with AEC and 4
        // otherwise. Example: AECM alone gives (1, 4), AEC gives (1, 3), neither gives (0, 4). AGC
        // and NS pass their flag with fixed levels 3 and 5.
        RTCVoiceEngine vm = engine.GetMediaEngine().GetVoiceEngine();
        // 改编成AECM/AEC
        vm.SetAECMode(config.audioAecm || config.audioAec ? 1 : 0, config.audioAec ? 3 : 4);
        vm.SetAGCMode(config.audioAgc ? 1 : 0, 3);
        vm.SetNSMode(config.audioNs ? 1 : 0, 5);

        Logger2.error(logTag, cfg.toString());
    }

    /**
     * 去注册
     *
     * @param auth_name sip的no
     */
    public void makeDeRegister(String auth_name) {
        // Deregisters and deletes every profile stored under this name, since the manager may
        // return the same name again after a delete.
        if (sipEngine == null) return;

        if (auth_name == null || "".equals(auth_name)) {
            return;
        }

        SipProfile selectProfile = sipEngine.GetSipProfileManager().selectSipProfile(auth_name);

        // The counter rises before the check, so the loop stops after its sixth deregistration at
        // most.
        int maxCount = 0;
        // Each pass resets registerState and clears sipProfile, so placeCall stops working until
        // the account is registered again.
        while (selectProfile != null) {
            maxCount++;
            registerState = RegisterState.none;
            sipEngine.GetRegistrationManager().MakeDeRegister(selectProfile);
            sipEngine.GetSipProfileManager().deleteSipProfile(selectProfile);
            sipProfile = null;
            selectProfile = sipEngine.GetSipProfileManager().selectSipProfile(auth_name);
            if (maxCount > 5) {
                break;
            }
        }
    }


    /**
     * 判断是否已经注册
     *
     * @param username
     * @return true 注册，false 未注册
     */
    public boolean isRegisterSipProfile(String username) {
        // True when the engine has a profile under this username, whether or not it is currently
        // registered; use ProfileIsRegistered for the live state.
        if (sipEngine == null) {
            return false;
        }
        SipProfileManager manager = sipEngine.GetSipProfileManager();
        if (manager == null) {
            return false;
        }
        SipProfile it = manager.selectSipProfile(username);
        return it != null;
    }

    /**
     * Creates a default IncomingListener the first time no listener is set, and again after
     * setCallStateMainListener(null).
     */
    private JalneLixPhoneContract.CallStateListener getCallStateListener() {
        if (callStateListener == null) {
            callStateListener = new IncomingListener();
        }
        return callStateListener;
    }

    /**
     * 注销视频Surface
     */
    public void destroySurface() {
        // Clears the render callbacks and disposes the native renderer; initCamera builds both
        // again for the next call.
        renderCallbacks = null;
        if (videoRenderer != null) {
            videoRenderer.dispose();
            videoRenderer = null;
        }
    }

    /**
     * Replaces the default IncomingListener; passing null brings the default back on the next
     * event.
     */
    @SuppressLint("NewApi")
    public void setCallStateMainListener(JalneLixPhoneContract.CallStateListener listener) {
        this.callStateListener = listener;
    }


    /**
     * Defaults to SipRetryRegistrar.instance. A custom listener replaces it for the callbacks, but
     * OnRegistrationSuccess still resets that registrar's retry count directly.
     */
    private JalneLixPhoneContract.RetryRegistrationListener getRetryRegistrationListener() {
        if (retryRegistrationListener == null) {
            retryRegistrationListener = SipRetryRegistrar.instance;
        }
        return retryRegistrationListener;
    }

    /**
     * 注册监听
     *
     * @param listener
     */
    @TargetApi(9)
    public void setRegisterMainListener(JalneLixPhoneContract.RetryRegistrationListener listener) {
        // The given listener gets every registration callback in place of the retry registrar.
        this.retryRegistrationListener = listener;
    }

    /**
     * sip注册
     *
     * @param account
     */
    public void registerSipAccount(SipAccount account) {
        // Registers the account, and the outcome arrives later through OnRegistrationProgress,
        // Success, Failed or Cleared. The state becomes registering before the credentials are
        // checked.
        if (sipEngine == null) return;

        Logger2.debug(logTag, "registerSipAccount()" + account.transport.toString());
        registerState = RegisterState.registering;

        SipProfile temp_profile = sipProfile;

        // Username, password and server must all be non-empty; otherwise no request is sent.
        if (TextUtils.isEmpty(account.username)
                || TextUtils.isEmpty(account.password)
                || TextUtils.isEmpty(account.server))
            return;

        if (temp_profile != null) {
            // A change in any of these fields means a different account. If the old profile is
            // still registered it is deregistered first. An unchanged account skips this step and
            // is saved and registered again below.
            if (!temp_profile.username.equals(account.username)
                    || !temp_profile.password.equals(account.password)
                    || !temp_profile.proxy.equals(account.outboundProxy)
                    || !temp_profile.domain.equals(account.server)
                    || !temp_profile.auth_name.equals(account.username)
                    || temp_profile.trans_type != account.transport
                    || temp_profile.register_expire != account.expires
                    || temp_profile.webrtc_mode != account.encrypted) {
                boolean profileIsRegistered = sipEngine.GetRegistrationManager().ProfileIsRegistered(temp_profile);
                if (profileIsRegistered) {
                    sipEngine.GetRegistrationManager().MakeDeRegister(sipProfile);
                    sipProfile = null;
                }
            }
        }

        // Looks the profile up by username, so registering the same user again reuses the engine's
        // existing profile instead of creating a duplicate.
        sipProfile = sipEngine.GetSipProfileManager().selectSipProfile(account.username);
        if (sipProfile == null) {
            // 没有创建就创建
            sipProfile = sipEngine.GetSipProfileManager().createSipProfile(account.username);
        }

        // Username also fills auth_name, and authName fills the display name.
        sipProfile.username = account.username;
        sipProfile.auth_name = account.username;
        sipProfile.displayname = account.authName;
        sipProfile.password = account.password;
        sipProfile.domain = account.server;
        sipProfile.proxy = account.outboundProxy;

        // The rest of the fields are copied as mapped here: secure to send_register, encrypted to
        // webrtc_mode, stunEnabled to rtcp_fb, then expiry and transport.
        sipProfile.send_register = account.secure;
        sipProfile.webrtc_mode = account.encrypted;
        sipProfile.rtcp_fb = account.stunEnabled;
        sipProfile.register_expire = account.expires;
        sipProfile.trans_type = account.transport;

        // Save must come before MakeRegister so the engine registers with the updated values.
        sipProfile.Save();
        sipEngine.GetRegistrationManager().MakeRegister(sipProfile);

        Logger2.info(logTag, "成功=" + sipProfile.toString());
    }

    /**
     * 接听电话
     * 根据不同的{@link JalneLixPhoneCallInfo#getIncommingType()}获取不同的数据，来进行接听
     */
    public boolean answerCall() {
        // Answers a pushed call by placing an outgoing SIP call to the caller. It first tells the
        // room with hangUpCall and then dials. The 40 s timeout is cancelled first so it cannot
        // fire while the call is set up.
        handler.removeCallbacks(hangUpTimeout);

        // Type 1 is a door call, stored from a makeCall push whose data had incomingType 1; any
        // other type is an intercom call.
        int incommingType = JalneLixPhoneCallInfo.getInstance().getIncommingType();
        if (incommingType == 1) {
            DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
            if (doorCallInfo != null) {
                Logger2.debug(logTag, "------------answerCall()------makeCall----------");

                // Publishes on the door's own topic with this device's sip_no. messageArrived
                // drops that echo for the same transaction, so only other devices turn it into a
                // PushHangUp.
                sendHangUpMessage(doorCallInfo.getAppRoomId(), SipInfoStore.getInstance().getSipInfo().sip_no,
                        doorCallInfo.getTransactionID(), doorCallInfo.getTopic());

                String transaction_id = doorCallInfo.getTransactionID();
                // The answer is recorded through the API in the background and does not hold up
                // dialing; its outcome is only logged.
                if (!TextUtils.isEmpty(transaction_id) && JalnelixSDKManager.getJalnelixAPIManager() != null) {
                    JalnelixSDKManager.getJalnelixAPIManager().setAnswer(transaction_id, "1", new JalnelixAPICallBack() {
                        @Override
                        public void onResponse(Object result) {
                            onRecordSaved((String) result);
                        }

                        public void onRecordSaved(String result) {
                            Logger2.debug(logTag, "通话记录成功");
                        }

                        @Override
                        public void onFailure(CustomerThrowable e) {
                            Log.e(logTag, "通话记录失败 " + e.getMessage());
                        }
                    });
                }

                // The result is whatever placeCall returns through makeCall: true once the engine
                // created the call.
                return makeCall(JalneLixPhoneService.this,
                        doorCallInfo.getDoorSipNo(),
                        doorCallInfo.getAppRoomId(),
                        doorCallInfo.getDoorId(),
                        doorCallInfo.getJalnelixName());
            }
        } else {
            HuHuToCallInfo huHuToCallInfo = JalneLixPhoneCallInfo.getInstance().getHuHuToCallInfo();
            if (huHuToCallInfo != null) {
                Logger2.debug(logTag, "------------answerCall()------getHuHuToCallInfo----------");

                // The caller is dialed as "*" plus its sip number, carrying the room id in
                // X-room-no; video is on only for callType 1.
                CallParam callParam = new CallParam.Builder("*" + huHuToCallInfo.getAppSipNO())
                        .addHeader("X-room-no", huHuToCallInfo.getRoomID())
                        .setVideoEnabled(huHuToCallInfo.getCallType() == 1)
                        .build();

                sendHangUpMessage(huHuToCallInfo.getRoomID(), SipInfoStore.getInstance().getSipInfo().sip_no,
                        huHuToCallInfo.getTransactionID(), null);

                return placeCall(callParam);
            }
        }
        // Reached only when the info for the stored type is missing. Hang-up messages go out for
        // any info present, and the method returns false without dialing.
        HuHuToCallInfo huHuToCallInfo = JalneLixPhoneCallInfo.getInstance().getHuHuToCallInfo();
        if (huHuToCallInfo != null) {
            sendHangUpMessage(huHuToCallInfo.getRoomID(), huHuToCallInfo.getAppSipNO(),
                    huHuToCallInfo.getTransactionID(), null);
        }

        DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
        if (doorCallInfo != null) {
            sendHangUpMessage(doorCallInfo.getAppRoomId(), SipInfoStore.getInstance().getSipInfo().sip_no,
                    doorCallInfo.getTransactionID(), null);
        }

        Logger2.debug(logTag, "answerCall--End---");
        return false;
    }


    /**
     * 音视频通话
     * 需要在SDK创建的时候进行创建
     *
     * @param context
     * @param numbers         通话的sip，Sip格式 从 0*指定 *来表示
     * @param room_id         房间id
     * @param doorId          门禁id
     * @param callDisplayName 门禁显示名称
     * @return true 成功，false 失败
     */
    public boolean makeCall(Context context, String numbers, String room_id, String doorId, String callDisplayName) {
        // Dials a door device for a push answer. The context, number, room id and display name
        // must not be empty; doorId may be empty.
        if (!isReady()) {
            Log.e("JalnelixSipEngine", "The sip engine is not initialized!");
            return false;
        }

        if (context == null || TextUtils.isEmpty(numbers) || TextUtils.isEmpty(room_id) || TextUtils.isEmpty(callDisplayName)) {
            Log.e("JalnelixSipEngine", "There is a parameter is empty");
            LogExtractor.error(logTag, "There is a parameter is empty");
            return false;
        }

        // Checked after the parameters so an engine that failed to load is reported with the
        // linker error.
        if (sipEngine == null) {
            Log.e(logTag, "makeCall: Sip引擎启动失败 " + SipEngineFactoryImpl.linkerSipDynamicLibError);
            LogExtractor.error(logTag, "Sip Engine start error " + SipEngineFactoryImpl.linkerSipDynamicLibError);
            return false;
        }

        // Door calls carry the room id in the X-room-id header, unlike the X-room-no header used
        // for intercom calls.
        CallParam callParam = new CallParam.Builder(numbers)
                .addHeader("X-room-id", room_id)
                .build();
        // Door calls always ask for video and are marked outgoing, as not placed over MQTT, and as
        // going from an Android terminal to access control.
        callParam.setVideo(true);
        callParam.setMqttCall(false);
        callParam.setCallDisplayName(callDisplayName);
        callParam.setStrDirection("outgoing");
        callParam.setSelfDeviceType(DeviceType.ANDROID_TERMINAL);
        callParam.setOtherDeviceType(DeviceType.ACCESS_CONTROL);

        callParam.setRoomId(room_id);
        callParam.setDoorId(doorId);

        callParam.setAction("呼叫门禁机");

        // Room and door ids are stored on the CallParam, which placeCall saves in the call info.
        return placeCall(callParam);
    }


    /**
     * Starts a SIP call for the prepared CallParam. It needs a profile and an engine, starts the
     * tick timer when auto-run is on, saves the CallParam, sets the extension headers, then calls
     * MakeCall. Returns true when the engine created a call; the call's progress arrives through
     * OnCallStateChange.
     */
    private boolean placeCall(CallParam callParam) {
        // Any profile counts here; whether it is registered is left to the engine.
        SipProfile profile = sipProfile;
        if (profile == null || sipEngine == null) {
            Logger2.error(logTag, "没有注册");
            LogExtractor.error(logTag, "not register");
            return false;
        }
        // 必须开启线程
        if (JalnelixSDKManager.isAutoRunLoop()) {
            // The event loop must be running for call events to arrive, even when startSipEngine
            // did not start it because the app was in the background.
            startTimer();
        }
        Logger2.debug(logTag, "开始拨打电话");
        Logger2.info(logTag, callParam.toString());

        String numbers = callParam.getNumber();
        HashMap<String, String> headerMap = callParam.getHeaderMap();
        boolean isWithData = callParam.isDataEnabled();
        boolean isWithVideo = callParam.isVideoEnabled();
        boolean isWithAudio = callParam.isAudioEnabled();

        // Saved before dialing so the CallParam is available while OnCallStateChange runs.
        JalneLixPhoneCallInfo.getInstance().setCallParam(callParam);

        // Headers are set on the call manager, not on the call, just before MakeCall.
        sipEngine.GetCallManager().PutExtensionHeaderMap(headerMap);
        Call call = sipEngine.GetCallManager().MakeCall(sipProfile, numbers, "android", isWithAudio, isWithVideo, isWithData);
        return call != null;
    }

    /**
     * 获取相机参数
     *
     * @param camera_index
     * @return
     */
    public int getCameraOrientation(int camera_index) {
        // Returns the engine's sensor orientation for the camera index, or 0 without an engine.
        int real_orientation = 0;
        if (sipEngine != null) {
            real_orientation = sipEngine.GetMediaEngine().GetVideoEngine().GetCameraOrientation(camera_index);
        }
        return real_orientation;
    }

    /**
     * 获取相机参数
     *
     * @param activity
     * @param orientation
     * @return
     */
    public int getCameraOrientation(final Activity activity, int orientation) {
        // Combines the sensor angle with the display rotation. Angles above 180 add the display
        // angle and others subtract it, modulo 360. Example: sensor 270 on a display turned 90
        // gives 0. Sensor 90 at display 90 gives 0. Sensor 90 at display 270 gives (90 - 270 +
        // 360) % 360 = 180.
        int degree = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        // An unlisted rotation keeps the degree at 0, which returns the sensor angle unchanged.
        if (orientation > 180) {
            orientation = (orientation + degree) % 360;
        } else {
            orientation = (orientation - degree + 360) % 360;
        }
        return orientation;
    }

    /**
     * 主动挂断
     */
    public void hangUp() {
        // Ends whatever is going on. The caller of a pushed intercom call that is not yet
        // connected tells the room, and live engine calls are hung up or rejected. Call info is
        // cleared either way. With auto-run on, a check 5 s later stops the timer when the app is
        // in the background with no call.
        Logger2.debug(logTag, "hangup " + InCalling());
        // mqtt快速挂断机制
        if (!InCalling()) {
            // Only the calling side publishes, and only before a SIP call is active.
            HuHuToCallInfo info = JalneLixPhoneCallInfo.getInstance().getHuHuToCallInfo();
            if (info != null && info.isCallingParty()) {
                sendHangUpMessage(info.getRoomID(), info.getAppSipNO(),
                        info.getTransactionID(), null);
            }
        }

        // Without an engine only the pushed-call state is cleared.
        if (sipEngine == null) {
            JalneLixPhoneCallInfo.getInstance().reset();
            return;
        }

        Call[] calls = sipEngine.GetCallManager().GetCalls();
        Logger2.debug(logTag, "hangUp length = " + (calls != null ? calls.length : 0));

        if (calls != null) {
            for (Call call : calls) {
                CallState callState = call.GetCallState();
                Direction direction = call.GetDirection();
                Logger2.debug(logTag, "hangUp callState = " + callState + ",dir=" + direction);
                // Calls that have already ended are left as they are.
                if (callState == CallState.Unknown
                        || callState == CallState.Rejected
                        || callState == CallState.Cancel
                        || callState == CallState.Failed
                        || callState == CallState.Hangup) {
                    continue;
                }

                // These connected states, together with any outgoing call, are ended with Hangup.
                // Anything else is an incoming call not yet answered, such as NewCall or
                // EarlyMedia on an incoming leg, and is rejected with 603 decline.
                boolean incoming = (callState == CallState.Answered)
                        || (callState == CallState.Updated)
                        || (callState == CallState.Resuming)
                        || (callState == CallState.Paused)
                        || (callState == CallState.Pausing)
                        || (callState == CallState.Updating)
                        || (callState == CallState.Resumed);
                // Directions are compared by integer value.
                if (incoming
                        || Direction.Outgoing.IntgerValue() == direction.IntgerValue()) {
                    call.Hangup();
                } else {
                    // 来电 增加拒绝代码/原因
                    call.Reject(603, "decline");
                }
            }
        }

        // Cleared for every path that reaches the engine, even if no call matched.
        JalneLixPhoneCallInfo.getInstance().reset();
        videoSizeRefreshed = false;
        if (JalnelixSDKManager.isAutoRunLoop()) {
            // The delay lets a new call start before the timer is judged idle. In the foreground,
            // or with no lifecycle observer, the timer keeps running.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityLifecycleObserver observer = JalnelixSDKManager.getLifecycleCallbacks();
                    if (observer == null || observer.isForeground()) {
                        return;
                    }

                    // 后台时，并且又没有通话时，则关闭定时器
                    if (!InCalling()) {
                        stopTimer();
                    }
                }
            }, 1000 * 5);
        }
    }

    /**
     * 拒绝接听
     */
    public void rejectAnswer() {
        // Sends 486 Busy Here for the tracked call and clears call info; without a tracked call
        // nothing changes.
        JalneLixPhoneCallInfo info = JalneLixPhoneCallInfo.getInstance();
        Call call = info.getCall();
        if (call == null) return;
        /**
         * The code that is sent if the client is busy.
         */
        call.Reject(486, "Busy Here");
        info.reset();
    }

    /**
     * 音频管理初始化
     */
    private void initAudioManager() {
        // One manager per call: OnMediaStreamReady creates it when the audio stream is ready, and
        // the call-end branch and onDestroy close it.
        if (audioManager != null) {
            return;
        }
        Context appContext = this;
        // Created with this service as context and a null second argument, then initialised.
        audioManager = RTCAudioManager.create(appContext, null);

        Logger2.debug(logTag, "Initializing the audio manager...");
        audioManager.init();
    }


    /**
     * 设置扬声器是否开启，true开启，false关闭
     *
     * @param enable 开启或关闭
     * @return
     */
    public boolean setLoudspeakerStatus(boolean enable) {
        // Routes audio to the speaker or the earpiece through the audio manager if one exists. The
        // choice is also stored in the static default device even when no manager exists yet.
        // Always returns true.
        RTCAudioManager.AudioDevice device = enable ? RTCAudioManager.AudioDevice.SPEAKER_PHONE : RTCAudioManager.AudioDevice.EARPIECE;
        if (audioManager != null) {
            audioManager.setAudioDevice(device);
        }
        RTCAudioManager.defaultAudioDevice = device;
        return true;
    }

    private void closeAudioManager() {
        if (audioManager != null) {
            audioManager.close();
            audioManager = null;
        }
    }

    public void setNetworkReachable(boolean reachable) {
        // No lifecycle observer counts as foreground.
        boolean isForeground = true;
        {
            ActivityLifecycleObserver observer = JalnelixSDKManager.getLifecycleCallbacks();
            isForeground = observer == null || observer.isForeground();
        }

        // Service state is logged on every reachability report.
        printlnServiceInfo();
        if (sipEngine != null) {
            // In the background only a loss is passed on and a recovery is ignored. Example: the
            // network comes up while the app is in the background, so nothing is sent; it drops,
            // so false is sent.
            if (isForeground || !reachable) {
                sipEngine.GetRegistrationManager().SetNetworkReachable(reachable);
            }
        }
    }

    /**
     * 设置扬声器状态
     *
     * @param enable 开启?关闭
     */
    public void setSpeakerStatus(boolean enable) {

        // Sets the speaker on the engine's voice engine, a separate path from
        // setLoudspeakerStatus, which routes through the audio manager.
        if (!isReady()) return;
        if (sipEngine == null) return;
        sipEngine.GetMediaEngine().GetVoiceEngine().SetLoudspeakerStatus(enable);

    }


    /**
     * 添加sip引擎注册监听
     *
     * @param listener
     */
    public void addRegistrationListener(final JalneLixPhoneContract.RegistrationListener listener) {
        // Duplicates, as judged by equals, are ignored; the list is created on first use.
        if (registrationListeners == null) {
            registrationListeners = new CopyOnWriteArrayList<>();
        }
        if (!registrationListeners.contains(listener)) {
            registrationListeners.add(listener);
        }
    }

    /**
     * 移除sip引擎注册监听
     *
     * @param listener
     */
    public void removeRegistrationListener(final JalneLixPhoneContract.RegistrationListener listener) {
        if (registrationListeners != null) {
            registrationListeners.remove(listener);
        }
    }

    /**
     * 通话过程中四无挂断
     *
     * @param remote true远端挂断，false 非远端挂断
     */
    public void noCallHangUp(boolean remote) {
        // Reports CallState.fromInt(15) through OnPushCallStateChange to the current call-state
        // listener, then clears all call info.
        CallState state = CallState.fromInt(15);
        JalneLixPhoneContract.CallStateListener callStateListener = getCallStateListener();
        if (callStateListener != null) {
            callStateListener.OnPushCallStateChange(this, state);
        }
        JalneLixPhoneCallInfo.getInstance().reset();
    }

    public void UpdateCall(boolean video) {
        // Asks the tracked call to update with or without video; without a tracked call nothing
        // happens.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call == null) return;
        call.UpdateCall(video);
    }

    // ///////////////////////////////////////////////////////////////////
    // 内部实现

    @Override
    public void OnCallStateChange(long callerid, int stateCode) {
        // Engine callback for every call-state change. The native id is wrapped in a new CallImpl
        // each time, so calls are matched by GetUniqueId, not by reference. A NewCall becomes the
        // tracked call unless one is tracked already. Only events for the tracked call update
        // state and reach the listener, and an ending state clears the call.
        Call call = new CallImpl(callerid);
        CallState callState = CallState.fromInt(stateCode);
        // Any SIP call event cancels the push timeout.
        handler.removeCallbacks(hangUpTimeout);
        if (Logger2.debug) {
            Logger2.error(logTag, "OnCallStateChange (callid=" + call.GetCallerId() + ", call = " + call.GetUniqueId() + ", code = " + call.GetErrorCode() + ", state = " + callState.toString() + ", device_type= " + call.GetDeviceType() + ", Direction= " + call.GetDirection() + ")");
        }
        if (Logger2.debug) {
            Logger2.error(logTag, "sipProfile" + call.GetProfile().toString());
        }
        Call mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        boolean supportVideo = call.GetSupportVideo();

        Logger2.info(logTag, "onCallStateChange call----" + callState + ", supportVideo = " + supportVideo);
        if (callState == CallState.NewCall) {
            // Busy policy that goes with SetMaxConcurrentCall(1): a second incoming call is
            // rejected with 486, and its events are ignored by the matching check below.
            if (mCurrentCall != null) {
                Logger2.error(logTag, "-----Reject mCurrentCall");
                call.Reject(486, "Busy Here");
                return;
            }

            // The start time is taken when the engine first reports the call.
            JalneLixPhoneCallInfo.getInstance().setCall(call)
                    .setCallState(callState)
                    .setStartTime(System.currentTimeMillis());

            // The service observes video rates only on calls that support video; refreshVideo
            // depends on those rates.
            if (supportVideo) {
                try {
                    call.GetMediaStream().GetVideoStream().RegisterVideoStreamObserver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Read again so that a call tracked just above is included in the matching check.
        mCurrentCall = JalneLixPhoneCallInfo.getInstance().getCall();
        if (mCurrentCall != null && call.GetUniqueId().equals(mCurrentCall.GetUniqueId())) {
            JalneLixPhoneCallInfo.getInstance().setCallState(callState);

            if (callState == CallState.EarlyMedia) {
                JalneLixPhoneCallInfo.getInstance().setEarlyMediaReady(true);
            }

            if (callState == CallState.Answered) {
                // The connection time is set only on the first Answered, or if it is still 0, so
                // later re-answers during updates keep the original time.
                if (!JalneLixPhoneCallInfo.getInstance().isAnswered() || JalneLixPhoneCallInfo.getInstance().getConnectionTime() == 0L) {
                    JalneLixPhoneCallInfo.getInstance().setAnswered(true)
                            .setConnectionTime(System.currentTimeMillis());
                }
            }
            Direction dir = call.GetDirection();

            // An incoming NewCall is tracked silently; the listener hears about it only from its
            // next state.
            if (Direction.Incoming.equals(dir) && callState == CallState.NewCall) {
                Logger2.error(logTag, "OnCallStateChange: 来电 ");
                return;
            }

            JalneLixPhoneContract.CallStateListener callStateListen = getCallStateListener();
            if (callStateListen != null) {
                callStateListen.OnCallStateChange(this, callerid, call, callState);
            }

            // Ending states clear the call info and the size confirmation and close the audio
            // manager, after the listener has been told.
            if (callState == CallState.Failed || callState == CallState.Unknown
                    || callState == CallState.Hangup || callState == CallState.Cancel
                    || callState == CallState.Rejected) {
                JalneLixPhoneCallInfo.getInstance().reset();
                videoSizeRefreshed = false;
                closeAudioManager();
                Logger2.error(logTag, "通话结束！");
            }
        }
    }

    @Override
    public void OnDtmf(long callerid, String dtmf) {
        // Forwards the tone with the tracked call; nothing is forwarded while no call is tracked.
        Logger2.info(logTag, "OnDtmf tone=" + dtmf);

        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        JalneLixPhoneContract.CallStateListener callStateListen = getCallStateListener();
        if (callStateListen != null && call != null) {
            callStateListen.OnDtmf(call, dtmf);
        }
    }

    @Override
    public void OnMediaStreamReady(long callerid, int stream_type) {
        // Video readiness is forwarded only for an answered call that supports video. Audio
        // readiness creates the audio manager and is forwarded whenever a call is tracked. Both
        // mark the readiness flag in the call info.
        StreamType type = StreamType.fromInt(stream_type);
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();

        if (type == StreamType.VideoStream && call != null && call.GetSupportVideo()
                && JalneLixPhoneCallInfo.getInstance().isAnswered()) {
            Logger2.debug(logTag, "OnMediaStreamReady VideoStream");
            JalneLixPhoneCallInfo.getInstance().setVideoStreamReady(true);

            JalneLixPhoneContract.CallStateListener callStateListen = getCallStateListener();
            if (callStateListen != null && call != null) {
                callStateListen.OnMediaStreamReady(call, type);
            }
        }

        if (type == StreamType.AudioStream) {
            Logger2.debug(logTag, "OnMediaStreamReady AudioStream");

            // The audio manager starts only once audio is flowing; a loudspeaker choice made
            // earlier survives only as the stored default device.
            initAudioManager();

            JalneLixPhoneCallInfo.getInstance().setVoiceStreamReady(true);
            JalneLixPhoneContract.CallStateListener callStateListen = getCallStateListener();
            if (callStateListen != null && call != null) {
                callStateListen.OnMediaStreamReady(call, type);
            }
        }
    }

    @Override
    public void OnRegistrationProgress(SipProfile profile) {
        // Each registration callback sets registerState. It then tells the retry listener, which
        // receives the service, before the plain registration listeners, which receive only the
        // profile.
        Logger2.debug(logTag, "OnRegistrationProgress: ");
        Logger2.error(logTag, "OnRegistrationProgress sip_no = " + profile.username);
        registerState = RegisterState.registering;
        {
            JalneLixPhoneContract.RetryRegistrationListener listener = getRetryRegistrationListener();
            if (listener != null) {
                listener.OnRegistrationProgress(JalneLixPhoneService.this, profile);
            }
        }
        {
            if (registrationListeners != null) {
                for (JalneLixPhoneContract.RegistrationListener listener : registrationListeners) {
                    listener.OnRegistrationProgress(profile);
                }
            }
        }
    }

    @Override
    public void OnRegistrationSuccess(SipProfile profile) {
        Logger2.debug(logTag, "OnRegistrationSuccess: ");
        Logger2.info(logTag, "注册成功：OnRegistrationSuccess sip_no = " + profile.username);
        // The retry count is reset after all listeners have been told.
        registerState = RegisterState.success;
        {
            JalneLixPhoneContract.RetryRegistrationListener retryRegistrationListener = getRetryRegistrationListener();
            if (retryRegistrationListener != null) {
                retryRegistrationListener.OnRegistrationSuccess(JalneLixPhoneService.this, profile);
            }
        }

        {
            if (registrationListeners != null) {
                for (JalneLixPhoneContract.RegistrationListener listener : registrationListeners) {
                    listener.OnRegistrationSuccess(profile);
                }
            }
        }

        SipRetryRegistrar.instance.resetRetryCount();
    }

    @Override
    public void OnRegistrationCleared(SipProfile profile) {
        Logger2.debug(logTag, "OnRegistrationCleared: ");
        Logger2.info(logTag, "OnRegistrationCleared sip_no = " + profile.username);
        // A cleared registration returns the state to none, the same as before any attempt.
        registerState = RegisterState.none;
        JalneLixPhoneContract.RetryRegistrationListener listener = getRetryRegistrationListener();
        if (listener != null) {
            listener.OnRegistrationCleared(JalneLixPhoneService.this, profile);
        }

        {
            if (registrationListeners != null) {
                for (JalneLixPhoneContract.RegistrationListener ls : registrationListeners) {
                    ls.OnRegistrationCleared(profile);
                }
            }
        }
    }

    @Override
    public void OnRegistrationFailed(SipProfile profile, int code, String reason) {
        Logger2.debug(logTag, "OnRegistrationFailed: ");
        Logger2.info(logTag, "注册失败：OnRegistrationFailed sip_no = " + profile.username);
        // The engine's code and reason are passed on unchanged; retrying is left to the retry
        // listener, SipRetryRegistrar by default.
        registerState = RegisterState.failer;
        {
            JalneLixPhoneContract.RetryRegistrationListener listener = getRetryRegistrationListener();
            if (listener != null) {
                listener.OnRegistrationFailed(JalneLixPhoneService.this, profile, code, reason);
            }
        }

        {
            if (registrationListeners != null) {
                for (JalneLixPhoneContract.RegistrationListener listener : registrationListeners) {
                    listener.OnRegistrationFailed(profile, code, reason);
                }
            }
        }
    }

    /**
     * Returns the live object, which later rate callbacks keep changing; copy the fields to keep a
     * snapshot.
     */
    public VideoFrameInfo getVideoFrameInfo() {
        return videoFrameInfo;
    }

    @Override
    public void OnIncomingRate(int video_channel, int rx_framerate, int rx_bitrate) {
        if (Logger2.debug) {
            Logger2.info(logTag, "PhoneService::OnIncomingRate(framerate=" + rx_framerate + ",bitrate=" + (rx_bitrate / 1024) + ")");
        }
        videoFrameInfo.rx_bitrate = rx_bitrate;
        videoFrameInfo.rx_framerate = rx_framerate;
    }

    @Override
    public void OnOutgoingRate(int video_channel, int tx_framerate, int tx_bitrate) {
        if (Logger2.debug) {
            Logger2.info(logTag, "PhoneService::OnOutgoingRate(framerate=" + tx_framerate + ",bitrate=" + (tx_bitrate / 1024) + ")");
        }
        videoFrameInfo.tx_bitrate = tx_bitrate;
        videoFrameInfo.tx_framerate = tx_framerate;
    }

    @Override
    public void OnVideoFrameSizeChanged(int video_channel, int rx_video_width, int rx_video_height) {
        if (Logger2.debug) {
            Logger2.info(logTag, "PhoneService::OnVideoFrameSizeChanged(video_channel=" + video_channel + ",width=" + rx_video_width + ",height=" + rx_video_height + ")");
        }
        videoFrameInfo.rx_video_width = rx_video_width;
        videoFrameInfo.rx_video_height = rx_video_height;
    }

    /**
     * 获取音频通话状态
     *
     * @return 语音通话信息 CallStatistics对象
     */
    public CallStatistics getAudioCallStatistics() {
        // A fresh, empty CallStatistics is returned unless a call is in progress according to
        // InCalling.
        CallStatistics statistics = new CallStatistics();
        if (InCalling()) {
            Call call = JalneLixPhoneCallInfo.getInstance().getCall();
            statistics = call.GetMediaStream().GetAudioStream().GetCallStatistics();

        }
        return statistics;
    }

    /**
     * 获取视频通话状态
     *
     * @return 视频通话信息 CallStatistics对象
     */
    public CallStatistics getVideoCallStatistics() {
        // Empty statistics when no call is in progress or the call has no video.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        CallStatistics statistics = new CallStatistics();
        if (InCalling()) {
            if (!call.GetSupportVideo()) return statistics;
            statistics = call.GetMediaStream().GetVideoStream().GetCallStatistics();
        }
        return statistics;
    }

    public boolean sendDtmf(String dtmf, DtmfMethod method) {
        // DTMF is allowed in every InCalling state, early media included; sendDtmfUpdated is
        // stricter and allows only Answered and Updated.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (InCalling()) {
            call.SendDtmf(method, dtmf, false);
            return true;
        }
        return false;
    }

    public boolean sendDtmfUpdated(String dtmf, DtmfMethod method) {
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call == null) return false;
        CallState state = call.GetCallState();
        if (state == CallState.Answered
                || state == CallState.Updated
                ) {
            call.SendDtmf(method, dtmf, false);
            return true;
        }
        return false;
    }

    /**
     * 切换前后置摄像头
     *
     * @param activity
     * @param captureSurface
     */
    public void swapCamera(final Activity activity, SurfaceView captureSurface) {
        // The flag flips even without an active call, so the next startVideoChannel opens the
        // other camera. The orientation is computed for the new camera.
        frontCamera = !frontCamera;
        Logger2.debug(logTag, "swapCamera: camera index " + frontCamera);
        int degree = getCameraOrientation(frontCamera ? 1 : 0);
        swapCamera(
                frontCamera ? 1 : 0,
                getCameraOrientation(activity, degree),
                captureSurface);
        setCameraOutputRotation(getCameraOrientation(activity, degree));
    }

    /**
     * 切换摄像头
     *
     * @param camera_index 摄像头id
     * @param window_rotation
     * @param captureSurface
     * @return
     */
    public boolean swapCamera(int camera_index, int window_rotation, Object captureSurface) {
        // Changes the camera only during an active call, passing the already corrected rotation
        // and the preview surface.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (InCalling()) {
            call.GetMediaStream().GetVideoStream().ChangeCamera(camera_index, window_rotation, captureSurface);
            return true;
        }
        return false;
    }

    /**
     * 设置旋转角度
     *
     * @param mRotationDegrees
     * @return
     */
    public boolean setCameraOutputRotation(int mRotationDegrees) {
        // Applies the capture rotation only while InCalling is true.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (InCalling()) {
            call.GetMediaStream().GetVideoStream().ChangeCaptureRotation(mRotationDegrees);
            return true;
        }
        return false;
    }

    /**
     * 停止视频通道
     *
     * @return true: 成功， false: 失败
     */
    public boolean stopVideoChannel() {
        // Setting the direction to inactive pauses video both ways without ending the call.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (InCalling()) {
            call.GetMediaStream().GetVideoStream().SetMediaDirection(MediaDirection.Inactive);
            return true;
        }
        return false;
    }

    /**
     * 启动视频通道
     *
     * @return true: 成功， false: 失败
     */
    public boolean startVideoChannel() {
        // Setting the direction back to send and receive resumes video both ways.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (InCalling()) {
            call.GetMediaStream().GetVideoStream().SetMediaDirection(MediaDirection.SendRecv);
            return true;
        }
        return false;
    }


    /**
     * 设置视频流
     *
     * @param camera_index
     * @param rotation
     * @param captureSurface
     * @param remote_video_render
     * @param videoSize
     * @return true: 成功， false: 失败
     */
    public boolean setupVideoStream(int camera_index, int rotation, long captureSurface, long remote_video_render, VideoSize videoSize) {
        // A null size falls back to the stored mode. Capture starts for any tracked call, whatever
        // its state, while the rotation step inside needs InCalling. Only the camera index,
        // rotation and size are used.
        if (videoSize == null) {
            VideoSizeMode mode = getVideoSizeMode();
            videoSize = new VideoSize.Builder().setVideoSizeMode(mode).build();
        }

        if (JalneLixPhoneCallInfo.getInstance().getCall() != null) {
            startCapture(camera_index, rotation, videoSize);
            setCameraOutputRotation(rotation);
            return true;
        }
        return false;
    }

    /**
     * 开启捕获设备
     *
     * @param camera_index
     * @param rotation
     * @param videoSize
     * @return
     */
    public boolean startCapture(int camera_index, int rotation, VideoSize videoSize) {
        // Passes the camera index, rotation and the size's width, height, bitrate and fps to the
        // call's video stream.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call == null) return false;

        int width = videoSize.width;
        int height = videoSize.height;
        int bit_rate = videoSize.bitrate;
        int frame_rate = videoSize.fps;
        call.GetMediaStream().GetVideoStream().StartCapture(camera_index, rotation, width, height, bit_rate, frame_rate);
        return true;
    }

    /**
     * 停止捕获设备
     */
    public void stopCapture() {
        // Requires a tracked call.
        JalneLixPhoneCallInfo.getInstance().getCall().GetMediaStream().GetVideoStream().StopCapture();
    }

    /**
     * 连接捕获Renderer，用于显示自己
     *
     * @param captureSurface
     */
    public void connectCaptureRenderer(long captureSurface) {
        // Requires a tracked call; the surface handle is linked as the local capture renderer.
        JalneLixPhoneCallInfo.getInstance().getCall().GetMediaStream().GetVideoStream().ConnectCaptureRenderer(captureSurface);
    }

    /**
     * 连接远端渲染，用于显示对方
     *
     * @param remoteSurface
     */
    public void connectRemoteRenderer(long remoteSurface) {
        // Links the native renderer handle as the remote video sink, and does nothing without a
        // tracked call.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call == null) return;
        call.GetMediaStream().GetVideoStream().ConnectRemoteRenderer(remoteSurface);
    }


    /**
     * 判断是否在通话中
     *
     * @return true 正在通话中，false 未在通话
     */
    public boolean InCalling() {
        // "In a call" covers connected states, updates, pauses and early media. Because early
        // media counts, DTMF, camera control and the push guards treat ringing with media as busy.
        // hangUp instead decides by direction for early media.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call == null) return false;
        boolean in_calling = (call.GetCallState() == CallState.Answered ||
                call.GetCallState() == CallState.Updated ||
                call.GetCallState() == CallState.Resuming ||
                call.GetCallState() == CallState.Paused ||
                call.GetCallState() == CallState.Pausing ||
                call.GetCallState() == CallState.Updating ||
                call.GetCallState() == CallState.Resumed ||
                call.GetCallState() == CallState.EarlyMedia);

        return in_calling;
    }

    public boolean isCallFinish() {
        // True with no tracked call; states such as NewCall count as neither in a call nor
        // finished.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call == null || call.GetCallState() == CallState.Failed || call.GetCallState() == CallState.Unknown
                || call.GetCallState() == CallState.Hangup || call.GetCallState() == CallState.Cancel
                || call.GetCallState() == CallState.Rejected) {
            return true;
        }
        return false;
    }

    /**
     * sip网络重试
     */
    public void ResetTransport() {
        // Forwards to the engine's transport reset; nothing happens without an engine.
        if (sipEngine != null) {
            sipEngine.ResetTransport();
        }
    }

    /**
     * 静音
     *
     * @param enable ture 静音， false 取消静音
     * @return
     */
    public boolean muteMic(boolean enable) {
        // Applies the mute setting only while InCalling is true.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (InCalling()) {
            call.GetMediaStream().GetAudioStream().MuteMic(enable);
        }
        return false;
    }

    /**
     * 接听电话
     *
     * @param video 是否需要视频
     * @return true 成功， false 失败
     */
    public boolean AnswerCall(boolean video) {
        // Accepts an incoming SIP call with audio on and video as requested. This differs from
        // answerCall, which answers a pushed call by dialing out.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call != null) {
            call.Accept(true, video);
            return true;
        }
        return false;
    }

    /**
     * mqtt订阅
     *
     * @param topics
     * @return
     */
    public boolean suscribe(String[] topics) {
        // Subscribes with the client's default QoS for each topic; returns false without a client.
        if (pushClient != null) {
            int[] qos = pushClient.defaultQos(topics);
            return pushClient.subscribeWithQos(topics, qos);
        }
        return false;
    }

    /**
     * mqtt 断开连接回调
     *
     * @param cause
     */
    @Override
    public void connectionLost(Throwable cause) {
        // Only logs; within this class, reconnects come from the network receiver's
        // scheduleConnect.
        Logger2.debug(logTag, "push is lost ");
    }

    /**
     * 接收通知
     *
     * @param topic
     * @param message
     * @throws Exception
     */
    @Override
    public void messageArrived(final String topic, final MqttMessage message) throws Exception {
        // Called on the MQTT client's thread, so all handling is posted to the main handler and
        // runs in order with SIP callbacks and the call methods.
        Logger2.debug(logTag, "receiver mqtt message " + (handler == null));
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The payload is decoded with the platform default charset.
                String strPayload = new String(message.getPayload());
                Logger2.info(logTag, "messageArrived：mqtt->message = " + strPayload);
                try {
                    JSONObject jsonObject = new JSONObject(strPayload);
                    // 解析数据
                    String cmd = Utils.getJsonString(jsonObject, "cmd");
                    Logger2.debug(logTag, String.format("mqtt message cmd [%s]", cmd));

                    // Commands other than makeCall and hangUpCall are handled as business pushes
                    // and stop here. An empty cmd falls through and is then ignored.
                    boolean ret = dispatchBusinessPush(strPayload, cmd);
                    if (ret) return;

                    // While a call is in progress, both call commands are dropped.
                    if ("makeCall".equals(cmd) ||
                            "hangUpCall".equals(cmd)) {
                        if (InCalling()) {
                            if ("makeCall".equals(cmd)) {
                                Logger2.debug(logTag, "messageArrived = 当前正在通话当中");
                            } else {
                                Logger2.debug(logTag, "OnPushCallStateChange=当前正在通话中");
                            }
                            return;
                        }

                        if ("makeCall".equals(cmd)) {
                            // 来电
                            // 判断当前忙不忙
                            String transactionID = Utils.getJsonString(jsonObject, "transactionID");
                            // A makeCall for a different transaction while a door call is pending
                            // is dropped as busy; only a pending door call blocks here. The same
                            // transaction id is processed again.
                            DoorCallInfo doorCall = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
                            if (doorCall != null && !TextUtils.equals(doorCall.getTransactionID(), transactionID)) {
                                // 忙--当前用户是来电状态
                                Logger2.debug(logTag, "messageArrived = 当前用户是来电状态，忽略消息 ：" + transactionID);
                                return;
                            }

                            JSONObject data = Utils.getJSONObject(jsonObject, "data");
                            if (data != null) {
                                int incomingType = Utils.getJsonInt(data, "incomingType");
                                JSONArray jsonArray = Utils.getJsonArray(data, "disturbSip");

                                // 过滤当前用户是否需要发送电话
                                boolean b = isSipDisturbed(jsonArray);
                                // A do-not-disturb match drops the call before any state changes.
                                if (b) {
                                    return;
                                }

                                String appSipNo = null;
                                int state;
                                // Type 1 builds a door call record. The arrival topic is saved so
                                // that answerCall replies on that same topic.
                                if (incomingType == 1) {
                                    state = CallState.PushInconnimg.IntgerValue();

                                    DoorCallInfo info = new DoorCallInfo();
                                    info.setAppRoomId(Utils.getJsonString(data, "appRoomID"));
                                    info.setJalnelixGuid(Utils.getJsonString(data, "doorGuid"));
                                    info.setJalnelixName(Utils.getJsonString(data, "doorName"));
                                    info.setDoorId(Utils.getJsonString(data, "doorID"));
                                    info.setDoorSipNo(Utils.getJsonString(data, "doorSipNO"));
                                    info.setCallerImg(Utils.getJsonString(data, "callerImg"));

                                    info.setTransactionID(Utils.getJsonString(jsonObject, "transactionID"));
                                    info.setExpiredAt(Utils.getJsonString(jsonObject, "expiredAt"));
                                    info.setTitle(Utils.getJsonString(jsonObject, "title"));
                                    info.setContent(Utils.getJsonString(jsonObject, "content"));

                                    info.setTopic(topic);
                                    info.setIncomingType(incomingType);
                                    JalneLixPhoneCallInfo.getInstance().setDoorCallInfo(info);

                                } else {
                                    // Any other type is an intercom call. When appSipNO equals
                                    // this device's sip_no, this device is the caller and gets
                                    // PushNewCall. Otherwise it is a callee and gets
                                    // PushInconnimg. Example: own number "1001" with appSipNO
                                    // "1001" makes this device the calling party.
                                    appSipNo  = Utils.getJsonString(data, "appSipNO");

                                    HuHuToCallInfo info = new HuHuToCallInfo();
                                    info.setTransactionID(Utils.getJsonString(jsonObject, "transactionID"));
                                    info.setAppSipNO(appSipNo);
                                    info.setCallType(Utils.getJsonInt(data, "callType"));
                                    info.setFromUserID(Utils.getJsonString(data, "fromUserID"));
                                    info.setIncomingType(incomingType);
                                    info.setRemoteRoomID(Utils.getJsonString(data, "remoteRoomID"));
                                    info.setRoomID(Utils.getJsonString(data, "roomID"));
                                    info.setRoomNO(Utils.getJsonString(data, "roomNO"));
                                    info.setRoomName(Utils.getJsonString(data, "roomName"));
                                    info.setTitle(Utils.getJsonString(jsonObject, "title"));

                                    if (appSipNo.equals(SipInfoStore.getInstance().getSipInfo().sip_no)) {
                                        state = CallState.PushNewCall.IntgerValue();
                                        info.setCallingParty(true);
                                    } else {
                                        info.setCallingParty(false);
                                        state = CallState.PushInconnimg.IntgerValue();
                                    }

                                    JalneLixPhoneCallInfo.getInstance().setHuHuToCallInfo(info);
                                }

                                // The state and incoming type are saved before the listener runs,
                                // so answerCall can read them.
                                CallState callState = CallState.fromInt(state);
                                JalneLixPhoneCallInfo.getInstance().setCallState(callState)
                                        .setIncommingType(incomingType);

                                JalneLixPhoneContract.CallStateListener callStateListener = getCallStateListener();
                                if (callStateListener != null) {
                                    callStateListener.OnPushCallStateChange(JalneLixPhoneService.this, callState);
                                }

                                // Removing first means repeated pushes restart the 40 s window
                                // instead of adding a second timeout.
                                handler.removeCallbacks(hangUpTimeout);
                                handler.postDelayed(hangUpTimeout, 40000L);
                            }
                        } else {
                            String transactionID = Utils.getJsonString(jsonObject, "transactionID");
                            DoorCallInfo doorCall = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
                            HuHuToCallInfo huHuCall = JalneLixPhoneCallInfo.getInstance().getHuHuToCallInfo();
                            // The calling party learns of the answer and the end of its intercom
                            // call from SIP, not from the room's hangUpCall.
                            if (huHuCall != null && huHuCall.isCallingParty()) {
                                // The calling party ignores intercom hang-ups.
                                huHuCall = null;
                            }
                            // A pending door call's transaction wins over an intercom one.
                            // Example: door transaction "t1" pending and a hangUpCall for "t1"
                            // with another device's toSipNO gives PushHangUp and clears the call
                            // info.
                            String pendingID = doorCall != null ? doorCall.getTransactionID()
                                    : (huHuCall != null ? huHuCall.getTransactionID() : null);

                            // answerCall publishes hangUpCall with this device's own sip_no, and
                            // the same message comes back on the subscribed topic. A message
                            // carrying our own sip_no for the current push transaction is dropped
                            // here. An empty transactionID skips this check and goes to the next
                            // branch.
                            if ((doorCall != null || huHuCall != null) && !TextUtils.isEmpty(transactionID) && TextUtils.equals(transactionID, pendingID)) {
                                // Reached only for the pending transaction; toSipNO tells this
                                // device's own answer echo apart from another device's.
                                JSONObject data = Utils.getJSONObject(jsonObject, "data");
                                String to_sip_no = Utils.getJsonString(data, "toSipNO");
                                if (!TextUtils.isEmpty(to_sip_no)
                                        && to_sip_no.equals(SipInfoStore.getInstance().getSipInfo().sip_no)) {
                                    Logger2.debug(logTag, "receiver self mqtt message");
                                    return;
                                }
                            } else if ((doorCall == null && huHuCall == null) || !TextUtils.equals(transactionID, pendingID)) {
                                // With nothing pending, or a different transaction, the hang-up
                                // belongs to another call and is ignored.
                                return;
                            }

                            // The message is taken as the room ending the pushed call: listeners
                            // get PushHangUp and the pending data is cleared.
                            Logger2.debug(logTag, "push Hang Up");
                            CallState callState = CallState.PushHangUp;
                            JalneLixPhoneContract.CallStateListener callStateListener = getCallStateListener();
                            if (callStateListener != null) {
                                callStateListener.OnPushCallStateChange(JalneLixPhoneService.this, callState);
                            }
                            JalneLixPhoneCallInfo.getInstance().reset();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * True when this device's sip_no appears in the do-not-disturb array. A null or empty array
     * gives false, and an element that cannot be read as a string is skipped.
     */
    boolean isSipDisturbed(JSONArray jsonArray) {
        boolean intercept = false;
        if (jsonArray != null && jsonArray.length() != 0) {
            Logger2.info(logTag, "processOpenDisturbSipArray: " + jsonArray.toString());
            String selfSip = SipInfoStore.getInstance().getSipInfo().sip_no;
            Logger2.info(logTag, "processOpenDisturbSipArray: selfSip=" + selfSip);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Compared as strings, so a numeric element is compared in its string form.
                    if (TextUtils.equals(jsonArray.getString(i), selfSip)) {
                        intercept = true;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Logger2.debug(logTag, "processOpenDisturbSipArray: intercept " + intercept);
        return intercept;
    }

    /**
     * Takes every non-empty command other than makeCall and hangUpCall and returns true for it,
     * even when the payload cannot be parsed. Parsed pushes are broadcast with a PushInfoData
     * extra. auth_expires pushes also update topic subscriptions.
     */
    boolean dispatchBusinessPush(String strPayload, String cmd) {
        if (!TextUtils.isEmpty(cmd)
                && !cmd.equals("makeCall")
                && !cmd.equals("hangUpCall")) {
            Intent broadIntent = new Intent("com.doordusdk.mobile.push");
            Bundle bundle = new Bundle();
            // One Gson instance is created lazily and reused for later pushes.
            Gson gson = this.gson;
            if (gson == null) {
                gson = new Gson();
                this.gson = gson;
            }

            PushInfoData pushInfoData;
            try {
                pushInfoData = gson.fromJson(strPayload, PushInfoData.class);
            } catch (Throwable e) {
                pushInfoData = null;
                e.printStackTrace();
            }
            // An unparsable payload is logged and consumed, so messageArrived does not look at it
            // further.
            if (pushInfoData == null) {
                // 不符合解析规则
                Log.e(logTag, "业务消息推送数据无法解析-->" + strPayload);
                return true;
            }

            Logger2.debug(logTag, "收到业务消息推送");

            // The parsed object is attached under the key PUSH_DATA.
            bundle.putSerializable("PUSH_DATA", pushInfoData);
            broadIntent.putExtras(bundle);

            // 特别处理
            if (cmd.equalsIgnoreCase("auth_expires")) {
                // For auth_expires, type Add subscribes and Del unsubscribes the room topic. A
                // room id of 0 or an empty type skips both. Example: room 7 with Add calls
                // addTopic("app/room_id/7").
                String type = pushInfoData.getData().getType();
                int room_id = pushInfoData.getData().getRoom_id();
                if (!TextUtils.isEmpty(type) && room_id != 0) {
                    Logger2.debug(logTag, "authChange: " + type);
                    String topic = String.format("app/room_id/%d", room_id);
                    if ("Add".equalsIgnoreCase(type)) {
                        topic = String.format("app/room_id/%d", pushInfoData.getData().getRoom_id());
                        TopicManager.getInstance().addTopic(topic);
                    } else if ("Del".equalsIgnoreCase(type)) {
                        TopicManager.getInstance().removeTopic(topic);
                    }
                }
            }

            // The app's package name is added as a category, and the broadcast is sent for
            // auth_expires as well.
            broadIntent.addCategory(this.getPackageName());
            Utils.sendBroadcast(this, broadIntent);
            return true;
        }

        return false;
    }

    /**
     * Gives the door caller's image. The pushed callerImg is used when it is not empty. Otherwise
     * a relative path is built as caller/guid/formatted date/transactionID.jpg, with the date
     * taken from expiredAt as yyyy/MM/dd. Returns null without a pending door call.
     */
    public String getIncomeAvatarUrl() {
        String caller_img_url = null;
        if (JalneLixPhoneCallInfo.getInstance().getDoorCallInfo() != null) {
            DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
            caller_img_url = doorCallInfo.getCallerImg();
            if (caller_img_url != null && !caller_img_url.isEmpty()) {
                // 直接使用推送中的头像地址
            } else {
                String s1 = "/" + doorCallInfo.getJalnelixGuid();
                // expiredAt must hold a numeric string, or Long.parseLong throws
                // NumberFormatException.
                String s2 = "/" + Utils.dateFormat(Long.parseLong(doorCallInfo.getExpiredAt()), "yyyy/MM/dd");
                String s3 = "/" + doorCallInfo.getTransactionID() + ".jpg";
                caller_img_url = "caller" + s1 + s2 + s3;
                // make url
            }
        }

        return caller_img_url;
    }

    /**
     * PUSH结果回调接口
     *
     * @param iMqttDeliveryToken
     */
    @Override
    public void deliverComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        // Only logs the delivery token.
        Logger2.debug(logTag, "推送回调函数deliveryComplete方法执行 --->>>>>" + "IMqttDeliveryToken =" + iMqttDeliveryToken.toString());
    }


    /**
     * 获取网络广播
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Previous network, kept so a change of network type can be told apart from a repeat
         * notice for the same network.
         */
        private NetworkInfo lastNetworkInfo = null;

        /**
         * On each connectivity change it reports the network as up or down to the engine and
         * schedules an MQTT reconnect when the network is up. Any exception is treated as the
         * network being down.
         */
        public void onReceive(Context context, Intent intent) {
            Logger2.debug(logTag, "网络状态改变");

            NetworkInfo networkInfo = NetWorkUtils.getNetworkInfo(JalneLixPhoneService.this);
            try {
                if (NetWorkUtils.isNetWorkEnable(networkInfo)) {
                    Logger2.debug(logTag, networkInfo.getTypeName() + ": 网络状态[UP]");
                    if (sipEngine != null) {
                        // A change of network type is reported as down and then up. In the
                        // background setNetworkReachable passes on only the down report, so the
                        // engine sees the loss but not the recovery.
                        if (lastNetworkInfo != null && lastNetworkInfo.getType() != networkInfo.getType()) {
                            Logger2.warn(logTag, "网络切换 [" + lastNetworkInfo.getTypeName() + " => " + networkInfo.getTypeName() + "]!");
                            // 切换网络
                            setNetworkReachable(false);
                        }
                        setNetworkReachable(true);
                    }

                    // Reconnects 2000 ms after the network comes back.
                    if (pushClient != null) {
                        // mqtt
                        pushClient.scheduleConnect(2000L);
                    }
                } else {
                    Logger2.error(logTag, "网络状态[DOWN]!");
                    setNetworkReachable(false);
                }
                // Only updated on the normal path; after an exception the previous network is
                // kept.
                lastNetworkInfo = networkInfo;
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error(logTag, "网络状态[DOWN]!");
                // The engine check here repeats the one inside setNetworkReachable.
                if (sipEngine != null) {
                    setNetworkReachable(false);
                }
            }
        }
    }


    /**
     * Logs one line of service state for diagnostics, with the timestamps divided down to seconds.
     */
    public void printlnServiceInfo() {
        StringBuilder sb = new StringBuilder();


        ActivityLifecycleObserver observer = JalnelixSDKManager.getLifecycleCallbacks();
        // Unlike setNetworkReachable, a missing lifecycle observer counts as background here.
        boolean isForeground = observer != null && observer.isForeground();

        sb.append("top:").append(isForeground)
                .append(",").append("auto:")
                .append(JalnelixSDKManager.isAutoRunLoop())
                .append(",").append("start:")
                .append(timerFuture != null)
                .append(",").append("shutdown:")
                .append(scheduler != null && scheduler.isShutdown())
                .append(",").append("network:")
                .append(NetWorkUtils.isNetWorkEnable(getApplicationContext()))
                .append(",").append("startTime:")
                .append(startTimeMillis / 1000L)
                .append(",").append("stopTime:")
                .append(stopTimeMillis / 1000L)
                .append(",").append("destroy:")
                .append(destroyTimeMillis / 1000L);

        Log.i(logTag, sb.toString());
    }


    /**
     * Gate object other SDK code can query: isEnabled reports whether engine creation has started,
     * and performAction builds a new engine.
     */
    public SipStateGate sipEngineObserver = new SipStateGate() {

        @Override
        public boolean isEnabled() {
            return engineCreating;
        }

        @Override
        public void performAction() {
            // Uses the sipInfo snapshot taken in onCreate, not the value now in SipInfoStore,
            // unlike terminateSipEngine.
            createSipEngine(sipInfo);
        }
    };
}
