/*
 * Robolectric tests for the report screens in the broken package, each run signed in.
 * PropertyWebActivity shows a notice record chosen by noticeId, and VideoPlayActivity hands its
 * path extra to its VideoView. A report filed on PropertyNewsActivity is reopened from
 * PropertyHistoryActivity into NewPropertyDetailsActivity together with its progress. In that last
 * test the keepId the server gives the posted report is read back and used to key a progress
 * record before the history screen is built.
 */
package com.bradedex.community.ui.activity.broken;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The report screens of ui/activity/broken, each started with the intent its caller gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokenScreensTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
    }

    @Test
    public void propertyWebShowsTheNoticeOnRecord() {
        record("postItNotice", "noticeId", "7", "title", "停水通知", "createTime", "2024-05-01", "contentHtml", "<p>明日停水</p>");
        PropertyWebActivity web = Robolectric.buildActivity(PropertyWebActivity.class,
                intent(PropertyWebActivity.class).putExtra("noticeId", "7")).setup().get();
        final TextView title = web.findViewById(R.id.title);
        // The title is filled only after the notice loads, so the test waits for non-empty text
        // before comparing.
        idleUntil(() -> title.getText().length() > 0);
        assertEquals("停水通知", title.getText().toString());
        // The number field puts a fixed label before the record's noticeId, so noticeId 7 is shown
        // as "编号:7".
        assertEquals("编号:7", ((TextView) web.findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void videoPlayPlaysTheGivenVideo() {
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class,
                intent(VideoPlayActivity.class).putExtra(VideoPlayActivity.EXTRA_VIDEO_PATH, "https://example.com/report.mp4")).setup().get();
        VideoView video = play.findViewById(R.id.video_view);
        // The shadow's getVideoPath shows the path extra reached the VideoView unchanged.
        assertEquals("https://example.com/report.mp4", shadowOf(video).getVideoPath());
    }

    @Test
    public void aFiledReportOpensFromTheHistoryWithItsDetailsAndProgress() {
        PropertyNewsActivity news = Robolectric.buildActivity(PropertyNewsActivity.class, intent(PropertyNewsActivity.class)).setup().get();
        ((EditText) news.findViewById(R.id.ed_owner)).setText("赵业主");
        ((EditText) news.findViewById(R.id.ed_owner_phone)).setText(ScreenTestUtil.PHONE);
        ((EditText) news.findViewById(R.id.ed_property_content)).setText("楼道灯坏了");
        // Submit posts a keepPost record, and the test waits for exactly one before reading the
        // keepId that was assigned to it.
        news.findViewById(R.id.tx_submit).performClick();
        idleUntil(() -> StubServer.records("keepPost").size() == 1);
        String keepId = StubServer.records("keepPost").get(0).get("keepId").getAsString();
        // The progress record is keyed by the posted report's keepId and is given an empty img
        // array next to its text fields.
        record("keepProgress", "keepId", keepId, "nodeName", "问题发起", "remark", "已提交", "createTime", "2024-05-01 10:20:30")
                .add("img", new com.google.gson.JsonArray());

        // The history screen is built only after the progress record exists, so the details screen
        // reached from it can load both the report and the progress.
        PropertyHistoryActivity history = Robolectric.buildActivity(PropertyHistoryActivity.class, intent(PropertyHistoryActivity.class)).setup().get();
        final RecyclerView list = history.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Clicking the row's ll_item starts the details screen, whose intent the test takes with
        // nextStarted.
        row(list, 0).findViewById(R.id.ll_item).performClick();
        NewPropertyDetailsActivity details = Robolectric.buildActivity(NewPropertyDetailsActivity.class,
                ScreenTestUtil.nextStarted(history)).setup().get();
        final TextView content = details.findViewById(R.id.tx_content);
        idleUntil(() -> content.getText().length() > 0);
        assertEquals("楼道灯坏了", content.getText().toString());
        assertEquals("赵业主", ((TextView) details.findViewById(R.id.tx_post_person)).getText().toString());
        final RecyclerView progress = details.findViewById(R.id.recycle_progress);
        // The progress list has no adapter until its data arrives, so the wait checks for null
        // before reading the count.
        idleUntil(() -> progress.getAdapter() != null && progress.getAdapter().getItemCount() == 1);
        assertEquals("已提交", ((TextView) row(progress, 0).findViewById(R.id.tx_dealing_remark)).getText().toString());
    }
}
