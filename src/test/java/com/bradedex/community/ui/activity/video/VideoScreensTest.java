/*
 * Checks the video screens under Robolectric: a lesson detail built from a LearnVideoBean extra,
 * and a community's camera list leading to one camera's live view. The camera test records two
 * monitor entries in different communities and expects only the one whose communityId matches the
 * projectId extra. The intent that the list starts on a tap is fed straight into
 * MonitoringDetailNewActivity, so the camera name and stream address passed between the two
 * screens are checked too.
 */
package com.bradedex.community.ui.activity.video;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static com.bradedex.community.ScreenTestUtil.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.bean.video.LearnVideoBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video screens: a sample lesson, and the public cameras of the community with one camera's
 * live view, each started as its caller starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
    }

    @Test
    public void learnVideoDetailShowsTheLesson() {
        LearnVideoBean bean = new Gson().fromJson("{\"id\":\"v1\",\"title\":\"垃圾分类课\",\"playNum\":\"12\","
                + "\"videoUrl\":\"https://example.com/v1.mp4\",\"synopsisStart\":\"四类垃圾\"}", LearnVideoBean.class);
        // The bean goes under the extra key LearnVideoDetailActivity, and the screen reads it
        // during setup, so no waiting is needed.
        LearnVideoDetailActivity detail = Robolectric.buildActivity(LearnVideoDetailActivity.class,
                intent(LearnVideoDetailActivity.class).putExtra("LearnVideoDetailActivity", bean)).setup().get();
        assertEquals("垃圾分类课", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The play count is shown after the prefix 播放次数, with no space: 12 gives 播放次数12.
        assertEquals("播放次数12", ((TextView) detail.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("四类垃圾", ((TextView) detail.findViewById(R.id.tv_videoIntroduce)).getText().toString());
    }

    @Test
    public void areaMonitoringListsTheCamerasAndOpensOne() {
        record("monitor", "communityId", ScreenTestUtil.COMMUNITY_ID, "cameraName", "东门", "devStatus", "1",
                "monitorUrl", "rtsp://127.0.0.1/east");
        record("monitor", "communityId", "c99", "cameraName", "别处", "devStatus", "1", "monitorUrl", "rtsp://127.0.0.1/x");
        AreaMonitoringActivity area = Robolectric.buildActivity(AreaMonitoringActivity.class,
                intent(AreaMonitoringActivity.class).putExtra("projectId", ScreenTestUtil.COMMUNITY_ID).putExtra("uid", "41"))
                .setup().get();
        final RecyclerView list = area.findViewById(R.id.lv_monitoring_list);
        // Waiting for exactly one row means the camera in community c99 must be left out.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("东门", ((TextView) row(list, 0).findViewById(R.id.tx_monitoring_title)).getText().toString());
        // devStatus 1 is shown as 在线.
        assertEquals("在线", ((TextView) row(list, 0).findViewById(R.id.tx_monitoring_online)).getText().toString());
        row(list, 0).performClick();
        Intent next = shadowOf(area).getNextStartedActivity();

        // The started intent is used unchanged, so the live view reads exactly the extras the list
        // screen put in it.
        MonitoringDetailNewActivity live = Robolectric.buildActivity(MonitoringDetailNewActivity.class, next).setup().get();
        assertEquals("东门", title(live));
        assertEquals("rtsp://127.0.0.1/east", shadowOf((VideoView) live.findViewById(R.id.video_monitoring)).getVideoURIString());
    }
}
