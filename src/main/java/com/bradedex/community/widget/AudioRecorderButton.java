/*
 * Hold-to-record button. A long press asks the AudioManager from getInstance to prepare, and its
 * prepared callback reaches the handler. The handler shows the dialog and starts a polling thread
 * that adds 0.1 s to mTime and requests a voice level every 100 ms. Touch moves switch between the
 * recording and cancel states as the finger leaves or returns to the button area. On release, a
 * take shorter than 1 s is discarded, the recording state hands time and file path to the finish
 * callback, and the cancel state discards the file. The start callback and the state listener are
 * called without null checks, so both must be set before touches arrive.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.utils.AudioManager;

public class AudioRecorderButton extends AppCompatTextView {


    /**
     * 初始状态
     */
    private static final int STATE_NORMAL = 1;
    /**
     * 录音中
     */
    private static final int STATE_RECORDING = 2;
    /**
     * 取消录音
     */
    private static final int STATE_CANCEL = 3;
    /**
     * 当前状态
     */
    private int mCurrentState = STATE_NORMAL;
    /**
     * 是否开始录音
     */
    private volatile boolean isRecording = false;
    /**
     * Pixels the finger may go above or below the button before the gesture counts as a cancel.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    private AudioFinishRecorderCallBack finishRecorderCallBack;

    public interface AudioFinishRecorderCallBack {
        void onFinish(float seconds, String filePath);
    }
    private AudioStartRecorderCallBack startRecorderCallBack;

    public interface AudioStartRecorderCallBack {
        void onStart();
    }

    private onAudioRecorderButtonInterFace onAudioRecorderButtonInterFace;
    /**
     * 是否可以录音
     */
    private boolean canRecord = true;

    public void setOnAudioRecorderButtonInterFaceListener(AudioRecorderButton.onAudioRecorderButtonInterFace onAudioRecorderButtonInterFace) {
        this.onAudioRecorderButtonInterFace = onAudioRecorderButtonInterFace;
    }

    /**
     * Created without a looper argument, so it runs on the thread that builds the view, normally
     * the UI thread; all listener calls happen there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    //可以使dialog显示出来
                    onAudioRecorderButtonInterFace.showRecordingDialog();
                    // The clock is restarted and isRecording is set before the thread starts,
                    // because its loop exits as soon as the flag is false.
                    mTime = 0;
                    isRecording = true;
                    new Thread(mGetVoiceLevelRunnable).start();
                    break;

                case MSG_VOICE_CHANGED:
                    onAudioRecorderButtonInterFace.updateVoiceLevel(mAudioManager.getVoiceLevel(7));
                    break;

                case MSG_DIALOG_DIMISS:
                    onAudioRecorderButtonInterFace.dimissDialog();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGED = 0x111;
    private static final int MSG_DIALOG_DIMISS = 0x112;

    private AudioManager mAudioManager;
    private volatile float mTime;
    private boolean mReady;
    /**
     * Runs off the UI thread until reset clears isRecording; each 100 ms tick adds 0.1 to mTime,
     * so ten ticks reach the 1 s minimum checked on release.
     */
    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mTime += 0.1f;
                    mHandler.sendEmptyMessage(MSG_VOICE_CHANGED);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAudioManager = AudioManager.getInstance(Environment.getExternalStorageDirectory()
                + "/houseKeeper_voice");
        mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            @Override
            public void wellPrepared() {
                mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
            }
        });
        /**
         * 长按的时候准备录音
         */
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (canRecord) {
                    // mReady marks that preparation was requested; without it, the release path
                    // resets without touching the recorder.
                    mReady = true;
                    mAudioManager.prepareAudio();
                }
                // Returns false so the long press is not consumed and normal touch handling
                // continues.
                return false;
            }
        });

    }

    public boolean isCanRecord() {
        return canRecord;
    }

    public void setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
    }

    public void setFinishRecorderCallBack(AudioFinishRecorderCallBack finishRecorderCallBack) {
        this.finishRecorderCallBack = finishRecorderCallBack;
    }

    public void setStartRecorderCallBack(AudioStartRecorderCallBack startRecorderCallBack) {
        this.startRecorderCallBack = startRecorderCallBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps a scrolling parent from intercepting the gesture, so MOVE and UP keep reaching
        // this button.
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Called on every touch event, including moves, and before the canRecord check.
        startRecorderCallBack.onStart();
        // When recording is disabled, every event is consumed without any state change.
        if(!canRecord)
            return true;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only changes the label here; recording itself starts on the long press, and
                // recording() is not reported until isRecording is set.
                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                // Before the prepared message arrives, moves are ignored, so the state cannot
                // switch to cancel.
                if (isRecording) {
                    //根据x,y坐标，判断是否向上滑动，是否要取消
                    if (wantToCancle(x, y)) {
                        changeState(STATE_CANCEL);
                    } else {
                        changeState(STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A plain tap never triggered the long press, so there is nothing to stop or
                // discard.
                if (!mReady) {
                    reset();
                    return super.onTouchEvent(event);
                }
                //如果还没开始录音，或者时间太短，不保存就释放
                if (!isRecording || mTime < 1.0f) {
                    onAudioRecorderButtonInterFace.tooShort();
                    mAudioManager.cancel();
                    mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1000);//显示dialog1秒后消失
                } else if (mCurrentState == STATE_RECORDING) {
                    onAudioRecorderButtonInterFace.dimissDialog();
                    mAudioManager.release();
                    if (finishRecorderCallBack != null) {
                        // mTime is passed as seconds, counted in 0.1 s steps by the polling
                        // thread.
                        finishRecorderCallBack.onFinish(mTime, mAudioManager.getCurrentFilePath());
                    }
                } else if (mCurrentState == STATE_CANCEL) {
                    onAudioRecorderButtonInterFace.dimissDialog();
                    mAudioManager.cancel();
                }
                // Clears isRecording, which also ends the polling loop.
                reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A system cancel discards any prepared recording and shows no too-short message.
                if (mReady) {
                    onAudioRecorderButtonInterFace.dimissDialog();
                    mAudioManager.cancel();
                }
                reset();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 恢复状态标志
     */
    private void reset() {
        isRecording = false;
        mTime = 0;
        mReady = false;
        changeState(STATE_NORMAL);
    }

    /**
     * 是否要取消录音
     */
    private boolean wantToCancle(int x, int y) {
        // Any horizontal exit counts as a cancel; vertically there is a 50 px margin, so with
        // height 100 a y of -60 or 160 cancels but -40 does not.
        if (x < 0 || x > getWidth()) {
            return true;
        }
        //判断是否在录制按钮上面
        return y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL;
    }

    /**
     * 改变状态
     */
    private void changeState(int state) {
        // Skipping repeated states means listener callbacks such as wantToCancel fire once per
        // transition, not on every move.
        if (mCurrentState != state) {
            mCurrentState = state;
            switch (state) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.press_bg);
                    setText("按住说话");
                    break;
                case STATE_RECORDING:
                    setBackgroundResource(R.drawable.press_bg);
                    setText("松开结束");
                    if (isRecording) {
                        onAudioRecorderButtonInterFace.recording();
                    }
                    break;
                case STATE_CANCEL:
                    setBackgroundResource(R.drawable.press_bg);
                    onAudioRecorderButtonInterFace.wantToCancel();
                    setText("松开结束");
                    break;
            }
        }
    }


    /**
     * 录音状态监听
     */
    public interface onAudioRecorderButtonInterFace {
        void showRecordingDialog();

        void recording();

        void wantToCancel();

        void tooShort();

        void dimissDialog();

        void updateVoiceLevel(int level);
    }
}
