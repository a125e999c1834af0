/*
 * Robolectric tests that build TestWebNewActivity and ActivitsWebActivity with a url extra, then
 * act the way the page or the web view would. They call the JSInterface bridge directly, invoke
 * the web chrome client's file chooser, follow links and tap native buttons. Each test reads the
 * outcome from the shadow of the underlying android WebView (its last loaded url), from the
 * activity's shadow (started intents, permission requests) or from the latest toast. Every test
 * starts signed in, and the activities page adds that user's access token to its url. The helpers
 * that act run the main looper afterwards, so posted work has already run when the caller asserts.
 */
package com.bradedex.community.ui.activity.web;

import static com.bradedex.community.ScreenTestUtil.follow;
import static com.bradedex.community.ScreenTestUtil.followLink;
import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.payment.PrepaidExpensesActivity;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.utils.X5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The web screens: the service page (an Alipay pay from the page stays unpaid) and the activities
 * page, each loading the url it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class TestWebNewScreenTest {

    @Before
    public void setUp() {
        // Every test starts signed in; the activities test expects this user's token from
        // MyApplication.getBaseUserBean() in the loaded url.
        PayBTestUtil.signIn();
    }

    @Test
    public void loadsTheUrlAndAPayFromThePageStaysUnpaid() {
        // The url extra is the only input this screen needs here, and the first assertion checks
        // that it is loaded unchanged.
        Intent intent = new Intent(MyApplication.getInstance(), TestWebNewActivity.class).putExtra("url", "https://example.com/service");
        TestWebNewActivity activity = Robolectric.buildActivity(TestWebNewActivity.class, intent).setup().get();
        // The screen's X5WebView hands out its inner view through getView(); the cast to
        // android.webkit.WebView lets shadowOf read what was loaded.
        android.webkit.WebView web = (android.webkit.WebView) ((X5WebView) activity.findViewById(R.id.webView)).getView();
        assertEquals("https://example.com/service", shadowOf(web).getLastLoadedUrl());

        // Calls the bridge the way page script would, through an instance of the activity's inner
        // JSInterface class, with an empty first argument and the order id o1.
        activity.new JSInterface().aliPay("", "o1");
        // The failure toast does not appear at once, so idleUntil keeps running the looper until
        // the latest toast reads 支付失败.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the screen answers the page by loading a javascript: url that calls
        // returnAliResult with the same order id and the code 1.
        assertEquals("javascript:returnAliResult(\"o1\",1)", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPayCalledOnTheBridgeThreadIsAnsweredOnTheUiThread() throws InterruptedException {
        TestWebNewActivity activity = Robolectric.buildActivity(TestWebNewActivity.class, intent(TestWebNewActivity.class)
                .putExtra("url", "https://example.com/service")).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((X5WebView) activity.findViewById(R.id.webView)).getView();
        // the web view calls the page's bridge methods on its own thread
        Thread bridge = new Thread(() -> activity.new JSInterface().aliPay("", "A1001"));
        bridge.start();
        // Joining before idling means the bridge call has returned, so whatever it posted to the
        // main thread is already queued when idleUntil runs the looper.
        bridge.join();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The answer matches the one for a call made on the test thread, with A1001 echoed as the
        // order id.
        assertEquals("javascript:returnAliResult(\"A1001\",1)", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPageAskingForAPhotoGetsItsAnswerAfterTheCameraPermissionIsAnswered() {
        Intent intent = new Intent(MyApplication.getInstance(), TestWebNewActivity.class).putExtra("url", "https://example.com/service");
        TestWebNewActivity activity = Robolectric.buildActivity(TestWebNewActivity.class, intent).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((X5WebView) activity.findViewById(R.id.webView)).getView();

        // the user denies the camera: the page's chooser is answered with nothing
        final boolean[] answered = {false};
        // The callback records whether the chooser was answered with null, which is the empty
        // answer both cases below expect.
        pageAsksForAFile(web, value -> answered[0] = value == null);
        // The chooser opens a dialog whose positive button is the camera choice; tapping it makes
        // the screen ask for the camera permission.
        tapCamera();
        // The shadow keeps the last permission request, including the request code that has to be
        // handed back with the result.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        // Denying delivers the result straight to onRequestPermissionsResult; the screen must then
        // release the page's pending chooser callback with null, or that callback is never called.
        systemAnswers(activity, ask, android.content.pm.PackageManager.PERMISSION_DENIED);
        assertTrue(answered[0]);

        // the user allows it: the camera opens; backing out of it answers the chooser with nothing
        answered[0] = false;
        pageAsksForAFile(web, value -> answered[0] = value == null);
        tapCamera();
        ask = shadowOf(activity).getLastRequestedPermission();
        // Granting on the application shadow makes later permission checks pass; calling the
        // result method alone does not change what checkSelfPermission reports.
        shadowOf(MyApplication.getInstance()).grantPermissions(android.Manifest.permission.CAMERA);
        systemAnswers(activity, ask, android.content.pm.PackageManager.PERMISSION_GRANTED);
        // follow returns the screen's next started activity as a running Activity, here the
        // picture picker.
        android.app.Activity picker = follow(activity);
        // Only the picker's package prefix is checked, not a particular class.
        assertTrue(picker.getClass().getName().startsWith("com.luck.picture.lib."));
        // The activity the picker started is cancelled with no data; once the looper runs, the
        // page's chooser must have been answered with null.
        shadowOf(picker).receiveResult(nextStarted(picker), android.app.Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(answered[0]);
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndOneOnThePagesSiteStaysInThePage() {
        Intent intent = new Intent(MyApplication.getInstance(), TestWebNewActivity.class).putExtra("url", "https://example.com/service");
        TestWebNewActivity service = Robolectric.buildActivity(TestWebNewActivity.class, intent).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((X5WebView) service.findViewById(R.id.webView)).getView();
        // The link to another host reports true and yields an ACTION_VIEW intent for the url, so
        // the browser opens it instead of the web view.
        assertTrue(followLink(web, "https://other.example/promo.html"));
        Intent browser = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/promo.html", browser.getDataString());
        // A link under the page's own host reports false, which leaves the web view to load it
        // itself.
        assertFalse(followLink(web, "https://example.com/service/order.html"));

        // The activities page keeps to the same host rule.
        ActivitsWebActivity draw = Robolectric.buildActivity(ActivitsWebActivity.class, intent(ActivitsWebActivity.class)
                .putExtra("url", "http://127.0.0.1:1/h5/draw?actId=7").putExtra("title", "抽奖")).setup().get();
        // Unlike on the service screen, this screen's R.id.webView is read directly as an
        // android.webkit.WebView.
        android.webkit.WebView page = web(draw, R.id.webView);
        followLink(page, "https://other.example/promo.html");
        assertEquals("https://other.example/promo.html", shadowOf(draw).getNextStartedActivity().getDataString());
        // The other-host link leaves the loaded url at the draw page; startsWith allows for
        // anything the screen appends to the url.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:1/h5/draw?actId=7"));
        followLink(page, "http://127.0.0.1:1/h5/prize.html");
        assertEquals("http://127.0.0.1:1/h5/prize.html", shadowOf(page).getLastLoadedUrl());
        // The earlier getNextStartedActivity already took the browser intent, so null here means
        // the same-host link started nothing.
        assertNull(shadowOf(draw).getNextStartedActivity());
    }

    /** What the web view does when the page's file input is tapped: asks the screen's chrome client. */
    private static void pageAsksForAFile(android.webkit.WebView web, android.webkit.ValueCallback<android.net.Uri[]> callback) {
        // Null file chooser params are passed, so the screen's handler must cope without them.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Taps the positive button of the newest AlertDialog, which is the choice dialog the chooser
     * opened, then runs the looper so the permission request it triggers is recorded.
     */
    private static void tapCamera() {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The system's permission dialog hands the user's answer back to the screen. */
    private static void systemAnswers(android.app.Activity activity, org.robolectric.shadows.ShadowActivity.PermissionsRequest ask, int result) {
        // One result is passed for the whole request, which fits a request for a single permission
        // such as the camera one.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{result});
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The generic findViewById infers WebView from the return type, so this fits only screens
     * whose view with this id is an android WebView.
     */
    private static android.webkit.WebView web(android.app.Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void activitiesPageLoadsWithTheTokenAndItsPrepayEntryOpensThePrepay() {
        // as the banner opens a lottery page
        Intent intent = intent(ActivitsWebActivity.class).putExtra("url", "http://127.0.0.1:1/h5/draw?actId=7")
                .putExtra("isActivities", true).putExtra("title", "抽奖");
        ActivitsWebActivity page = Robolectric.buildActivity(ActivitsWebActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:1/h5/draw?actId=7&accessToken=" + com.bradedex.community.application.MyApplication
                .getBaseUserBean().getAccessToken(), shadowOf(web(page, R.id.webView)).getLastLoadedUrl());
        // getPageTitle returns the title extra as it was given.
        assertEquals("抽奖", page.getPageTitle());
        // On this page the forward button carries the draw-record label; the last test taps it.
        assertEquals("抽奖记录", ((TextView) page.findViewById(R.id.button_forward)).getText().toString());

        // a house of an old-system project with no bills goes to the native prepay screen
        page.new JSInterface().isNewProjects("{\"house_id\":\"h1\",\"community_id\":\"c1\","
                + "\"community_name\":\"东湖小区\",\"house_name\":\"1栋101\"}");
        // The bridge call above started the prepay screen; its houseId extra is the house_id taken
        // from the JSON (h1).
        Intent next = nextStarted(page);
        assertEquals(PrepaidExpensesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("h1", next.getStringExtra("houseId"));
        // After handing over to the native screen, the web page finishes itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDrawRecordButtonWithNoHouseCachedAsksForAHouse() {
        Intent intent = intent(ActivitsWebActivity.class).putExtra("url", "http://127.0.0.1:1/h5/draw?actId=7")
                .putExtra("isActivities", true).putExtra("title", "抽奖");
        ActivitsWebActivity page = Robolectric.buildActivity(ActivitsWebActivity.class, intent).setup().get();
        // With no cached house, a tap on the record button stops at a toast asking the user to
        // bind a house first.
        page.findViewById(R.id.button_forward).performClick();
        assertEquals("请先绑定房屋信息", ShadowToast.getTextOfLatestToast());
        // The page stays on the draw url, since nothing new is loaded.
        assertTrue(shadowOf(web(page, R.id.webView)).getLastLoadedUrl().startsWith("http://127.0.0.1:1/h5/draw?actId=7"));
    }
}
