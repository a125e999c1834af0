/*
 * Shows the door video call. It binds the remote and local video views to the camera, runs the
 * video channel between onStart and onStop, and offers hang-up and open-door buttons. A
 * main-looper task repeats every second while the activity is alive and calls updateVideoState.
 * That method counts ticks in talkTime and asks the media API to refresh the video on odd counts
 * above 2 until a received bitrate shows up. It then updates the call timer label through
 * showTalkTime and getCallTimeStr.
 */
package com.bradedex.lock.ui.fragment;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.bradedex.lock.R;
import com.bradedex.lock.config.LockConfig;
import com.bradedex.lock.ui.LockCallActivity;

public class DoorVideoFragment extends DemoBaseFragment {
    TextView bitrateInfoTextView;
    TextView lostDelayTextView;
    TextView callTimeTv;
    TextView video_data;


    GLSurfaceView glSurfaceView;
    SurfaceView surfaceView;

    @Override
    public int getContentLayoutId() {
        return R.layout.door_video_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        glSurfaceView = view.findViewById(R.id.remote_video_sv);
        surfaceView = view.findViewById(R.id.local_video_sv);

        lostDelayTextView = view.findViewById(R.id.lostDelayTextView);
        bitrateInfoTextView = view.findViewById(R.id.bitrateInfoTextView);
        callTimeTv = view.findViewById(R.id.callTimeTv);
        video_data = view.findViewById(R.id.video_data);
        Log.e("DoorVideoFragment", "onCreate: 初始化 视频信息");
        mMediaApi.initCamera(getActivity(), glSurfaceView, surfaceView);
        view.findViewById(R.id.video_hangup_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaApi.isReady()) {
                    mMediaApi.hangup();
                }
                // The activity is finished through its static instance, and only when one is
                // registered.
                if (LockCallActivity.initCallActivity != null) {
                    LockCallActivity.initCallActivity.finish();
                }
            }
        });

        view.findViewById(R.id.open_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //在app已登陆的的情况下 直接调用接口open door;
                DoorCallInfo callInfo = mMediaApi.getDoorCallInfo();
                if (callInfo != null) {
                    LockConfig.sJalnelixApi.appOpen(callInfo.getAppRoomId(), callInfo.getDoorId(),
                            "3",
                            new JalnelixAPICallBack<String>() {
                                @Override
                                public void onResponse(String result) {
                                    Toast.makeText(getContext(), "开门成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(CustomerThrowable exception) {
                                    Toast.makeText(getContext(), "开门失败", Toast.LENGTH_SHORT).show();
                                }
                            });


                }
            }
        });
        Log.e("DoorVideoFragment", "onCreate: " + mMediaApi.isReady());
        // The mic is unmuted and the loudspeaker turned on only when the API is ready at view
        // creation.
        if (mMediaApi.isReady()) {
            mMediaApi.muteMic(false);
            mMediaApi.setLoudspeakerStatus(true);

        }

        // The first tick runs one second after the view is created.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removing itself before reposting keeps at most one pending copy of this runnable
                // in the queue.
                mHandler.removeCallbacks(this);
                // The loop stops once the activity is gone or finishing, for example after
                // LockCallActivity closes on an ended call.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    updateVideoState();
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * The last delay passed to changeNetworkStatus.
     */
    int CurrentNetworkState;
    /**
     * Set in updateVideoState the first time a nonzero received bitrate is seen, and never
     * cleared. After that, refreshVideo is no longer called.
     */
    boolean rxBitrate;

    @Override
    public void onStart() {
        super.onStart();
        Log.e("DoorVideoFragment", "onStart: ");
        mMediaApi.startVideoChannel(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaApi.stopVideoChannel();
    }

    Handler mHandler = new Handler(Looper.getMainLooper());

    public void updateVideoState() {
        VideoFrameInfo info = mMediaApi.getVideoFrameInfo();
        // talkTime is read before it is incremented. With one tick per second the check passes at
        // counts 3, 5, 7 and so on, starting at the fourth tick.
        if (talkTime > 2 && talkTime % 2 == 1) {//每2秒调一次软件解码
            if (rxBitrate || info.rx_bitrate != 0) {
                rxBitrate = true;
            } else {
                mMediaApi.refreshVideo(getActivity());
            }
        }
        talkTime++;
        showTalkTime();

    }

    int talkTime;

    /**
     * Maps a delay to a label: 10 or less gives "smooth", 11 to 20 gives "normal", and above 20
     * gives "bad". For example, 15 shows "normal". The delay is then stored for the next call.
     */
    public void changeNetworkStatus(int delay) {
        if (delay <= 10) { // 发送延时 网络状况
            if (CurrentNetworkState <= 10) {
                video_data.setText("smooth");
            } else {
                video_data.setText("smooth");
            }
        } else if (delay <= 20 && delay > 10) {
            video_data.setText("normal");

        } else {
            video_data.setText("bad");
        }
        CurrentNetworkState = delay;
    }

    long mStartTime;

    /**
     * The start time is fixed on the first call. It is the media API's connection time when ready
     * and nonzero, otherwise the current time. Later ticks reuse it, so the label counts from that
     * moment.
     */
    public void showTalkTime() {
        if (callTimeTv != null) {
            if (mStartTime == 0) {
                if (mMediaApi.isReady()) {
                    mStartTime = mMediaApi.getConnectionTime();
                }
                if (mStartTime == 0) {
                    mStartTime = System.currentTimeMillis();
                }
            }
            callTimeTv.setText(getCallTimeStr(mStartTime));
        }
    }

    /**
     * Formats the time elapsed since startTime as minutes and seconds, padding each part to two
     * digits. For example, 125000 ms gives 2 and 5, shown as "02:05". Minutes are not capped, so
     * 65 minutes shows "65:00".
     */
    public static String getCallTimeStr(long startTime) {
        long elapsedTime = System.currentTimeMillis() - startTime;
        StringBuilder strTime = new StringBuilder();
        if (elapsedTime / (60 * 1000) < 10) {
            strTime.append("0");
        }
        strTime.append(elapsedTime / (60 * 1000)).append(":");
        if (elapsedTime % (60 * 1000) / 1000 < 10) {
            strTime.append("0");
        }
        strTime.append(elapsedTime % (60 * 1000) / 1000);
        return strTime.toString();
    }
}
