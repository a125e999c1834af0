/*
 * Shows a VideoView. When a path is given, it attaches playback controls, loads the URI and starts
 * playing in onCreate.
 */
package com.ly.tqdoctor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ly.tqdoctor.R;

/**
 * Plays the intro video given under "videoPath"; an empty path shows nothing.
 */
public class PlayVideoAct extends BaseActivity {

    @Override
    protected int contentViewId() {
        return R.layout.act_play_video;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = findViewById(R.id.video_view);
        String videoPath = getIntent().getStringExtra("videoPath");
        if (!TextUtils.isEmpty(videoPath)) {
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(videoPath));
            // VideoView holds the start request until the source is prepared, so it need not wait
            // here.
            videoView.start();
        }
    }
}
