/*
 * Robolectric tests for the door-platform screens, each seeding stub-server records with record()
 * after setUp signs a user in, then starting the screen and polling with idleUntil until its data
 * arrives. Two call tests go through serveCallToken, which holds the token reply behind a latch
 * and routes plain HTTP through the stub server through the JVM proxy properties. These tests
 * release the latch at a chosen moment, so the reply lands after a hang-up or while the screen is
 * paused. stopServingCallToken must run in finally so later tests do not reach the proxy.
 */
package com.bradedex.community.xundun;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static com.bradedex.community.ScreenTestUtil.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.xundun.ui.NetWorkDoorListActivity;
import com.bradedex.community.xundun.ui.QrCodeOpenActivty;
import com.bradedex.community.xundun.ui.ShowHouseListActivity;
import com.bradedex.community.xundun.ui.TalkDemoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonParser;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The xundun door-platform screens: the network doors of the house, the houses to pick for a
 * visitor, and an incoming intercom call, each started as its caller starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class XundunScreensTest {

    @Before
    public void setUp() {
        // Every test here needs a signed-in user; the community id used in the house record is
        // read from the same helper.
        ScreenTestUtil.signIn();
    }

    @Test
    public void networkDoorsAreListedAndOpeningFailsWithoutThePlatform() {
        // One door record is enough for the list to reach exactly one row, which is what the wait
        // below checks before clicking.
        record("xundunDoor", "doorId", "d1", "doorName", "南门", "deviceType", "zzw");
        NetWorkDoorListActivity doors = Robolectric.buildActivity(NetWorkDoorListActivity.class,
                intent(NetWorkDoorListActivity.class)).setup().get();
        final RecyclerView list = doors.findViewById(R.id.recyclerView);
        // The adapter may be set, or filled, after setup returns, so the test polls instead of
        // asserting once.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // String.valueOf turns a missing toast into the text "null", so the wait keeps going
        // instead of throwing until a toast starting with the failure text appears.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("开门失败"));
    }

    @Test
    public void showHouseListListsTheUsersHouses() {
        // projectId must match the signed-in user's community for the house to be listed.
        record("xundunHouse", "houseId", "xh1", "houseName", "4栋101", "tqcommunityName", "西湖小区", "buildingId", "b4",
                "projectId", ScreenTestUtil.COMMUNITY_ID);
        ShowHouseListActivity houses = Robolectric.buildActivity(ShowHouseListActivity.class,
                intent(ShowHouseListActivity.class)).setup().get();
        final ListView list = houses.findViewById(R.id.door_list);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The adapter item is the bean itself, so the cast reads the id straight from the row's
        // data.
        assertEquals("xh1", ((com.bradedex.community.xundun.bean.HouseListBean) list.getAdapter().getItem(0)).getHouseId());
    }

    @Test
    public void qrCodeOpenShowsTheDoorPlatformsCode() {
        record("xundunQrCode", "vendor", "ajb", "postPass", "AJB-41-8831");
        QrCodeOpenActivty qr = Robolectric.buildActivity(QrCodeOpenActivty.class, intent(QrCodeOpenActivty.class)).setup().get();
        final LoadingLayout loading = qr.findViewById(R.id.loadingLayout);
        // Success is reached only after the code has been loaded, so the image is checked after
        // this wait and not right after setup.
        idleUntil(() -> loading.getStatus() == LoadingLayout.Success);
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    @Test
    public void talkShowsTheCallerAndHangsUp() {
        // type 0 together with chat_room and from_addr are the extras an incoming call carries;
        // from_addr ends up in the title below.
        TalkDemoActivity talk = Robolectric.buildActivity(TalkDemoActivity.class, intent(TalkDemoActivity.class)
                .putExtra("chat_room", "r1").putExtra("from_addr", "1号楼门口机").putExtra("type", 0)).setup().get();
        // The title wraps from_addr: "1号楼门口机" gives "与1号楼门口机对讲中".
        assertEquals("与1号楼门口机对讲中", ((TextView) talk.findViewById(R.id.tv_nick)).getText().toString());
        talk.findViewById(R.id.btn_hangup_1).performClick();
        assertTrue(talk.isFinishing());
    }

    /**
     * The call service answers the call's token on the stand-in (reached as a proxy, it has its
     * own host) once answer is counted down; served turns true when it has answered.
     */
    private static boolean[] serveCallToken(final CountDownLatch answer) {
        // A one-element array lets the route lambda set the flag, since a captured local must be
        // effectively final.
        final boolean[] served = {false};
        StubServer.route("api/OpenCloudTalk/GetAccessToken", (StubServer.Whole) call -> {
            try {
                // Blocks the stub server's handling of this request for up to 10 seconds, so the
                // test decides when the screen gets its token; after the timeout it answers
                // anyway.
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            served[0] = true;
            // Replies with error "200", token "t1" and uid 7, the shape the call screen reads as
            // success.
            return JsonParser.parseString("{\"error\":\"200\",\"data\":{\"token\":\"t1\",\"uid\":7}}");
        });
        URI server = URI.create(StubServer.start());
        // HTTP clients that honour these JVM properties now send plain-HTTP requests to the stub
        // server whatever host they name.
        System.setProperty("http.proxyHost", server.getHost());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return served;
    }

    private static void stopServingCallToken() {
        // Clearing both properties restores direct connections for tests that run afterwards in
        // the same JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void hangingUpBeforeTheCallIsSetUpLeavesNoRinging() {
        // Count 1: a single countDown releases the held token reply.
        CountDownLatch answer = new CountDownLatch(1);
        boolean[] served = serveCallToken(answer);
        try {
            ActivityController<TalkDemoActivity> call = Robolectric.buildActivity(TalkDemoActivity.class, intent(TalkDemoActivity.class)
                    .putExtra("chat_room", "r1").putExtra("from_addr", "1号楼门口机").putExtra("type", 0)).setup();
            TalkDemoActivity talk = call.get();
            // Hangs up while the token request is still held, so the call is not yet set up.
            talk.findViewById(R.id.btn_hangup_1).performClick();
            assertTrue(talk.isFinishing());
            // The screen is fully destroyed before the token reply is let through, so the reply
            // arrives for a screen that is gone.
            call.pause().stop().destroy();
            answer.countDown();
            // Waits until the route has actually answered; without this the checks below could
            // pass before the late reply was handled.
            idleUntil(() -> served[0]);
            settle();
            // A reply that lands after hang-up must not start the vibrator or leave audio in call
            // mode.
            assertFalse(shadowOf((Vibrator) talk.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
            assertEquals(AudioManager.MODE_NORMAL, ((AudioManager) talk.getSystemService(Context.AUDIO_SERVICE)).getMode());
        } finally {
            // A second countDown is harmless at zero and frees the server thread if the test
            // failed before releasing it.
            answer.countDown();
            stopServingCallToken();
        }
    }

    @Test
    public void callThatFailsWhileCoveredClosesTheScreen() {
        CountDownLatch answer = new CountDownLatch(1);
        serveCallToken(answer);
        try {
            ActivityController<TalkDemoActivity> call = Robolectric.buildActivity(TalkDemoActivity.class, intent(TalkDemoActivity.class)
                    .putExtra("chat_room", "r1").putExtra("from_addr", "1号楼门口机").putExtra("type", 0)).setup();
            TalkDemoActivity talk = call.get();
            // a dialog (the permission request, say) covers the call screen
            call.pause();
            answer.countDown();
            // the call service answers, but no media engine is here: the call fails and the screen closes
            idleUntil(talk::isFinishing);
            // Resuming after finishing checks that the screen's closing holds up when it comes
            // back to the foreground.
            call.resume();
            // The toast text is the call-setup failure message the screen shows before it closes.
            assertTrue(ShadowToast.showedToast("云对讲初始化失败，请重试"));
        } finally {
            answer.countDown();
            stopServingCallToken();
        }
    }
}
