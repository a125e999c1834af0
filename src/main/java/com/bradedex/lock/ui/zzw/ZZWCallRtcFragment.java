/*
 * Drives an incoming video call screen. It rings or vibrates on creation according to the ringer
 * mode. When the user accepts, it builds an RTC SDK session that shows remote video and sends and
 * receives audio for the room given in its arguments. SDK callbacks become integer codes posted to
 * a weakly held Handler on the main thread, which dispatches them to UI and teardown methods; a
 * code that is already queued is dropped. Shared flags record acceptance, whether any status
 * arrived within the 10-second connect check, and hang-up. Teardown ends in the host listener's
 * finishActivity.
 */
package com.bradedex.lock.ui.zzw;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.lock.R;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

import garleno.interfaces.CallStatus;
import garleno.interfaces.StateListener;
import garleno.webrtc.AppRtcSDK;
import garleno.webrtc.CameraType;
import garleno.webrtc.RTCSDK;

public class ZZWCallRtcFragment extends Fragment {
    private static final String TAG = "ZZWCallRtcFragment";

    private ImageView video_call_connect;//接通按钮

    private ImageView video_call_hang;//挂断
    private ImageView video_un_lock;//解锁
    private TextView video_call_head_hint;
    private TextView tx_call_video;
    private ImageView video_call_head;
    private SurfaceViewRenderer remoteRender;
    private TextView tv_status;
    private Chronometer tv_time;
    /**
     * These are handler message codes, and each must be distinct because queued messages are
     * matched and deduplicated by this value alone.
     */
    private static final int SHOW_TOAST = 2;//显示TOAST
    private static final int DELAY_FINISH = 3;//延时关闭
    private static final int THIS_CALL_BEGIN = 4;//通话开始
    private static final int THIS_CALL_NO_BODY = 5;//无人应答,关闭
    private static final int THIS_CALL_BUSY = 6;//占线中，通话结束
    private static final int THIS_CALL_NO_ROOM = 7;//房间不存在,关闭
    private static final int THIS_CALL_IS_FULL = 8;//房间已满,关闭
    private static final int CHECK_CONNECT_STATUS = 9;//检测socket连接状态
    private static final int CLOSE = 1;//收到socket关闭
    private static final int INITIATIVE_FINISH = 10;
    /**
     * Set on local hang-up or remote close; while true, SDK log lines are no longer printed.
     */
    private boolean isHungUp;//是否挂断

    private RTCSDK apprtc;

    private ZZWCallStatusListerner mStatusCallback;
    /**
     * Static, so it is shared by every instance, and stopping cancels whichever vibrator was
     * stored last.
     */
    private static Vibrator vibrator;
    private Ringtone ringtone;
    /**
     * Read when the socket opens and before scheduling the connect check; nothing shown here sets
     * it, so it stays false.
     */
    private boolean initer = false;
    private Button openDoor;
    private final int DELAY_FINISH_TIME = 2000;
    /**
     * Becomes true when the SDK reports any call status; the connect check closes the call if it
     * is still false after 10 seconds.
     */
    private boolean isStarConnectError;//连接socket 是否出错
    /**
     * Null before onCreateView and after onDestroy, and the message helpers then do nothing.
     */
    private MyHandler myHnalder;


    /**
     * Set when the accept button is tapped; it decides whether hang-up must notify the peer first.
     */
    private boolean isStartVideo = false;//是否点击了接听


    /**
     * Skips the toast when detached, since getActivity() then returns null.
     */
    private void showToast(final String toast) {
        if (isAdded()) {
            Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Static with a weak reference, so delayed messages (up to 10 s) don't keep a destroyed
     * fragment alive; once the fragment is collected, messages are ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ZZWCallRtcFragment> refrence;

        MyHandler(ZZWCallRtcFragment fragment) {
            refrence = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ZZWCallRtcFragment fragment = refrence.get();
            if (fragment != null) {
                switch (msg.what) {

                    case CHECK_CONNECT_STATUS:
                        // No status arrived within 10 seconds, so the connection is treated as
                        // failed.
                        if (!fragment.isStarConnectError) {
                            LogUtils.e("check connect status fail prepare close");
                            if (fragment.isAdded()) {
                                Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_LONG).show();
                            }
                            fragment.closeCall();
                        }
                        break;
                    case SHOW_TOAST:
                        fragment.showToast(msg.obj.toString());
                        break;
                    case DELAY_FINISH:
                        fragment.closeCall();
                        break;
                    case INITIATIVE_FINISH:
                        fragment.initiativeFinish();
                        break;
                    case THIS_CALL_BEGIN:
                        fragment.callBegin();
                        LogUtils.i("开始通话");
                        break;
                    case THIS_CALL_NO_BODY:
                        fragment.callNoBody();
                        break;
                    case THIS_CALL_BUSY:
                        fragment.callBusy();
                        break;
                    case THIS_CALL_NO_ROOM:
                        fragment.callNoRoom();
                        break;
                    case THIS_CALL_IS_FULL:
                        fragment.callIsFull();
                        break;
                    // Remote bye or socket close: marking hung up first silences further SDK
                    // logging before teardown.
                    case CLOSE:
                        Log.i(TAG, "handler close");
                        fragment.isHungUp = true;
                        fragment.closeCall();
                        break;
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement ZZWCallStatusListerner; otherwise attaching fails
            // with a ClassCastException naming the activity.
            mStatusCallback = (ZZWCallStatusListerner) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement callStatusListerner");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call, container, false);
        // Created on the main thread, so every posted code is handled on the main looper and may
        // touch views, whatever thread the SDK callback came from.
        myHnalder = new MyHandler(ZZWCallRtcFragment.this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tv_status = view.findViewById(R.id.tv_status);
        tv_time = view.findViewById(R.id.chronometer);
        remoteRender = view.findViewById(R.id.remote_video_view);

        video_call_connect = view.findViewById(R.id.video_call_connect);
        video_call_head_hint = view.findViewById(R.id.video_call_head_hint);
        video_un_lock = view.findViewById(R.id.video_un_lock);

        tx_call_video = view.findViewById(R.id.tx_call_video);

        video_call_hang = view.findViewById(R.id.video_call_hang);
        video_call_head = view.findViewById(R.id.video_call_head);
        isHungUp = false;
        //接听按钮
        video_call_connect.setOnClickListener(onClickListener);
        //开门按钮
        video_un_lock.setOnClickListener(onClickListener);
        //挂断按钮
        video_call_hang.setOnClickListener(onClickListener);

        // Ringing starts as soon as the view exists and stops on accept, hang-up, close or
        // onPause.
        showSystemDefaultRing(true);// 响铃

    }


    /**
     * A field initializer runs at construction, so this listener is already set when initView
     * registers it.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.video_call_connect) {
                //开始通话

                isStartVideo = true;
                startCall();

            } else if (v.getId() == R.id.video_un_lock) {
                //开门
                onOpenDoor();
            } else if (v.getId() == R.id.video_call_hang) {
                //关闭通话
                onCallHangUp();
            }
        }
    };


    /**
     * Accepting stops the alert before connecting. apprtc stays null until this runs, so door-open
     * and volume calls do nothing earlier.
     */
    public void startCall() {
        showSystemDefaultRing(false);
        initAppRtc();
    }


    /**
     * Room URI and id come from the arguments the host set, so getArguments() must be non-null.
     * Video sending is disabled while audio goes both ways. The listener and the 10-second check
     * are set up before startConnect is called.
     */
    private void initAppRtc() {
        apprtc = new AppRtcSDK.Builder()
                .setDefaultIniter(false)
                .setDelaultVideoCallReceiveEnabled(true)
                .setDelaultVideoCallSendEnable(false)
                .setDelaultRemoteRender(remoteRender)
                .setDelaultCameraType(CameraType.FRONT_CAMERA)
                .setDelaultRoomUri(Uri.parse(getArguments().getString("roomUri")))
                .setDelaultRoomId(getArguments().getString("org.appspot.apprtc.ROOMID"))
                .setDelaultP2pdirect(false)//音视频呼叫/呼叫的推流类型(p2p/推流)
                .setDelaultCameraType(0)
                .setDelaultAudioCallReceiveEnabled(true)//是否接收语音
                .setDelaultAudioCallSendEnable(true)//是否上传语音
                .build();
        apprtc.setDelaultStateListener(new StateListener() {
            @Override
            public void onWebSocketOpen() {
                // socket 初始化完成
                if (initer) {
                    if (mStatusCallback != null) {
                        mStatusCallback.initRoomSuccess();
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                //收到socket消息
                praseMessageReciece(message);
            }

            @Override
            public void onError(int errorCode) {
                //socket 错误
                praseError(errorCode);
            }

            @Override
            public void onClose() {
                //socket 关闭
                LogUtils.i("收到关闭");
                Log.d("ZZWCallRtcFragment", "sgsdgsgwrtgwr---关闭");
                // Any socket close is queued as CLOSE, the same path a remote bye takes.
                sendHandlerMesage(CLOSE, 0);
            }

            @Override
            public void onStatusChange(CallStatus status) {
                //状态改变
                Log.d("ZZWCallRtcFragment", "sgsdgsgwrtgwr---onStatusChange-----" + status);
                praseStatus(status);
            }

            @Override
            public void logAndToast(String msg) {
                //log打印
                if (!isHungUp) {
                    Log.d("ZZWCallRtcFragment", "sgsdgsgwrtgwr---logAndToast----" + msg);
                }
            }
        });
        // Example: a connect that gets no status for 10000 ms fires CHECK_CONNECT_STATUS and
        // closes the call; any earlier status cancels it.
        if (!initer) {
            isStarConnectError = false;
            //10秒后检测是否连接成功
            sendHandlerMesage(CHECK_CONNECT_STATUS, 10000);
        }

        apprtc.startConnect(getActivity());
    }


    /**
     * 处理socket 出错
     *
     * @param error
     */
    private void praseError(int error) {
        // Codes 1 and 2 queue CLOSE only when the fragment is already detached; any other code is
        // ignored.
        switch (error) {
            case 1:
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else {
                    sendHandlerMesage(CLOSE, 0);
                }
                break;
            case 2:
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else {
                    sendHandlerMesage(CLOSE, 0);
                }
                break;
        }
    }

    /**
     * 处理底层发现的状态改变
     *
     * @param status
     */
    private void praseStatus(CallStatus status) {
        // Any status, including ones not listed below, counts as proof of connection and cancels
        // the pending 10-second check.
        isStarConnectError = true;
        removeHandlerMessage(CHECK_CONNECT_STATUS);
        // Each SDK status maps to its own handler code, so the UI work runs on the main thread.
        switch (status) {
            case CALL_BEGIN:
                sendHandlerMesage(THIS_CALL_BEGIN, 0);
                break;
            case CALL_NOROOM:
                sendHandlerMesage(THIS_CALL_NO_ROOM, 0);
                break;
            case CALL_NOBODY:
                sendHandlerMesage(THIS_CALL_NO_BODY, 0);
                break;
            case CALL_IS_FULL:
                sendHandlerMesage(THIS_CALL_IS_FULL, 0);
                break;
            case CAll_BUSY:
                sendHandlerMesage(THIS_CALL_BUSY, 0);
                break;
        }
    }


    /**
     * The switch to the live-video layout happens only while a listener is attached, so after
     * onDestroy nothing changes.
     */
    protected void callBegin() {
        if (mStatusCallback != null) {
            mStatusCallback.onStatusChange(CallStatus.CALL_BEGIN);
            remoteRender.setVisibility(View.VISIBLE);
            video_call_head_hint.setVisibility(View.GONE);
            video_call_head.setVisibility(View.GONE);
            video_un_lock.setVisibility(View.VISIBLE);
            video_call_connect.setVisibility(View.GONE);
            tx_call_video.setVisibility(View.GONE);
        }
    }

    protected void callNoRoom() {

        tv_time.setVisibility(View.GONE);
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText("");
        if (mStatusCallback != null) {
            mStatusCallback.onStatusChange(CallStatus.CALL_NOROOM);
        }
        // No room: the status stays on screen for 10 s, then DELAY_FINISH tears the call down.
        sendHandlerMesage(DELAY_FINISH, 10000);
    }


    protected void callNoBody() {

        tv_status.setText("");
        tv_status.setVisibility(View.VISIBLE);
        tv_time.setVisibility(View.GONE);
        if (mStatusCallback != null) {
            mStatusCallback.onStatusChange(CallStatus.CALL_NOBODY);
        }

        // Unlike the other failure cases, no answer hangs up at once, sending bye first if the
        // call was accepted.
        onCallHangUp();
    }


    protected void callIsFull() {
        tv_time.setVisibility(View.GONE);
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText("");
        if (mStatusCallback != null) {
            mStatusCallback.onStatusChange(CallStatus.CALL_IS_FULL);
        }
        // Room full: same 10-second delay before teardown as the no-room case.
        sendHandlerMesage(DELAY_FINISH, 10000);
    }

    protected void callBusy() {

        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText("");
        tv_time.setVisibility(View.GONE);
        if (mStatusCallback != null) {
            mStatusCallback.onStatusChange(CallStatus.CAll_BUSY);
        }
        // Busy closes faster, after 2000 ms.
        sendHandlerMesage(DELAY_FINISH, 2000);
    }


    /**
     * A remote hang-up arrives either as the plain marker string or as JSON whose type is "bye",
     * and both become CLOSE. Text that is not JSON or lacks "type" throws JSONException, which is
     * swallowed, so other messages are ignored.
     */
    private void praseMessageReciece(String message) {
        if (message.equals("malimalibye")) {
            sendHandlerMesage(CLOSE, 0);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(message);
                String type = jsonObject.getString("type");
                if (type != null) {
                    if (type.equals("bye")) {
                        LogUtils.i("bye，收到挂断");
                        sendHandlerMesage(CLOSE, 0);
                    }
                }
            } catch (Exception mediaEx) {
                mediaEx.getLocalizedMessage();
            }
        }
    }

    //开门不关闭通话
    public void onOpenDoor() {
        // Like the bye signal, the door-open signal goes out in both the JSON form and the
        // plain-string form, and the call keeps running.
        if (apprtc != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "malimalihome");
                apprtc.sendMessageToOther(jsonObject.toString());
                apprtc.sendMessageToOther("malimalihome");
                LogUtils.i("onOpenDoor " + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //挂断
    public void onCallHangUp() {
        showSystemDefaultRing(false);
        // After accept, bye goes out in both forms and the screen closes 2000 ms later through
        // INITIATIVE_FINISH. Before accept there is no session to notify, so it finishes right
        // away.
        if (isStartVideo) {
            if (isAdded() && apprtc != null) {
                isHungUp = true;
                JSONObject j = new JSONObject();
                try {
                    j.put("type", "bye");
                    apprtc.sendMessageToOther(j.toString());
                    apprtc.sendMessageToOther("malimalibye");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            sendHandlerMesage(INITIATIVE_FINISH, 2000);
        } else {
            initiativeFinish();
        }
    }


    /**
     * Disconnects and finishes the host only while attached with a session; otherwise it just
     * stops the alert. For instance, a CLOSE before accept, when apprtc is still null, only stops
     * ringing.
     */
    private void closeCall() {
        if (isAdded() && apprtc != null) {
            apprtc.disconnect();
            if (mStatusCallback != null) {
                mStatusCallback.finishActivity();
            }
        }
        showSystemDefaultRing(false);
    }


    /**
     * Used for a local hang-up; unlike closeCall, it finishes the host even when detached or
     * without a session.
     */
    private void initiativeFinish() {
        if (apprtc != null) {
            apprtc.disconnect();
        }
        if (mStatusCallback != null) {
            mStatusCallback.finishActivity();
        }
    }


    //降低通话声音
    public void lowAudio() {
        if (apprtc != null) {
            apprtc.lowAudio();
        }
    }

    //拓大通话声音
    public void raiseAudio() {
        if (apprtc != null) {
            apprtc.raiseAudio();
        }
    }


    /**
     * Posts a code unless one is already queued, so repeated triggers collapse: two CLOSE posts
     * before the first is handled give one teardown. A delay of 0 still runs later on the main
     * looper.
     */
    private void sendHandlerMesage(int msgType, long delay) {
        MyHandler handler = myHnalder;
        if (handler != null) {
            if (!handler.hasMessages(msgType)) {
                handler.sendEmptyMessageDelayed(msgType, delay);
            }
        }
    }

    /**
     * Cancels every queued message with this code.
     */
    private void removeHandlerMessage(int msgType) {
        MyHandler handler = myHnalder;
        if (handler != null) {
            if (handler.hasMessages(msgType)) {
                handler.removeMessages(msgType);
            }
        }
    }


    /**
     * 根据系统的响铃静音状态来确认是否需要响铃和震动
     *
     * @param isShow
     */
    private void showSystemDefaultRing(boolean isShow) {

        // Ringer mode decides the alert: silent gives none, vibrate gives vibration only, normal
        // gives ring plus vibration. Stop requests stop both whatever the mode.
        if (!isShow) {
            startSystemLongRing(false);
            startLongVibrate(false);
            return;
        }
        // Needs an attached fragment, since getActivity() supplies the audio service.
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT://静音
                break;
            case AudioManager.RINGER_MODE_VIBRATE://震动
                startLongVibrate(isShow);//开始长时间震动
                break;
            case AudioManager.RINGER_MODE_NORMAL://正常
                startSystemLongRing(isShow);//开始响铃
                startLongVibrate(isShow);//开始长时间震动
                break;
        }

    }


    /**
     * 开始响铃
     *
     * @param isShow
     */
    public void startSystemLongRing(boolean isShow) {
        try {
            if (isShow) {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                ringtone = RingtoneManager.getRingtone(getActivity(), notification);
                // Looping exists only from API 28, so older devices play the ringtone once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ringtone.setLooping(true);
                }
                ringtone.play();
            } else {
                if (ringtone != null) {
                    ringtone.stop();
                    ringtone = null;
                }
            }
        } catch (Exception e) {
            // Any failure, such as getRingtone returning null, is caught and dropped so the call
            // flow continues.
            e.getLocalizedMessage();
        }
    }

    /**
     * 开始长时间震动
     */
    public void startLongVibrate(boolean isShow) {
        try {
            if (isShow) {
                vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator.hasVibrator()) {
                    // The pattern alternates 1000 ms off and 1400 ms on, 15 times: 15 × 2400 =
                    // 36000 ms, about 36 s of alerting.
                    long[] pattern = {1000, 1400, 1000, 1400, 1000, 1400, 1000, 1400, 1000, 1400,
                            1000, 1400, 1000, 1400, 1000, 1400, 1000, 1400, 1000, 1400, 1000, 1400
                            , 1000, 1400, 1000, 1400, 1000, 1400, 1000, 1400};
                    // A repeat index of -1 plays the pattern once instead of looping.
                    vibrator.vibrate(pattern, -1);
                }
            } else {
                if (vibrator != null) {
                    vibrator.cancel();
                    vibrator = null;
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground silences ring and vibration.
        showSystemDefaultRing(false);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myHnalder != null) {
            // Removing queued messages and nulling the handler keeps delayed teardown from
            // running, and makes later SDK callbacks post nothing.
            myHnalder.removeCallbacksAndMessages(null);
            myHnalder = null;
        }
        if (apprtc != null) {
            apprtc.disconnect();
        }
        mStatusCallback = null;
    }


}
