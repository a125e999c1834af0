/*
 * Plays one video whose path comes from the launching Intent. onCreate goes through ScreenAspect's
 * around advice, which reaches the real body through a closure. initView registers this activity
 * as the VideoView's prepared, completion and error listener while a loading dialog shows. onStart
 * loads and starts the path, onPause saves the position and stops playback, and onResume seeks
 * back to the saved position. A play icon reappears at completion to allow a restart.
 */
package com.bradedex.community.ui.activity.broken;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.utils.UiUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 视频播放
 */

public class VideoPlayActivity extends BaseActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {

    /**
     * Holds the onCreate join-point info, set by ajc$preClinit in the static block before any
     * onCreate uses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static String EXTRA_VIDEO_PATH;
    private String video_path;
    private MediaController mMediaController;
    @Bind(R.id.video_view)
    VideoView mVideoView;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    @Bind(R.id.back)
    ImageView back;

    /**
     * Playback position in milliseconds saved by onPause; -1 means no seek is pending.
     */
    private int mPositionWhenPaused = -1;

    static {
        ajc$preClinit();
        EXTRA_VIDEO_PATH = "extra_video_path";
    }

    // onCreate 的切点静态信息，供 ScreenAspect 环绕通知使用
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("VideoPlayActivity.java", VideoPlayActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.ui.activity.broken.VideoPlayActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 77);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The path is null if the Intent lacks the extra; onStart handles that case.
        video_path = this.getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        mMediaController = new MediaController(VideoPlayActivity.this);

        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);

        UiUtils.showLoadingProgressDialog(VideoPlayActivity.this, "视频加载中，请稍候");
        mVideoView.setOnPreparedListener(VideoPlayActivity.this);
        mVideoView.setMediaController(mMediaController);
    }

    /**
     * Real onCreate body, reached when the advice proceeds; ButterKnife.bind fills mVideoView,
     * ivPlay and back, which the lifecycle and click methods dereference.
     */
    static final void onCreate_aroundBody0(VideoPlayActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    @Override
    @RequiresApi(api = 21)
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The activity, Bundle and join point are packed in the order the closure's run method
            // unpacks them.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            aspect.around(new VideoPlayActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 正常显示后，调用setVideoPath（）设置播放路径
     */
    @Override
    protected void onStart() {
        // The path is set again on every start, so a return from the background reloads the video
        // before onResume seeks.
        mVideoView.setVideoPath(TextUtils.isEmpty(video_path) ? "" : video_path);
        mVideoView.start();
        super.onStart();
    }

    @Override
    public void onPause() {

        // The position is read before stopPlayback releases the player.
        mPositionWhenPaused = mVideoView.getCurrentPosition();
        mVideoView.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMediaController = null;
        mVideoView = null;
        ivPlay = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Example: a pause at 12000 ms makes this seek to 12000 and then reset to -1, so a later
        // resume with no pause before it does not seek again.
        if (mPositionWhenPaused >= 0) {
            mVideoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
        }

        super.onResume();
    }

    /**
     * 播放异常回调，返回false时由VideoView弹出异常消息
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        UiUtils.cancelProgressDialog();
        return false;
    }

    /**
     * 播放完毕回调
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // ivPlay is set to null in onDestroy.
        if (ivPlay != null) {
            ivPlay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 装载完毕回调
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        UiUtils.cancelProgressDialog();
        // Once the first frame renders, the background is cleared to transparent.
        // Returning true marks only that event handled.
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mVideoView.setBackgroundColor(Color.TRANSPARENT);//去黑色背景
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 音频服务通过ApplicationContext获取
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                // The audio service comes from the application context, so it is not tied to this
                // activity; every other name goes to the wrapped base.
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                } else {
                    return super.getSystemService(name);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_play})
    public void onViewClicked(View view) {
        // Back closes the screen; play, shown after completion, restarts the video and hides the
        // icon again.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_play:
                mVideoView.start();
                ivPlay.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions escape undeclared, and the RuntimeException
     * return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body method reach BaseActivity.onCreate, which it cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
