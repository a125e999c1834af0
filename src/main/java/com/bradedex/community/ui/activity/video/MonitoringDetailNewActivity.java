/*
 * Plays a camera stream in a VideoView. initView takes the title and url from the intent; when the
 * url is empty it shows a toast and stops, and otherwise it sets the URI and starts playback.
 * onDestroy stops playback before the base class tears down.
 */
package com.bradedex.community.ui.activity.video;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.utils.ToastUtils;

/**
 * Plays one public-area camera's stream ("url") under its name ("title"), as opened from
 * AreaMonitoringActivity.
 */
public class MonitoringDetailNewActivity extends BaseActivity {
    @Bind(R.id.video_monitoring)
    VideoView videoMonitoring;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_monitoring_detail_new;
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter; the screen only reads its intent extras.
        return null;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);
        showBackwardViewIco(R.drawable.back_image);
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the player idle, but onDestroy still calls stopPlayback on
        // it.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.toast("监控地址为空");
            return;
        }
        videoMonitoring.setVideoURI(Uri.parse(url));
        videoMonitoring.start();
    }

    @Override
    protected void onBackward(View v) {
        // Runs the base class's back handling, then closes the screen.
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onDestroy() {
        videoMonitoring.stopPlayback();
        super.onDestroy();
    }
}
