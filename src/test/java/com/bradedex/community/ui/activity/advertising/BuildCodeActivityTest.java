/*
 * Signs a user in by hand and saves a default house to preferences, then opens BuildCodeActivity
 * through ServicesScreensTest.start. The sign-in sets a phone, a token from
 * StubServer.registerAccount, and saves the user. The test checks that the house name and phone
 * are prefilled, that a blank phone sends nothing, and that a valid phone finishes the screen and
 * stores an activityPerson record with phone and houseNo.
 */
package com.bradedex.community.ui.activity.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ui.activity.release.ServicesScreensTest;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Applying for a channel (申请通道) with a phone and the default house. */
@RunWith(RobolectricTestRunner.class)
public class BuildCodeActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone("13800000101");
        // The token comes from StubServer.registerAccount, so requests from the screen carry a
        // token the server knows.
        user.setAccessToken(StubServer.registerAccount("13800000101", "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        DefaultHouseBean house = new DefaultHouseBean();
        house.setHouse_id("h1");
        house.setHouse_name("1-101");
        // Both saves happen before the screen starts, and the prefilled fields asserted below
        // equal these values.
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), house);
    }

    @Test
    public void applicationIsSentWithTheDefaultHouseAndAPhoneIsNeeded() throws InterruptedException {
        BuildCodeActivity screen = ServicesScreensTest.start(BuildCodeActivity.class, null);
        assertEquals("1-101", ((TextView) screen.findViewById(R.id.tx_build_code_house)).getText().toString());
        EditText phone = screen.findViewById(R.id.ed_build_code_phone);
        assertEquals("13800000101", phone.getText().toString());

        // A phone of one space: after the main looper is drained, no activityEnd record has been
        // stored.
        phone.setText(" ");
        screen.findViewById(R.id.tx_build_code_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, StubServer.records("activityEnd").size());

        phone.setText("13900000004");
        screen.findViewById(R.id.tx_build_code_submit).performClick();
        // Waits until the screen finishes, which happens only after the submit succeeds.
        ServicesScreensTest.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        JsonObject person = StubServer.records("activityPerson").get(0);
        assertEquals("13900000004", person.get("phone").getAsString());
        // houseNo carries the house name 1-101, not the id h1.
        assertEquals("1-101", person.get("houseNo").getAsString());
    }
}
