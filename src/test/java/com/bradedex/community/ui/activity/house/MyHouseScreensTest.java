/*
 * Signs in before each test, adds a second house that may be granted, and opens the house list.
 * Once both houses are listed, the second row's grant button must start the authorization screen.
 * Opened from that intent, the screen names the community and the house together.
 */
package com.bradedex.community.ui.activity.house;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My houses: the houses on record are listed, and a granting owner opens the authorization screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHouseScreensTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    @Test
    public void listsTheHouseOnRecordAndOpensItsAuthorization() {
        // signIn keeps the current house 东湖小区 1栋101; this is a second one the user may grant
        record("house", "house_id", "h2", "community_id", "c2", "community_name", "阳光小区",
                "house_name", "2栋202", "dft_house", "0", "isgrant", "1");
        MyHouseActivity screen = Robolectric.buildActivity(MyHouseActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // Two rows are expected: the house signIn keeps plus the recorded one, so the recorded
        // house sits at index 1.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // getView with no recycled view builds a fresh row from the adapter, so its views and
        // click handlers exist without laying out the list.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2栋202", ((TextView) row.findViewById(R.id.tv_houseno)).getText().toString());
        row.findViewById(R.id.tv_give_permission).performClick();
        Intent next = ScreenTestUtil.nextStarted(screen);
        assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
        AuthorizationActivity auth = Robolectric.buildActivity(AuthorizationActivity.class, next).setup().get();
        // The label joins community name and house name with one space, as 阳光小区 and 2栋202 give
        // 阳光小区 2栋202.
        assertEquals("阳光小区 2栋202", ((TextView) auth.findViewById(R.id.tv_house)).getText().toString());
    }
}
