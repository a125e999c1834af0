/*
 * Runs one outgoing video intercom call from start to finish. It builds a room id from the intent
 * extras, fetches a channel token for that room, starts a WorkThread, and then reacts to the
 * numeric messages that thread posts to the shared handler. It tells callees about the call over
 * two channels, IM and an HTTP send, and treats the call as failed only when both channels fail.
 * The status, userIn, workThread and failedCount fields, plus the timeouts queued on the handler,
 * carry the call through its order: token, enter room, ring, answer, stop, exit.
 */
package com.taldera.calling.device;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldera.calling.CallBack;
import com.taldera.calling.ContextHandler;
import com.taldera.calling.R;
import com.taldera.calling.TalkHelper;
import com.taldera.calling.pri.TalkHttp;
import com.taldera.calling.TkNetSocketOpt;
import com.taldera.calling.WorkThread;
import com.taldera.calling.im.ChatManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类只能启动一个对象，注意，oncreate中的初始化过程由于异步，会中断，可能导致部分逻辑不完整
 */
@SuppressWarnings("all")
public class CloudTalkAgoraActivity extends CloudTalkAbsActivity implements ContextHandler.IContextHandler, View.OnClickListener {

    private static final String TAG = "cloud_talk";

    public static final int MSG_CALLING_TIMEOUT = 0x01;      //呼叫中超时
    public static final int MSG_TALKING_TIMEOUT = 0x02;      //通话中超时
    public static final int MSG_EXIT_TIMEOUT = 0x03;      //退出超时
    /**
     * An enter-room timeout hangs up like the other timeouts.
     */
    public static final int MSG_ENTERROOM_TIMEOUT = 0x0a;      //进入房间超时
    /**
     * Its handling shows a toast, releases the work thread and closes the screen.
     */
    private static final int MSG_WORK_THREAD_INI_FAILED = 0x12d;

    /**
     * Time allowed for message 502 to arrive after the work thread starts; otherwise hangUp runs.
     */
    private static final int ENTERROOM_TIME_OUT = 30 * 1000;
    /**
     * Ringing limit (60 s) and talking limit (300 s); the "/01:00" and "/05:00" labels shown on
     * screen match these values.
     */
    private static final int CALLING_COUNT_TIME = 1 * 60 * 1000; // msec
    private static final int TALKING_COUNT_TIME = 5 * 60 * 1000; // msec

    /**
     * Supplies the random digits that are appended to and prepended to the room id.
     */
    private static final SecureRandom ROOM_RANDOM = new SecureRandom();

    /**
     * Only stopTalk touches this here, clearing it.
     */
    protected boolean talking = false;

    /**
     * At most 9 characters long; the same value goes to the token request, the work thread and
     * both notification channels.
     */
    private String roomId;
    /**
     * The token callback fills these before initTRTC hands them to the work thread.
     */
    private String SDK_USER_TOKEN;
    private int SDK_USER_UID;

    /**
     * Set by message 504 and cleared by 503; hangUp uses it to decide whether to wait for the
     * peer's reply to stop.
     */
    private boolean userIn;

    private WorkThread workThread;

    private Chronometer mElapsedTime; // 计时器

    private ImageView mIvPoint1;
    private ImageView mIvPoint2;
    private ImageView mIvPoint3;
    private LinearLayout tv_connect;//connecting or ringing
    private LinearLayout mLlAnswerLogo;
    private TextView mCloudStatus;
    private TextView mTalkingcounttime;

    private RelativeLayout mHangUp;

    private Animation ani1;

    private String addrString;
    private String area_id;
    private String door_code;
    private String phoneNum;
    /**
     * Counts failed notification channels; a success sets it to -1, so later failures stay below
     * the threshold in failedCheck.
     */
    private int failedCount;
    /**
     * The IM recipients. sendMsg reads element 0, so a non-null list must not be empty.
     */
    private ArrayList<String> arrayList;
    /**
     * The recipients whose IM send succeeded; the 5 s check and sendFinish read it.
     */
    private ArrayList<String> sendUserList;
    private String msg_id;
    private ChatManager chatManager;

    private FrameLayout container;
    private int type;
    /**
     * Message 506 resends this value.
     */
    private String cacheCmd;//缓存一次有效数据

    /**
     * Dispatches to handleMessage on this activity; every timeout below is queued here by its
     * message code.
     */
    private ContextHandler handler = new ContextHandler(this);

    /**
     * Maps each code from the work thread or a timeout to a step of the call flow; unknown codes
     * are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_WORK_THREAD_INI_FAILED:
                Toast.makeText(this, "云对讲初始化失败，请重试", Toast.LENGTH_SHORT).show();
                stopWorkThread();
                finish();
                break;
            case 502://远距离连接
                startCall();
                break;
            case 511:
            case 50505://对方接听
                accept();
                break;
            case 509:
                finish();
                break;

            case 504:
                userEnter();
                break;
            case MSG_ENTERROOM_TIMEOUT:
            case MSG_CALLING_TIMEOUT:
            case MSG_TALKING_TIMEOUT:
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk 超时挂断 ");
                hangUp();
                break;
            case MSG_EXIT_TIMEOUT:
                finish();
                break;
            case 503:
                TkNetSocketOpt.ViperLogI(TAG, "user out");
                userOut();
                break;

            case 501:
                TkNetSocketOpt.ViperLogI(TAG, "talk on error");
                stopTalk();
                break;
            case 508:
                int uid = (int) msg.obj;
                if (workThread != null) {
                    // Remote video replaces the status text and the answer logo inside the
                    // container.
                    mCloudStatus.setVisibility(View.GONE);
                    mLlAnswerLogo.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    workThread.setupRemoteVideo(this, container, uid);
                }
                break;
            case 50506:
                TalkHelper.HELPER.getUnlockInterface().unlock();
                break;
            case 50502:
                TkNetSocketOpt.ViperLogI(TAG, "对方回复 stop");
                exitRoom();
                break;
            case 50501:
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk 对方挂断 ");
                exitRoom();
                break;
            case 506://收到离开消息,重发stop
                // Repeats whatever sendCmd last sent, usually "stop".
                sendCmd(cacheCmd);
                break;
        }
    }

    /**
     * Must run after the token callback, because it reads SDK_USER_UID, SDK_USER_TOKEN and roomId.
     */
    private void startWorkThread() {
        workThread = new WorkThread(this, handler);
        workThread.setData(SDK_USER_UID, SDK_USER_TOKEN, roomId, TalkHelper.HELPER.getChannel_profile());
        workThread.start();
    }

    /**
     * The null check turns repeated calls into no-ops, so only the first call queues the exit. The
     * screen closes when MSG_EXIT_TIMEOUT fires 5 s later, unless onStop removed it.
     */
    private void stopWorkThread() {
        if (workThread != null) {
            workThread.release();
            workThread = null;
            handler.sendEmptyMessageDelayed(MSG_EXIT_TIMEOUT, 5 * 1000);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mHangUp) {
            TkNetSocketOpt.ViperLogI(TAG, "cloud talk 主动挂断 ");
            hangUp();
        }
    }

    private void hangUp() {
        if (workThread == null) {//双方挂断时可能收到，忽略
            finish();
        } else {
            // The "stop" is sent first. If the peer is in the room, a reply (50502) or the 2 s
            // fallback calls exitRoom; whichever comes second finds workThread null and does
            // nothing more.
            sendCmd("stop");
            //用户再房间中
            if (userIn) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TkNetSocketOpt.ViperLogI(TAG, "send stop 超时未收到回复");
                        exitRoom();
                    }
                }, 2 * 1000);
            } else {
                TkNetSocketOpt.ViperLogI(TAG, "send stop user not in room,exit");
                exitRoom();
            }
        }
    }

    private void exitRoom() {
        TkNetSocketOpt.ViperLogI(TAG, "exitRoom");
        // Status 6 marks leaving; accept only acts below 4, so a late answer is ignored.
        status = 6;
        stopWorkThread();
    }


    @Override
    protected void onCreate(Bundle bundle) {

        // The flag is set before super.onCreate and the layout are applied.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(bundle);
        TkNetSocketOpt.ViperLogI(TAG, "onCreate");
        setContentView(R.layout.activity_cloud_talk_new);

        // init has already called finish when it returns true, so no view or network setup runs.
        if (init())
            return;

        initView();
        // Status -1 holds until the token arrives; initTRTC then sets 0.
        status = -1;
        getTRTCUser();
    }

    /**
     * Reads the intent extras and derives roomId; it returns true only when the call cannot start.
     */
    private boolean init() {
        addrString = getIntent().getStringExtra("HouseAddr");

        area_id = getIntent().getStringExtra("CommunityId");
        door_code = getIntent().getStringExtra("Addr");
        phoneNum = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", 0);
        arrayList = getIntent().getStringArrayListExtra("map");
        chatManager = TalkHelper.HELPER.getChatManager();

        // Without a phone number, the room is derived from the community id and the door address.
        if (TextUtils.isEmpty(phoneNum)) {
            if (TextUtils.isEmpty(area_id)) {
                Toast.makeText(this, "启动云对讲失败，未设置小区ID，请设置小区ID后再试", Toast.LENGTH_SHORT).show();
                finish();
                return true;
            }
            if (TextUtils.isEmpty(door_code)) {
                Toast.makeText(this, "启动云对讲失败，呼叫地址不存在", Toast.LENGTH_SHORT).show();
                finish();
                return true;
            }
            if (door_code.length() > 10) {
                // An 11+ character code keeps characters 1 to 10 and drops the first; for example
                // "X0123456789Z" becomes "0123456789".
                door_code = door_code.substring(1, 11);
            }
            // Example: "A12" and "0305" give "A120305", then "120305" once non-digits are
            // stripped, then "1235" once every zero is removed, plus nextInt(99) (0 to 98), e.g.
            // 42, giving "123542".
            roomId = (area_id + door_code).replaceAll("[^\\d]+", "").replaceAll("0", "") + ROOM_RANDOM.nextInt(99);
        } else {
            roomId = phoneNum;
        }
        //1/100几率添加前导0结果相同，为了减小可能性，再填充一位
        roomId = ROOM_RANDOM.nextInt(9) + roomId;
        int length = roomId.length();
        // Keeps the last 9 characters, so "12345678901" becomes "345678901".
        if (roomId.length() > 9) {
            roomId = roomId.substring(length - 9, length);
        }
        return false;
    }

    private void initView() {

        mTalkingcounttime = findViewById(R.id.talkingcounttime);
        View line = findViewById(R.id.iv_line);
        View ll_talking_bottom = findViewById(R.id.ll_talking_bottom);
        View ll_talking_right = findViewById(R.id.ll_talking_right);
        // The portrait layout shows the bottom button bar; landscape shows the right bar and
        // divider.
        if (TalkHelper.HELPER.isPortrait()) {
            line.setVisibility(View.GONE);
            ll_talking_right.setVisibility(View.GONE);
            ll_talking_bottom.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
            ll_talking_right.setVisibility(View.VISIBLE);
            ll_talking_bottom.setVisibility(View.GONE);
        }

        findViewById(R.id.linearlayout_saveaudio).setEnabled(false);
        mHangUp = findViewById(R.id.linearlayout_hangup);

        container = findViewById(R.id.fl_surface);//Agora

        mElapsedTime = findViewById(R.id.elapsedTime);
        mLlAnswerLogo = findViewById(R.id.lantalktalking_centerlogo);

        mIvPoint1 = findViewById(R.id.img1);
        mIvPoint2 = findViewById(R.id.img2);
        mIvPoint3 = findViewById(R.id.img3);
        tv_connect = findViewById(R.id.tv_connect);
        mCloudStatus = findViewById(R.id.toast_content);


        showTipText(getString(R.string.talk_init));

        startCallingAnimation();
        // The ringing limit label; accept replaces it with the talking limit.
        mTalkingcounttime.setText("/01:00");
        mHangUp.setOnClickListener(this);
    }

    /**
     * The token is bound to roomId, so roomId must be final before this call.
     */
    private void getTRTCUser() {
        //!!! 获取时需要传入对应的频道名， 进入AgoraActivity 时对应入参的channelName
        TalkHelper.HELPER.getChannelToken(roomId, new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    SDK_USER_TOKEN = jsonObject.getString("token");
                    SDK_USER_UID = jsonObject.getInt("uid");
                    // The callback thread is not assumed to be the UI thread, so the work thread
                    // start is posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initTRTC();
                        }
                    });
                } catch (Exception e) {
                    TkNetSocketOpt.ViperLogI(TAG, "getAccess token error:");
                    fail();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                TkNetSocketOpt.ViperLogI(TAG, "getAccess token net error:");
                fail();
            }
        });
    }

    private void initTRTC() {
        // The token may arrive after the user left; starting a work thread then would outlive the
        // screen.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        status = 0;
        startWorkThread();
        // Cancelled by startCall when message 502 arrives.
        handler.sendEmptyMessageDelayed(MSG_ENTERROOM_TIMEOUT, ENTERROOM_TIME_OUT);

        //开始连接计时
        if (mElapsedTime != null) {
            mElapsedTime.setBase(SystemClock.elapsedRealtime());
            mElapsedTime.start();
        }
    }


    /**
     * Does nothing without a work thread or with an empty command; otherwise it remembers the
     * command for the 506 resend.
     */
    private void sendCmd(String cmd) {
        if (workThread != null && !TextUtils.isEmpty(cmd)) {
            cacheCmd = cmd;
            workThread.sendMsg(cmd);
        }
    }

    /**
     * Ringing only starts while mElapsedTime is still set; onStop clears it, so after that this
     * just sets status 1.
     */
    private void startCall() {
        status = 1;
        if (mElapsedTime != null) {
            handler.removeMessages(MSG_ENTERROOM_TIMEOUT);
            showTipText(getString(R.string.talk_activate_video));
            sendMsg();
            AVChatSoundPlayer.instance(this).play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
            handler.sendEmptyMessageDelayed(MSG_CALLING_TIMEOUT, CALLING_COUNT_TIME);

            //开始响铃计时
            mElapsedTime.setBase(SystemClock.elapsedRealtime());
            mElapsedTime.start();
        }
    }

    /**
     * Notifies callees over IM (when arrayList is set) and HTTP in parallel, using a fresh msg_id
     * and a failure count reset to 0.
     */
    private void sendMsg() {

        msg_id = UUID.randomUUID().toString();
        failedCount = 0;
        if (arrayList != null) {
            TkNetSocketOpt.ViperLogI(TAG, "cloud talk send msg start:" + arrayList.get(0));

            if (chatManager.isLogined()) {//IM 服务正常的处理
                // A set drops duplicate ids before the online query.
                HashSet<String> list = new HashSet<>(arrayList);
                chatManager.queryPeersOnlineStatus(list, new ChatManager.PeerOnlineCallback() {
                    @Override
                    public void onSuccess(ArrayList<String> onlineUsers) {
                        for (String s : onlineUsers) {
                            sendImMessage(s);
                        }
                        // If no IM send has succeeded 5 s after the online query returns, IM
                        // counts as one failed channel.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (sendUserList == null || sendUserList.size() == 0) {
                                    failedCount++;
                                    failedCheck();
                                    TkNetSocketOpt.ViperLogI(TAG, "cloud talk im send fail");
                                }
                            }
                        }, 5 * 1000);
                    }

                    @Override
                    public void onFailed() {
                        failedCount++;
                        failedCheck();
                        TkNetSocketOpt.ViperLogI(TAG, "cloud talk check online fail");
                    }
                });
            } else {
                failedCount++;
                failedCheck();
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk check im not login");
            }
        }
        TkNetSocketOpt.ViperLogI(TAG, "send message by ali:  area_id:" + area_id + " door_code:" + door_code + " room_id:" + roomId + " type:" + type);
        // Calls with a phone number go through the phone-based send; the others use area_id and
        // door_code.
        if (TextUtils.isEmpty(phoneNum)) {
            TalkHelper.HELPER.sendMessage(area_id, msg_id, door_code, roomId, addrString, "" + type, new TalkHttp.SendAliCallback() {
                @Override
                public void onSuccess() {
                    // -1 marks at least one channel as delivered.
                    failedCount = -1;
                }

                @Override
                public void onFail() {
                    failedCount++;
                    TkNetSocketOpt.ViperLogI(TAG, "send message by door_code fail");
                    failedCheck();
                }
            });
        } else {
            TalkHelper.HELPER.sendMessage(phoneNum, msg_id, roomId, addrString, "" + type, new TalkHttp.SendAliCallback() {
                @Override
                public void onSuccess() {
                    failedCount = -1;
                }

                @Override
                public void onFail() {
                    failedCount++;
                    TkNetSocketOpt.ViperLogI(TAG, "send message by phone fail");
                    failedCheck();
                }
            });
        }
    }

    /**
     * Example: the HTTP send fails (0 to 1), then IM fails (1 to 2), and the call fails. If HTTP
     * succeeded first (-1), an IM failure only reaches 0.
     */
    private void failedCheck() {
        if (failedCount >= 2) {//自己调用http超时一次，im发送失败一次，共计两次，说明所有的通知渠道都失败了
            fail();
        }
    }

    /**
     * Sends the call invitation as JSON carrying msg_id, the room and the caller's address to one
     * online peer.
     */
    private void sendImMessage(final String userId) {
        if (chatManager != null) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("msg_id", msg_id);
                obj.put("chat_room", roomId);
                obj.put("area_id", area_id);
                obj.put("door_code", door_code);
                obj.put("channel_profile", TalkHelper.HELPER.getChannel_profile());
                obj.put("chat_type", type);
                obj.put("from_addr", addrString);
                chatManager.sendPeerMessage(userId, obj.toString(), new ChatManager.SendMsgCallback() {
                    @Override
                    public void onSuccess() {
                        if (sendUserList == null) {
                            sendUserList = new ArrayList<>();
                        }
                        failedCount = -1;
                        sendUserList.add(userId);
                        TkNetSocketOpt.ViperLogI(TAG, "cloud talk send:" + userId);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the plain "finish" text only to peers whose invitation succeeded; onStop calls it.
     */
    private void sendFinish() {
        if (chatManager != null && sendUserList != null && sendUserList.size() > 0) {
            for (String s : sendUserList) {
                chatManager.sendPeerMessage(s, "finish", null);
            }
        }
    }

    /**
     * Callable from any thread. "stop" is sent even while the activity is closing, but the toast
     * and finish only happen when it is still alive.
     */
    private void fail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendCmd("stop");

                if (!isFinishing() && !isDestroyed()) {
                    AVChatSoundPlayer.instance(getBaseContext()).stop();
                    Toast.makeText(getBaseContext(), "呼叫失败，请重试", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    private void accept() {
        // The status < 4 guard makes repeated answer messages no-ops and ignores answers after
        // exitRoom.
        if (workThread != null && status < 4) {
            status = 4;
            AVChatSoundPlayer.instance(this).stop();
            workThread.startVideo();

            mLlAnswerLogo.setVisibility(View.VISIBLE);
            tv_connect.setVisibility(View.GONE);
            mCloudStatus.setText(R.string.talk_incall_video);
            mTalkingcounttime.setText("/05:00");
            // Replaces the ringing timeout with the 5-minute talking timeout and restarts the
            // chronometer from zero.
            handler.removeMessages(MSG_CALLING_TIMEOUT);//停止响铃计时
            handler.sendEmptyMessageDelayed(MSG_TALKING_TIMEOUT, TALKING_COUNT_TIME);

            //开始通话计时
            if (mElapsedTime != null) {
                mElapsedTime.setBase(SystemClock.elapsedRealtime());
                mElapsedTime.start();
            }
        }
    }

    private void userEnter() {
        userIn = true;
    }

    private void userOut() {
        userIn = false;
        exitRoom();
    }

    /**
     * Cancels every pending timeout before leaving, then closes at once instead of waiting for
     * MSG_EXIT_TIMEOUT.
     */
    private void stopTalk() {
        talking = false;
        handler.removeMessages(MSG_ENTERROOM_TIMEOUT);
        handler.removeMessages(MSG_CALLING_TIMEOUT);
        handler.removeMessages(MSG_TALKING_TIMEOUT);
        exitRoom();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TkNetSocketOpt.ViperLogI(TAG, "onDestroy");
        // Releases the thread when stopWorkThread never ran, for example when the screen closed
        // during init or on failure.
        if (workThread != null) {
            workThread.release();
            workThread = null;
        }
        System.gc();
    }

    @Override
    protected void onPause() {
        if (mElapsedTime != null) {
            mElapsedTime.stop();
        }
        super.onPause();
    }

    /**
     * Clearing mElapsedTime stops later startCall and accept from restarting the timer. Only
     * messages matched by code are removed, so the runnable posted by hangUp can still run.
     */
    @Override
    protected void onStop() {
        mElapsedTime = null;
        AVChatSoundPlayer.instance(this).stop();
        handler.removeMessages(MSG_ENTERROOM_TIMEOUT);
        handler.removeMessages(MSG_CALLING_TIMEOUT);
        handler.removeMessages(MSG_TALKING_TIMEOUT);
        handler.removeMessages(MSG_EXIT_TIMEOUT);
        super.onStop();
        sendFinish();
    }

    /*
    三个白点的动画效果
     */
    private void startCallingAnimation() {
        //加载动画
        ani1 = AnimationUtils.loadAnimation(this, R.anim.call_animation);
        final Animation ani2 = AnimationUtils.loadAnimation(this, R.anim.call_animation);
        final Animation ani3 = AnimationUtils.loadAnimation(this, R.anim.call_animation);
        //启动动画
        mIvPoint1.startAnimation(ani1);
        //动画播放监听
        ani1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIvPoint1.setVisibility(View.VISIBLE);
                mIvPoint2.setVisibility(View.VISIBLE);
                mIvPoint3.startAnimation(ani2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }
        });
        ani2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //第三个点开始闪烁
                mIvPoint3.setVisibility(View.VISIBLE);
                mIvPoint3.startAnimation(ani3);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ani3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                restartAnimation();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Hides all three points and restarts ani1, which starts the chain again.
     */
    protected void restartAnimation() {
        //所有的点都消失
        mIvPoint1.setVisibility(View.INVISIBLE);
        mIvPoint2.setVisibility(View.INVISIBLE);
        mIvPoint3.setVisibility(View.INVISIBLE);
        //重新开始闪烁
        mIvPoint1.startAnimation(ani1);


    }

    /**
     * Can be called from any thread; it does nothing if the status view is not bound yet.
     */
    private void showTipText(final String text) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCloudStatus != null)
                    mCloudStatus.setText(text);
            }
        });


    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        TkNetSocketOpt.ViperLogI(TAG, "按键事件Up：" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mHangUp.performClick();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_STAR && TalkHelper.HELPER.isPortrait()) {
            mHangUp.performClick();
            return true;
        }
        return true;
    }

}
