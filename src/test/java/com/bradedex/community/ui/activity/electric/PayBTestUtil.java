package com.bradedex.community.ui.activity.electric;

import android.app.Activity;
import android.content.Intent;

import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Shared steps of the points, life-service and electricity screen tests: a signed-in user and
 * waiting for the backend stand-in, whose answers come back on the main looper.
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
        JsonObject house = record("house", "house_id", "h1", "house_name", "1栋101", "community_id", "c1",
                "community_name", "东湖小区", "dft_house", "1");
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(),
                new com.google.gson.Gson().fromJson(house, com.bradedex.community.bean.DefaultHouseBean.class));
        return user;
    }

    public static JsonObject record(String key, String... fieldsAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            o.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        StubServer.put(key, o);
        return o;
    }

    public static void idleUntil(Callable<Boolean> done) {
        ScreenTestUtil.idleUntil(done);
    }

    /** Lets pending calls to the stand-in finish (for answers that change nothing visible). */
    public static void settle() {
        ScreenTestUtil.settle();
    }

    public static Intent nextStarted(final Activity activity) {
        return ScreenTestUtil.nextStarted(activity);
    }
}
