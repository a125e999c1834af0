/*
 * Robolectric tests that build each payments screen from the intent the app would give it, run it
 * against the stub server, and check its views, web view URL or toasts. setUp signs a user in
 * before every test. Data seeded with record() before a screen is built is what that screen's
 * requests get back. The longest test walks from the property payment screen to the pending list
 * and then to the pay screen, and builds each next screen from the intent its predecessor started,
 * taken with nextStarted.
 */
package com.bradedex.community.ui.activity.payment;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.ui.activity.shop.WebShopActivity;
import com.bradedex.community.ui.activity.web.CallWebActivity;
import com.bradedex.community.ui.activity.web.LifeDetailsActivity;
import com.bradedex.community.ui.activity.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The payments part's screens, each started with the intent the program gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsScreensTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
    }

    /**
     * Returns the arrears TextView only once it holds text, because the amount arrives after a
     * stub server request. An assertion made straight after setup could otherwise read an empty
     * string.
     */
    private static TextView arrearsShown(PropertyPaymentActivity activity) {
        TextView text = activity.findViewById(R.id.tx_arrears_money);
        idleUntil(() -> text.getText().length() > 0);
        return text;
    }

    /**
     * Builds any WebActivity subclass with the "url" and "title" extras and runs it through setup
     * (create, start, resume). By the time the caller reads the shadow WebView, the page load has
     * therefore been issued.
     */
    private static <T extends WebActivity> T startWeb(Class<T> screen, String url, String title) {
        Intent intent = new Intent(MyApplication.getInstance(), screen).putExtra("url", url).putExtra("title", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void webActivityLoadsTheIntentsPage() {
        WebActivity web = startWeb(WebActivity.class, "http://127.0.0.1/static/coin-agreement_ios.html", "金币协议");
        // The shadow WebView keeps the last URL given to loadUrl, so this checks that the "url"
        // extra reached the web view unchanged.
        assertEquals("http://127.0.0.1/static/coin-agreement_ios.html", shadowOf(web.mWebView).getLastLoadedUrl());
        assertEquals("金币协议", web.getPageTitle());
    }

    @Test
    public void lifeDetailsLoadsTheIntentsPage() {
        WebActivity web = startWeb(LifeDetailsActivity.class, "https://m.finance-partner.example/subject/community", "钱生钱");
        assertEquals("https://m.finance-partner.example/subject/community", shadowOf(web.mWebView).getLastLoadedUrl());
        assertEquals("钱生钱", web.getPageTitle());
    }

    @Test
    public void callWebLoadsTheIntentsPage() {
        WebActivity web = startWeb(CallWebActivity.class, "http://127.0.0.1/call.html", "呼叫");
        assertEquals("http://127.0.0.1/call.html", shadowOf(web.mWebView).getLastLoadedUrl());
    }

    @Test
    public void webShopLoadsTheIntentsPage() {
        WebActivity web = startWeb(WebShopActivity.class, "http://127.0.0.1/shop.html", "授权");
        assertEquals("http://127.0.0.1/shop.html", shadowOf(web.mWebView).getLastLoadedUrl());
    }

    @Test
    public void propertyPaymentShowsTheHousesBillUnpaid() {
        // One arrears record for the signed-in house with monthMoney "120.50". The screen shows
        // the amount as given, followed by the unpaid marker.
        record("arrears", "houseId", ScreenTestUtil.HOUSE_ID, "monthMoney", "120.50");
        PropertyPaymentActivity activity = Robolectric.buildActivity(PropertyPaymentActivity.class).setup().get();
        assertEquals("待缴 120.50 元，未缴", arrearsShown(activity).getText().toString());
    }

    @Test
    public void propertyPaymentWithNoBillsShowsNothingDue() {
        // No arrears record is seeded, so the screen shows the nothing-due text instead.
        // arrearsShown still returns, because that text is not empty.
        PropertyPaymentActivity activity = Robolectric.buildActivity(PropertyPaymentActivity.class).setup().get();
        assertEquals("暂无待缴费用", arrearsShown(activity).getText().toString());
    }

    @Test
    public void pendingPaymentPaysThroughThePayScreenAndTheBillsStayUnpaid() {
        record("arrears", "houseId", ScreenTestUtil.HOUSE_ID, "monthMoney", "80");
        PropertyPaymentActivity property = Robolectric.buildActivity(PropertyPaymentActivity.class).setup().get();
        // Waits for the bill to load, so the click below happens after the arrears request has
        // returned.
        arrearsShown(property);
        property.findViewById(R.id.ll_selectWaitPay).performClick();
        // The pending screen is built from the intent the click started, so it gets whatever
        // extras the property screen put on it.
        PendingPaymentActivity pending = Robolectric.buildActivity(PendingPaymentActivity.class, nextStarted(property)).setup().get();
        TextView total = pending.findViewById(R.id.total_pending_text);
        idleUntil(() -> total.getText().length() > 0);
        // The pending total shows the raw "80". The pay screen below formats the same amount as "¥
        // 80.00", with a currency sign and two decimals.
        assertEquals("80", total.getText().toString());

        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce take clicks again
        pending.findViewById(R.id.pay_immediately_text).performClick();
        ExpensesPayNewActivity pay = Robolectric.buildActivity(ExpensesPayNewActivity.class, nextStarted(pending)).setup().get();
        assertEquals("¥ 80.00", ((TextView) pay.findViewById(R.id.total)).getText().toString());
        // A package with this name is installed in the shadow package manager before the we_layout
        // option is clicked.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(pay.getPackageManager()).installPackage(weChat);
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.we_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.forward_text).performClick();
        // The pay attempt ends with the 未支付 toast. The pay screen starts no next screen, and the
        // stub still holds exactly one arrears record.
        idleUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, StubServer.records("arrears").size());
    }

    @Test
    public void paymentResultShowsAnUnpaidBill() {
        // A PayBean whose state is "0" goes in the "bean" extra, and the result screen shows the
        // bill-unpaid tips text for it.
        PayBean bean = new PayBean();
        bean.setState("0");
        Intent intent = new Intent(MyApplication.getInstance(), PaymentResultActivity.class).putExtra("bean", bean);
        PaymentResultActivity result = Robolectric.buildActivity(PaymentResultActivity.class, intent).setup().get();
        assertEquals("账单未缴", ((TextView) result.findViewById(R.id.tx_result_tips)).getText().toString());
    }
}
