package com.bradedex.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bradedex.community.TestBackend;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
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
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The smart-park guardianship screens: the wards' list and adding a ward with a code. */
@RunWith(RobolectricTestRunner.class)
public class SmartParkScreensTest {

    private static final String GUARDIAN = "13000000000";
    private static final String WARD = "13900000000";

    private String server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        BaseUserBean user = new BaseUserBean();
        user.setPhone(GUARDIAN);
        SharedPreferencesUtils.saveBaseUserBean(RuntimeEnvironment.getApplication(), user);
    }

    private interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition c) throws InterruptedException {
        for (int i = 0; i < 100 && !c.holds(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(c.holds());
    }

    @Test
    public void listShowsTheGuardiansWardsAndAddOpensTheAddScreen() throws Exception {
        JsonObject ward = new JsonObject();
        ward.addProperty("phone", WARD);
        ward.addProperty("userName", "外婆");
        ward.addProperty("accessToken", GUARDIAN);
        StubServer.put("watchUser", ward);

        SmartParkActivity park = Robolectric.buildActivity(SmartParkActivity.class).setup().get();
        RecyclerView rv = park.findViewById(R.id.rv_list_view);
        @SuppressWarnings("unchecked")
        final List<SparkUserListBean.ListBean> shown =
                ((BaseQuickAdapter<SparkUserListBean.ListBean, ?>) rv.getAdapter()).getData();
        waitFor(() -> shown.size() == 1);
        assertEquals("外婆", shown.get(0).getUserName());

        park.findViewById(R.id.tx_park_add).performClick();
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
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(add.isFinishing());
        assertTrue(StubServer.records("watchUser").isEmpty());

        // The code reaches the ward's phone: read it the way that phone would.
        ((EditText) add.findViewById(R.id.ed_associated_code)).setText(requestCode());
        add.findViewById(R.id.btn_associated_add).performClick();
        waitFor(add::isFinishing);
        JsonObject ward = StubServer.records("watchUser").get(0);
        assertEquals(WARD, ward.get("phone").getAsString());
        assertEquals(GUARDIAN, ward.get("accessToken").getAsString());
    }

    private String requestCode() throws Exception {
        Request request = new Request.Builder().url(server + "api/watch/checkuser")
                .post(new FormBody.Builder().add("phone", WARD).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("code").getAsString();
        }
    }
}
