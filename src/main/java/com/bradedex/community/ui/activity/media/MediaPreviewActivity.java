/*
 * Previews one local image or video given by its path. onCreate passes through ScreenAspect's
 * around advice into onCreate_aroundBody0, which sets the layout, finds the views, reads the
 * extras and loads the path into the PhotoView in both cases. For a video, nothing plays until the
 * play button is tapped: the path is set and playback starts there. The progress bar hides once
 * the player is prepared, and the still image hides when the first frame renders. onPause and
 * onResume pause and restart a video that has already played.
 */
package com.bradedex.community.ui.activity.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import cn.leo.magic.screen.ScreenAspect;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import uk.co.senab.photoview.PhotoView;

public class MediaPreviewActivity extends AppCompatActivity {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * These keys are shared by startActivity, which writes the extras, and the onCreate body,
     * which reads them back.
     */
    private static String ARG_PATH = "path";
    private static String ARG_VIDEO = "video";
    PhotoView imvPreview;
    private VideoView videoView;
    private ImageView imvPlay;
    private ProgressBar progressPlayer;
    private boolean isVideo;
    private String path;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("MediaPreviewActivity.java", MediaPreviewActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.ui.activity.media.MediaPreviewActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 46);
    }

    public static void startActivity(Context context, String path, boolean isVideo) {
        Intent intent = new Intent(context, MediaPreviewActivity.class);
        intent.putExtra(ARG_PATH, path);
        intent.putExtra(ARG_VIDEO, isVideo);
        context.startActivity(intent);
    }

    /**
     * The activity parameter is final because the listeners below capture it.
     */
    static final void onCreate_aroundBody0(final MediaPreviewActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_media_preview);
        activity.imvPreview = activity.findViewById(R.id.imv_preview);
        activity.videoView = activity.findViewById(R.id.video_preview);
        activity.imvPlay = activity.findViewById(R.id.imv_play);
        activity.progressPlayer = activity.findViewById(R.id.progress_player);

        activity.path = activity.getIntent().getStringExtra(ARG_PATH);
        activity.isVideo = activity.getIntent().getBooleanExtra(ARG_VIDEO, false);
        // The path is loaded into the PhotoView even for a video, so the still stays visible until
        // rendering starts and the listener below hides it.
        Glide.with(activity).load(activity.path).into(activity.imvPreview);


        if (activity.isVideo) {
            activity.videoView.setVisibility(View.VISIBLE);
            activity.videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        activity.imvPreview.setVisibility(View.GONE);
                    }
                    // Returning false reports the info event as not handled.
                    return false;
                }
            });
            activity.videoView.setOnPreparedListener(player -> activity.progressPlayer.setVisibility(View.GONE));
            activity.imvPlay.setVisibility(View.VISIBLE);
            // The video path is only set here, so before the first tap the player is not prepared
            // and its position stays 0.
            activity.imvPlay.setOnClickListener(view -> {
                activity.progressPlayer.setVisibility(View.VISIBLE);
                activity.imvPlay.setVisibility(View.GONE);
                activity.videoView.setVideoPath(activity.path);
                activity.videoView.start();
            });
        }
    }

    // onCreate is routed through ScreenAspect's around advice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            aspect.around(new MediaPreviewActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isVideo) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A position of 0 means the user has not started the video, so it is not started on its
        // own. For example, a video paused at 5 s has position 5000 and restarts on resume; one
        // never tapped has position 0 and stays stopped.
        if (isVideo && videoView.getCurrentPosition() != 0) {
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against videoView never being assigned.
        if (isVideo && videoView != null) {
            videoView.destroyDrawingCache();
        }
    }


    /**
     * Returns a frame chosen by MediaMetadataRetriever from the file at path; setDataSource throws
     * if the path cannot be opened.
     */
    private Bitmap getVideoPathThumb(String path) {
        MediaMetadataRetriever m = new MediaMetadataRetriever();
        m.setDataSource(path);

        return m.getFrameAtTime();
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it;
     * the RuntimeException return type exists only so callers can write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate_aroundBody0 a way to reach AppCompatActivity's onCreate, which a
     * static method cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
