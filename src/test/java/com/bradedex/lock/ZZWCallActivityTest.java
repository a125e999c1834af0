/*
 * Opens ZZWCallActivity with a roomId, as the community message handler does, and checks the RTC
 * fragment it places in the video container. The first test reads the fragment's arguments and
 * hangs up before answering. The second starts with the phone vibrating, switches the ringer to
 * silent and answers, then expects the vibration to have stopped.
 */
package com.bradedex.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;

import com.bradedex.community.TestBackend;
import com.bradedex.lock.ui.zzw.ZZWCallActivity;
import com.bradedex.lock.ui.zzw.ZZWCallRtcFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ZZW door-panel call screen, opened as CommunityMsgPresent.startZZW opens it. */
@RunWith(RobolectricTestRunner.class)
public class ZZWCallActivityTest {

    @Before
    public void setUp() {
        // Only the backend is started; this screen is not started behind a sign-in.
        TestBackend.start();
    }

    @Test
    public void showsTheRingingCallOfTheRoomAndHangsUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZZWCallActivity.class);
        intent.putExtra("roomId", "r42");
        ZZWCallActivity activity = Robolectric.buildActivity(ZZWCallActivity.class, intent).setup().get();
        // Posted work from setup, including the fragment commit, runs here.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_video);
        assertTrue(fragment instanceof ZZWCallRtcFragment);
        // The room URI has the room id, then 1, then ios as its last path parts.
        assertEquals("http://call.garleno.com/r42/1/ios", fragment.getArguments().getString("roomUri"));
        // The room id is also passed under the RTC library's own argument key.
        assertEquals("r42", fragment.getArguments().getString("org.appspot.apprtc.ROOMID"));

        // Not answered yet: hanging up closes the screen.
        activity.findViewById(R.id.video_call_hang).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answeringAfterTheRingerIsSilencedStopsTheRinging() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZZWCallActivity.class);
        intent.putExtra("roomId", "r42");
        ZZWCallActivity activity = Robolectric.buildActivity(ZZWCallActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A ringing call vibrates from the start, which the second test then relies on.
        assertTrue(shadowOf(vibrator).isVibrating());

        // The user silences the phone while it rings, then answers.
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        activity.findViewById(R.id.video_call_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering stops the vibration even though the ringer mode changed while it rang.
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
