/*
 * Starts the main screen for a signed-in owner whose default house is in one community, with the
 * backend's records put in place first. It then follows taps from the Home tab into the screens
 * they open. Each test records its data, calls startMain and waits on the looper until the Home
 * tab has loaded. It then taps and builds the started activity from the captured intent to check
 * what that activity shows. HomeFragment.currentHouse is static, so setUp clears it and the tests
 * wait for it to be set again.
 */
package com.bradedex.community.ui.fragment;

import static com.bradedex.community.ScreenTestUtil.COMMUNITY_ID;
import static com.bradedex.community.ScreenTestUtil.HOUSE_ID;
import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.shownText;
import static com.bradedex.community.ScreenTestUtil.tapText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.ui.activity.advertising.WebBannerActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.broken.PropertyWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.bradedex.com.charmhome.ui.activity.StartPageActivity;

/**
 * The Home tab's notice, banner and smart-home tile, as the property office puts them for the
 * owner's community.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {

    private MainActivity main;
    private View screen;

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
        // Cleared because a static field outlives a test, and a value left by an earlier test
        // would satisfy the waits below before this test's screen has loaded.
        HomeFragment.currentHouse = null;
        // The default house, marked by dft_house 1, lies in the community that the banner and menu
        // records below are keyed to.
        record("house", "house_id", HOUSE_ID, "house_name", "4栋101", "community_id", COMMUNITY_ID,
                "community_name", "西湖小区", "dft_house", "1");
    }

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup().get();
        // The decor view spans the whole window, so views inside the Home fragment can be found
        // from it.
        screen = main.getWindow().getDecorView();
    }

    @Test
    public void theHomeNoticeOpensThePublishedNotice() {
        record("postItNotice", "noticeId", "7", "title", "停水通知", "createTime", "2024-05-01", "contentHtml", "<p>明日停水</p>");
        startMain();
        // Robolectric's ViewAnimator shadow flips which child shows but leaves the text on one, so
        // a second notice response hides the title: it is looked for in either child, and the
        // tap goes to the child on show, whose listener opens the same notice
        final TextSwitcher notice = screen.findViewById(R.id.textSwitcher);
        idleUntil(() -> HomeFragment.currentHouse != null && ("停水通知".contentEquals(((TextView) notice.getChildAt(0)).getText())
                || "停水通知".contentEquals(((TextView) notice.getChildAt(1)).getText())));
        notice.getCurrentView().performClick();
        PropertyWebActivity web = Robolectric.buildActivity(PropertyWebActivity.class, nextStarted(main)).setup().get();
        final TextView title = web.findViewById(R.id.title);
        // The title is filled in after the screen starts, so the looper runs until the title is
        // non-empty.
        idleUntil(() -> title.getText().length() > 0);
        assertEquals("停水通知", title.getText().toString());
    }

    @Test
    public void theHomeBannerOfTheCommunityOpensItsPage() {
        // The projectId matches the owner's community, which makes this a banner the Home tab
        // shows for that house.
        record("banner", "projectId", COMMUNITY_ID, "id", "9", "type", "1", "activityName", "端午活动",
                "activityh5", "https://example.com/act", "backgroundImg", "https://example.com/act.png", "activityhType", "1");
        startMain();
        final com.youth.banner.Banner banner = screen.findViewById(R.id.banner_home);
        // The banner must be on screen and hold at least one page child before its first page can
        // be tapped.
        idleUntil(() -> banner.isShown() && banner.getChildCount() > 0);
        TestBackend.enableClicks();
        banner.getChildAt(0).performClick();
        WebBannerActivity page = Robolectric.buildActivity(WebBannerActivity.class, nextStarted(main)).setup().get();
        // The page's title comes from the record's activityName.
        assertEquals("端午活动", ScreenTestUtil.title(page));
    }

    @Test
    public void theSmartHomeTileListsEachHouseOnceOnASecondVisit() {
        // A second, non-default house (dft_house 0) in the same community, so the smart-home tile
        // has two houses to list.
        record("house", "house_id", "h42", "house_name", "5栋202", "community_id", COMMUNITY_ID,
                "community_name", "西湖小区", "dft_house", "0");
        record("menuService", "projectId", COMMUNITY_ID, "menuModelId", "20", "menuModelName", "智能家居");
        startMain();
        idleUntil(() -> shownText(screen, "智能家居") != null && HomeFragment.currentHouse != null);
        // The tile is tapped twice and the first started intent is thrown away. Only the second
        // visit shows whether houses pile up: two houses visited twice would give 4 rows if
        // appended, instead of 2.
        tapText(screen, "智能家居");
        nextStarted(main);
        tapText(screen, "智能家居");
        Intent second = nextStarted(main);
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, second).setup().get();
        LinearLayout houses = start.findViewById(www.bradedex.com.charmhome.R.id.ll_charm_houses);
        // One row per house, with the default house first and the other after it.
        assertEquals(2, houses.getChildCount());
        assertEquals("4栋101", ((TextView) houses.getChildAt(0)).getText().toString());
        assertEquals("5栋202", ((TextView) houses.getChildAt(1)).getText().toString());
    }
}
