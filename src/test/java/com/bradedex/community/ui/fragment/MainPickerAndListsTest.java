/*
 * Checks MainActivity behaviour that depends on real layout sizes, built with setup() so views are
 * measured: the house picker dialog opened from the Home title, and the suggestion list reached
 * from the personal-centre tab. Both tests seed StubServer records before building the activity
 * and call TestBackend.enableClicks before their first click. They then use
 * ScreenTestUtil.idleUntil to wait for asynchronous loads to show.
 */
package com.bradedex.community.ui.fragment;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.base.SuggestListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the main screen shows as the window lays it out: the house picker of the Home title, and a
 * list screen opened from it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPickerAndListsTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup().get();
    }

    @Test
    public void theHousePickerShowsEachHouseOnARowAndSwitchesToTheSecond() {
        // The house with dft_house 1 is the one the title is expected to show, as its
        // community_name followed by its house_name: 西湖小区 then 4栋101.
        record("house", "house_id", "h41", "house_name", "4栋101", "community_id", "c41",
                "community_name", "西湖小区", "dft_house", "1");
        record("house", "house_id", "h42", "house_name", "5栋202", "community_id", "c42",
                "community_name", "东湖小区", "dft_house", "0");
        MainActivity main = main();
        // tab0 is the Home fragment's tag, and its title view holds the current house.
        final TextView title = main.getSupportFragmentManager().findFragmentByTag("tab0").getView()
                .findViewById(R.id.tx_title_community);
        idleUntil(() -> "西湖小区4栋101".equals(title.getText().toString()));

        TestBackend.enableClicks();
        title.performClick();
        ScreenTestUtil.settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView houses = picker.findViewById(R.id.recyclerView);
        // getChildCount counts rows that have been laid out, so 2 means both houses were bound and
        // placed, not merely held by the adapter.
        assertEquals(2, houses.getChildCount());
        int screen = main.getWindow().getDecorView().getWidth();
        // Each house name must be wider than half the window. With a 480 px decor view, screen / 2
        // is 240, so a 240 px name fails and a 241 px name passes. Integer division rounds an odd
        // width down.
        for (int i = 0; i < 2; i++) {
            int row = houses.getChildAt(i).findViewById(R.id.item_name).getWidth();
            assertTrue("house row " + i + " is " + row + " of " + screen + " px", row > screen / 2);
        }
        // Choosing the second row and then the confirm button switches the title to that house's
        // community and name.
        tapText(houses, "东湖小区5栋202");
        tapText(picker.getWindow().getDecorView(), "确定");
        idleUntil(() -> "东湖小区5栋202".equals(title.getText().toString()));
    }

    @Test
    public void theSuggestionListShowsAsManyRowsAsTheScreenHolds() {
        String token = MyApplication.getBaseUserBean().getAccessToken();
        // Eight suggestions, each tagged with the signed-in user's token and differing only in
        // their content and creation strings.
        for (int i = 1; i <= 8; i++) {
            record("suggest", "nickname", "赵业主", "content", "楼道灯坏了" + i, "createTime", "2026-01-0" + i,
                    "accessToken", token);
        }
        MainActivity main = main();
        TestBackend.enableClicks();
        main.findViewById(R.id.main_personalCenter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tab3 is the personal-centre fragment; tapping its feedback entry starts the list screen.
        tapText(main.getSupportFragmentManager().findFragmentByTag("tab3").getView(), "意见反馈");
        Intent next = nextStarted(main);
        // Robolectric only records started intents, so the list activity is built by hand from the
        // captured intent.
        final ListView list = Robolectric.buildActivity(SuggestListActivity.class, next).setup().get()
                .findViewById(R.id.listView);
        // getCount is the adapter's eight rows, while getChildCount is the rows laid out.
        // Requiring more than two shown and room to scroll down means the rows fill the window,
        // with some still below it.
        idleUntil(() -> list.getCount() == 8 && list.getChildCount() > 0);
        assertTrue("rows shown: " + list.getChildCount(), list.getChildCount() > 2);
        assertTrue(list.canScrollVertically(1));
    }
}
