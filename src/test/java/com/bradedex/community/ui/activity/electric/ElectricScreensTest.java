/*
 * Robolectric tests for the shop electricity screens: home, bill, store list, prestore, pay, pay
 * success and pay result, each built signed in through PayBTestUtil. Meters, shops and bill rows
 * are put into StubServer before a screen is built, because each screen loads them while starting.
 * The pay screens get an ElectricStoreEntity as the "data" extra instead of loading one. The bill
 * tests tap month groups of an ExpandableListView through a helper that lays the list out first.
 */
package com.bradedex.community.ui.activity.electric;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.electric.ElectricStoreEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop electricity screens, each started with the intent the program gives it. Meters,
 * shops and bills are set up on the real server; here they are records put into the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricScreensTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    /**
     * Records one meter, m1 with code GB-001 and balance 35.5. The home and bill screens load it
     * as the user's meter.
     */
    private static void meter() {
        record("electricMeter", "meterId", "m1", "meterCode", "GB-001", "balance", "35.5",
                "projectOrganizationName", "东湖小区", "housesName", "商铺101", "housesCode", "h1");
    }

    /**
     * Builds the shop that the pay screens receive. Its recharge of "100" is the amount the
     * success screen is expected to show.
     */
    private static ElectricStoreEntity store() {
        ElectricStoreEntity store = new ElectricStoreEntity();
        store.housesName = "商铺101";
        store.projectOrganizationName = "东湖小区";
        store.meterCode = "GB-001";
        store.balance = "35.5";
        store.recharge = "100";
        return store;
    }

    @Test
    public void homeShowsTheUsersMeter() {
        meter();
        ElectricHomeActivity home = Robolectric.buildActivity(ElectricHomeActivity.class).setup().get();
        TextView code = home.findViewById(R.id.tv_code);
        idleUntil(() -> !"选择电表".equals(code.getText().toString())); // the label shows until the meter arrives
        assertEquals("GB-001", code.getText().toString());
        assertEquals("东湖小区", ((TextView) home.findViewById(R.id.tv_projectName)).getText().toString());
        // getPageTitle returns the title the screen set for itself.
        assertEquals("商铺预存电", home.getPageTitle());
    }

    @Test
    public void homeRefusesAnEmptyAmountAndClosesWithoutMeters() {
        meter();
        ElectricHomeActivity home = Robolectric.buildActivity(ElectricHomeActivity.class).setup().get();
        idleUntil(() -> !"选择电表".equals(((TextView) home.findViewById(R.id.tv_code)).getText().toString()));
        home.findViewById(R.id.edit_price).requestFocus(); // typing an amount deselects the presets
        // With no amount typed and no preset selected, submit is refused with a toast.
        home.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        // Calling TestBackend.start again means the second home screen finds no meter, shows a
        // toast and finishes itself.
        com.bradedex.community.TestBackend.start();
        ElectricHomeActivity empty = Robolectric.buildActivity(ElectricHomeActivity.class).setup().get();
        // The method reference is polled until the empty home screen reports it is finishing.
        idleUntil(empty::isFinishing);
        assertEquals("暂无电表", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billListsTheMetersMonths() {
        meter();
        record("electricBillDate", "meterId", "m1", "dates", "2026-11", "recharge", "100", "deduction", "64.5");
        ElectricBillActivity bill = Robolectric.buildActivity(ElectricBillActivity.class).setup().get();
        ExpandableListView list = bill.findViewById(R.id.elv_bill);
        // Waits for the adapter to exist and hold one month group. The heading then shows the
        // loaded meter's code.
        idleUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("GB-001", ((TextView) bill.findViewById(R.id.tv_choose_store)).getText().toString());
    }

    @Test
    public void switchingToAMeterWithoutBillsEmptiesTheList() {
        meter();
        record("electricMeter", "meterId", "m2", "meterCode", "GB-002", "balance", "0",
                "projectOrganizationName", "东湖小区", "housesName", "商铺102", "housesCode", "h2");
        record("electricBillDate", "meterId", "m1", "dates", "2026-11", "recharge", "100", "deduction", "64.5");
        ElectricBillActivity bill = Robolectric.buildActivity(ElectricBillActivity.class).setup().get();
        ExpandableListView list = bill.findViewById(R.id.elv_bill);
        idleUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        bill.findViewById(R.id.tv_choose_store).performClick();
        // The meter picker is reached by position rather than by id: the ListView is the second
        // child of the first child of the dialog's content view. Any change to that layout changes
        // this path.
        ListView meters = (ListView) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Position 1 is the second meter, m2, which has no bill months.
        meters.performItemClick(null, 1, 1);
        // Idles until the no-record toast appears, which shows the reply for m2 has been handled.
        idleUntil(() -> "当前电表无记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("GB-002", ((TextView) bill.findViewById(R.id.tv_choose_store)).getText().toString());
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
    }

    /**
     * Measures and lays the list out at 1000 by 4000 so the group rows exist as child views. It
     * maps the group to its flat position and clicks the child at that position minus the first
     * visible position.
     */
    private static void tapMonth(ExpandableListView list, int group) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, group);
    }

    @Test
    public void aMonthTappedWhileAnotherLoadsKeepsItsOwnBill() {
        meter();
        // Three months for m1. Detail entries exist only for the first two, so the third month's
        // detail comes back empty.
        record("electricBillDate", "meterId", "m1", "dates", "2026-11", "recharge", "100", "deduction", "64.5");
        record("electricBillDate", "meterId", "m1", "dates", "2026-10", "recharge", "50", "deduction", "20");
        record("electricBillDate", "meterId", "m1", "dates", "2026-09", "recharge", "0", "deduction", "0");
        record("electricBillDetail", "requestDate", "2026-11", "sourceTypeName", "充值", "createTime", "2026-11-02", "variation", "100");
        record("electricBillDetail", "requestDate", "2026-10", "sourceTypeName", "扣费", "createTime", "2026-10-05", "variation", "-20");
        ElectricBillActivity bill = Robolectric.buildActivity(ElectricBillActivity.class).setup().get();
        ExpandableListView list = bill.findViewById(R.id.elv_bill);
        // The first month is expanded on load, which shows its detail has arrived before any other
        // month is tapped.
        idleUntil(() -> list.getExpandableListAdapter() != null && list.isGroupExpanded(0));
        tapMonth(list, 1); // October, then September (no entries) before October's bill arrives
        tapMonth(list, 2);
        settle();
        // The third month's empty reply produces the toast. The month stays collapsed even after
        // the second month's reply arrives later.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isGroupExpanded(2));
        tapMonth(list, 2); // September again: still nothing of October's under it
        settle();
        assertFalse(list.isGroupExpanded(2));
    }

    @Test
    public void storeListShowsTheShopsAndOpensPrestore() {
        // One shop record, so the store list is expected to hold a single row.
        record("electricStore", "housesName", "商铺101", "meterCode", "GB-001", "balance", "35.5",
                "projectOrganizationName", "东湖小区");
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.rv_store_list);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The recharge link on the store list starts ElectricPrestoreActivity.
        list.findViewById(R.id.tv_go_recharge).performClick();
        assertEquals(ElectricPrestoreActivity.class.getName(),
                nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void prestoreAsksForAnAmount() {
        ElectricPrestoreActivity prestore = Robolectric.buildActivity(ElectricPrestoreActivity.class).setup().get();
        // Pressing recharge with no amount entered is refused with a toast.
        prestore.findViewById(R.id.tv_go_recharge).performClick();
        assertEquals("请输入要存入的金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payShowsTheShopAndNeedsAPayApp() {
        // The shop is passed whole as the "data" extra, so ElectricStoreEntity must be
        // Serializable or Parcelable for putExtra to accept it.
        Intent intent = intent(ElectricPayActivity.class).putExtra("data", store());
        ElectricPayActivity pay = Robolectric.buildActivity(ElectricPayActivity.class, intent).setup().get();
        assertEquals("商铺101", ((TextView) pay.findViewById(R.id.tv_storeCode)).getText().toString());
        // Choosing the pay-app option and paying only shows the install-first toast, because no
        // such app is installed under Robolectric.
        pay.findViewById(R.id.rb_alipay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请先安装支付宝客户端！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paySuccessShowsTheAmount() {
        Intent intent = intent(ElectricPaySuccessActivity.class).putExtra("data", store());
        ElectricPaySuccessActivity done = Robolectric.buildActivity(ElectricPaySuccessActivity.class, intent).setup().get();
        // The amount shown is the shop's recharge of 100, not its balance of 35.5.
        assertEquals("100", ((TextView) done.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void payResultShowsAFailedPrestore() {
        // pay_result false selects the failure text, and pay_number "200" fills the amount line
        // that the next assertion checks.
        Intent intent = intent(ElectricPayResultActivity.class)
                .putExtra("pay_result", false).putExtra("pay_number", "200");
        ElectricPayResultActivity result = Robolectric.buildActivity(ElectricPayResultActivity.class, intent).setup().get();
        assertEquals("预存失败", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("预存金额 200元", ((TextView) result.findViewById(R.id.tv_money_number)).getText().toString());
        // The failure case also changes the page title, which the test checks only for a failure
        // word rather than the full text.
        assertTrue(result.getPageTitle().contains("失败"));
    }
}
