package com.bradedex.community.ui.activity.electric;

import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import stubserver.StubServer;

/**
 * Shared step of the points, life-service and electricity screen tests: a signed-in user with
 * house h1, another user than ScreenTestUtil's.
 */
public final class PayBTestUtil {

    public static final String PHONE = "13800000072";

    private PayBTestUtil() {
    }

    /** Starts the backend stand-in and signs in a registered user. */
    public static BaseUserBean signIn() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone(PHONE);
        user.setUid("72");
        user.setName("张三");
        user.setNickName("张三");
        user.setAccessToken(StubServer.registerAccount(PHONE, "secret2"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        // the user's house, as the house screens register it
        JsonObject house = ScreenTestUtil.record("house", "house_id", "h1", "house_name", "1栋101", "community_id", "c1",
                "community_name", "东湖小区", "dft_house", "1");
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), new Gson().fromJson(house, DefaultHouseBean.class));
        return user;
    }
}
