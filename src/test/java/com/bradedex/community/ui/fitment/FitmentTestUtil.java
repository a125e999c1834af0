package com.bradedex.community.ui.fitment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentSignatureActivity;

import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ScreenTestUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * A signed-in owner with a default house, and waiting for the backend stand-in (its answers come
 * back on the main looper).
 */
final class FitmentTestUtil {

    static final String PROJECT_ID = "p1";
    static final String HOUSE_ID = "h1";
    static final String PHONE = "13800000081";

    private FitmentTestUtil() {
    }

    static void signIn() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setPhone(PHONE);
        user.setName("张业主");
        user.setAccessToken(StubServer.registerAccount(PHONE, "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        JsonObject house = new JsonObject();
        house.addProperty("community_id", PROJECT_ID);
        house.addProperty("community_name", "幸福里");
        house.addProperty("house_id", HOUSE_ID);
        house.addProperty("house_name", "1栋101");
        house.addProperty("houseTypeName", "高层住宅");
        StubServer.put("defaultHouse", house);
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), new Gson().fromJson(house, DefaultHouseBean.class));
    }

    /** The extras the home screen gives the apply screens. */
    static Intent houseIntent(Class<?> screen) {
        return new Intent(MyApplication.getInstance(), screen)
                .putExtra("EXTRA_HOURSE_ID", HOUSE_ID)
                .putExtra("EXTRA_HOURSE_NAME", "1栋101")
                .putExtra("EXTRA_PROJECT_ID", PROJECT_ID)
                .putExtra("EXTRA_PROJECT_NAME", "幸福里")
                .putExtra("EXTRA_HOURSE_TYPE_NAME", "高层住宅");
    }

    /**
     * Taps the view that opens the signature pad, draws a stroke, saves it and hands the drawing
     * back to the screen, which uploads it; waits until the uploaded signature shows in place of
     * the "sign here" prompt (tv_sign in scope).
     */
    static void signOn(Activity screen, View scope, int tapId) {
        ScreenTestUtil.settle();
        scope.findViewById(tapId).performClick();
        Intent toPad = ScreenTestUtil.nextStarted(screen);
        FitmentSignatureActivity pad = Robolectric.buildActivity(FitmentSignatureActivity.class, toPad).setup().get();
        View signature = pad.findViewById(R.id.signature_pad);
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 60, 50, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_MOVE, 120, 90, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, 120, 90, 0));
        pad.findViewById(R.id.save_button).performClick();
        shadowOf(screen).receiveResult(toPad, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        View prompt = scope.findViewById(R.id.tv_sign);
        ScreenTestUtil.idleUntil(() -> prompt.getVisibility() == View.GONE);
    }

    /** A record posted to the stand-in under key, waiting for it. */
    static JsonObject stored(final String key) {
        ScreenTestUtil.idleUntil(() -> !StubServer.records(key).isEmpty());
        return StubServer.records(key).get(StubServer.records(key).size() - 1);
    }

    static JsonObject house() {
        JsonObject o = new JsonObject();
        o.addProperty("projectId", PROJECT_ID);
        o.addProperty("houseId", HOUSE_ID);
        return o;
    }

    /** A document of the house signed, as the dts path stores it. */
    static void sign(String type) {
        JsonObject o = house();
        o.addProperty("type", type);
        o.addProperty("url", SIGNATURE_URL);
        o.addProperty("signTime", 1L);
        StubServer.put("fitmentSign", o);
    }

    /** A drawing of the house, as the drawing path stores it. */
    static void drawing(String type, String url) {
        JsonObject o = house();
        o.addProperty("type", type);
        com.google.gson.JsonArray urls = new com.google.gson.JsonArray();
        urls.add(url);
        o.add("urls", urls);
        StubServer.put("fitmentDrawing", o);
    }

    /** Base info, one drawing, the signed service agreement, and the submission. */
    static void submittedApplication() {
        JsonObject base = house();
        base.addProperty("houseName", "1栋101");
        base.addProperty("projectName", "幸福里");
        JsonObject info = new JsonObject();
        info.addProperty("houseType", "high");
        info.addProperty("ownerName", "张业主");
        info.addProperty("ownerPhone", PHONE);
        info.addProperty("ownerIdCard", "11010519491231002X");
        info.addProperty("fitmentType", "renovate");
        info.addProperty("constComp", "decorate_self");
        info.addProperty("startTime", "2026-12-20");
        info.addProperty("endTime", "2027-03-20");
        info.addProperty("decoCompLeader", "李师傅");
        info.addProperty("leaderPhone", "13900000001");
        info.addProperty("leaderIdCard", "110105198001010016");
        base.add("applyBasicInfo", info);
        StubServer.put("fitmentBaseInfo", base);
        drawing("demolition", SIGNATURE_URL);
        sign("sa");
        StubServer.put("fitmentAudit", house());
    }

    /** A document of the project to sign, as the property company stores it. */
    static JsonObject document(String type, int suppId, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("suppId", suppId);
        o.addProperty("title", type + suppId);
        o.addProperty("content", content);
        return o;
    }

    /** A tiny PNG as the upload path answers it. */
    static final String SIGNATURE_URL = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
}
