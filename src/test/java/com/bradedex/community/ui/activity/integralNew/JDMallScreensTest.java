/*
 * Drives the integralNew mall screens against records kept by the stub server, signing in and
 * clearing the static last-tap time before each test. Helpers store a product priced 400 with 10
 * freight, earned points and a default address, build the matching product detail, start screens
 * and wait for list counts. Ordering goes through pay, which waits out the half-second tap guard,
 * taps submit and types a password into the dialog that appears. Tests follow started intents from
 * screen to screen and check what the server kept: orders, points spent and saved addresses.
 */
package com.bradedex.community.ui.activity.integralNew;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.bean.JingDong.JDDetail;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The JD points mall screens. Products, categories and areas come from the mall; here they are
 * records. Ordering asks for the login password and spends points.
 */
@RunWith(RobolectricTestRunner.class)
public class JDMallScreensTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        PayBTestUtil.signIn();
        // a fresh app has no last tap: the mall's fast-double-tap guard (500 ms, a static) starts clear
        java.lang.reflect.Field lastTap = com.bradedex.community.utils.UiUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
    }

    private static void product() {
        // deal_price 400 plus freight 10 make the 410.00 total the order tests wait for.
        record("jdProduct", "id", "p1", "name", "电饭煲", "deal_price", "400", "market_price", "299", "freight", "10",
                "express_type", "京东快递", "category_id", "c1");
    }

    private static void earned(String point) {
        record("pointsLog", "type", "1", "point", point, "remark", "签到", "createTime", "2026-12-01 08:00:00");
    }

    private static void address() {
        record("jdAddress", "id", "a1", "name", "张三", "phone", PayBTestUtil.PHONE, "province_text", "湖北", "particular", "东湖路1号");
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The list is looked up from the decor view on every poll and may be missing or have no
     * adapter yet; those cases count as not ready instead of failing.
     */
    private static void waitForItems(Activity activity, int id, int count) {
        idleUntil(() -> {
            RecyclerView list = activity.getWindow().getDecorView().findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
    }

    /**
     * Serves as the order screen's data extra; freight is left unset here, yet the total still
     * comes to 410.00, matching the product record's freight of 10.
     */
    private static JDDetail cooker() {
        JDDetail detail = new JDDetail();
        detail.setId("p1");
        detail.setName("电饭煲");
        detail.setDeal_price("400");
        detail.setMarket_price("299");
        detail.setExpress_type("京东快递");
        return detail;
    }

    @Test
    public void indexListsProductsAndPoints() {
        product();
        earned("50");
        IntegralIndexActivitys index = start(IntegralIndexActivitys.class, intent(IntegralIndexActivitys.class));
        waitForItems(index, R.id.rv_list_view, 2); // header + one product
        idleUntil(() -> "50".equals(((TextView) index.getWindow().getDecorView().findViewById(R.id.total)).getText().toString()));
    }

    @Test
    public void detailShowsTheProduct() {
        product();
        JDDetailActivity detail = start(JDDetailActivity.class, intent(JDDetailActivity.class).putExtra("id", "p1"));
        TextView title = detail.findViewById(R.id.title);
        idleUntil(() -> title.getText().length() > 0);
        assertEquals("电饭煲", title.getText().toString());
    }

    /**
     * Submits the order and types the password into the dialog it asks with, a moment after any
     * earlier tap (the screen ignores a second tap within half a second of real time).
     */
    private static void pay(JDSureOrderActivity order, String password) throws InterruptedException {
        // 600 ms exceeds the 500 ms guard, which runs on real time, so this tap counts as new even
        // right after another.
        Thread.sleep(600);
        TestBackend.enableClicks();
        order.findViewById(R.id.submit).performClick();
        // The dialog is taken as the latest one right after the tap, without idling, so the submit
        // tap must open it at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_password)).setText(password);
        dialog.findViewById(R.id.sure).performClick();
    }

    @Test
    public void orderingWithThePasswordSpendsPriceAndFreight() throws InterruptedException {
        product();
        earned("500");
        address();
        JDSureOrderActivity order = start(JDSureOrderActivity.class, intent(JDSureOrderActivity.class).putExtra("data", cooker()));
        TextView total = order.findViewById(R.id.price1);
        // The 400 price plus 10 freight, formatted with two decimals.
        idleUntil(() -> "410.00".equals(total.getText().toString()));
        pay(order, "secret2");
        Intent next = nextStarted(order);
        assertEquals(JDOrderSuccessNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, StubServer.records("jdOrder").size());
        // Two log entries: the earned 500 and one for the order's points.
        assertEquals(2, StubServer.records("pointsLog").size());
        // The spent entry holds 410, price and freight together, not the 400 price alone.
        assertEquals("410", StubServer.records("pointsLog").get(1).get("point").getAsString());

        JDOrderSuccessNewActivity done = start(JDOrderSuccessNewActivity.class, next);
        // The success screen lists the ordered product as its one row.
        waitForItems(done, R.id.rv_list_view, 1);
    }

    @Test
    public void aProductWithoutPicturesGoesOnToItsOrder() {
        // An empty images array and can_purchase true make a buyable product with no pictures; no
        // category is set.
        record("jdProduct", "id", "p1", "name", "电饭煲", "deal_price", "400", "market_price", "299", "freight", "10",
                "express_type", "京东快递", "can_purchase", "true").add("images", new com.google.gson.JsonArray());
        earned("500");
        address();
        JDDetailActivity detail = start(JDDetailActivity.class, intent(JDDetailActivity.class).putExtra("id", "p1"));
        TextView buy = detail.findViewById(R.id.sure);
        // The button reads 立即兑换 only once the detail has loaded, so the tap waits for that.
        idleUntil(() -> "立即兑换".equals(buy.getText().toString()));
        buy.performClick();
        // The order screen opens with the intent the detail screen started, so its data comes from
        // the detail, not from cooker().
        JDSureOrderActivity order = start(JDSureOrderActivity.class, nextStarted(detail));
        TextView total = order.findViewById(R.id.price1);
        idleUntil(() -> "410.00".equals(total.getText().toString()));
    }

    @Test
    public void aWrongPasswordOrTooFewPointsPlaceNoOrder() throws InterruptedException {
        product();
        // 100 points fall short of the 410 total.
        earned("100");
        address();
        JDSureOrderActivity order = start(JDSureOrderActivity.class, intent(JDSureOrderActivity.class).putExtra("data", cooker()));
        idleUntil(() -> ((TextView) order.findViewById(R.id.name)).getText().length() > 0);
        // With too few points as well, the wrong password still gets 密码错误.
        pay(order, "wrong");
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The password that succeeds in the ordering test now passes, and the shortfall of points
        // gives 积分不足.
        pay(order, "secret2");
        idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal may keep an order.
        assertEquals(0, StubServer.records("jdOrder").size());
    }

    @Test
    public void orderScreensShowTheKeptOrder() {
        com.google.gson.JsonObject order = record("jdOrder", "number", "JD1", "name", "电饭煲", "deal_price", "400",
                "market_price", "299", "state", "0", "state_label", "兑换中", "create_time", "1764547200000", "freight", "10");
        // A nested receipt object with a consignee name is attached to the order record.
        order.add("receipt", record(null, "name", "张三"));
        JDOrderDetailActivity detail = start(JDOrderDetailActivity.class, intent(JDOrderDetailActivity.class).putExtra("number", "JD1"));
        TextView status = detail.findViewById(R.id.status);
        idleUntil(() -> "兑换中".equals(status.getText().toString()));

        // The plain record list and the tabbed record screen must each show the one kept order.
        waitForItems(start(JDRecordActivity.class, intent(JDRecordActivity.class)), R.id.rv_list_view, 1);
        JDRecordFragActivity tabs = start(JDRecordFragActivity.class, intent(JDRecordFragActivity.class));
        assertEquals("兑换记录", tabs.getPageTitle());
        waitForItems(tabs, R.id.rv_list_view, 1);
    }

    @Test
    public void logisticsShowsTheWaybill() {
        com.google.gson.JsonObject track = record("jdLogistics", "number", "JD1", "express_number", "JDV100", "express_type", "京东快递",
                "name", "电饭煲", "deal_price", "400", "market_price", "299");
        // An empty express_tracks array gives no tracking steps; the waybill number alone must
        // appear.
        track.add("express_tracks", new com.google.gson.JsonArray());
        JDLogisticActivity screen = start(JDLogisticActivity.class, intent(JDLogisticActivity.class).putExtra("number", "JD1"));
        TextView waybill = screen.findViewById(R.id.tv_number);
        idleUntil(() -> "JDV100".equals(waybill.getText().toString()));
    }

    @Test
    public void categoriesShowEachGroupsChildrenAndOpenTheirGoods() {
        // Three levels: c1 at the top, c2 under it, c3 under c2.
        record("jdCategory", "id", "c1", "name", "家用电器");
        record("jdCategory", "id", "c2", "name", "厨房电器", "parent_id", "c1");
        record("jdCategory", "id", "c3", "name", "电饭煲", "parent_id", "c2");
        IntegralIndexActivitys index = start(IntegralIndexActivitys.class, intent(IntegralIndexActivitys.class));
        // The category entry may not exist right after start, so the test waits for it before
        // tapping.
        idleUntil(() -> index.getWindow().getDecorView().findViewById(R.id.ll_class) != null);
        index.getWindow().getDecorView().findViewById(R.id.ll_class).performClick();
        MallClassActivity classes = start(MallClassActivity.class, nextStarted(index));
        // One top group on the left; on the right one group, c2, whose own list holds its child
        // c3.
        waitForItems(classes, R.id.rcy_left_class, 1);
        waitForItems(classes, R.id.rcy_right_class, 1);
        View group = ScreenTestUtil.row(classes.findViewById(R.id.rcy_right_class), 0);
        assertEquals("厨房电器", ((TextView) group.findViewById(R.id.item_name)).getText().toString());
        View child = ScreenTestUtil.row(group.findViewById(R.id.rcy_right_cont), 0);
        assertEquals("电饭煲", ((TextView) child.findViewById(R.id.item_name)).getText().toString());
        child.findViewById(R.id.ll_Click).performClick();
        Intent goods = nextStarted(classes);
        assertEquals(SearchForActivity.class.getName(), goods.getComponent().getClassName());
        // Tapping the child must open the search screen with the child's id c3 as classId.
        assertEquals("c3", goods.getStringExtra("classId"));
    }

    @Test
    public void searchListsTheMall() {
        product();
        // With GoInType 1 the recommendation list must show the one recorded product.
        SearchForActivity search = start(SearchForActivity.class, intent(SearchForActivity.class).putExtra("GoInType", 1));
        waitForItems(search, R.id.rcy_recommend_cont, 1);
    }

    @Test
    public void addressesAreSavedAndListed() {
        JDAddAddressActivity add = start(JDAddAddressActivity.class, intent(JDAddAddressActivity.class).putExtra("type", 0));
        assertEquals("新增收货地址", add.getPageTitle());
        address();
        JDAddressActivity list = start(JDAddressActivity.class, intent(JDAddressActivity.class));
        waitForItems(list, R.id.rv_list_view, 1);
    }

    @Test
    public void anAddressInAProvinceWithoutCitiesIsSaved() throws InterruptedException {
        // One area with no child records, so choosing it leaves no city to pick.
        record("jdArea", "id", "81", "name", "香港");
        JDAddAddressActivity add = start(JDAddAddressActivity.class, intent(JDAddAddressActivity.class).putExtra("type", 0));
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.phone)).setText(PayBTestUtil.PHONE);
        ((EditText) add.findViewById(R.id.address)).setText("东湖路1号");
        add.findViewById(R.id.areaItem).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.bradedex.community.ui.toast.GlobalJDSelectDialog);
        Dialog provinces = ShadowDialog.getLatestDialog();
        android.widget.ListView rows = provinces.findViewById(R.id.listView);
        rows.performItemClick(null, 0, 0);
        provinces.findViewById(R.id.tx_dialog_sure).performClick();
        TextView area = add.findViewById(R.id.area);
        // The area field showing 香港 means the choice was accepted without a city.
        idleUntil(() -> "香港".equals(area.getText().toString()));
        Thread.sleep(600); // the screen ignores a second tap within half a second of real time
        add.findViewById(R.id.sure).performClick();
        // The screen finishing after the save tap marks a completed save.
        idleUntil(add::isFinishing);
        // The province is saved as the area's id and name joined by a comma.
        assertEquals("81,香港", StubServer.records("jdAddress").get(0).get("province").getAsString());
    }

    @Test
    public void orderSuccessShowsTheOrder() {
        // The order is built from JSON with Gson, so only name, number and deal_price are set.
        com.bradedex.community.bean.JingDong.JDOrder order = new com.google.gson.Gson().fromJson(
                "{\"name\":\"电饭煲\",\"number\":\"JD1\",\"deal_price\":\"400\"}", com.bradedex.community.bean.JingDong.JDOrder.class);
        JDOrderSuccessActivity done = start(JDOrderSuccessActivity.class, intent(JDOrderSuccessActivity.class).putExtra("data", order));
        // Read without waiting: the screen must show the passed order's number behind the 订单编号：
        // prefix as soon as it is set up.
        assertEquals("订单编号：JD1", ((TextView) done.findViewById(R.id.orderNum)).getText().toString());
    }
}
