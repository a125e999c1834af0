/*
 * Drives the storage-order screens under Robolectric against "storageOrder" records in StubServer.
 * It covers the order list, whose pager holds one list per tab, and the detail screen that a row
 * opens. Rows show their serviceOrderId, and the detail screen, built from the row's start intent,
 * shows the status text and the owner's remark.
 */
package com.bradedex.community.ui.activity.storage;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The storage orders of the user ("服务记录") and one order's details.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageOrderScreensTest {

    @Before
    public void setUp() {
        // Every test needs a signed-in user before the orders are requested.
        ScreenTestUtil.signIn();
    }

    @Test
    public void ordersAreListedAndOneOpensItsDetails() {
        record("storageOrder", "serviceOrderId", "so1", "serviceOrderStatus", "0", "serviceOwnerRemark", "周末上门");
        StorageOrderActivity orders = Robolectric.buildActivity(StorageOrderActivity.class, intent(StorageOrderActivity.class)).setup().get();
        final RecyclerView list = orders.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("so1", ((TextView) row(list, 0).findViewById(R.id.tv_order_id)).getText().toString());
        // Tapping the first row starts the detail screen, and the intent it started is reused to
        // build that screen.
        row(list, 0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(StorageOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        StorageOrderDetailActivity detail = Robolectric.buildActivity(StorageOrderDetailActivity.class, next).setup().get();
        final TextView status = detail.findViewById(R.id.tv_status);
        // Status "0" shows as "预约中" once the detail reply arrives.
        idleUntil(() -> "预约中".equals(status.getText().toString()));
        assertEquals("周末上门", ((TextView) detail.findViewById(R.id.tv_remarks)).getText().toString());
    }

    @Test
    public void theFirstTabListsEveryOrderAndAStatusTabOnlyItsOwn() {
        record("storageOrder", "serviceOrderId", "so1", "serviceOrderStatus", "0");
        record("storageOrder", "serviceOrderId", "so2", "serviceOrderStatus", "2");
        StorageOrderActivity orders = Robolectric.buildActivity(StorageOrderActivity.class, intent(StorageOrderActivity.class)).setup().get();
        // Tab 0 lists every order, so it shows both; tab 4 is expected to list only the order with
        // status "2".
        final RecyclerView all = page(orders, 0);
        final RecyclerView finished = page(orders, 4);
        idleUntil(() -> all.getAdapter().getItemCount() == 2 && finished.getAdapter().getItemCount() == 1);
        assertEquals("so2", ((TextView) row(finished, 0).findViewById(R.id.tv_order_id)).getText().toString());
    }

    /**
     * Finds one tab's list in the fragment tagged "android:switcher:" + pager id + ":" + position,
     * the tag form the support library's FragmentPagerAdapter gives its fragments. That tab's
     * fragment must already have a view.
     */
    private static RecyclerView page(StorageOrderActivity orders, int position) {
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":" + position)
                .getView().findViewById(R.id.recycler_view);
    }
}
