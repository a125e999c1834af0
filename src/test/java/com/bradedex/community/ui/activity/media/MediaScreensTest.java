/*
 * Opens the local media picker and the media preview the way a caller does. Each test runs the
 * screen's static startActivity helper from a bare Activity, takes the intent Robolectric
 * recorded, and builds the target screen from it, so the screen reads exactly the extras the
 * helper packed. TestBackend.start runs before each test.
 */
package com.bradedex.community.ui.activity.media;

import static com.bradedex.community.ScreenTestUtil.settle;
import static com.bradedex.community.ScreenTestUtil.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The local media picker and the preview, started by their own startActivity helpers as the
 * supervise screens start them.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void localMediaListShowsThePicturesAndTheSelectedCount() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments 7, false and 3 pass through as given. The 3 comes back below as the
        // maximum in the selected-count button text.
        LocalMediaListActivity.startActivity(caller, 7, false, 3);
        // The picker is started for a result, so its intent sits on the for-result queue rather
        // than the plain one.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        LocalMediaListActivity list = Robolectric.buildActivity(LocalMediaListActivity.class, intent).setup().get();
        settle();
        assertEquals(list.getString(R.string.local_pic_list), title(list));
        // Nothing is selected on open, so the count format is filled with 0 and the limit 3.
        assertEquals(list.getString(R.string.ip_select_complete, 0, 3),
                ((TextView) list.findViewById(R.id.button_forward)).getText().toString());
        // No local media is set up here, so the picture list holds no items.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycle_media_local)).getAdapter().getItemCount());
    }

    @Test
    public void mediaPreviewPlaysAVideoOnTap() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPreviewActivity.startActivity(caller, "/sdcard/DCIM/a.mp4", true);
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        VideoView video = preview.findViewById(R.id.video_preview);
        // No video path is set before the tap. The play tap sets the path passed to startActivity
        // and hides the play button.
        assertNull(shadowOf(video).getVideoPath());
        preview.findViewById(R.id.imv_play).performClick();
        assertEquals("/sdcard/DCIM/a.mp4", shadowOf(video).getVideoPath());
        assertEquals(View.GONE, preview.findViewById(R.id.imv_play).getVisibility());
    }
}
