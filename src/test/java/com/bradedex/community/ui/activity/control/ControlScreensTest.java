/*
 * Robolectric tests for the door-access screens in the control package, each run signed in.
 * PassActivity lists the visit purposes, gets a house back from ShowHouseListActivity, and hands
 * the house, purpose and time to the password screen in a bundle. OpenDoorPasswordInfoActivity
 * shows that bundle and asks for a visitor code on its own, and PublicSurveillanceActivity opens
 * with its title and no page loaded. Results from other screens are delivered by hand through the
 * shadow's receiveResult.
 */
package com.bradedex.community.ui.activity.control;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.xundun.ui.ShowHouseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The door-access screens of ui/activity/control: the visitor pass, the visitor password and the
 * public surveillance page, each started as its caller starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlScreensTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
    }

    @Test
    public void passListsTheVisitPurposesAndPicksAHouse() {
        // A single purpose record, so the purpose grid is expected to hold exactly one item once
        // it loads.
        record("xundunPurpose", "id", "p1", "name", "亲友拜访");
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, intent(PassActivity.class)).setup().get();
        final GridView purposes = pass.findViewById(R.id.open_door_choice);
        idleUntil(() -> purposes.getAdapter() != null && purposes.getAdapter().getCount() == 1);
        // The search link starts ShowHouseListActivity for a result rather than with a plain
        // start.
        pass.findViewById(R.id.tx_search).performClick();
        assertEquals(ShowHouseListActivity.class.getName(),
                shadowOf(pass).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void passSendsTheChosenHouseAndPurposeToThePasswordScreen() {
        record("xundunPurpose", "id", "p1", "name", "亲友拜访");
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, intent(PassActivity.class)).setup().get();
        final GridView purposes = pass.findViewById(R.id.open_door_choice);
        idleUntil(() -> purposes.getAdapter() != null && purposes.getAdapter().getCount() == 1);
        pass.findViewById(R.id.tx_search).performClick();
        // Delivers the reply that the house list returns: a bundle under DOOR_LIST_BUNDLE with the
        // house id and its display name, sent with ShowHouseListActivity.REQUEST_CODE so the pass
        // screen's result handler accepts it.
        Bundle house = new Bundle();
        house.putString(ShowHouseListActivity.DOOR_LIST_BUNDLE_DATE, ScreenTestUtil.HOUSE_ID);
        house.putString(ShowHouseListActivity.DOOR_LIST_BUNDLE_DATE_NAME, "西湖小区4栋101");
        shadowOf(pass).receiveResult(shadowOf(pass).getNextStartedActivity(), ShowHouseListActivity.REQUEST_CODE,
                new android.content.Intent().putExtra(ShowHouseListActivity.DOOR_LIST_BUNDLE, house));
        // The display name from the returned bundle is shown as the chosen house.
        assertEquals("西湖小区4栋101", ((TextView) pass.findViewById(R.id.tx_projectName)).getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idle(); // lets the first click's debounce end
        pass.findViewById(R.id.open_door_choice_sure).performClick();
        // The password screen gets its data as a bundle under passwordInfoBundle. The test picks
        // no time, yet TIME_ID arrives as "1".
        Bundle visit = shadowOf(pass).getNextStartedActivity().getBundleExtra("passwordInfoBundle");
        assertEquals(ScreenTestUtil.HOUSE_ID, visit.getString("HOSE_ID"));
        assertEquals("p1", visit.getString("REASON_ID"));
        assertEquals("1", visit.getString("TIME_ID"));
        // After handing over to the password screen, the pass screen finishes itself.
        org.junit.Assert.assertTrue(pass.isFinishing());
    }

    @Test
    public void openDoorPasswordShowsTheVisitAndAsksThePlatformForACode() {
        // The bundle holds the same ids the pass screen writes, plus the display names, degree,
        // buildingId and communityId that the info screen reads.
        Bundle bundle = new Bundle();
        bundle.putString("HOSE_NAME", "西湖小区4栋101");
        bundle.putString("HOSE_ID", ScreenTestUtil.HOUSE_ID);
        bundle.putString("REASON", "亲友拜访");
        bundle.putString("REASON_ID", "p1");
        bundle.putString("TIME", "今天");
        bundle.putString("TIME_ID", "1");
        bundle.putString("DEGREE", "一次");
        bundle.putString("buildingId", "b4");
        bundle.putString("communityId", ScreenTestUtil.COMMUNITY_ID);
        OpenDoorPasswordInfoActivity info = Robolectric.buildActivity(OpenDoorPasswordInfoActivity.class,
                intent(OpenDoorPasswordInfoActivity.class).putExtra("passwordInfoBundle", bundle)).setup().get();
        assertEquals("西湖小区4栋101", ((TextView) info.findViewById(R.id.open_door_info_address)).getText().toString());
        assertEquals("亲友拜访", ((TextView) info.findViewById(R.id.open_door_info_aim)).getText().toString());
        // The valid-time field joins TIME and DEGREE with one space between them.
        assertEquals("今天 一次", ((TextView) info.findViewById(R.id.open_door_info_valid_time)).getText().toString());
        // The info screen requests a code without any tap. The test waits for one xundunVisitor
        // record and checks that it carries the house id from the bundle.
        idleUntil(() -> StubServer.records("xundunVisitor").size() == 1);
        assertEquals(ScreenTestUtil.HOUSE_ID, StubServer.records("xundunVisitor").get(0).get("houseId").getAsString());
    }

    @Test
    public void publicSurveillanceOpensWithoutAPage() {
        PublicSurveillanceActivity surveillance = Robolectric.buildActivity(PublicSurveillanceActivity.class,
                intent(PublicSurveillanceActivity.class)).setup().get();
        // The title helper reads the screen's page title.
        assertEquals("公区监控", title(surveillance));
        // No URL has been loaded, so the WebView shadow's last loaded URL is null.
        assertNull(shadowOf((WebView) surveillance.findViewById(R.id.wb_public_surveillance_webview)).getLastLoadedUrl());
    }
}
