/*
 * Runs one video intercom call screen. Call details arrive as fragment arguments, and a background
 * thread polls the device's call status once a second. A main-thread handler turns each status
 * into button visibility or closes the activity. Answer, reject and hang-up each send a call
 * signal through the cloud SDK. A successful answer starts a live-view player on the surface and,
 * once video plays, a second player for two-way voice. The static mDeviceCallStatus and the
 * isPlaying flag carry state between these paths, and startPlay needs the surface holder that
 * surfaceCreated stores.
 */
package com.bradedex.community.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.TalkCallInfo;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.utils.ColumnValueHKToken;
import com.bradedex.community.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;

public class HiKCallFragment extends BaseFragment {
    @BindView(R.id.videotalk_id_surface_v)
    SurfaceView videotalkIdSurfaceV;
    @BindView(R.id.video_call_title)
    TextView videoCallTitle;
    @BindView(R.id.video_call_head)
    ImageView videoCallHead;
    @BindView(R.id.video_call_head_hint)
    TextView videoCallHeadHint;
    @BindView(R.id.video_call_connect)
    ImageView videoCallConnect;
    @BindView(R.id.video_un_lock)
    ImageView videoUnLock;
    @BindView(R.id.tx_call_video)
    TextView txCallVideo;
    @BindView(R.id.video_call_hang)
    ImageView videoCallHang;
    @BindView(R.id.rl_call_connect)
    RelativeLayout rlCallConnect;
    @BindView(R.id.rl_call_hang)
    RelativeLayout rlCallHang;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    private CloudVideoPlayer mRealPlayer; //实时预览播放器对象
    /**
     * Created from the same serial and channel as mRealPlayer, but used only for voice talk, which
     * starts after live view succeeds.
     */
    private CloudVideoPlayer mTalkPlayer; // 对讲播放器对象
    private SurfaceHolder mSurfaceHolder; //视频显示层

    private String mDeviceSerial; //设备序列号
    private int mChannelNo; //设备通道号
    /**
     * Written by the polling thread and read on the main thread by the click handler and the
     * status handler; the click checks use "ring".equals, so a tap before the first poll has
     * returned is ignored.
     */
    private static String mDeviceCallStatus; // 设备呼叫状态

    private boolean isPlaying; // 播放状态标志
    /**
     * Copy of isPlaying taken when the surface is destroyed, so that surfaceCreated knows whether
     * to restart playback on the new surface.
     */
    private boolean isOldPlaying; // 上一次播放状态标志
    private String verifyCode; // 加密设备视频秘钥码
    private boolean isEncry; // 是否是加密设备
    private RxPermissions mRxPermissions;

    public String roomNum;
    public String periodNumber;
    public String buildingNumber;
    public String unitNumber;
    public String floorNumber;
    public String devIndex;
    public String unitType;

    /**
     * Copies the call details out of the argument bundle into fields; initView runs it before any
     * signal is sent, and getArguments() must be non-null or the first read throws. The log line
     * prints every value except the verify code, which is replaced by a fixed mask.
     */
    public void getData() {
        mDeviceSerial = getArguments().getString("deviceSerial");
        mChannelNo = getArguments().getInt("channelNo");
        verifyCode = getArguments().getString("verifyCode");

        roomNum = getArguments().getString("roomNum");
        periodNumber = getArguments().getString("periodNumber");
        buildingNumber = getArguments().getString("buildingNumber");
        unitNumber = getArguments().getString("unitNumber");
        floorNumber = getArguments().getString("floorNumber");

        devIndex = getArguments().getString("devIndex");
        unitType = getArguments().getString("unitType");
        isEncry = getArguments().getBoolean("isEncry");
        Log.e("hikBean", mDeviceSerial + "---" + mChannelNo + "---" + "***" + "---" + roomNum + "---" + periodNumber + "---"
                + buildingNumber + "---" + unitNumber + "---" + floorNumber + "---" + devIndex + "---" + unitType + "---" + isEncry);
    }

    /**
     * Returns early when no call was ever played, because startPlay creates both players together;
     * otherwise it stops video and voice and clears isPlaying so the status handler no longer
     * treats the call as live.
     */
    private void stopPlay() {
        if (mRealPlayer == null) {
            return;
        }
        mRealPlayer.stopRealPlay();
        mTalkPlayer.stopVoiceTalk();
        isPlaying = false;
    }

    /**
     * A tap on connect only answers while the device is ringing; a tap on hang-up rejects a
     * ringing call and hangs up in any other state.
     */
    @OnClick({R.id.rl_call_connect, R.id.rl_call_hang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_call_connect:
                if ("ring".equals(mDeviceCallStatus)) {
                    answer();
                }
                break;
            case R.id.rl_call_hang:
                if ("ring".equals(mDeviceCallStatus)) {
                    reject();
                    return;
                }
                hangUp();
                break;

        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(this);
        // The surface spans the screen width at a 16:9 ratio; the division happens before the
        // multiplication, so a 1080-pixel width gives 1080/16 = 67, then 67 * 9 = 603 rather than
        // 607.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenWidth(getActivity()) / 16 * 9);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videotalkIdSurfaceV.setLayoutParams(layoutParams);

        // Arguments are loaded before the surface callback is added, so a restart from
        // surfaceCreated already has the serial, channel and verify code.
        getData();
        videotalkIdSurfaceV.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {

                mSurfaceHolder = surfaceHolder;

                // Playback restarts only when the surface was torn down mid-call; on first
                // creation isOldPlaying is false and playback waits for an answer.
                if (isOldPlaying) {
                    startPlay(isEncry);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Records whether video was running so that the next surfaceCreated can rebuild
                // the players on the new surface.
                isOldPlaying = isPlaying;
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Releases both players if a call was answered and drops any queued status messages, so no
     * pending update touches views or finishes the activity after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        if (mTalkPlayer != null) {
            mTalkPlayer.release();
        }
        if (mCallStatusHandler != null) {
            mCallStatusHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Sends the "answer" signal with the full room address; the overlay is hidden and playback
     * starts only on success, so a failed answer leaves the ringing screen in place and just shows
     * the error text.
     */
    private void answer() {
        TalkCallInfo talkCallInfo = new TalkCallInfo();
        talkCallInfo.setDeviceSerial(mDeviceSerial);
        talkCallInfo.setRoomNum(roomNum);
        talkCallInfo.setPeriodNumber(periodNumber);
        talkCallInfo.setBuildingNumber(buildingNumber);
        talkCallInfo.setUnitNumber(unitNumber);
        talkCallInfo.setFloorNumber(floorNumber);
        talkCallInfo.setDevIndex(devIndex);
        talkCallInfo.setUnitType(unitType);
        CloudOpenSDK.getInstance().sendVideoIntercomCallSignal(talkCallInfo, "answer", new OnCommonCallBack() {
            @Override
            public void onSuccess() {
                rlBg.setVisibility(View.GONE);
                startPlay(isEncry);
                ToastUtils.toast("接听成功");
            }

            @Override
            public void onFailed(Exception e) {
                Log.e("zq", "->" + e.getMessage());
                ToastUtils.toast(e.getMessage());
            }
        });

    }

    /**
     * Builds fresh players on every call, stopping and releasing any earlier ones, and attaches
     * the video player to the current surface holder, which surfaceCreated must already have set.
     * The voice player is only prepared here; onRealPlaySuccess starts voice talk once video plays.
     */
    private void startPlay(boolean isEncry) {
        if (mRealPlayer != null) {
            stopPlay();
            mRealPlayer.release();
            mTalkPlayer.release();
        }
        //初始化实时预览播放器对象
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
        //设置播放显示的播放窗口
        mRealPlayer.setSurfaceHolder(mSurfaceHolder);
        mRealPlayer.setOnRealPlayListener(onRealPlayListener);

        mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
        mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);

        // Both players stream from the same device, so both get the verify code from the
        // arguments.
        if (isEncry) {
            // 设置设备视频加密密码
            mRealPlayer.setPlayVerifyCode(verifyCode);
            mTalkPlayer.setPlayVerifyCode(verifyCode);
        }

        //开启实时预览前关闭声音
        mRealPlayer.closeSound();
        mTalkPlayer.closeSound();
        //开启实时预览
        mRealPlayer.startRealPlay();
    }

    //挂断
    private void hangUp() {
        // Sends "hangUp"; on success playback stops before the activity closes, while on failure
        // the call stays up and only the error message is shown.
        TalkCallInfo talkCallInfo = new TalkCallInfo();
        talkCallInfo.setDeviceSerial(mDeviceSerial);
        talkCallInfo.setRoomNum(roomNum);
        talkCallInfo.setPeriodNumber(periodNumber);
        talkCallInfo.setBuildingNumber(buildingNumber);
        talkCallInfo.setUnitNumber(unitNumber);
        talkCallInfo.setFloorNumber(floorNumber);
        talkCallInfo.setDevIndex(devIndex);
        talkCallInfo.setUnitType(unitType);
        CloudOpenSDK.getInstance().sendVideoIntercomCallSignal(talkCallInfo, "hangUp", new OnCommonCallBack() {
            @Override
            public void onSuccess() {
                stopPlay();
                ToastUtils.toast("挂断成功");
                getActivity().finish();
            }

            @Override
            public void onFailed(Exception e) {
                Log.e("zq", "->" + e.getMessage());
                ToastUtils.toast(e.getMessage());
            }
        });
    }

    //拒绝
    private void reject() {
        // Sends "reject" for a call that is still ringing; nothing is playing yet, so success only
        // clears the flag before the activity closes.
        TalkCallInfo talkCallInfo = new TalkCallInfo();
        talkCallInfo.setDeviceSerial(mDeviceSerial);
        talkCallInfo.setRoomNum(roomNum);
        talkCallInfo.setPeriodNumber(periodNumber);
        talkCallInfo.setBuildingNumber(buildingNumber);
        talkCallInfo.setUnitNumber(unitNumber);
        talkCallInfo.setFloorNumber(floorNumber);
        talkCallInfo.setDevIndex(devIndex);
        talkCallInfo.setUnitType(unitType);
        CloudOpenSDK.getInstance().sendVideoIntercomCallSignal(talkCallInfo, "reject", new OnCommonCallBack() {
            @Override
            public void onSuccess() {
                ToastUtils.toast("拒接成功");
                isPlaying = false;
                getActivity().finish();

            }

            @Override
            public void onFailed(Exception e) {
                ToastUtils.toast(e.getMessage());
            }
        });
    }

    /**
     * Polling starts each time the fragment resumes and stops in onStop, so status updates arrive
     * only while the screen is at least started.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTimerTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimerTask();
    }

    //启动定时任务监听
    private TimerTaskThread mTimerTaskThread;
    /**
     * Built on the thread that constructs the fragment, so status messages run on that thread's
     * looper and may change views; the messages carry no data, and the handler reads the latest
     * static status instead.
     */
    private Handler mCallStatusHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // "ring" shows both buttons. "onCall" keeps only hang-up while this side is playing
            // and hides both otherwise. "idle" ends the screen, first stopping playback and
            // telling the user the other side hung up if video was running. Any other status
            // leaves the buttons unchanged.
            switch (mDeviceCallStatus) {
                case "ring":
                    rlCallHang.setVisibility(View.VISIBLE);
                    rlCallConnect.setVisibility(View.VISIBLE);
                    break;
                case "onCall":

                    if (isPlaying) {
                        rlCallHang.setVisibility(View.VISIBLE);
                        rlCallConnect.setVisibility(View.GONE);
                    } else {
                        rlCallConnect.setVisibility(View.GONE);
                        rlCallHang.setVisibility(View.GONE);
                    }
                    break;
                case "idle":
                    if (isPlaying) {
                        ToastUtils.toast("对方已挂断");
                        stopPlay();
                    }
                    rlCallConnect.setVisibility(View.GONE);
                    rlCallHang.setVisibility(View.GONE);
                    getActivity().finish();
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing by
            // default.
            return false;
        }
    });
    private Handler msgHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    String msgObj = (String) msg.obj;

                    break;
            }
            return false;
        }
    });

    //启动轮询获取设备呼叫状态
    private void startTimerTask() {
        // Each resume creates a new thread bound to the status handler after signalling the old
        // one, which may finish its current sleep before it exits.
        stopTimerTask();
        mTimerTaskThread = new TimerTaskThread(mCallStatusHandler);
        mTimerTaskThread.start();
    }

    //每秒轮询一次设备呼叫状态
    private class TimerTaskThread extends Thread {

        /**
         * Cleared by stopTimerTask on the main thread; the loop checks it once per pass and again
         * just before posting, so a stop that arrives during the SDK call suppresses that pass's
         * status message.
         */
        public volatile boolean isAlive = true;
        private Handler mHandler;

        public TimerTaskThread(Handler handler) {
            mHandler = handler;
        }

        @Override
        public void run() {
            super.run();
            while (isAlive) {
                try {
                    // This is a blocking network call, which is why polling runs off the main
                    // thread; the result overwrites the shared static status before the handler is
                    // notified.
                    mDeviceCallStatus = CloudOpenSDK.getInstance().getVideoIntercomCallStatus(mDeviceSerial);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = mDeviceCallStatus;
                    msgHandler.sendMessage(message);
                    LogUtils.deBug("设备的状态： " + mDeviceCallStatus);
                    if (isAlive) {
                        mHandler.sendEmptyMessage(0);
                    }


                } catch (Exception e) {
                    if (e instanceof BaseException) {
                        BaseException exception = (BaseException) e;
                        ErrorInfo errorInfo = exception.getErrorInfo();
                        int errorCode = errorInfo.errorCode;
                        String description = errorInfo.description;
                        //token过期时刷新token
                        if (errorCode == CloudErrorCode.SDK_TOKEN_EXPIRE_ERROR.getCode()) {
                            CloudOpenSDK.getInstance().refreshToken(new ColumnValueHKToken(getActivity()).getHKToken(), new OnCommonCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailed(Exception e) {

                                }
                            });
                        }
                    }
                }
                try {
                    // One-second pause between polls, taken after errors too, so a failing device
                    // is retried at the same rate.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only clears the flag and drops the reference; the thread ends on its own after its current
     * pass.
     */
    private void stopTimerTask() {
        if (mTimerTaskThread != null) {
            mTimerTaskThread.isAlive = false;
            mTimerTaskThread = null;
        }
    }

    private CloudOpenSDKListener.OnVoiceTalkListener onVoiceTalkListener = new CloudOpenSDKListener.OnVoiceTalkListener() {
        @Override
        public void onStartVoiceTalkSuccess() {

        }

        @Override
        public void onStopVoiceTalkSuccess() {

        }

        @Override
        public void onVoiceTalkFail(int errorCode, String moduleCode, String description, String sulution) {

        }
    };

    //实时预览回调监听
    private CloudOpenSDKListener.OnRealPlayListener onRealPlayListener = new CloudOpenSDKListener.OnRealPlayListener() {
        // Marks the call live, then asks for microphone permission; voice talk starts only when
        // permission is granted, and a denial leaves video running without two-way voice.
        @Override
        public void onRealPlaySuccess() {
            Log.e("zq", "预览成功");
            isPlaying = true;
            //播放成功后，申请录音权限并开启语音对讲
            mRxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            mTalkPlayer.startVoiceTalk();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast("语音开启失败，拒绝权限，等待下次询问哦");
                        } else {
                            ToastUtil.showToast("语音开启失败，不再弹出询问框，请前往APP应用设置中打开此权限");
                        }
                    });
        }

        // A failed preview only shows the error code and text; isPlaying stays false, so during
        // "onCall" the status handler hides both buttons.
        @Override
        public void onRealPlayFailed(int errorCode, String moduleCode, String description, String sulution) {
            Log.e("zq", "预览失败" + errorCode + description);
            ToastUtil.showToast(String.format("errorCode：%d, %s", errorCode, description));
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onStopRealPlaySuccess() {
        }
    };

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_hk_call;
    }

}
