/*
 * Starts the mobile and device call screens under Robolectric with the intent extras a call push
 * carries, and checks the text shown, the button state, or that the screen closes with a toast.
 * Two further tests drive the call engine directly. In one, WorkThread with no media engine posts
 * one init-failure message through a ContextHandler. In the other, ChatManager fails a peer
 * message while the IM side is logged out.
 */
package com.taldera.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The cloud-talk call screens, started with the intents a call push carries, and the call engine's state. */
@RunWith(RobolectricTestRunner.class)
public class CloudTalkScreensTest {

    /**
     * Runs before every test: TalkHelper is initialised against the application, and the static
     * status is set back to -1 so one test's screen cannot leave it changed for the next.
     */
    @Before
    public void setUp() {
        TalkHelper.init(RuntimeEnvironment.getApplication(), false);
        com.taldera.calling.mobile.CloudTalkAgoraActivity.status = -1;
    }

    /**
     * Builds the mobile-screen intent; the room is the only value the tests vary, and an empty
     * room makes the screen close.
     */
    private static Intent mobileCall(String room) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.taldera.calling.mobile.CloudTalkAgoraActivity.class);
        intent.putExtra("chat_room", room);
        intent.putExtra("msg_id", "m1");
        intent.putExtra("from_addr", "1栋门口机");
        intent.putExtra("type", 0);
        intent.putExtra("title", "1栋1单元");
        return intent;
    }

    @Test
    public void incomingCallShowsCallerAndWaitsToBeAnswered() {
        com.taldera.calling.mobile.CloudTalkAgoraActivity screen =
                Robolectric.buildActivity(com.taldera.calling.mobile.CloudTalkAgoraActivity.class, mobileCall("R100")).setup().get();
        // The nick text is built from the from_addr extra, and the title extra appears in
        // blue_video_area.
        assertEquals("与1栋门口机对讲中", ((TextView) screen.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("1栋1单元", ((TextView) screen.findViewById(R.id.blue_video_area)).getText().toString());
        // audio call from a door unit: answer/unlock row, answer disabled until the room is entered
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_action_1).getVisibility());
        assertFalse(screen.findViewById(R.id.btnAnswerCall).isEnabled());
    }

    @Test
    public void callWithoutRoomClosesTheScreen() {
        com.taldera.calling.mobile.CloudTalkAgoraActivity screen =
                Robolectric.buildActivity(com.taldera.calling.mobile.CloudTalkAgoraActivity.class, mobileCall("")).setup().get();
        // An empty chat_room makes the screen finish during setup rather than wait for an answer.
        assertTrue(screen.isFinishing());
        // an earlier test's call thread may still post its own toast
        assertTrue(ShadowToast.showedToast("接听失败，房间号为空"));
    }

    @Test
    public void doorCallWithoutCommunityOrPhoneIsRefused() {
        // Only Addr is supplied, with no community id or phone, so the device screen refuses to
        // start and shows the community-id toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.taldera.calling.device.CloudTalkAgoraActivity.class);
        intent.putExtra("Addr", "0101");
        com.taldera.calling.device.CloudTalkAgoraActivity screen =
                Robolectric.buildActivity(com.taldera.calling.device.CloudTalkAgoraActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("启动云对讲失败，未设置小区ID，请设置小区ID后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workThreadWithoutMediaEngineReportsInitFailure() throws Exception {
        final List<Integer> events = new ArrayList<>();
        // Records msg.what of every message delivered, so the test can count them.
        ContextHandler handler = new ContextHandler(new ContextHandler.IContextHandler() {
            @Override
            public void handleMessage(Message msg) {
                events.add(msg.what);
            }
        });
        WorkThread thread = new WorkThread(RuntimeEnvironment.getApplication(), handler);
        thread.setData(7, "token", "R100", "0");
        thread.start();
        // Waits up to two seconds for the thread to end; idling the main looper then delivers what
        // it posted before the count is checked.
        thread.join(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(WorkThread.MSG_INIT_FAILED, (int) events.get(0));
    }

    @Test
    public void imIsLoggedOutSoPeerMessagesFail() {
        final boolean[] failed = {false};
        // The result is read right after this call, so onFailed must run synchronously while IM is
        // not logged in.
        TalkHelper.HELPER.getChatManager().sendPeerMessage("u1", "finish", new com.taldera.calling.im.ChatManager.SendMsgCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
                failed[0] = true;
            }
        });
        assertFalse(TalkHelper.HELPER.isImLogined());
        assertTrue(failed[0]);
    }
}
