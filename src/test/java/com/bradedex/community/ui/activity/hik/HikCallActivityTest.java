/*
 * Checks, under Robolectric, that the intercom call screen puts the call fragment into its video
 * slot when opened with device extras. The fragment must receive the device serial and channel
 * number, plus an encryption flag the intent never carried.
 */
package com.bradedex.community.ui.activity.hik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.bradedex.community.ui.activity.release.ServicesScreensTest;
import com.bradedex.community.ui.fragment.HiKCallFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Hikvision intercom call screen hosts the call fragment with the caller's device details. */
@RunWith(RobolectricTestRunner.class)
public class HikCallActivityTest {

    @Before
    public void setUp() {
        // Starts the shared test backend afresh before each test.
        TestBackend.start();
    }

    @Test
    public void callFragmentGetsTheDeviceFromTheIntent() {
        HikCallActivity call = ServicesScreensTest.start(HikCallActivity.class, new Intent()
                .putExtra("deviceSerial", "D1").putExtra("channelNo", 2).putExtra("roomNum", "101"));
        Fragment fragment = call.getSupportFragmentManager().findFragmentById(R.id.fragment_video);
        assertTrue(fragment instanceof HiKCallFragment);
        assertEquals("D1", fragment.getArguments().getString("deviceSerial"));
        assertEquals(2, fragment.getArguments().getInt("channelNo"));
        // isEncry is true although the intent sets no such extra, so the screen supplies that
        // value itself.
        assertTrue(fragment.getArguments().getBoolean("isEncry"));
    }
}
