/*
 * Sends the call-state broadcast under the action and extras the SDK uses, lets the main looper
 * deliver it, then reads which activity the receiver started, if any. Only a PushInconnimg state
 * opens LockCallActivity, with the state passed on and the incoming avatar copied to a differently
 * named extra.
 */
package com.bradedex.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bradedex.lock.ui.LockCallActivity;
import com.jalnelix.utils.Utils;
import com.valsaza.voip.sipenginev2.CallState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call-state broadcast of the SDK, sent as the SDK sends it, opens the call screen only for a new incoming call. */
@RunWith(RobolectricTestRunner.class)
public class CallPhoneBroadcastTest {

    private static Intent callState(CallState state) {
        // Action and extra names must match what the receiver listens for; a mismatch would make
        // every test here start nothing.
        Intent intent = new Intent("com.jalnelix.call.state");
        // The enum goes in as its int value, which is the form the receiver compares.
        intent.putExtra("call_state", state.IntgerValue());
        return intent;
    }

    @Test
    public void incomingPushOpensTheCallScreenWithTheAvatar() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = callState(CallState.PushInconnimg);
        intent.putExtra("income_avatar_url", "oss/avatar.png");
        Utils.sendBroadcast(app, intent);
        // Broadcasts are delivered on the main looper, so nothing is started until it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockCallActivity.class.getName(), started.getComponent().getClassName());
        // The same state number the broadcast carried is handed on in the started intent.
        assertEquals(CallState.PushInconnimg.IntgerValue(), started.getIntExtra("call_state", -1));
        // The receiver reads income_avatar_url and passes it on as avatar_url.
        assertEquals("oss/avatar.png", started.getStringExtra("avatar_url"));
    }

    @Test
    public void otherStatesOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.sendBroadcast(app, callState(CallState.Hangup));
        // An intent with no call_state extra covers the case where the receiver has to fall back
        // on a default state.
        Utils.sendBroadcast(app, new Intent("com.jalnelix.call.state"));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns null when neither broadcast started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
