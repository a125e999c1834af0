/*
 * Supplies the setup that the smart-home tests share. home() creates a home through TuyaHomeSdk's
 * home manager and makes it the current one in AppConstants. device() builds a DeviceBean with a
 * three-switch schema and given data points, then places it in that home's first room. intent()
 * packs paired extras into a Bundle according to each value's type, and open() builds a screen
 * from such an intent, runs the main looper and fails if the screen finished itself. Callback
 * results and posted work are only read after idle() has run the main looper.
 */
package com.pririren.component;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.pririren.component.main.utils.AppConstants;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** A home made through the Tuya stand-in, devices put as fixtures, and screens started by intent. */
final class SmartHomeFixtures {
    /**
     * Every device made by device() gets this schema whatever its category: three writable bool
     * points with ids 1 to 3, named 开关1 to 开关3, so function lists always start with 开关1.
     */
    static final String SWITCH_SCHEMA = "[{\"id\":\"1\",\"code\":\"switch_1\",\"name\":\"开关1\",\"type\":\"obj\",\"mode\":\"rw\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"},"
            + "{\"id\":\"2\",\"code\":\"switch_2\",\"name\":\"开关2\",\"type\":\"obj\",\"mode\":\"rw\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"},"
            + "{\"id\":\"3\",\"code\":\"switch_3\",\"name\":\"开关3\",\"type\":\"obj\",\"mode\":\"rw\",\"property\":\"{\\\"type\\\":\\\"bool\\\"}\"}]";

    private SmartHomeFixtures() {
    }

    /**
     * Runs everything queued on the main looper; tests call it after taps and SDK calls so that
     * posted callbacks and UI updates have happened before they assert.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates a home with two rooms through the SDK, as the create-home screen does, and makes it current. */
    static HomeBean home(String name) {
        // A one-slot array carries the created home out of the anonymous callback.
        final HomeBean[] made = new HomeBean[1];
        // Two rooms are created, and device() relies on the first of them, 客厅.
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, 0, 0, "", Arrays.asList("客厅", "卧室"), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                made[0] = bean;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
        // The callback only fills made[0] once the looper runs; if onError fires instead, made[0]
        // stays null and the next line throws NullPointerException.
        idle();
        // Makes the new home the current one, which screens opened afterwards read through
        // AppConstants.
        AppConstants.setHomeId(made[0].getHomeId());
        return made[0];
    }

    /** A device of the given Tuya category in the home's first room, with its data points. */
    static DeviceBean device(HomeBean home, String devId, String category, Object... dps) {
        DeviceBean d = new DeviceBean();
        d.setDevId(devId);
        d.setName("设备" + devId);
        d.setCategory(category);
        // The product id is "p-" plus the category, for example "p-kg", which is the proId the
        // tests pass to the panels.
        d.setProductId("p-" + category);
        d.setIsOnline(true);
        d.setIconUrl("http://127.0.0.1/icon-" + category + ".png");
        d.setSchema(SWITCH_SCHEMA);
        com.tuya.smart.sdk.bean.ProductBean product = new com.tuya.smart.sdk.bean.ProductBean();
        product.setId(d.getProductId());
        // Only category "wg2" gets capability 4097; every other category gets 0.
        product.setCapability("wg2".equals(category) ? 4097 : 0);
        d.setProductBean(product);
        Map<String, Object> map = new LinkedHashMap<>();
        // Reads dps as key/value pairs, and a trailing unpaired value is ignored: ("1", true, "2",
        // 243) gives {"1"=true, "2"=243}. Keys become strings, and LinkedHashMap keeps the order
        // they were given in.
        for (int i = 0; i + 1 < dps.length; i += 2) map.put(String.valueOf(dps[i]), dps[i + 1]);
        d.setDps(map);
        // Files the device under the home's first room, so the HomeBean must have at least one
        // room, as homes from home() do.
        TuyaHomeSdk.putDevice(home.getHomeId(), home.getRooms().get(0).getRoomId(), d);
        return d;
    }

    static Intent intent(Class<?> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        Bundle b = new Bundle();
        // Extras come in key/value pairs; the keys must be Strings, and an odd last element is
        // skipped.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String k = (String) extras[i];
            Object v = extras[i + 1];
            // Types are tried in order Long, Integer, Boolean, then any non-String Serializable
            // such as a SceneBean or ArrayList; Strings fall through to putString, and any other
            // value makes that cast throw ClassCastException. For example, "dpId", 1L goes to
            // putLong.
            if (v instanceof Long) b.putLong(k, (Long) v);
            else if (v instanceof Integer) b.putInt(k, (Integer) v);
            else if (v instanceof Boolean) b.putBoolean(k, (Boolean) v);
            else if (v instanceof java.io.Serializable && !(v instanceof String)) b.putSerializable(k, (java.io.Serializable) v);
            else b.putString(k, (String) v);
        }
        intent.putExtras(b);
        return intent;
    }

    /** Starts the screen with its intent and checks that it stays open. */
    static <T extends Activity> T open(Class<T> cls, Object... extras) {
        // setup() runs create, start and resume, and idle() then lets the screen's posted work and
        // callbacks run before the check.
        T activity = Robolectric.buildActivity(cls, intent(cls, extras)).setup().get();
        idle();
        // A screen that finishes during startup, for example over a missing extra, fails here with
        // its class name followed by "closed itself".
        assertFalse(cls.getSimpleName() + " closed itself", activity.isFinishing());
        return activity;
    }
}
