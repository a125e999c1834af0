/*
 * Signs in, keeps two door records, one for the signed-in house and one for another house, then
 * opens the door list and waits for it to load. The list must hold only the signed-in house's
 * door, and tapping that row must end in the 开门失败 toast, since no door device answers.
 */
package com.bradedex.community.ui.activity.house;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The door list of the default house: its doors on record, and opening one (the door device is
 * not here, so it fails plainly).
 */
@RunWith(RobolectricTestRunner.class)
public class BuildLockListScreenTest {

    @Test
    public void listsTheHousesDoorsAndReportsAFailedOpening() {
        ScreenTestUtil.signIn();
        record("door", "houseId", ScreenTestUtil.HOUSE_ID, "id", "d1", "deviceName", "1号楼单元门", "deviceType", "1");
        // This door belongs to house h99, so it must be left out; the item count of 1 below proves
        // that filtering.
        record("door", "houseId", "h99", "id", "d2", "deviceName", "别家的门", "deviceType", "1");
        BuildLockListActivity doors = Robolectric.buildActivity(BuildLockListActivity.class, intent(BuildLockListActivity.class)).setup().get();
        final RecyclerView list = doors.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        TextView door = row(list, 0).findViewById(R.id.tv_doorName);
        assertEquals("1号楼单元门", door.getText().toString());
        row(list, 0).performClick();
        // The toast follows an asynchronous attempt, so the test idles until it appears rather
        // than checking at once.
        idleUntil(() -> "开门失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
