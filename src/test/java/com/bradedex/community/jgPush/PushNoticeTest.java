/*
 * Checks where a tapped push notification leads by sending the JPush opened broadcast with a JSON
 * extra and reading which activity the app then starts. Each test signs in through PayBTestUtil
 * and stores on StubServer any record the target screen will load. It then calls tapped with an
 * extra and either compares the started intent's class and extras, or builds that activity from
 * the intent and waits for its LoadingLayout to reach Success or Error. The application shadow
 * keeps one queue of started activities, so each test reads it right after every broadcast.
 */
package com.bradedex.community.jgPush;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.base.MessageActivity;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.evaluation.WebEvaluationActivity;
import com.bradedex.community.ui.activity.payment.PaymentDetailsActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The push receiver as JPush would call it: a tapped notification opens the page its extra names.
 * The JPush stand-in delivers nothing, so the broadcast is sent here.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest {

    /**
     * The application both sends the broadcasts and records the activities the receiver starts.
     */
    private Application app;

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Sends the opened broadcast with extra as its EXTRA string and runs the main looper once so
     * the receiver handles it. It then returns the next activity the application started, or null
     * when there was none. Robolectric removes the intent it returns, so a later call sees only
     * later starts.
     */
    private Intent tapped(String extra) {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(push);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(PaymentDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaymentNoticeOpensThePaidBill() {
        JsonObject bill = new JsonObject();
        bill.addProperty("pay_id", "p1");
        bill.addProperty("payMoney", "300.00");
        bill.addProperty("payType", "微信支付");
        bill.addProperty("payTime", "2026-12-01 10:00:00");
        bill.addProperty("payNumber", "NO1");
        bill.addProperty("totalMoney", "320.00");
        bill.addProperty("discountMoney", "20.00");
        bill.addProperty("realPayMoney", "300.00");
        JsonObject item = new JsonObject();
        item.addProperty("itemName", "物业费");
        item.addProperty("ssAmount", "300.00");
        JsonArray items = new JsonArray();
        items.add(item);
        bill.add("list", items);
        // This is the bill the details screen loads. Its list holds one item, which is what the
        // adapter-count assertion below expects.
        StubServer.put("paymentRecord", bill);

        // page_next 2 with a pay_id leads to the payment details. The title comes from payType in
        // the extra, while the bill's own payType, 微信支付, shows in the payment-method label.
        Intent next = tapped("{\"type\":\"1\",\"page_next\":\"2\",\"pay_id\":\"p1\",\"payType\":\"物业费\"}");
        assertEquals(PaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
        PaymentDetailsActivity screen = Robolectric.buildActivity(PaymentDetailsActivity.class, next).setup().get();
        LoadingLayout loading = screen.findViewById(R.id.loadingLayout);
        // The details arrive asynchronously, so the labels are read only after the loading layout
        // reports Success.
        idleUntil(() -> loading.getStatus() == LoadingLayout.Success);
        assertEquals("物业费", screen.getPageTitle());
        assertEquals("¥300.00", text(screen, R.id.tx_payment_money));
        assertEquals("支付方式：微信支付", text(screen, R.id.tx_payment_method));
        assertEquals("入账时间：--", text(screen, R.id.tx_payment_recorder_time));
        assertEquals("优惠：¥20.00", text(screen, R.id.tv_discountMoney));
        assertEquals(1, ((ListView) screen.findViewById(R.id.payment_details_fillList)).getAdapter().getCount());
    }

    @Test
    public void anEvaluationNoticeOpensTheRatingPage() {
        BaseUserBean user = MyApplication.getBaseUserBean();
        // The ampersand checks that the name is encoded into the rating url. Left unencoded, it
        // would cut the userName query parameter short at the ampersand.
        user.setNickName("Tom & Jerry");
        SharedPreferencesUtils.saveBaseUserBean(app, user);
        String notice = "{\"type\":\"1\",\"page_next\":\"7\",\"url\":\"https://example.com/rate?object=EVALUATE_OBJECT_PM\"}";
        Intent rate = tapped(notice);
        assertEquals(WebEvaluationActivity.class.getName(), rate.getComponent().getClassName());
        // For this url the test expects the rating page to be titled 物业评价.
        assertEquals("物业评价", rate.getStringExtra("title"));
        assertEquals("Tom & Jerry", Uri.parse(rate.getStringExtra("url")).getQueryParameter("userName"));
        // a user with no default house goes to the main screen
        SharedPreferencesUtils.saveDefaultHouse(app, null);
        assertEquals(MainActivity.class.getName(), tapped(notice).getComponent().getClassName());
    }

    @Test
    public void noticeRules() {
        // a payment notice without a bill opens nothing
        assertNull(tapped("{\"type\":\"1\",\"page_next\":\"2\"}"));
        // notices go to the notice tab of the messages
        Intent messages = tapped("{\"type\":\"1\",\"page_next\":\"4\"}");
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing index fails the check instead of passing
        // it.
        assertEquals(2, messages.getIntExtra("index", 0));
        // an H5 notice without a scheme gets http://
        Intent web = tapped("{\"type\":\"2\",\"url\":\"www.example.com/n\"}");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.example.com/n", web.getStringExtra("url"));
        // a notice with no extra opens the main screen
        assertEquals(MainActivity.class.getName(), tapped("").getComponent().getClassName());
        // a platform notice that names no page arrives and opens nothing
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1\"}"));
        // getNextStartedActivity would also return an activity started by the received broadcast
        // above, so this null shows that neither broadcast opened a screen.
        assertNull(tapped("{\"type\":\"1\"}"));

        // a bill the server does not know shows the error page
        Intent unknown = tapped("{\"type\":\"1\",\"page_next\":\"2\",\"pay_id\":\"p9\"}");
        // No record for p9 is stored in this test, so the load ends in the Error state. With no
        // payType in the extra, the title expected is 缴费详情.
        PaymentDetailsActivity screen = Robolectric.buildActivity(PaymentDetailsActivity.class, unknown).setup().get();
        LoadingLayout loading = screen.findViewById(R.id.loadingLayout);
        idleUntil(() -> loading.getStatus() == LoadingLayout.Error);
        assertEquals("缴费详情", screen.getPageTitle());
    }
}
