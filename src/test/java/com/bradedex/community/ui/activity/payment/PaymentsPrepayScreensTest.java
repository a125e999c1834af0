/*
 * Starts the prepay, coin-payment, storage and web-entry screens with hand-built intents and
 * checks what each shows or starts. Data is seeded on StubServer with put and record, and the
 * tests wait with idleUntil while the screens load it asynchronously. The prepay tests follow
 * PrepaidExpensesActivity as far as the intent it gives ExpensesPayNewActivity, then build that
 * screen from a bean of the same shape. WebStartUtil and TestWebActivity are checked only by the
 * intents they start or the URL they load.
 */
package com.bradedex.community.ui.activity.payment;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ComputDiscountNewBean;
import com.bradedex.community.ui.activity.shop.WebShopActivity;
import com.bradedex.community.ui.activity.storage.AddStorageOrderActivity;
import com.bradedex.community.ui.activity.storage.StorageServiceActivity;
import com.bradedex.community.ui.activity.web.LifeDetailsActivity;
import com.bradedex.community.ui.activity.web.TestWebActivity;
import com.bradedex.community.ui.activity.web.WebStartUtil;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.StubServer;

/**
 * Prepay, coin and web-entry screens of the payments part, started with the intents the program
 * gives them, against the backend stand-in (which never takes money).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsPrepayScreensTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
    }

    /** One prepay item of the house: a parking fee, unit price 100. */
    private static void putParkingItem() {
        // A single prepay item with unit price 100 and type 2.
        JsonObject item = new JsonObject();
        item.addProperty("prepayId", "p1");
        item.addProperty("prepayName", "车位费");
        item.addProperty("unitPrice", "100");
        item.addProperty("type", "2");
        StubServer.put("prepayItem", item);
    }

    private static PrepaidExpensesActivity startPrepaid() throws Exception {
        // houseName is the text the screen shows as its project name.
        Intent intent = new Intent(MyApplication.getInstance(), PrepaidExpensesActivity.class)
                .putExtra("isPaymentChange", "1").putExtra("houseId", "h1").putExtra("houseName", "1栋101");
        final PrepaidExpensesActivity activity = Robolectric.buildActivity(PrepaidExpensesActivity.class, intent).setup().get();
        final TextView left = activity.findViewById(R.id.tx_left);
        // Waits until either item views have been added to wrap or tx_left has text, so both a
        // loaded and an empty outcome end the wait.
        idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.wrap)).getChildCount() > 0 || left.getText().length() > 0);
        return activity;
    }

    @Test
    public void prepaidExpensesShowsTheHousesItems() throws Exception {
        putParkingItem();
        PrepaidExpensesActivity activity = startPrepaid();
        assertEquals("1栋101", ((TextView) activity.findViewById(R.id.tx_projectName)).getText().toString());
        assertEquals("车位费", ((TextView) activity.findViewById(R.id.tv_itemName)).getText().toString());
    }

    @Test
    public void prepaidExpensesGoesToPayOnlyWithAnAmount() throws Exception {
        putParkingItem();
        PrepaidExpensesActivity activity = startPrepaid();
        // Drains the main looper so the first tap runs on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        // With no amount entered the screen toasts and starts nothing.
        activity.findViewById(R.id.tv_payMoney).performClick();
        assertEquals("请输入预存金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.et_inputMoney)).setText("250");
        // With 250 entered, the next screen gets a ComputDiscountNewBean whose amount after
        // discount is the input itself, 250.
        activity.findViewById(R.id.tv_payMoney).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpensesPayNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("250", ((ComputDiscountNewBean) next.getSerializableExtra("bean")).getAmountAfterDiscount());
        assertEquals("2", next.getStringExtra("month"));
    }

    @Test
    public void expensesPayShowsTheAmountAndTheCoinBalance() throws Exception {
        // A bean with no discount: amount 250, discount 0, after-discount 250 and an empty
        // sub-info list.
        ComputDiscountNewBean bean = new ComputDiscountNewBean();
        bean.setAmount("250");
        bean.setAmountOfDiscount("0");
        bean.setAmountAfterDiscount("250");
        bean.setSubinfoList(new ArrayList<ComputDiscountNewBean.SubinfoListBean>());
        Intent intent = new Intent(MyApplication.getInstance(), ExpensesPayNewActivity.class)
                .putExtra("bean", bean).putExtra("houseId", "h1").putExtra("houseName", "1栋101").putExtra("month", "2");
        final ExpensesPayNewActivity pay = Robolectric.buildActivity(ExpensesPayNewActivity.class, intent).setup().get();
        final TextView gold = pay.findViewById(R.id.tx_gold_yu);
        // The coin balance is loaded from the server, so the wait ends once the text is set.
        idleUntil(() -> gold.getText().length() > 0);
        assertEquals("我的金币0(1金币=1元)", gold.getText().toString());
        // The total is the after-discount 250 shown with two decimals.
        assertEquals("¥ 250.00", ((TextView) pay.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void prepaidDetailListsTheBalances() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("prepayName", "物管费");
        row.addProperty("amount", "300");
        row.addProperty("actualMoney", "300");
        row.addProperty("discountMoney", "0");
        // One balance row should give exactly one child view, whose total shows 300 after the ¥
        // sign.
        StubServer.put("prepayBalance", row);
        Intent intent = new Intent(MyApplication.getInstance(), PrepaidExpensesDetailActivity.class).putExtra("houseId", "h1");
        final PrepaidExpensesDetailActivity detail = Robolectric.buildActivity(PrepaidExpensesDetailActivity.class, intent).setup().get();
        final ViewGroup area = detail.findViewById(R.id.ll_prepaidExpensesArea);
        idleUntil(() -> area.getChildCount() > 0);
        assertEquals(1, area.getChildCount());
        assertEquals("¥300", ((TextView) area.findViewById(R.id.tv_totalMoneyCount)).getText().toString());
    }

    @Test
    public void testWebLoadsTheIntentsPage() {
        Intent intent = new Intent(MyApplication.getInstance(), TestWebActivity.class)
                .putExtra("url", "http://127.0.0.1/trip?token=t").putExtra("title", "出行");
        TestWebActivity web = Robolectric.buildActivity(TestWebActivity.class, intent).setup().get();
        // The WebView loads the url extra unchanged, query string included.
        assertEquals("http://127.0.0.1/trip?token=t", shadowOf(web.mWebView).getLastLoadedUrl());
    }

    @Test
    public void webStartUtilOpensSellersAndTheMoneyPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A seller link opens LifeDetailsActivity and the money link opens WebShopActivity; an
        // empty link starts nothing.
        WebStartUtil.getThirdSelling(host, "http://127.0.0.1/seller", "商家");
        assertEquals(LifeDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        WebStartUtil.getAuthorMoney(host, "http://127.0.0.1/money", "钱生钱");
        assertEquals(WebShopActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        WebStartUtil.getThirdSelling(host, "", "空");
        assertNull(shadowOf(host).getNextStartedActivity());

        // A type-0 JSON with a relative h5 path opens WebPayactivity, named as a string here, with
        // a url ending in that path.
        TestWebActivity.openDoulePage(host, "{\"type\":0,\"url\":\"community-h5/#/payFeesIndex\"}");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.bradedex.community.ui.activity.payment.WebPayactivity", next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("community-h5/#/payFeesIndex"));
    }

    @Test
    public void storageServiceShowsTheProvidersPhoneAndOpensTheBookingForm() throws Exception {
        // The default house's community c1 matches the intro's projectId, so the intro loads and
        // the layout reaches Success.
        ScreenTestUtil.record("house", "house_id", "h1", "community_id", "c1", "dft_house", "1");
        ScreenTestUtil.record("storageIntro", "projectId", "c1", "serviceMajorPhone", "4001234567",
                "serviceProviderCateImg", "http://127.0.0.1:1/intro.png");
        StorageServiceActivity service = Robolectric.buildActivity(StorageServiceActivity.class).setup().get();
        LoadingLayout loading = service.findViewById(R.id.loadLayout);
        idleUntil(() -> loading.getStatus() == LoadingLayout.Success);
        service.findViewById(R.id.ll_call).performClick();
        // The call button opens a dialog whose message is the service phone.
        assertEquals("4001234567", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Drains the dialog's pending work before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        service.findViewById(R.id.tv_add_order).performClick();
        assertEquals(AddStorageOrderActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutADefaultHouseTheStorageBookingFormAsksForAHouse() throws Exception {
        // With no default house the service screen ends in its No_Network state, yet its booking
        // button still works.
        ScreenTestUtil.record("house", "house_id", "h1", "community_id", "c1", "community_name", "阳光小区",
                "house_name", "1栋101", "dft_house", "0");
        StorageServiceActivity service = Robolectric.buildActivity(StorageServiceActivity.class).setup().get();
        LoadingLayout loading = service.findViewById(R.id.loadLayout);
        idleUntil(() -> loading.getStatus() == LoadingLayout.No_Network);

        service.findViewById(R.id.tv_add_order).performClick();
        AddStorageOrderActivity form = Robolectric.buildActivity(AddStorageOrderActivity.class,
                ScreenTestUtil.nextStarted(service)).setup().get();
        LoadingLayout formLoading = form.findViewById(R.id.loadLayout);
        idleUntil(() -> formLoading.getStatus() == LoadingLayout.Success);
        // The booking form loads, but submitting without a chosen house is refused with a toast.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择房屋", ShadowToast.getTextOfLatestToast());
    }
}
