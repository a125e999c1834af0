package com.bradedex.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Shared steps of the screen tests: a signed-in owner with a default house, records on the backend
 * stand-in, and waiting for its answers (they come back on the main looper).
 */
public final class ScreenTestUtil {

    public static final String PHONE = "13800000041";
    public static final String HOUSE_ID = "h41";
    public static final String COMMUNITY_ID = "c41";

    private ScreenTestUtil() {
    }

    /** Starts the stand-in and signs in a registered owner of house h41 in community c41. */
    public static BaseUserBean signIn() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone(PHONE);
        user.setUid("41");
        user.setName("赵业主");
        user.setAccessToken(StubServer.registerAccount(PHONE, "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        JsonObject house = record(null, "house_id", HOUSE_ID, "house_name", "4栋101", "community_id", COMMUNITY_ID,
                "community_name", "西湖小区", "dft_house", "1");
        StubServer.put("defaultHouse", house);
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), new Gson().fromJson(house, DefaultHouseBean.class));
        return user;
    }

    /** A record of the given fields, put under key on the stand-in (when key is not null). */
    public static JsonObject record(String key, String... fieldsAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            o.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        if (key != null) {
            StubServer.put(key, o);
        }
        return o;
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(MyApplication.getInstance(), screen);
    }

    public static void idleUntil(Callable<Boolean> done) {
        try {
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (done.call()) {
                    return;
                }
                Thread.sleep(25);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting for the backend stand-in");
    }

    /** Lets pending calls to the stand-in finish. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity this one starts, waiting for it. */
    public static Intent nextStarted(final Activity activity) {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next activity this one starts, waiting for it, created as the system creates it. */
    public static Activity follow(final Activity activity) {
        Intent next = nextStarted(activity);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What the web view does when the user taps a link on the page: asks the screen's client whether it takes the link. */
    public static boolean followLink(android.webkit.WebView page, String url) {
        android.net.Uri link = android.net.Uri.parse(url);
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
    }

    /** Row i of a list, as the list lays it out. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    /**
     * Taps the shown text as a finger does: the touch goes to the nearest clickable view that holds
     * it (a row, a tile), not to a listener of the test's choosing.
     */
    public static void tapText(View root, String text) {
        View v = shownText(root, text);
        if (v == null) {
            throw new AssertionError("no shown text " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        TestBackend.enableClicks();
        v.performClick();
    }

    /** The first shown TextView with this text under root, or null. */
    public static View shownText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shownText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the title bar of a screen built on TitleActivity. */
    public static String title(Activity activity) {
        return ((android.widget.TextView) activity.findViewById(R.id.text_title)).getText().toString();
    }
}
