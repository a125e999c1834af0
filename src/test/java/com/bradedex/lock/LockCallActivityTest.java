/*
 * Opens LockCallActivity the way the broadcast receiver does, then feeds it call states through
 * IncomingListener as the phone service would, checking which fragment fills the call container.
 * The start state picks the waiting fragment, and an Answered report picks DoorVideoFragment or
 * AppVideoFragment depending on the incoming type in the JalneLixPhoneCallInfo singleton. setUp
 * starts the test backend and the lock module before any screen is built. Because that singleton
 * outlives a test, the test that sets it resets it in finally.
 */
package com.bradedex.lock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.bradedex.community.TestBackend;
import com.bradedex.lock.application.LockApplication;
import com.bradedex.lock.ui.LockCallActivity;
import com.bradedex.lock.ui.fragment.AppVideoFragment;
import com.bradedex.lock.ui.fragment.DoorVideoFragment;
import com.bradedex.lock.ui.fragment.GoWaitFragment;
import com.bradedex.lock.ui.fragment.HuHuTonWaitFragment;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.sip.IncomingListener;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.impl.CallImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The call screen, opened as CallPhoneBroadcast opens it, and the views it switches between. */
@RunWith(RobolectricTestRunner.class)
public class LockCallActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // The lock module has to be set up with the application before the call screen uses its
        // SDK.
        LockApplication.setUp(RuntimeEnvironment.getApplication());
    }

    private static LockCallActivity open(CallState state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockCallActivity.class);
        intent.putExtra("call_state", state.IntgerValue());
        intent.putExtra("avatar_url", "oss/avatar.png");
        ActivityController<LockCallActivity> controller = Robolectric.buildActivity(LockCallActivity.class, intent).setup();
        // The fragment for the starting state is added after setup, so the looper is advanced
        // before the caller looks at it.
        settle();
        return controller.get();
    }

    private static void settle() {
        // Runs main-looper tasks due within the next 400 ms, covering delayed fragment switches; a
        // switch posted later than that would not be seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static Fragment shown(LockCallActivity activity) {
        // Whatever fragment currently sits in the call container, or null if none has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.demo_call_fragment);
    }

    @Test
    public void outgoingCallWaitsAndHangingUpCloses() {
        // PushNewCall is the outgoing case; its waiting view holds the hang-up button clicked
        // next.
        LockCallActivity activity = open(CallState.PushNewCall);
        assertTrue(shown(activity) instanceof GoWaitFragment);
        activity.findViewById(R.id.wait_hangup_call).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void incomingPushRingsThenAnsweredCallShowsTheDoorVideo() {
        LockCallActivity activity = open(CallState.PushInconnimg);
        assertTrue(shown(activity) instanceof HuHuTonWaitFragment);
        // The avatar from the intent is kept in a static field, where the fragments can read it.
        assertTrue(LockCallActivity.sIncomeAvatar.equals("oss/avatar.png"));

        // the SIP engine's report, handed on as the phone service hands it (no engine here)
        new IncomingListener().OnCallStateChange(activity, 1, new CallImpl(1), CallState.Answered);
        // The fragment swap after Answered is posted, so the looper has to run before the check.
        settle();
        assertTrue(shown(activity) instanceof DoorVideoFragment);
        activity.findViewById(R.id.video_hangup_call).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answeredAppCallShowsTheAppVideoAndEndedCallCloses() {
        LockCallActivity activity = open(CallState.NewCall);
        // Incoming type 0 on the shared call info is what makes an answered call show the app
        // video rather than the door video.
        JalneLixPhoneCallInfo.getInstance().setIncommingType(0);
        try {
            new IncomingListener().OnCallStateChange(activity, 1, new CallImpl(1), CallState.Answered);
            settle();
            assertTrue(shown(activity) instanceof AppVideoFragment);
            new IncomingListener().OnCallStateChange(activity, 1, new CallImpl(1), CallState.Hangup);
            // Hangup finishes the screen without a settle, so the finish happens inside the
            // listener call.
            assertTrue(activity.isFinishing());
        } finally {
            // Resets the singleton so the incoming type does not carry over into other tests.
            JalneLixPhoneCallInfo.getInstance().reset();
        }
    }
}
