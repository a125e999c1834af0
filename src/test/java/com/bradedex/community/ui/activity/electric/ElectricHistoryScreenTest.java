/*
 * Robolectric tests for ElectricHistoryActivity. setUp signs in through PayBTestUtil and records
 * two shops: s1 with one recharge and s2 with none. On start the screen heads itself with the
 * first shop and lists that shop's recharges. The switch link opens an AlertDialog of shops, and
 * picking the second one reloads the list empty. A user with no shop gets neither a picker nor
 * rows.
 */
package com.bradedex.community.ui.activity.electric;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.settle;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shop's prestore history: the first meter is picked, its recharges listed; "切换" switches. */
@RunWith(RobolectricTestRunner.class)
public class ElectricHistoryScreenTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
        record("electricStore", "housesId", "s1", "housesName", "商铺101", "projectOrganizationName", "东湖小区",
                "meterCode", "GB-001");
        record("electricStore", "housesId", "s2", "housesName", "商铺102", "projectOrganizationName", "东湖小区",
                "meterCode", "GB-002");
        // Only s1 has a recharge, tied to the signed-in phone, so the first shop lists one row and
        // the second lists none.
        record("electricRecharge", "housesId", "s1", "userContactNumber", PayBTestUtil.PHONE,
                "createTime", "2026-12-01 10:00", "amount", "50");
    }

    /**
     * Waits until the adapter holds exactly count items, so the assertions that follow run on
     * loaded data.
     */
    private static RecyclerView rows(ElectricHistoryActivity history, int count) {
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /**
     * Creates and binds a fresh view holder from the adapter for the position, so a row can be
     * read without laying the RecyclerView out.
     */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void listsTheFirstMetersRecharges() {
        ElectricHistoryActivity history = Robolectric.buildActivity(ElectricHistoryActivity.class).setup().get();
        View row = row(rows(history, 1), 0);
        // The heading joins project name, shop name and meter code, with one space after the
        // project and three before the code.
        assertEquals("东湖小区 商铺101   GB-001", ((TextView) history.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("50元", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        // Each row names the recharging user by the contact number on its record.
        assertEquals("商铺用户：" + PayBTestUtil.PHONE,
                ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void switchingToAMeterWithoutRechargesEmptiesTheList() {
        ElectricHistoryActivity history = Robolectric.buildActivity(ElectricHistoryActivity.class).setup().get();
        RecyclerView rv = rows(history, 1);
        history.findViewById(R.id.tv_switch).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, picker.getListView().getAdapter().getCount());
        // Clicks the second shop at position 1 with id 1; settle then lets the reload finish
        // before the list is checked.
        picker.getListView().performItemClick(null, 1, 1);
        settle();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("东湖小区 商铺102   GB-002", ((TextView) history.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void opensWithoutAPickerWhenTheUserHasNoShop() {
        PayBTestUtil.signIn(); // afresh: no shop on record
        ElectricHistoryActivity history = Robolectric.buildActivity(ElectricHistoryActivity.class).setup().get();
        settle();
        // A null latest dialog means no picker was ever built for a user with no shop.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
