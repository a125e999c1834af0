/*
 * Shows a full-screen hold-to-talk dialog around an AudioRecorderButton and hands the finished
 * recording's seconds and file path to one listener. The constructor styles and sizes the window.
 * onCreate runs on the first show, binds the views and maps the button's state callbacks to
 * tvState text and llAudio visibility. Each show resets those views to idle. The button's finish
 * event reaches onFinish, which forwards it to the listener set by
 * setOnFinishInterFaceInterfaceListener.
 */
package com.bradedex.community.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.widget.AudioRecorderButton;

public class AudioRecorderDialog extends Dialog implements AudioRecorderButton.AudioStartRecorderCallBack, AudioRecorderButton.AudioFinishRecorderCallBack {

    private TextView tvState;
    private AudioRecorderButton tvPress;
    private LinearLayout llAudio;
    private ImageView imageView;
    private RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio_recorder);//设置自定义对话框的布局
        // Views exist only after setContentView, so these lookups must follow it; until onCreate
        // runs, every view field is null.
        tvPress = findViewById(R.id.tv_press);
        tvState = findViewById(R.id.tv_state);
        llAudio = findViewById(R.id.ll_audio);
        imageView = findViewById(R.id.img);
        rl = findViewById(R.id.rl);

        Glide.with(getContext()).
                load(ContextCompat.getDrawable(getContext(), R.drawable.audiogif))
                .into(imageView);

        // The button drives what is visible: showRecordingDialog reveals tvState and llAudio,
        // recording and wantToCancel switch tvState between two prompts, tooShort hides both
        // again, and dimissDialog closes the dialog.
        tvPress.setOnAudioRecorderButtonInterFaceListener(new AudioRecorderButton.onAudioRecorderButtonInterFace() {
            @Override
            public void showRecordingDialog() {

                tvState.setVisibility(View.VISIBLE);
                llAudio.setVisibility(View.VISIBLE);
            }

            @Override
            public void dimissDialog() {
                dismiss();
            }

            @Override
            public void recording() {
                tvState.setText("手指上滑，取消录制");
            }

            @Override
            public void tooShort() {
                ToastUtils.toast("录制时间太短");
                tvState.setVisibility(View.GONE);
                llAudio.setVisibility(View.GONE);
            }

            @Override
            public void wantToCancel() {
                tvState.setText("松开手指，取消录制");
            }

            @Override
            public void updateVoiceLevel(int level) {

            }
        });

        // Start and finish events come back to this dialog's onStart and onFinish.
        tvPress.setStartRecorderCallBack(this);
        tvPress.setFinishRecorderCallBack(this);

        // A tap on rl closes the dialog, in addition to the touch-outside cancel set in the
        // constructor.
        rl.setOnClickListener(view -> {
            AudioRecorderDialog.this.dismiss();
        });
    }

    public AudioRecorderDialog(Context context) {
        super(context, R.style.DialogThemeAudio);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//设置窗体大小
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first call, so the views are bound before this reset;
        // every opening hides the prompt and llAudio and restores the button label.
        if (llAudio != null) {
            llAudio.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tvPress.setText("按住说话");
        }

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish(float seconds, String filePath) {
        Log.e("zq", seconds + "---------------" + filePath);
        // With no listener registered, the recording's length and path are dropped.
        if (onFinishInterFace != null) {
            onFinishInterFace.onFinishInterFace(seconds, filePath);
        }
    }

    /**
     * Holds a single listener; each later set call replaces the earlier one.
     */
    private onFinishInterFace onFinishInterFace;

    public void setOnFinishInterFaceInterfaceListener(onFinishInterFace onFinishInterFaceInterfaceListener) {
        this.onFinishInterFace = onFinishInterFaceInterfaceListener;
    }

    public interface onFinishInterFace {

        void onFinishInterFace(float seconds, String filePath);

    }

}
