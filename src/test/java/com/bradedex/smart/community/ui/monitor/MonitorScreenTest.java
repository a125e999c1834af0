/*
 * Opens MonitorActivity with a house number, a camera address on the loopback host and a title,
 * checks that the title heads the screen, and checks that hanging up finishes it.
 */
package com.bradedex.smart.community.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.smart.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The door-camera view of the smart-park part: it shows the camera's title and hanging up closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorScreenTest {

    @Test
    public void monitorShowsTheCameraAndHangsUp() {
        // The backend is started in the test itself, since this is the only test in the class.
        TestBackend.start();
        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class,
                new Intent(MyApplication.getInstance(), MonitorActivity.class).putExtra("houseNo", "4-101")
                        .putExtra("address", "rtsp://127.0.0.1/door").putExtra("title", "单元门口")).setup().get();
        assertEquals("单元门口", ((TextView) monitor.findViewById(R.id.top_title)).getText().toString());
        monitor.findViewById(R.id.btn_hang_off).performClick();
        // Hanging up finishes the activity straight away, with no looper to idle.
        assertTrue(monitor.isFinishing());
    }
}
