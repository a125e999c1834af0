/*
 * Runs the incoming intercom call screen. It reads the room and caller from the launching intent
 * and fetches a channel token and uid through TalkHelper. It then starts a WorkThread that is
 * handed processHandler and reports back with numbered messages. handleMessage drives the call
 * from those event codes and from the screen's own delayed timeout messages, moving the static
 * status from -1 up through 6 as the call is set up, answered and ended. Answering checks runtime
 * permissions before accept starts the talk timer, and unlocking sends a request and animates the
 * button until a reply or timeout.
 */
package com.taldera.calling.mobile;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldera.calling.CallBack;
import com.taldera.calling.ContextHandler;
import com.taldera.calling.HttpUtils;
import com.taldera.calling.R;
import com.taldera.calling.SystemUtil;
import com.taldera.calling.TalkHelper;
import com.taldera.calling.TkNetSocketOpt;
import com.taldera.calling.ToastUtil;
import com.taldera.calling.WorkThread;

import io.agora.common.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * processHandler is built with this instance and passed to the WorkThread, so handleMessage is the
 * single switch that reacts both to the thread's event codes and to the screen's own delayed
 * messages.
 */
public class CloudTalkAgoraActivity extends CloudTalkNewBaseActivity implements View.OnClickListener, ContextHandler.IContextHandler {

    private static final String TAG = "CloudTalk_Agora";
    /**
     * Static, so one registration is tracked across instances. onResume creates and registers a
     * fresh receiver, and onPause unregisters and clears it, so the receiver lives only while the
     * screen is in the foreground.
     */
    private static HomeWatcherReceiver mHomeKeyReceiver = null;
    // 申请权限相关
    private static final int PERMISSION_CODES = 1001;
    /**
     * Both must be granted before accept runs on Android M and later; requestPermission asks only
     * for the ones still missing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True only between onResume and onPause. handleMessage drops every message that arrives while
     * it is false, so a timeout or thread event landing while paused is discarded rather than
     * delayed.
     */
    private boolean active = false;

    // 处理业务的Handler
    public final ContextHandler processHandler = new ContextHandler(this);
    /**
     * Local codes posted on processHandler. They share the switch in handleMessage with the
     * thread's event codes 501 to 510 and 50501 to 50504, so new values must not collide with
     * those.
     */
    private static final int MSG_INIT_TIME_OUT = 101;
    private static final int MSG_WAIT_ACCEPT_TIME_OUT = 102;
    private static final int MSG_TALKING_TIME_OUT = 103;
    private static final int MSG_UNLOCK_TIME_OUT = 104;
    private static final int MSG_ENTER_TIME_OUT = 105;
    private static final int MSG_SHOW_SURFACEVIEW = 201;
    private static final int MSG_HIDE_TOAST_MESSAGE = 202;
    private static final int MSG_WORK_THREAD_INI_FAILED = 301;
    /**
     * Static call state shared by every instance. It is -1 while no screen holds the call;
     * initTRTC sets 0, the first 502 event 1, 50503 2, answer 4, hangUp while in the room 5 and
     * exitRoom 6.
     */
    public static int status = -1;
    /**
     * Set by enterRoomSuccess and cleared by event 503 and exitRoom; hangUp uses it to choose
     * between a delayed stop-then-exit and an immediate exit.
     */
    private boolean inRoom;
    /**
     * Delays in milliseconds for sendEmptyMessageDelayed: 60 s to answer once in the room, 5 s for
     * event 504 after entering, 5 minutes of talk, 10 s for an unlock reply and 10 s to join the
     * room.
     */
    private static final int CALLING_COUNT_TIME = 60000;
    private static final int ENTER_COUNT_TIME = 5000;
    private static final int TALKING_COUNT_TIME = 5 * 60000;
    private static final int UNLOCK_COUNT_TIME = 10000;
    private static final int ENTER_ROOM_TIME = 10000;
    private ImageView btnAnswerCall;
    private Button btnHangupCall;
    private View btn_answer_1;
    private View btn_hangup_1;

    private String roomId;
    private String channel_profile;
    private int SDK_USER_UID;
    private String SDK_USER_TOKEN;

    private Chronometer tickTime;
    /**
     * True while an unlock request is pending; AnimListener restarts the button animation for as
     * long as it stays true.
     */
    private boolean unlock = false;
    private Button btnUnlock;
    private ImageView ivCall;
    private TextView tvCloudStatus;
    /**
     * Set once hangUp starts the delayed exit, so answer ignores later taps on the answer buttons.
     */
    private boolean hanging = false;
    private FrameLayout container;
    private WorkThread workThread;

    /**
     * Time of the last back press in milliseconds, also reset in onResume; onBackPressed exits
     * only when a second press comes within 1000 ms of it.
     */
    private long lastPressed;

    private Ringtone ringtone;
    /**
     * Records that startPlayRing started vibration, so stopPlayRing cancels it only once.
     */
    private boolean isVirating;
    private String msgId;
    private String user_mobile;
    /**
     * Set by event 504; MSG_ENTER_TIME_OUT hangs up only while it is still false.
     */
    private boolean userIn;

    private View ll_action_1;
    private View ll_action_2;
    /**
     * Selects which action row is shown, ll_action_2 when true and ll_action_1 when false, and is
     * passed to TalkHelper.setMobileSupportVideo.
     */
    private boolean changeType;
    /**
     * Set by the first 510 size event; event 507 resizes the container only after that.
     */
    private boolean firstShow;
    private View ll_answer_1;
    /**
     * Marks an instance that the single-screen check finished at once, so its onDestroy leaves the
     * static status to the screen that still runs.
     */
    private boolean duplicate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only one call screen runs at a time: a new instance continues only while the static
        // status is -1 or lower, and a screen that ran sets it back to -1 in onDestroy. super.onCreate must still run
        // before finish, because an Activity must call it.
        if (status > -1) {
            super.onCreate(savedInstanceState);
            duplicate = true;
            finish();
            return;
        }
        // Keep-screen-on is added only for an instance that passed the single-screen check.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        TkNetSocketOpt.ViperLogI(TAG, "onCreate savedInstanceState:" + savedInstanceState);
        setContentView(R.layout.activity_cloud_talk_moble);
        mContext = this;

        roomId = getIntent().getStringExtra("chat_room");
        msgId = getIntent().getStringExtra("msg_id");
        channel_profile = getIntent().getStringExtra("channel_profile");
        String from_addr = getIntent().getStringExtra("from_addr");
        String title = "与" + from_addr + "对讲中";
        // changeType is true when the int extra type is 1 or when from_addr contains the fixed
        // text 室内机; an empty or missing from_addr leaves only the type test.
        boolean type = getIntent().getIntExtra("type", 0) == 1;
        boolean addr = !TextUtils.isEmpty(from_addr) && from_addr.contains("室内机");
        changeType = type || addr;
        TalkHelper.HELPER.setMobileSupportVideo(changeType);

        btnAnswerCall = this.findViewById(R.id.btnAnswerCall);
        btnHangupCall = this.findViewById(R.id.btnHangupCall);
        ((TextView) findViewById(R.id.tv_nick)).setText(title);
        btnUnlock = findViewById(R.id.btnUnlock);
        ll_action_1 = findViewById(R.id.ll_action_1);
        ll_action_2 = findViewById(R.id.ll_action_2);
        ll_answer_1 = findViewById(R.id.ll_answer_1);
        btn_answer_1 = findViewById(R.id.btn_answer_1);
        btn_answer_1.setOnClickListener(this);
        btn_hangup_1 = findViewById(R.id.btn_hangup_1);
        btn_hangup_1.setOnClickListener(this);
        if (changeType) {
            ll_action_1.setVisibility(View.GONE);
            ll_action_2.setVisibility(View.VISIBLE);
        } else {
            ll_action_2.setVisibility(View.GONE);
            ll_action_1.setVisibility(View.VISIBLE);
        }
        // 用于显示视频容器
        container = findViewById(R.id.opposite_surface);

        tickTime = findViewById(R.id.tv_call_time);
        TextView blueVideoArea = findViewById(R.id.blue_video_area);
        ivCall = findViewById(R.id.iv_video_call);
        tvCloudStatus = findViewById(R.id.tv_status);
        tvCloudStatus.setVisibility(View.INVISIBLE);

        // The chronometer first shows waiting time; accept later switches the format and restarts
        // it from zero.
        tickTime.setFormat("等待接听：%s");

        btnAnswerCall.setOnClickListener(this);
        btnHangupCall.setOnClickListener(this);
        btnUnlock.setOnClickListener(this);

        String title1 = getIntent().getStringExtra("title");
        user_mobile = getIntent().getStringExtra("user_mobile");
        blueVideoArea.setText(title1);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // Gives the video area a 4:3 box before any remote size is known, e.g. a width of 1080 px
        // gives 1080 * 240 / 320 = 810 px high; event 510 later replaces it.
        int height = width * 240 / 320;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        container.setLayoutParams(params);

        // The frame animation keeps playing until event 508 hides ivCall.
        ivCall.setBackgroundResource(R.drawable.video_call_anim);
        AnimationDrawable frameAnim = (AnimationDrawable) ivCall.getBackground();
        frameAnim.start();

        TkNetSocketOpt.ViperLogI(TAG, "set CALLING_COUNT_TIME:" + CALLING_COUNT_TIME);

        // An empty room id ends the screen before any token request, so status stays -1 and the
        // next call screen can start.
        if (TextUtils.isEmpty(roomId)){
            Toast.makeText(this,"接听失败，房间号为空",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Answering stays disabled until enterRoomSuccess enables it, which happens only after the
        // WorkThread reports event 502.
        btnAnswerCall.setEnabled(false);
        getTRTCUser();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the screen reports again, and that reply can end
        // the call.
        reportToServer();

        // Cancels all of this app's notifications each time the screen starts.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    private void reportToServer() {
        final String notice_push_result_url = "http://push-report.example:91/api/AliPush/NoticePushResult";
        TkNetSocketOpt.ViperLogI(TAG, "send url" + notice_push_result_url);
        HashMap<String, String> params = new HashMap<>();
        params.put("targetValue", user_mobile);
        params.put("msg_id", msgId);
        HttpUtils.get(notice_push_result_url, params, new HttpUtils.OnRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk report to server success " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String error = jsonObject.getString("error");
                    // Only an error field equal to "200" is examined further; a missing key or bad
                    // JSON throws, is logged, and leaves the call running.
                    if ("200".equals(error)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject ext_parameters = data.getJSONObject("ext_parameters");
                        long server_time = data.getLong("server_time");
                        long push_time = ext_parameters.getLong("push_time");
                        // A gap between server_time and push_time above 60 ends the call: 1070 -
                        // 1000 = 70 hangs up and finishes, while 1050 - 1000 = 50 continues. The
                        // UI work is posted to the main thread.
                        if (server_time - push_time > 60) {
                            CloudTalkAgoraActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TkNetSocketOpt.ViperLogI(TAG, "cloud talk report to server success 对方已挂断");
                                    ToastUtil.show(CloudTalkAgoraActivity.this.getBaseContext(), "对方已挂断");
                                    hangUp();
                                    finish();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    TkNetSocketOpt.ViperLogI(TAG, "json parse error:" + e.toString());
                }
            }

            @Override
            public void onError(String msg) {
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk report to server fail " + msg);
            }
        });
    }

    private void getTRTCUser() {
        // The token and uid must be stored before initTRTC, because startWorkThread passes them to
        // WorkThread.setData. A missing key or a failed request goes to fail, which ends the
        // screen.
        TalkHelper.HELPER.getChannelToken(roomId, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    SDK_USER_TOKEN = response.getString("token");
                    SDK_USER_UID = response.getInt("uid");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initTRTC();
                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG, "json 解析错误");
                    fail();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d(TAG, msg);
                fail();
            }
        });
    }

    private void initTRTC() {
        // The token reply can arrive after the screen has closed; in that case no thread, timer or
        // ring is started.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        startWorkThread();
        // If the thread has not reported entering the room within 10 s, MSG_INIT_TIME_OUT hangs
        // up; enterRoomSuccess cancels it.
        processHandler.sendEmptyMessageDelayed(MSG_INIT_TIME_OUT, ENTER_ROOM_TIME);
        tickTime.setBase(SystemClock.elapsedRealtime());
        tickTime.start();

        // 播放铃声
        startPlayRing();
        // status 0 is set only here, after the thread exists, so from this point a second call
        // screen is refused in onCreate.
        status = 0;
    }


    private void fail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The stop is sent even when the activity is already finishing, so a started
                // thread is still told to stop; only the toast and finish are skipped then.
                if (workThread != null) {
                    workThread.sendStop();
                }

                if (isFinishing() || isDestroyed()){return;}

                Toast.makeText(getBaseContext(), "连接已断开", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Stops the ring in both branches. In the room, the thread is sent a stop and exitRoom runs
     * 2000 ms later on processHandler; otherwise the screen exits at once.
     */
    private void hangUp() {
        stopPlayRing();
        if (inRoom) {
            hanging = true;
            if (workThread != null) {
                workThread.sendStop();
            }
            status = 5;
            processHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitRoom();
                }
            },2000);
        } else {
            exitRoom();
        }
    }

    private void answer() {
        // Ignored before the thread exists or once hangUp has started, so a late tap cannot answer
        // a call being torn down.
        if (workThread == null || hanging) return;
        status = 4;
        btnAnswerCall.setEnabled(false);

        closeSpeakerOn();
        stopPlayRing();

        requestPermission();
    }

    private void unlock() {
        if (workThread != null) {
            workThread.sendUnlock();
        }
        // The 10 s timeout only clears the unlock flag, which ends the button animation loop;
        // event 50504 clears it sooner and cancels this timeout.
        processHandler.sendEmptyMessageDelayed(MSG_UNLOCK_TIME_OUT, UNLOCK_COUNT_TIME);
    }


    private void exitRoom() {
        // Clearing inRoom means any later hangUp goes straight to exitRoom instead of scheduling
        // another delayed exit.
        inRoom = false;
        status = 6;
        stopWorkThread();
        finish();
    }

    private void enterRoomSuccess() {
        inRoom = true;

        // Replaces the 10 s join timeout with the 60 s wait-for-answer timeout. It then enables
        // answer and unlock, sends the enter notice and arms the 5 s MSG_ENTER_TIME_OUT. That
        // timeout hangs up unless event 504 sets userIn first or 50503 cancels it.
        processHandler.removeMessages(MSG_INIT_TIME_OUT);
        processHandler.sendEmptyMessageDelayed(MSG_WAIT_ACCEPT_TIME_OUT, CALLING_COUNT_TIME);

        btnAnswerCall.setEnabled(true);
        btnUnlock.setEnabled(true);

        if (workThread != null) {
            workThread.sendEnter();
        }

        processHandler.sendEmptyMessageDelayed(MSG_ENTER_TIME_OUT, ENTER_COUNT_TIME);
    }

    private void accept() {
        // Restarting from the current elapsed time makes the shown duration count from the moment
        // of answering, not from the ring.
        tickTime.setFormat("通话时间：%s");
        tickTime.setBase(SystemClock.elapsedRealtime());
        tickTime.start();


        // Swaps the wait-for-answer timeout for the 5-minute talk limit, after which
        // MSG_TALKING_TIME_OUT hangs up.
        processHandler.removeMessages(MSG_WAIT_ACCEPT_TIME_OUT);
        processHandler.sendEmptyMessageDelayed(MSG_TALKING_TIME_OUT, TALKING_COUNT_TIME);

        if (workThread != null) {
            workThread.accept();
        }
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void requestPermission() {
        List<String> permissionList = new ArrayList<>();
        //检测所有权限是否都已获取
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // Goes straight to accept when nothing is missing or below Android M, where permissions
        // are granted at install. Otherwise the missing ones are requested and the outcome arrives
        // in onRequestPermissionsResult.
        if (!(permissionList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            if (TextUtils.isEmpty(roomId)) {
                toast("roomId 为空");
                return;
            }
            accept();
        } else {
            String[] permissions = permissionList.toArray(new String[0]);
            requestPermissions(permissions, PERMISSION_CODES);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODES) {
            // Only the first result entry is examined: a denial there hangs up, and any other
            // outcome continues to accept after the room id check.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                toast("没有权限，请到设置中打开麦克风和存储权限");
                hangUp();
            } else {
                if (TextUtils.isEmpty(roomId)) {
                    toast("roomId 为空");
                    return;
                }
                accept();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This answer button also hides its answer row. Both answer buttons share answer, and both
        // hang-up buttons share hangUp.
        if (v == btn_answer_1) {
            ll_answer_1.setVisibility(View.GONE);
            answer();
        } else if (v == btnAnswerCall) {
            answer();
        } else if (v == btnHangupCall || v == btn_hangup_1) {
            hangUp();
        } else if (v == btnUnlock) {
            TkNetSocketOpt.ViperLogI(TAG, "按下 开锁 按钮");
            // Both deltas are half of SystemUtil.dp2px(this, 60). The flag is set before the
            // animation starts, so AnimListener keeps looping it until the request is answered or
            // times out.
            float fromXDelta = SystemUtil.dp2px(this, 60) / (float) 2;
            float fromYDelta = SystemUtil.dp2px(this, 60) / (float) 2;
            UnlockAnimation ObjAnimation = new UnlockAnimation(fromXDelta, fromYDelta, true);
            ObjAnimation.setAnimationListener(new AnimListener(btnUnlock));
            ObjAnimation.setInterpolator(new LinearInterpolator());
            ObjAnimation.setFillAfter(true);
            unlock = true;
            btnUnlock.startAnimation(ObjAnimation);
            unlock();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        TkNetSocketOpt.ViperLogI(TAG, "handleMessage msg:" + msg.what);
        if (!active) {
            TkNetSocketOpt.ViperLogI(TAG, "NOT active, return");
            return;
        }
        // 5xx / 505xx 为 WorkThread 回调的事件码
        switch (msg.what) {
            case MSG_ENTER_TIME_OUT:
                // userIn means event 504 arrived within 5 s of entering; without it the screen
                // shows a timeout toast and hangs up.
                if (userIn)
                    break;
                ToastUtil.show(this,"连接超时");
                hangUp();
                break;
            case MSG_INIT_TIME_OUT:
            case MSG_WAIT_ACCEPT_TIME_OUT:
            case MSG_TALKING_TIME_OUT:
                hangUp();
                break;
            // Event 50501 hangs up the same way as the local timeouts.
            case 50501:
                hangUp();
                break;
            case 502:
                // Only the first 502 takes effect. Once status is 1 or higher, repeats are
                // ignored, so enterRoomSuccess does not re-arm its timeouts.
                if (status >= 1) break;
                status = 1;
                enterRoomSuccess();
                break;
            case 503:
                // Clearing inRoom before hangUp makes event 503 exit at once, without the 2000 ms
                // stop delay.
                inRoom = false;
                hangUp();
                break;
            case 504:
                userIn = true;
                break;
            case 508:
                // 远端画面到达，挂载远端视频
                if (workThread != null) {
                    ivCall.setVisibility(View.GONE);
                    workThread.setupRemoteVideo(this, container, (int) msg.obj);
                }
                break;
            case 510:
                // 远端视频尺寸，首次调整容器
                int[] sizes = (int[]) msg.obj;
                RelativeLayout.LayoutParams params;
                if (sizes[0] > sizes[1]) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int targetHeight = sizes[1] * screenWidth / sizes[0];
                    params = new RelativeLayout.LayoutParams(screenWidth, targetHeight);
                } else {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int heightPixels = getResources().getDisplayMetrics().heightPixels;
                    int targetHeight = heightPixels * 2 / 3;
                    int calWidth = sizes[0] * targetHeight / sizes[1];
                    if (calWidth > screenWidth) {
                        targetHeight = sizes[1] * screenWidth / sizes[0];
                        params = new RelativeLayout.LayoutParams(screenWidth, targetHeight);
                    } else {
                        params = new RelativeLayout.LayoutParams(calWidth, targetHeight);
                    }
                }
                container.setLayoutParams(params);
                // From here on, event 507 may resize the container.
                firstShow = true;
                break;
            case 507:
                // 远端视频尺寸变化，仅在首次显示后调整
                if (!firstShow)
                    break;
                // Applies the same sizing rule as event 510 to the new width and height.
                sizes = (int[]) msg.obj;
                if (sizes[0] > sizes[1]) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int targetHeight = sizes[1] * screenWidth / sizes[0];
                    params = new RelativeLayout.LayoutParams(screenWidth, targetHeight);
                } else {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int targetHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
                    int calWidth = sizes[0] * targetHeight / sizes[1];
                    if (calWidth > screenWidth) {
                        targetHeight = sizes[1] * screenWidth / sizes[0];
                        params = new RelativeLayout.LayoutParams(screenWidth, targetHeight);
                    } else {
                        params = new RelativeLayout.LayoutParams(calWidth, targetHeight);
                    }
                }
                container.setLayoutParams(params);
                break;
            case MSG_UNLOCK_TIME_OUT:
                // Ends the unlock animation loop without a success message.
                unlock = false;
                break;
            case 50504:
                // Event 50504 ends the animation loop, cancels the pending 10 s unlock timeout and
                // shows success.
                unlock = false;
                processHandler.removeMessages(MSG_UNLOCK_TIME_OUT);
                ToastUtil.show(this,"开锁成功");
                break;
            case 50502:
                // Event 50502 exits at once, without hangUp's stop message; the ring is stopped
                // later in onDestroy.
                exitRoom();
                break;
            case 50503:
                // Event 50503 cancels the 5 s enter timeout, so a missing 504 no longer hangs up,
                // and sets status 2.
                processHandler.removeMessages(MSG_ENTER_TIME_OUT);
                status = 2;
                break;
            case MSG_HIDE_TOAST_MESSAGE:
                tvCloudStatus.setVisibility(View.INVISIBLE);
                tvCloudStatus.setText("");
                break;
            case MSG_WORK_THREAD_INI_FAILED:
            // A failed thread start, reported as local 301 or event 501, releases the thread and
            // closes the screen.
            case 501:
                Toast.makeText(CloudTalkAgoraActivity.this, "云对讲初始化失败，请重试", Toast.LENGTH_SHORT).show();
                stopWorkThread();
                finish();
            default:
                break;
        }
    }

    private void startWorkThread() {
        // processHandler is handed to the thread so its events come back on the same handler as
        // the timeouts. setData must come before start so the thread has the uid, token, room and
        // channel profile.
        workThread = new WorkThread(this, processHandler);
        workThread.setData(SDK_USER_UID, SDK_USER_TOKEN, roomId, channel_profile);
        workThread.start();
    }

    private void stopWorkThread() {
        // Nulling the reference makes later stopWorkThread, fail, hangUp and answer calls see no
        // thread.
        if (workThread != null) {
            workThread.release();
            workThread = null;
        }
    }

    @Override
    protected void onResume() {
        TkNetSocketOpt.ViperLogI(TAG, "onResume");
        super.onResume();
        active = true;
        registerHomeKeyReceiver(this);
        // Resetting lastPressed here means a back press within a second of resuming counts as the
        // second press and exits.
        lastPressed = System.currentTimeMillis();
    }


    /**
     * Called from onDestroy. Any other message still due afterwards is dropped by handleMessage,
     * because onPause has already cleared active.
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
        // Clearing active first makes handleMessage ignore thread events and timeouts until the
        // next onResume.
        active = false;
        unregisterHomeKeyReceiver(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        TkNetSocketOpt.ViperLogI(TAG, "onStop");
        super.onStop();
        // Leaving the foreground ends the call. While still in the room this schedules exitRoom
        // 2000 ms later rather than finishing at once.
        hangUp();
    }

    @Override
    protected void onDestroy() {
        TkNetSocketOpt.ViperLogI(TAG, "onDestroy");
        removeMessages();
        stopPlayRing();
        stopWorkThread();
        super.onDestroy();
        // Resetting after super.onDestroy lets the next incoming call open a screen. A duplicate
        // skips this because the live screen still owns the slot.
        if (!duplicate) status = -1;
    }

    @Override
    public void onBackPressed() {
        // A first press only shows a hint and stores the time; a second press within 1000 ms hangs
        // up and lets the default back handling close the screen.
        if (System.currentTimeMillis() - lastPressed < 1000) {
            hangUp();
            super.onBackPressed();
        } else {
            lastPressed = System.currentTimeMillis();
            ToastUtil.show(this,"再按一次退出视频对讲");
        }
    }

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
            mHomeKeyReceiver = null;
        }
    }

    class AnimListener implements Animation.AnimationListener {
        private final View v;

        AnimListener(View v) {
            this.v = v;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // While unlock is true the same animation restarts each time it ends, forming a loop;
            // once the timeout or 50504 clears the flag, the next end cancels it.
            if (unlock) {
                v.startAnimation(animation);
            } else {
                animation.cancel();
                unlock = false;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    public class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
        private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            TkNetSocketOpt.ViperLogI(TAG, "onReceive: action: " + action);
            // Any CLOSE_SYSTEM_DIALOGS broadcast hangs up, whatever the reason; the reason
            // branches below only log which one it was.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                // android.intent.action.CLOSE_SYSTEM_DIALOGS
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                TkNetSocketOpt.ViperLogI(TAG, "reason: " + reason);
                hangUp();
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    // 短按Home键
                    TkNetSocketOpt.ViperLogI(TAG, "homekey");
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    // 长按Home键 或者 activity切换键
                    TkNetSocketOpt.ViperLogI(TAG, "long press home key or activity switch");
                } else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
                    // 锁屏
                    TkNetSocketOpt.ViperLogI(TAG, "lock");
                } else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
                    TkNetSocketOpt.ViperLogI(TAG, "assist");
                }
            }
        }
    }

    private void stopPlayRing() {
        // Repeated calls stop nothing twice: a ringtone that is not playing is left as is, and
        // vibration is cancelled only if startPlayRing flagged it.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
            ringtone = null;
        }
        if (isVirating) {
            isVirating = false;
            SystemUtil.virateCancle(this);
        }
    }

    private void startPlayRing() {
        // 获取系统默认的铃声
        Uri PHONE_RINGTONE_URL = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // 默认外放
        this.openSpeakerOnForRingtone();
        // 播放默认的铃声

        try {
            // Creating and playing the ringtone are inside the try, so a failure there is printed
            // and the screen goes on with vibration only.
            ringtone = RingtoneManager.getRingtone(this, PHONE_RINGTONE_URL);
            setRingtoneRepeat(ringtone);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isVirating is set before vibrating so stopPlayRing knows to call virateCancle; the
        // pattern and the 0 are passed to SystemUtil.vibrate as they stand.
        isVirating = true;
        long[] pattern = new long[]{1000, 2000, 1000, 2000};
        SystemUtil.vibrate(this, pattern, 0);
    }

    private void setRingtoneRepeat(Ringtone ringtone) {
        try {
            // Reads Ringtone's private mLocalPlayer field by reflection and sets that MediaPlayer
            // to loop. If the field is absent or not accessible, the exception is printed and the
            // ringtone plays without this change.
            Field field = Ringtone.class.getDeclaredField("mLocalPlayer");
            field.setAccessible(true);
            MediaPlayer mLocalPlayer = (MediaPlayer) field.get(ringtone);
            mLocalPlayer.setLooping(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
