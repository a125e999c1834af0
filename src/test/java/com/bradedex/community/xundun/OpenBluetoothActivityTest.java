/*
 * Opens the Bluetooth door screen under Robolectric after TestBackend.start() and checks which
 * page and hint it shows. One test starts with no stored equipment. The other saves a single
 * Equipment through Account.saveDevices before building the screen. The main looper runs after
 * setup, briefly in the first case and for 3 seconds of clock time in the second, so the screen's
 * posted work settles before its views are read.
 */
package com.bradedex.community.xundun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bellemex.entrancelibrary.Account;
import com.bellemex.entrancelibrary.Equipment;
import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.bradedex.community.xundun.ui.OpenBluetoothActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The open-door screen: with no bound device and no stored door data, or with a bound door that no
 * scan finds, it shows the failure page and its reason.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenBluetoothActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, before any screen is built.
        TestBackend.start();
    }

    @Test
    public void withoutDoorDataItShowsTheFailureAndCloses() {
        OpenBluetoothActivity activity = Robolectric.buildActivity(OpenBluetoothActivity.class).setup().get();
        // Runs queued main-thread work so the failure page and its hint are in place before the
        // assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.apk_page_body_defeated).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.apk_page_body_wait).getVisibility());
        assertEquals("没有蓝牙数据", ((TextView) activity.findViewById(R.id.open_fail_hint)).getText().toString());

        // dome_shut_button on the failure page finishes the activity.
        activity.findViewById(R.id.dome_shut_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBoundDoorOutOfReachAsksToComeCloser() {
        // A fully filled door record: MAC address, ids, name, number, manufacturer and secret. It
        // is saved to the same application context the screen runs in.
        Equipment door = new Equipment();
        door.setMAC_Addr("DC:B1:1F:80:69:05");
        door.setDeviceId("D1");
        door.setDeviceName("东门");
        door.setDeviceNum("N1");
        door.setManufacturerId("M1");
        door.setDeviceSecret("S1");
        Account.saveDevices(RuntimeEnvironment.getApplication(), Collections.singletonList(door));

        OpenBluetoothActivity activity = Robolectric.buildActivity(OpenBluetoothActivity.class).setup().get();
        // Advances the looper clock by 3 seconds, long enough here for the screen to give up on
        // the saved MAC and show the come-closer hint.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.apk_page_body_defeated).getVisibility());
        assertEquals("请靠近设备后再试", ((TextView) activity.findViewById(R.id.open_fail_hint)).getText().toString());
    }
}
