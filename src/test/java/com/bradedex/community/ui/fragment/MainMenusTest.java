/*
 * Drives MainActivity with a signed-in user, a seeded house and menu records. It checks that only
 * tiles whose projectId matches the house's community reach the Home grid, and that tapping a
 * tile's name from the grid or from the Service tab starts the expected activity. setUp clears the
 * static HomeFragment.currentHouse, which outlives single tests, so each test waits for it to be
 * filled again before tapping. tearDown resets RxJavaPlugins because one test installs a global
 * error handler that would otherwise stay in place for later tests.
 */
package com.bradedex.community.ui.fragment;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.shownText;
import static com.bradedex.community.ScreenTestUtil.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.R;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.broken.PropertyNewsActivity;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

/**
 * The menus of the main screen, as the property office puts them for the owner's community: a
 * tap on a tile's name opens its job, from the Home grid and from the Service tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenusTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
        HomeFragment.currentHouse = null;
        record("house", "house_id", ScreenTestUtil.HOUSE_ID, "house_name", "4栋101", "community_id", ScreenTestUtil.COMMUNITY_ID,
                "community_name", "西湖小区", "dft_house", "1");
        // Two entries carry the seeded community's id and one carries c9; that third entry is the
        // control that must not appear in the Home grid.
        record("menuService", "projectId", ScreenTestUtil.COMMUNITY_ID, "menuModelId", "8", "menuModelName", "物业缴费");
        record("menuService", "projectId", ScreenTestUtil.COMMUNITY_ID, "menuModelId", "9", "menuModelName", "报事报修");
        record("menuService", "projectId", "c9", "menuModelId", "36", "menuModelName", "宠物服务");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // fragments inflate and begin loading before the test looks at them.
        return Robolectric.buildActivity(MainActivity.class, ScreenTestUtil.intent(MainActivity.class)).setup().get();
    }

    @Test
    public void theHomeGridShowsTheCommunitysMenuAndATileOpensItsJobWithNothingFailing() {
        // a reply that its handler fails on goes to RxJava's error handler, and the app goes on
        List<Throwable> failed = new ArrayList<>();
        // The failed list is expected to print as [] at the end, showing that no error reached
        // RxJava's global handler during loading and the tap; tearDown removes this handler again.
        RxJavaPlugins.setErrorHandler(failed::add);
        MainActivity main = main();
        View screen = main.getWindow().getDecorView();
        // Waiting on currentHouse as well as on the tile keeps the tap from running before the
        // static house has been filled.
        idleUntil(() -> shownText(screen, "报事报修") != null && HomeFragment.currentHouse != null);
        assertNull(shownText(screen, "宠物服务"));
        tapText(screen, "报事报修");
        assertEquals(PropertyNewsActivity.class.getName(), ScreenTestUtil.nextStarted(main).getComponent().getClassName());
        assertEquals("[]", failed.toString());
    }

    @Test
    public void aServiceTabTileOpensItsJob() {
        MainActivity main = main();
        // The Service tab is opened only once the static house is set, so the tab starts with the
        // house already known.
        idleUntil(() -> HomeFragment.currentHouse != null);
        main.findViewById(R.id.main_service).performClick();
        View screen = main.getWindow().getDecorView();
        idleUntil(() -> shownText(screen, "物业缴费") != null);
        tapText(screen, "物业缴费");
        assertEquals(PropertyPaymentActivity.class.getName(), ScreenTestUtil.nextStarted(main).getComponent().getClassName());
    }
}
