/*
 * Tests the guardian screens: SmartParkActivity lists the wards stored for the signed-in user's
 * phone, and AssociatedDeviceActivity adds a ward only with the code the server issued for the
 * ward's phone. The second test first sends a wrong code and expects nothing stored, then gets the
 * real code with requestCode, a direct HTTP call to the stub server, and expects the ward record
 * to hold the guardian's phone.
 */
package com.bradedex.smart.community;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bradedex.community.ScreenTestUtil;
import com.bradedex.smart.community.bean.SparkUserListBean;
import com.bradedex.smart.community.ui.AssociatedDeviceActivity;
import com.bradedex.smart.community.ui.SmartParkActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The smart-park guardianship screens: the wards' list and adding a ward with a code. */
@RunWith(RobolectricTestRunner.class)
public class SmartParkScreensTest {

    /**
     * The guardian is the signed-in user; ward records are keyed to this phone through
     * accessToken.
     */
    private static final String GUARDIAN = ScreenTestUtil.PHONE;
    private static final String WARD = "13900000000";

    private String server;

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
        // The server's base URL is kept for requestCode, which calls it directly.
        server = StubServer.start();
    }

    @Test
    public void listShowsTheGuardiansWardsAndAddOpensTheAddScreen() throws Exception {
        // accessToken set to the guardian's phone makes this ward belong to the signed-in user.
        record("watchUser", "phone", WARD, "userName", "外婆", "accessToken", GUARDIAN);

        SmartParkActivity park = Robolectric.buildActivity(SmartParkActivity.class).setup().get();
        RecyclerView rv = park.findViewById(R.id.rv_list_view);
        @SuppressWarnings("unchecked")
        final List<SparkUserListBean.ListBean> shown =
                ((BaseQuickAdapter<SparkUserListBean.ListBean, ?>) rv.getAdapter()).getData();
        idleUntil(() -> shown.size() == 1);
        assertEquals("外婆", shown.get(0).getUserName());

        park.findViewById(R.id.tx_park_add).performClick();
        // The add button's click starts the add screen right away, so it is the next started
        // activity.
        Intent next = shadowOf(park).getNextStartedActivity();
        assertEquals(AssociatedDeviceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void addingAWardNeedsTheCodeSentToItsPhone() throws Exception {
        AssociatedDeviceActivity add = Robolectric.buildActivity(AssociatedDeviceActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.ed_associated_phone)).setText(WARD);
        ((EditText) add.findViewById(R.id.ed_associated_name)).setText("外婆");
        ((EditText) add.findViewById(R.id.ed_associated_code)).setText("000000");
        add.findViewById(R.id.btn_associated_add).performClick();
        ScreenTestUtil.settle();
        // A rejected code keeps the screen open and stores no ward.
        assertFalse(add.isFinishing());
        assertTrue(StubServer.records("watchUser").isEmpty());

        // The code reaches the ward's phone: read it the way that phone would.
        ((EditText) add.findViewById(R.id.ed_associated_code)).setText(requestCode());
        add.findViewById(R.id.btn_associated_add).performClick();
        // The screen finishes only after the server accepts the code and stores the ward.
        idleUntil(add::isFinishing);
        JsonObject ward = StubServer.records("watchUser").get(0);
        assertEquals(WARD, ward.get("phone").getAsString());
        // The stored ward is linked to the guardian through accessToken.
        assertEquals(GUARDIAN, ward.get("accessToken").getAsString());
    }

    private String requestCode() throws Exception {
        // Posts the ward's phone to the checkuser endpoint of the stub server, the request that
        // produces the code.
        Request request = new Request.Builder().url(server + "api/watch/checkuser")
                .post(new FormBody.Builder().add("phone", WARD).build()).build();
        // try-with-resources closes the response and its body once the code has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The code is read from data.code in the JSON reply.
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("code").getAsString();
        }
    }
}
