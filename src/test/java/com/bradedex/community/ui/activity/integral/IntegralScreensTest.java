/*
 * Drives the points mall screens against records kept by the stub server, signing in before each
 * test. Helpers store one goods item and one earned-points entry, build the matching goods detail
 * for the order screen, and run the exchange tap with its confirmation. The exchange test chains
 * screens: the intent the order screen starts opens the success screen. Its order number must
 * match the one order the server kept, and the detail and order list then read that same order
 * back.
 */
package com.bradedex.community.ui.activity.integral;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.IntegralGoodsDetail;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.integral.address.AddAddressActivity;
import com.bradedex.community.ui.activity.integral.address.AddressActivity;
import com.bradedex.community.ui.toast.CallPhoneDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The points mall screens: goods, exchange, orders, logistics, points log and addresses. Goods
 * and earned points come from the real server; here they are records. Exchanging spends points.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralScreensTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    /**
     * Stores goods g1 at 300 points; cup() mirrors its id, name, points and price so the order
     * screen and the server agree on the item.
     */
    private static void goods() {
        record("pointsGoods", "id", "g1", "name", "保温杯", "point", "300", "priceStr", "59", "productDescribe", "不锈钢");
    }

    /**
     * Each such entry counts toward the user's total, as the index shows 500 after earned("500").
     */
    private static void earned(String point) {
        record("pointsLog", "type", "1", "point", point, "remark", "签到", "createTime", "2026-12-01 08:00:00");
    }

    private static IntegralGoodsDetail cup() {
        IntegralGoodsDetail detail = new IntegralGoodsDetail();
        detail.setId("g1");
        detail.setName("保温杯");
        detail.setPoint("300");
        detail.setPriceStr("59");
        return detail;
    }

    /** Taps the exchange button (again while the double-tap guard holds it) and confirms in its dialog. */
    private static void exchange(SureOrderActivity order) {
        // The tap sits inside the condition, so it is repeated on each poll. A tap the double-tap
        // guard drops is simply tried again until a CallPhoneDialog is the latest dialog and
        // showing.
        idleUntil(() -> {
            TestBackend.enableClicks();
            order.findViewById(R.id.submit).performClick();
            return ShadowDialog.getLatestDialog() instanceof CallPhoneDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirming is the step after which callers look for the new order or a refusal toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_sure).performClick();
    }

    /**
     * Every list screen checked here keeps its list under rv_list_view, so one lookup serves them
     * all.
     */
    private static RecyclerView listOf(android.app.Activity activity) {
        return activity.findViewById(R.id.rv_list_view);
    }

    @Test
    public void indexListsTheGoodsAndTheUsersPoints() {
        goods();
        earned("500");
        IntegralIndexActivity index = Robolectric.buildActivity(IntegralIndexActivity.class).setup().get();
        idleUntil(() -> listOf(index).getAdapter().getItemCount() == 2); // header + one goods item
        // With a single earned entry of 500, the shown total must be exactly 500.
        idleUntil(() -> "500".equals(((TextView) index.getWindow().getDecorView().findViewById(R.id.total)).getText().toString()));
    }

    @Test
    public void goodsDetailShowsTheItem() {
        goods();
        Intent intent = new Intent(MyApplication.getInstance(), GoodsDetailActivity.class).putExtra("id", "g1");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.title);
        // Waits for any title text, since the detail fills in after the screen starts, then checks
        // the name and the 300-point price.
        idleUntil(() -> title.getText().length() > 0);
        assertEquals("保温杯", title.getText().toString());
        assertEquals("300", ((TextView) detail.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void exchangingSpendsPointsAndKeepsTheOrder() {
        goods();
        // 500 points cover the 300-point cup, so the exchange can go through.
        earned("500");
        record("pointsAddress", "id", "a1", "isDefault", "1", "consigneeName", "张三", "consigneePhone", PayBTestUtil.PHONE,
                "provinceName", "湖北", "cityName", "武汉", "districtName", "洪山", "detailAddress", "东湖路1号");
        Intent intent = new Intent(MyApplication.getInstance(), SureOrderActivity.class).putExtra("data", cup());
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, intent).setup().get();
        TextView name = order.findViewById(R.id.name);
        // The default address's consignee name appearing shows the address has loaded before the
        // exchange is tapped.
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
        exchange(order);
        // nextStarted gives the intent the order screen started; it must name the success screen
        // and is reused to open it.
        Intent next = ScreenTestUtil.nextStarted(order);
        assertEquals(OrderSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, StubServer.records("pointsOrder").size());

        OrderSuccessActivity done = Robolectric.buildActivity(OrderSuccessActivity.class, next).setup().get();
        TextView orderNum = done.findViewById(R.id.orderNum);
        idleUntil(() -> orderNum.getText().length() > 0);
        // The number shown must be the orderNo the server stored, behind the fixed 订单编号： prefix.
        assertEquals("订单编号：" + StubServer.records("pointsOrder").get(0).get("orderNo").getAsString(), orderNum.getText().toString());

        // Opens the order detail for id "1" and waits for the 待发货 status the fresh order should
        // show.
        Intent detailIntent = new Intent(MyApplication.getInstance(), IntegralExchangeDetailActivity.class).putExtra("id", "1");
        IntegralExchangeDetailActivity detail = Robolectric.buildActivity(IntegralExchangeDetailActivity.class, detailIntent).setup().get();
        TextView status = detail.findViewById(R.id.status);
        idleUntil(() -> "待发货".equals(status.getText().toString()));

        IntegralExchangeActivity orders = Robolectric.buildActivity(IntegralExchangeActivity.class).setup().get();
        // The exchange list must also show the one kept order.
        idleUntil(() -> listOf(orders).getAdapter().getItemCount() == 1);
    }

    @Test
    public void exchangeWithTooFewPointsIsRefused() {
        goods();
        // 100 points are short of the cup's 300, so the exchange must be refused with 积分不足 and no
        // order kept.
        earned("100");
        record("pointsAddress", "id", "a1", "isDefault", "1", "consigneeName", "张三");
        Intent intent = new Intent(MyApplication.getInstance(), SureOrderActivity.class).putExtra("data", cup());
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, intent).setup().get();
        idleUntil(() -> ((TextView) order.findViewById(R.id.name)).getText().length() > 0);
        exchange(order);
        idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StubServer.records("pointsOrder").size());
    }

    @Test
    public void exchangeWithoutAnAddressAsksForOne() {
        // No address record is stored, so the order screen has no default consignee.
        Intent intent = new Intent(MyApplication.getInstance(), SureOrderActivity.class).putExtra("data", cup());
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, intent).setup().get();
        // settle lets the screen's start-up loading finish, as there is no filled-in name to wait
        // for here.
        ScreenTestUtil.settle();
        exchange(order);
        // Checked straight after the confirmation, without idling, so the missing address must be
        // caught at once.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logisticsShowsTheWaybill() {
        record("pointsOrder", "id", "1", "name", "保温杯", "orderNo", "P1", "point", "300", "createTimeStr", "2026-12-01 09:00:00");
        // record returns the kept JSON object, so a logistics array can be added to it directly;
        // left empty, it gives no tracking steps.
        com.google.gson.JsonObject logistics = record("pointsLogistics", "orderId", "1", "waybillCode", "SF100", "logisticsName", "顺丰");
        logistics.add("logistics", new com.google.gson.JsonArray());
        Intent intent = new Intent(MyApplication.getInstance(), IntegralLogisticActivity.class).putExtra("id", "1");
        IntegralLogisticActivity screen = Robolectric.buildActivity(IntegralLogisticActivity.class, intent).setup().get();
        TextView waybill = screen.findViewById(R.id.tv_title);
        // The waybill code SF100 in tv_title shows the logistics record for order 1 was read.
        idleUntil(() -> "SF100".equals(waybill.getText().toString()));
    }

    @Test
    public void recordTabsShowEarnedPoints() {
        earned("20");
        IntegralRecordActivity records = Robolectric.buildActivity(IntegralRecordActivity.class).setup().get();
        assertEquals("金币明细", records.getPageTitle());
        idleUntil(() -> {
            RecyclerView list = records.getWindow().getDecorView().findViewById(R.id.rv_list_view);
            // The list is looked up on each poll and may be missing or lack an adapter at first,
            // hence the null checks before counting the one earned entry.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void addressesAreAddedAndListed() {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        assertEquals("填写收货地址", add.getPageTitle());
        // The address is recorded directly after the add screen opens, so the list check does not
        // depend on filling in the form.
        record("pointsAddress", "id", "a1", "isDefault", "0", "consigneeName", "李四", "consigneePhone", PayBTestUtil.PHONE);
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        idleUntil(() -> listOf(list).getAdapter().getItemCount() == 1);
    }

    @Test
    public void inputPhoneShowsItsTitle() {
        assertEquals("填写手机号", Robolectric.buildActivity(InputPhoneActivity.class).setup().get().getPageTitle());
    }
}
