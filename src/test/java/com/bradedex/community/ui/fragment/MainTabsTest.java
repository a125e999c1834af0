/*
 * Exercises MainActivity's four tabs against the stub backend. setUp registers an account and
 * stores the signed-in user, and each test seeds StubServer before building the activity with the
 * plain intent login uses. Fragments are found by the tags tab0 to tab3, and the tab helper idles
 * the main looper and runs pending fragment transactions before each lookup, so hide and show
 * commits have landed before visibility is asserted. The tests cover the default house in the Home
 * title, the show and hide rule across tabs, the Service menu after a restart with no network, and
 * the centre tab's balances.
 */
package com.bradedex.community.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The main screen's tabs: started with the intent login gives it, it shows the home tab, and each
 * tab button shows its fragment and hides the others.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone("13800000031");
        user.setAccessToken(StubServer.registerAccount("13800000031", "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
    }

    private static Fragment tab(MainActivity main, int index) {
        // also lets the tab buttons' click debounce end
        shadowOf(Looper.getMainLooper()).idle();
        // Commits queued adds and hide/show transactions, so the lookup finds a fragment the last
        // click added and reports its current visibility.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    @Test
    public void mainShowsHomeWithTheDefaultHouseAndEachTabShowsItsFragment() throws Exception {
        JsonObject house = new JsonObject();
        house.addProperty("house_id", "h1");
        house.addProperty("community_id", "c1");
        house.addProperty("community_name", "阳光小区");
        house.addProperty("house_name", "1栋101");
        house.addProperty("dft_house", 1);
        StubServer.put("house", house);
        // defaultHouse gets a deep copy, so the two stored entries are separate objects with the
        // same fields.
        StubServer.put("defaultHouse", house.deepCopy());

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(MyApplication.getInstance(), MainActivity.class)).setup().get();
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
        assertTrue(tab(main, 0) instanceof HomeFragment);
        assertTrue(tab(main, 0).isVisible());
        final TextView title = tab(main, 0).getView().findViewById(R.id.tx_title_community);
        // The title is community_name followed by house_name: 阳光小区 then 1栋101.
        ScreenTestUtil.idleUntil(() -> "阳光小区1栋101".equals(title.getText().toString()));

        int[] buttons = {R.id.main_service, R.id.main_shopping, R.id.main_personalCenter};
        Class<?>[] shown = {ServiceFragment.class, ShoppingFragment.class, MyCenterFragment.class};
        // Button i shows tab i + 1, and every tab up to i must be hidden. For i = 2, tab3 (the
        // centre) is visible while tab0, tab1 and tab2 are hidden. A tab is only looked up after
        // its button has been pressed.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Fragment fragment = tab(main, i + 1);
            assertTrue(shown[i].isInstance(fragment));
            assertTrue(fragment.isVisible());
            for (int j = 0; j <= i; j++) {
                assertTrue(tab(main, j).isHidden());
            }
        }
        // Back on Home, tab0 shows again and tab3, the last tab shown, is hidden.
        main.findViewById(R.id.main_home).performClick();
        assertTrue(tab(main, 0).isVisible());
        assertTrue(tab(main, 3).isHidden());
    }

    @Test
    public void offlineTheServiceTabShowsTheMenuItLoadedLastTime() throws Exception {
        // currentHouse is static and keeps its value from earlier tests, so it is cleared before
        // the menu loads.
        HomeFragment.currentHouse = null;
        ScreenTestUtil.record("menuService", "projectId", "", "menuModelId", "7", "menuModelName", "我的房屋");
        MainActivity online = Robolectric.buildActivity(MainActivity.class,
                new Intent(MyApplication.getInstance(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        online.findViewById(R.id.main_service).performClick();
        View first = tab(online, 1).getView();
        // The first, online activity must show the seeded menu tile before the network is taken
        // away.
        ScreenTestUtil.idleUntil(() -> ScreenTestUtil.shownText(first, "我的房屋") != null);

        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection when the
        // second activity starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class,
                new Intent(MyApplication.getInstance(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        offline.findViewById(R.id.main_service).performClick();
        View service = tab(offline, 1).getView();
        // Offline, the tile from the first run is shown and no loading text remains, so the tab
        // shows the earlier menu instead of waiting for a reply.
        assertNotNull(ScreenTestUtil.shownText(service, "我的房屋"));
        assertNull(ScreenTestUtil.shownText(service, "加载中..."));
    }

    @Test
    public void myCenterShowsTheCoinAndTicketBalances() throws Exception {
        // amount is 30 and otherAmount is 12. The wait below expects tv_goldNum to show 12 and
        // tv_intNum to show 30, so the coin view takes otherAmount and the ticket view takes
        // amount.
        JsonObject gold = new JsonObject();
        gold.addProperty("amount", "30");
        gold.addProperty("otherAmount", "12");
        StubServer.put("gold", gold);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(MyApplication.getInstance(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_personalCenter).performClick();
        Fragment center = tab(main, 3);
        final TextView coins = center.getView().findViewById(R.id.tv_goldNum);
        final TextView tickets = center.getView().findViewById(R.id.tv_intNum);
        ScreenTestUtil.idleUntil(() -> "12".equals(coins.getText().toString()) && "30".equals(tickets.getText().toString()));
    }
}
