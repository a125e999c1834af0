/*
 * Hosts fragments in a bare FragmentActivity under Robolectric and checks how they behave. The one
 * test sets a device ringing, adds the call fragment for that device and answers the call. host()
 * attaches each fragment synchronously, so the fragment's views can be looked up as soon as it
 * returns.
 */
package com.bradedex.community.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.hikvision.cloud.sdk.CloudOpenSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fragments that other screens host, each added the way its host adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once rather than queueing it, which lets findViewById
        // on the host see the fragment's views right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void hikCallAnswersARingingCall() throws Exception {
        // Device D100 is set ringing first, and the arguments below name the same serial, so the
        // fragment acts on that ringing device.
        CloudOpenSDK.getInstance().ring("D100");
        Bundle args = new Bundle();
        args.putString("deviceSerial", "D100");
        args.putInt("channelNo", 1);
        args.putString("roomNum", "101");
        HiKCallFragment call = new HiKCallFragment();
        call.setArguments(args);
        final FragmentActivity host = host(call);
        final View connect = host.findViewById(R.id.rl_call_connect);
        // The connect control does not show at once, so the looper is run until it is visible
        // before it is tapped.
        ScreenTestUtil.idleUntil(() -> connect.getVisibility() == View.VISIBLE);

        connect.performClick();

        assertEquals(View.GONE, host.findViewById(R.id.rl_bg).getVisibility());
        // Answering hides the background layer, and the SDK then reports the device's intercom
        // status as onCall.
        assertEquals("onCall", CloudOpenSDK.getInstance().getVideoIntercomCallStatus("D100"));
        host.finish();
    }
}
