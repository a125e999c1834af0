package com.bradedex.community.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.hikvision.cloud.sdk.CloudOpenSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The fragments that other screens host, each added the way its host adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentScreensTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void hikCallAnswersARingingCall() throws Exception {
        CloudOpenSDK.getInstance().ring("D100");
        Bundle args = new Bundle();
        args.putString("deviceSerial", "D100");
        args.putInt("channelNo", 1);
        args.putString("roomNum", "101");
        HiKCallFragment call = new HiKCallFragment();
        call.setArguments(args);
        final FragmentActivity host = host(call);
        final View connect = host.findViewById(R.id.rl_call_connect);
        idleUntil(() -> connect.getVisibility() == View.VISIBLE);

        connect.performClick();

        assertEquals(View.GONE, host.findViewById(R.id.rl_bg).getVisibility());
        assertEquals("onCall", CloudOpenSDK.getInstance().getVideoIntercomCallStatus("D100"));
        host.finish();
    }
}
