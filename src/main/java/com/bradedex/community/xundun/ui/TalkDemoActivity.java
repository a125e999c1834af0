/*
 * Runs an incoming intercom call screen: it reads the room from the launching intent, fetches a
 * channel token, then starts a WorkThread that is handed processHandler, whose messages reach
 * handleMessage here. While waiting, a looping ringtone and vibration play and a chronometer
 * counts. Entering the room arms a one-minute wait-for-answer timeout and a five-second enter
 * timeout, and answering replaces the first with a five-minute talk timeout. Most ways out
 * (hang-up, a double back press, a timeout, some worker messages, onStop, a close-system-dialogs
 * broadcast) end in stopUnActive, which silences the ring, releases the worker and finishes.
 * Message handling is gated by active, set in onResume and cleared in onStop.
 */
package com.bradedex.community.xundun.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradedex.community.R;
import com.taldera.calling.CallBack;
import com.taldera.calling.ContextHandler;
import com.taldera.calling.SystemUtil;
import com.taldera.calling.TalkHelper;
import com.taldera.calling.TkNetSocketOpt;
import com.taldera.calling.ToastUtil;
import com.taldera.calling.WorkThread;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * processHandler is built with this activity as its IContextHandler, and handleMessage below is
 * that interface's callback.
 */
public class TalkDemoActivity extends Activity implements View.OnClickListener, ContextHandler.IContextHandler {
    private View btn_answer_1, btn_hangup_1, ll_answer_1;
    private static final String TAG = "cloud_talk";

    private Ringtone ringtone;
    /**
     * Set only by startPlayRing, so stopPlayRing cancels vibration only once and only if it was
     * started.
     */
    private boolean isVirating;
    /**
     * True from enterRoomSuccess until exitRoom; stopActive uses it to choose between a two-second
     * delayed exit and an immediate one.
     */
    private boolean inRoom;
    private String roomId;
    /**
     * Read from the intent and handed unchanged to WorkThread.setData in iniTalk.
     */
    private String channel_profile;
    private FrameLayout container;
    private ImageView ivCall;
    private AudioManager audioManager;
    private Chronometer tickTime;
    private TextView tvCloudStatus;


    /**
     * Delays in milliseconds: 5 s to hear back after entering, 60,000 ms to be answered, 300,000
     * ms of talk.
     */
    private static final int ENTER_COUNT_TIME = 5 * 1000;
    private static final int CALLING_COUNT_TIME = 1 * 60 * 1000;
    private static final int TALKING_COUNT_TIME = 5 * 60 * 1000;


    /**
     * Timeout codes; each is posted delayed on processHandler and removed or ignored once its
     * phase is over.
     */
    private static final int MSG_ENTER_TIME_OUT = 105;
    private static final int MSG_TALKING_TIME_OUT = 103;
    private static final int MSG_WAIT_ACCEPT_TIME_OUT = 102;

    private static final int MSG_SHOW_SURFACEVIEW = 201;
    private static final int MSG_HIDE_TOAST_MESSAGE = 202;

    private static final int MSG_WORK_THREAD_INI_FAILED = 301;

    /**
     * Checked when answering; only those not yet granted are requested.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static final int PERMISSION_CODES = 1001;

    private WorkThread workThread;

    private boolean active = false;
    /**
     * Set by stopActive so a later answer press returns early while the stop is under way.
     */
    private boolean hanging = false;

    public final ContextHandler processHandler = new ContextHandler(this);

    /**
     * Dispatches numeric messages on the handler's thread; cases either advance the call, resize
     * the video container or end the call through stopUnActive.
     */
    @Override
    public void handleMessage(Message m) {
        TkNetSocketOpt.ViperLogI(TAG, "handleMessage msg:" + m.what);

        // Once stopped (active is false from onStop, which ends the call) every message is dropped;
        // while only paused, as under the permission dialog, messages are still handled.
        if (!active) {
            TkNetSocketOpt.ViperLogI(TAG, "NOT active, return");
            return;
        }

        switch (m.what) {
            // Message 502 runs enterRoomSuccess, which sends the enter request and arms both the
            // enter and the wait-for-answer timeouts.
            case 502:
                enterRoomSuccess();
                break;
            case 504:
                // Recorded so that a later MSG_ENTER_TIME_OUT returns without ending the call.
                userIn = true;
                break;
            case 508:
                // obj is unboxed from an Integer; the calling animation is hidden before the
                // remote video is attached to container.
                final int mUserId = (int) m.obj;
                if (workThread != null) {
                    ivCall.setVisibility(View.GONE);
                    workThread.setupRemoteVideo(this, container, mUserId);
                }
                break;
            case 50503:
                // Removing the enter timeout has the same effect as userIn for that check.
                processHandler.removeMessages(MSG_ENTER_TIME_OUT);
                break;
            case 501:
            case MSG_WORK_THREAD_INI_FAILED:
                Toast.makeText(this, "云对讲初始化失败，请重试", Toast.LENGTH_SHORT).show();
                // This path releases the worker and finishes directly; the ring is stopped later
                // when onStop runs stopUnActive.
                stopWorkThread();
                finish();
                break;
            case 503:
            case 50501:
            case 50502:
                stopUnActive();
                break;
            case 507:
                // Resizing here happens only after a 510 message has set firstShow; before that,
                // 507 is ignored.
                if (!firstShow) {
                    return;
                }
                int[] mVideoSize = (int[]) m.obj;
                RelativeLayout.LayoutParams lp = null;
                // Landscape source fills the screen width: 640x480 on a 1080-pixel-wide screen
                // gives 1080x810.
                if (mVideoSize[0] > mVideoSize[1]) {
                    int mWidth = getResources().getDisplayMetrics().widthPixels;
                    int mHeight = mWidth * mVideoSize[1] / mVideoSize[0];
                    lp = new RelativeLayout.LayoutParams(mWidth, mHeight);
                } else {
                    // Portrait source is first fitted to two thirds of the screen height: 480x640
                    // on a 1080x1920 screen gives height 1280 and width 960, which fits.
                    int mWidth = getResources().getDisplayMetrics().widthPixels;
                    int mHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
                    int t_width = mVideoSize[0] * mHeight / mVideoSize[1];
                    // If the fitted width overflows the screen, the width is clamped instead:
                    // 720x800 gives 1152 > 1080, so 1080x1200.
                    if (t_width > mWidth) {
                        int t_height = mWidth * mVideoSize[1] / mVideoSize[0];
                        lp = new RelativeLayout.LayoutParams(mWidth, t_height);
                    } else {
                        lp = new RelativeLayout.LayoutParams(t_width, mHeight);
                    }
                }
                container.setLayoutParams(lp);
                break;

            case 510:
                int[] mSize = (int[]) m.obj;
                RelativeLayout.LayoutParams params = null;
                if (mSize[0] > mSize[1]) {
                    int mWidth = getResources().getDisplayMetrics().widthPixels;
                    int mHeight = mWidth * mSize[1] / mSize[0];
                    params = new RelativeLayout.LayoutParams(mWidth, mHeight);
                } else {
                    int mWidth = getResources().getDisplayMetrics().widthPixels;
                    int mHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
                    int t_width = mSize[0] * mHeight / mSize[1];
                    if (t_width > mWidth) {
                        int t_height = mWidth * mSize[1] / mSize[0];
                        params = new RelativeLayout.LayoutParams(mWidth, t_height);
                    } else {
                        params = new RelativeLayout.LayoutParams(t_width, mHeight);
                    }
                }
                container.setLayoutParams(params);
                // Same sizing rules as 507; this case also unlocks later 507 resizes.
                firstShow = true;
                break;
            case MSG_HIDE_TOAST_MESSAGE:
                tvCloudStatus.setVisibility(View.INVISIBLE);
                tvCloudStatus.setText("");
                break;
            case MSG_WAIT_ACCEPT_TIME_OUT:
                stopUnActive();
                break;
            case MSG_TALKING_TIME_OUT:
                stopUnActive();
                break;
            case MSG_ENTER_TIME_OUT:
                // A 504 message already arrived, so the enter is treated as successful.
                if (userIn) {
                    return;
                }
                ToastUtil.show(this, "连接超时");
                stopUnActive();
                break;
        }
    }

    private boolean firstShow;

    private boolean userIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screen-on and portrait lock are set before super.onCreate and setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_demo);


        Intent intent = getIntent();

        roomId = intent.getStringExtra("chat_room");
        channel_profile = intent.getStringExtra("channel_profile");
        String call_title = "与" + intent.getStringExtra("from_addr") + "对讲中";
        // Only a type of 1 passes true to TalkHelper; any other or missing value passes false.
        int typ = getIntent().getIntExtra("type", 0);
        boolean isVideo = typ == 1;
        TalkHelper.HELPER.setMobileSupportVideo(isVideo);


        TextView tv_nick = findViewById(R.id.tv_nick);

        tv_nick.setText(call_title);
        ll_answer_1 = findViewById(R.id.ll_answer_1);
        btn_answer_1 = findViewById(R.id.btn_answer_1);
        btn_answer_1.setOnClickListener(this);
        btn_hangup_1 = findViewById(R.id.btn_hangup_1);
        btn_hangup_1.setOnClickListener(this);
        container = findViewById(R.id.opposite_surface);
        tickTime = findViewById(R.id.tv_call_time);
        TextView self_video = findViewById(R.id.blue_video_area);
        ivCall = findViewById(R.id.iv_video_call);
        tvCloudStatus = findViewById(R.id.tv_status);
        tvCloudStatus.setVisibility(View.INVISIBLE);

        tickTime.setFormat("等待接听：%s");
        self_video.setText(getIntent().getStringExtra("title"));


        // Initial 320:240 box across the full width, e.g. 1080 wide gives 1080x810, until a size
        // message arrives.
        int mWidth = getResources().getDisplayMetrics().widthPixels;
        int mHeight = mWidth * 240 / 320;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);
        container.setLayoutParams(params);

        ivCall.setBackgroundResource(R.drawable.video_call_anim);
        AnimationDrawable ad = (AnimationDrawable) ivCall.getBackground();
        ad.start();

        TkNetSocketOpt.ViperLogI(TAG, "set CALLING_COUNT_TIME:" + CALLING_COUNT_TIME);

        // Checked after the views are set up but before any token request, so an empty room
        // finishes the screen without starting a worker or a ring.
        if (TextUtils.isEmpty(roomId)) {
            Toast.makeText(this, "接听失败，房间号为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        getToken(roomId);
    }

    /**
     * Asynchronous; on onFail or a JSON error it only logs, so the screen keeps its animation with
     * no worker, no ring and no running chronometer.
     */
    private void getToken(final String roomId) {
        TalkHelper.HELPER.getChannelToken(roomId, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    final String token = data.getString("token");
                    final int uid = data.getInt("uid");

                    // iniTalk touches the chronometer and the ringtone, so it runs on the UI
                    // thread, and not once a hang-up or back press has finished the screen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                iniTalk(uid, token, roomId, channel_profile);
                            }
                        }
                    });
                } catch (Exception ex) {
                    Log.d("getToken", "json 解析错误");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("getToken", msg);
            }
        });
    }


    /**
     * Sends stop to the worker first; if already in the room it waits two seconds before exiting,
     * otherwise it exits at once.
     */
    private void stopActive() {
        stopPlayRing();
        hanging = true;
        if (workThread != null) {
            workThread.sendStop();
        }
        if (inRoom) {
            processHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopUnActive();
                }
            }, 2000);
        } else {
            stopUnActive();
        }
    }

    /**
     * Repeat calls find audioManager and workThread already null and skip them, so every exit path
     * can call this.
     */
    private void stopUnActive() {
        stopPlayRing();
        exitRoom();

    }

    /**
     * Called on the UI thread once the token arrives; until workThread is set here, answer()
     * returns early.
     */
    private void iniTalk(int uuid, String mTokenSt, String mRoomId, String mChannelProfile) {
        workThread = new WorkThread(this, processHandler);
        workThread.setData(uuid, mTokenSt, mRoomId, mChannelProfile);
        workThread.start();

        // The chronometer counts the waiting time from now, using the format set in onCreate.
        tickTime.setBase(SystemClock.elapsedRealtime());
        tickTime.start();

        startPlayRing();
    }

    /**
     * Ignored before the worker exists or after hang-up; stopping the ring before the permission
     * check keeps it silent while the dialog is shown.
     */
    private void answer() {
        if (workThread == null || hanging) {
            return;
        }
        stopPlayRing();

        requestPermission();
    }

    /**
     * inRoom is cleared first so a later stopActive exits without the two-second delay.
     */
    private void exitRoom() {
        inRoom = false;
        stopWorkThread();
        finish();
    }

    /**
     * The wait-for-answer timeout starts when the room is entered, not when the screen opens.
     */
    private void enterRoomSuccess() {
        inRoom = true;
        processHandler.sendEmptyMessageDelayed(MSG_WAIT_ACCEPT_TIME_OUT, CALLING_COUNT_TIME);
        if (workThread != null) {
            workThread.sendEnter();
        }
        processHandler.sendEmptyMessageDelayed(MSG_ENTER_TIME_OUT, ENTER_COUNT_TIME);
    }

    /**
     * Restarts the chronometer from zero with the talk format and swaps the wait-for-answer
     * timeout for the talk timeout before telling the worker.
     */
    private void accept() {
        tickTime.setFormat("通话时间：%s");
        tickTime.setBase(SystemClock.elapsedRealtime());
        tickTime.start();
        processHandler.removeMessages(MSG_WAIT_ACCEPT_TIME_OUT);
        processHandler.sendEmptyMessageDelayed(MSG_TALKING_TIME_OUT, TALKING_COUNT_TIME);
        if (workThread != null) {
            workThread.accept();
        }
    }


    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the list of missing permissions; the call is accepted directly when none are missing.
     */
    private void requestPermission() {
        List<String> requestPermissions = new ArrayList<>();

        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission);
            }
        }
        // Below Android M permissions are granted at install time, so the else branch accepts
        // without asking.
        if (requestPermissions.size() > 0 &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(requestPermissions.toArray(new String[0]), PERMISSION_CODES);
        } else {
            if (TextUtils.isEmpty(roomId)) {
                toast("roomId 为空");
            } else {
                accept();
            }
        }
    }

    /**
     * A denial of the first requested permission ends the call; otherwise, including an empty
     * result array, it goes on to accept.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODES) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                toast("没有权限，请到设置中打开麦克风和存储权限");
                stopUnActive();
            } else {
                if (TextUtils.isEmpty(roomId)) {
                    toast("roomId 为空");
                } else {
                    accept();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Hiding the answer row first stops it from being pressed again.
        if (v == btn_answer_1) {
            ll_answer_1.setVisibility(View.GONE);
            answer();
        } else if (v == btn_hangup_1) {
            stopActive();
        }
    }

    private void stopWorkThread() {
        if (workThread != null) {
            workThread.release();
            workThread = null;
        }
    }

    /**
     * The home-key receiver lives only between onResume and onPause; lastPressed is reset so a
     * back press within one second of resuming counts as the second press.
     */
    @Override
    protected void onResume() {
        TkNetSocketOpt.ViperLogI(TAG, "onResume");
        super.onResume();
        active = true;

        registerHomeKeyReceiver(this);

        lastPressed = System.currentTimeMillis();
    }

    /**
     * Clears only these four codes; anything else still queued is dropped by handleMessage because
     * active is false by then.
     */
    private void removeMessages() {
        TkNetSocketOpt.ViperLogI(TAG, "removeMessages");

        processHandler.removeMessages(MSG_SHOW_SURFACEVIEW);
        processHandler.removeMessages(MSG_HIDE_TOAST_MESSAGE);

        processHandler.removeMessages(MSG_TALKING_TIME_OUT);
        processHandler.removeMessages(MSG_WAIT_ACCEPT_TIME_OUT);
    }


    @Override
    protected void onPause() {
        TkNetSocketOpt.ViperLogI(TAG, "onPause");
        unregisterHomeKeyReceiver(this);
        super.onPause();
    }

    /**
     * active is cleared before stopUnActive so messages arriving after leaving the foreground are
     * ignored, and leaving the foreground ends the call.
     */
    @Override
    protected void onStop() {
        TkNetSocketOpt.ViperLogI(TAG, "onStop");
        active = false;
        super.onStop();

        stopUnActive();
    }

    /**
     * Ring and worker cleanup are repeated here for the case where the screen is destroyed without
     * the earlier exit paths having run them.
     */
    @Override
    protected void onDestroy() {
        TkNetSocketOpt.ViperLogI(TAG, "onDestroy");
        removeMessages();

        stopPlayRing();
        stopWorkThread();
        super.onDestroy();
    }

    private long lastPressed;

    /**
     * Exits only on a second press within 1000 ms: presses at 0 and 700 ms exit, presses at 0 and
     * 1500 ms just show the hint again.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastPressed < (long) 1000) {
            stopUnActive();
            super.onBackPressed();
        } else {
            lastPressed = System.currentTimeMillis();
            ToastUtil.show(this, "再按一次退出视频对讲");
        }
    }

    /**
     * Static, so the receiver registered most recently by any instance is the one onPause
     * unregisters.
     */
    private static HomeWatcherReceiver mHomeKeyReceiver = null;

    private void registerHomeKeyReceiver(Context context) {
        TkNetSocketOpt.ViperLogI(TAG, "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver(Context context) {
        TkNetSocketOpt.ViperLogI(TAG, "unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    /**
     * Any close-system-dialogs broadcast ends the call whatever its reason; the reason checks only
     * choose the log line.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
        private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            TkNetSocketOpt.ViperLogI(TAG, "onReceive: action: " + action);
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                TkNetSocketOpt.ViperLogI(TAG, "reason: " + reason);
                stopUnActive();
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    TkNetSocketOpt.ViperLogI(TAG, "homekey");
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    TkNetSocketOpt.ViperLogI(TAG, "long press home key or activity switch");
                } else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
                    TkNetSocketOpt.ViperLogI(TAG, "lock");
                } else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
                    TkNetSocketOpt.ViperLogI(TAG, "assist");
                }
            }
        }
    }


    /**
     * Restores speaker off and MODE_NORMAL, then nulls audioManager so a second call leaves audio
     * settings alone.
     */
    private void stopPlayRing() {
        try {
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ringtone is stopped and cleared only while it is still playing.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
            ringtone = null;
        }
        if (isVirating) {
            isVirating = false;
            SystemUtil.virateCancle(this);
        }

    }

    /**
     * Switches to speaker and ringtone mode, starts the looping ringtone, then vibrates; each step
     * is wrapped so a failure in audio setup does not stop the others.
     */
    private void startPlayRing() {
        Uri url = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_RINGTONE);
                Log.i(TAG, "setMode MODE_RINGTONE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ringtone = RingtoneManager.getRingtone(this, url);
            setRingtoneRepeat(ringtone);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is set before vibrate so stopPlayRing cancels it even if the call inside
        // SystemUtil fails.
        isVirating = true;
        long[] pattern = {1000, 2000, 1000, 2000};
        SystemUtil.vibrate(this, pattern, 0);
    }

    // Ringtone has no public looping switch, so its private player is looped via reflection.
    private void setRingtoneRepeat(Ringtone ringtone) {
        try {
            // A null player field throws NullPointerException, which these catches do not cover;
            // it reaches startPlayRing's catch, so ringtone.play() is skipped.
            Field mLocalPlayer =
                    Ringtone.class.getDeclaredField("mLocalPlayer");
            mLocalPlayer.setAccessible(true);
            ((MediaPlayer) mLocalPlayer.get(ringtone)).setLooping(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
