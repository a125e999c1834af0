package com.bradedex.community.xundun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.bradedex.community.xundun.ui.OpenBluetoothActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The open-door screen: with no bound device and no stored door data it shows the failure page. */
@RunWith(RobolectricTestRunner.class)
public class OpenBluetoothActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void withoutDoorDataItShowsTheFailureAndCloses() {
        OpenBluetoothActivity activity = Robolectric.buildActivity(OpenBluetoothActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.apk_page_body_defeated).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.apk_page_body_wait).getVisibility());
        assertEquals("没有蓝牙数据", ((TextView) activity.findViewById(R.id.open_fail_hint)).getText().toString());

        activity.findViewById(R.id.dome_shut_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
