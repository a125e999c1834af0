/*
 * Each test signs in through PayBTestUtil and opens one screen under Robolectric. It acts on the
 * screen as a user would and idles until the request has landed. It then reads what StubServer
 * recorded under a named collection. The report and deletion checks expect the signed-in account
 * to own h1 as its default house.
 */
package com.bradedex.community;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.broken.PropertyNewsActivity;
import com.bradedex.community.ui.activity.control.OpenDoorPasswordInfoActivity;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Paths of the service layer that reach the backend stand-in: a report, a house deleted, a visitor password. */
@RunWith(RobolectricTestRunner.class)
public class CoreServerPathsTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    @Test
    public void aPropertyReportIsPostedForTheDefaultHouse() {
        // setup runs create, start and resume, so the screen's fields exist before they are
        // filled.
        PropertyNewsActivity screen = Robolectric.buildActivity(PropertyNewsActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ed_property_content)).setText("楼道灯坏了");
        ((EditText) screen.findViewById(R.id.ed_owner)).setText("张三");
        ((EditText) screen.findViewById(R.id.ed_owner_phone)).setText(PayBTestUtil.PHONE);
        screen.findViewById(R.id.tx_submit).performClick();
        // Waiting on isFinishing keeps the keepPost record from being read before the submit has
        // run its course.
        idleUntil(screen::isFinishing);
        JsonObject report = StubServer.records("keepPost").get(0);
        assertEquals("楼道灯坏了", report.get("content").getAsString());
        assertEquals("h1", report.get("houseId").getAsString());
    }

    @Test
    public void aDeletedHouseLeavesTheList() {
        // Adds a second, non-default house h2 for the same account, so the list is expected to
        // start with two entries.
        record("house", "house_id", "h2", "community_id", "c2", "community_name", "阳光小区",
                "house_name", "2栋202", "dft_house", "0", "isgrant", "0");
        MyHouseActivity screen = Robolectric.buildActivity(MyHouseActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // Builds the row at position 1 straight from the adapter, without laying out the ListView,
        // and clicks its delete button. Only h1 may remain in the records afterwards.
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("h1", StubServer.records("house").get(0).get("house_id").getAsString());
    }

    @Test
    public void aVisitorPasswordIsIssuedAndShown() {
        Bundle bundle = new Bundle();
        // The visitor request is passed as a Bundle under the passwordInfoBundle extra, in the
        // keys below.
        bundle.putString("HOSE_ID", "h1");
        bundle.putString("HOSE_NAME", "东湖小区 1栋101");
        bundle.putString("buildingId", "b1");
        bundle.putString("communityId", "c1");
        bundle.putString("REASON", "探亲");
        bundle.putString("REASON_ID", "1");
        bundle.putString("TIME_ID", "1");
        bundle.putString("DEGREE", "1");
        Intent intent = new Intent(MyApplication.getInstance(), OpenDoorPasswordInfoActivity.class)
                .putExtra("passwordInfoBundle", bundle);
        OpenDoorPasswordInfoActivity screen = Robolectric.buildActivity(OpenDoorPasswordInfoActivity.class, intent).setup().get();
        TextView password = screen.findViewById(R.id.open_door_info_password);
        // The request and the display update are both asynchronous, so the wait covers the server
        // record and a six-character password on screen. The shown password must equal the one
        // StubServer stored.
        idleUntil(() -> !StubServer.records("xundunVisitor").isEmpty() && password.getText().length() == 6);
        assertEquals(StubServer.records("xundunVisitor").get(0).get("password").getAsString(), password.getText().toString());
        assertTrue(password.getText().toString().matches("\\d{6}"));
    }
}
