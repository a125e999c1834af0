/*
 * Drives the life-service screens under Robolectric against StubServer records, following the
 * chain menu, service page, code exchange, exchange success and order list one step per test. Each
 * test seeds records, builds one activity with setup(), and waits with idleUntil for its
 * asynchronous load before asserting. It then reads views, the intent the screen started, or the
 * records the screen wrote back. setUp signs in through PayBTestUtil before every test, so each
 * screen opens for a signed-in user.
 */
package com.bradedex.community.ui.activity.lifService;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The life-service screens: the service menu, a service's page, using a service code and the
 * user's orders. Services and codes are set up on the real server; here they are records.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeServiceScreensTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    /**
     * Both detail screens read the service name and id from these extras. The name 保洁 is the page
     * title asserted later, and s1 is the id the seeded lifeService record carries.
     */
    private static Intent detailIntent(Class<?> screen) {
        return intent(screen).putExtra("serviceName", "保洁").putExtra("serviceId", "s1");
    }

    @Test
    public void menuListsTheServiceGroups() {
        // The menu record holds its services as a nested child array. The child is built with a
        // null table and attached to the returned menu record after it is recorded, giving one
        // group with one service and a list of one row.
        JsonArray child = new JsonArray();
        child.add(record(null, "id", "s1", "name", "保洁"));
        record("lifeServiceMenu", "name", "家政").add("child", child);
        LifeServiceActivity menu = Robolectric.buildActivity(LifeServiceActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        // The menu loads asynchronously, so the test polls the adapter count instead of asserting
        // straight after setup.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("生活服务", menu.getPageTitle());
    }

    @Test
    public void serviceDetailShowsTheServiceAndGoesOnToExchange() {
        record("lifeService", "id", "s1", "description", "上门保洁两小时");
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class, detailIntent(ServiceDetailActivity.class)).setup().get();
        TextView desc = detail.findViewById(R.id.tv_desc);
        // The description arrives after the load, so an empty text means the record has not been
        // shown yet.
        idleUntil(() -> desc.getText().length() > 0);
        assertEquals("上门保洁两小时", desc.getText().toString());
        assertEquals("保洁", detail.getPageTitle());
        // Submitting is expected to open the code-exchange screen. nextStarted reads the started
        // intent instead of launching that screen.
        detail.findViewById(R.id.btn_submit).performClick();
        assertEquals(LifeServiceDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void aVerifiedCodeIsExchangedOnceIntoAnOrder() {
        record("lifeServiceCode", "userId", "72", "code", "C100");
        // One code record is seeded, so the code list should hold exactly one row.
        LifeServiceDetailActivity detail = Robolectric.buildActivity(LifeServiceDetailActivity.class, detailIntent(LifeServiceDetailActivity.class)).setup().get();
        RecyclerView codes = detail.findViewById(R.id.recyclerView);
        idleUntil(() -> codes.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that a row view exists for getChildAt(0) to
        // return.
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 1000);
        // Tapping use on a code row copies the code into the redemption field, as the next
        // assertion checks.
        codes.getChildAt(0).findViewById(R.id.tv_use).performClick();
        assertEquals("C100", ((TextView) detail.findViewById(R.id.tv_redemption_code)).getText().toString());

        // Runs what the use tap posted to the main looper before the verify tap.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_verify).performClick();
        // Submit turns on only after the server accepts the code, so the wait ends on the button's
        // enabled state.
        idleUntil(() -> detail.findViewById(R.id.btn_submit).isEnabled());
        detail.findViewById(R.id.btn_submit).performClick();
        assertEquals(ExchangeSuccessActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        // A successful exchange writes exactly one order and marks the seeded code used with "1".
        assertEquals(1, StubServer.records("lifeServiceOrder").size());
        assertEquals("1", StubServer.records("lifeServiceCode").get(0).get("used").getAsString());
    }

    @Test
    public void anUnknownCodeIsRefused() {
        // No code record is seeded, so the typed code is unknown to StubServer.
        LifeServiceDetailActivity detail = Robolectric.buildActivity(LifeServiceDetailActivity.class, detailIntent(LifeServiceDetailActivity.class)).setup().get();
        ((TextView) detail.findViewById(R.id.tv_redemption_code)).setText("NOPE");
        detail.findViewById(R.id.tv_verify).performClick();
        idleUntil(() -> "服务码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves submit disabled, and no order is written.
        assertTrue(!detail.findViewById(R.id.btn_submit).isEnabled());
        assertEquals(0, StubServer.records("lifeServiceOrder").size());
    }

    @Test
    public void ordersListTheUsersOrders() {
        record("lifeServiceOrder", "userId", "72", "id", "1", "serviceName", "保洁", "status", "0");
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // The adapter is checked for null first because it may not be set until the order load
        // finishes.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("我的订单", orders.getPageTitle());
    }

    @Test
    public void exchangeSuccessLeadsToTheOrders() {
        ExchangeSuccessActivity done = Robolectric.buildActivity(ExchangeSuccessActivity.class).setup().get();
        assertEquals("兑换成功", done.getPageTitle());
        // The look-order link opens the order list.
        done.findViewById(R.id.tv_look_order).performClick();
        assertEquals(MyOrderListActivity.class.getName(), nextStarted(done).getComponent().getClassName());
    }
}
