/*
 * Attaches two fragments to a bare host activity through FragmentScreensTest.host, after setUp has
 * started the stub backend and stored a signed-in user and a default house in shared preferences.
 * Each test seeds StubServer before it builds the host. It then waits with
 * ScreenTestUtil.idleUntil until the view reflects that data, so the seeding has to come first.
 */
package com.bradedex.community.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The life and banner fragments of other versions (no screen of this one hosts them), each added
 * to a plain host with a signed-in user and a default house.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeAndBannerFragmentsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone("13800000061");
        user.setTruename("张三");
        // The token StubServer issues for this phone and password becomes the user's access token,
        // so requests made with the stored user carry a token the stub has registered.
        user.setAccessToken(StubServer.registerAccount("13800000061", "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        // Gson maps these keys onto DefaultHouseBean, so a key that does not match the bean's
        // serialized names is left unset without any error.
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), new Gson().fromJson(
                "{\"house_id\":\"h6\",\"house_name\":\"2-202\",\"community_id\":\"c6\",\"community_name\":\"名苑\",\"houseStatus\":\"已售\",\"dft_house\":1}",
                DefaultHouseBean.class));
    }

    /**
     * Builds one JSON object from alternating key and value strings and stores it under key:
     * record("ad", "id", "7") stores {"id":"7"}. Every value is added as a string, and an odd
     * number of strings throws ArrayIndexOutOfBoundsException when it reaches the last key.
     */
    private static void record(String key, String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        StubServer.put(key, o);
    }

    @Test
    public void lifeShowsTheOpenServicesOfTheCommunityAndThePoints() throws Exception {
        // One service has status 1 and the other status 0; the wait below passes only when the
        // list shows exactly one of them.
        record("wiseCommunity", "modelName", "便民超市", "status", "1");
        record("wiseCommunity", "modelName", "停用服务", "status", "0");
        FragmentActivity host = FragmentScreensTest.host(new LifeFragment());
        final RecyclerView community = host.findViewById(R.id.recycler_community);
        ScreenTestUtil.idleUntil(() -> community.getAdapter().getItemCount() == 1);
    }

    @Test
    public void bannerShowsTheAdvertsWhileTheActivitiesAreOn() throws Exception {
        // The flag is built as a JsonObject holding a boolean rather than through record, which
        // would store every value as a string.
        JsonObject on = new JsonObject();
        on.addProperty("on", true);
        StubServer.put("activitiesStatus", on);
        record("ad", "id", "7", "name", "夏日市集", "width", "750", "high", "300", "jumpUrl", "app://App-WYJF");
        BannerFragment banner = new BannerFragment();
        final FragmentActivity host = FragmentScreensTest.host(banner);
        // Before initValue the banner is GONE, so the VISIBLE state waited for below follows from
        // initValue and the seeded advert.
        assertEquals(View.GONE, host.findViewById(R.id.banner).getVisibility());
        banner.initValue("1");
        ScreenTestUtil.idleUntil(() -> host.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
    }
}
