/*
 * Builds MyWebViewActivity from the intent that go reproduces, then checks the URL its WebView
 * loaded, the screens started through the AndroidtoH5 bridge, and how followed links are handled.
 * With activity_type 0 the URL loads as given. With activity_type 1 the signed-in user's
 * accessToken, projectId and houseId are appended. setUp signs in with PayBTestUtil.signIn before
 * every test.
 */
package com.bradedex.community.ui.activity;

import static com.bradedex.community.ScreenTestUtil.followLink;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.activity.payment.WebPayactivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's H5 page, opened through MyWebViewActivity.go by the login, face, parking and banner screens. */
@RunWith(RobolectricTestRunner.class)
public class MyWebViewScreenTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    /**
     * The generic findViewById result is cast to WebView by the return type.
     */
    private static android.webkit.WebView web(android.app.Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void myWebPageAddsTheSignInToItsOwnPagesAndPaysThroughTheProjectsPayScreen() {
        // an outside page (type 0) loads as given
        MyWebViewActivity policy = Robolectric.buildActivity(MyWebViewActivity.class,
                go("https://app.example/statics/h5/privacyPolicy.html", 0)).setup().get();
        assertEquals("https://app.example/statics/h5/privacyPolicy.html", shadowOf(web(policy, R.id.web_view)).getLastLoadedUrl());

        // the app's own page (type 1) gets the token, project and house of the signed-in user
        MyWebViewActivity own = Robolectric.buildActivity(MyWebViewActivity.class,
                go("http://127.0.0.1:1/h5/index.html?ac=1", 1)).setup().get();
        // The token is read from MyApplication when the assertion runs. The expected projectId c1
        // and houseId h1 must match what setUp's signIn stores.
        assertEquals("http://127.0.0.1:1/h5/index.html?ac=1&accessToken=" + com.bradedex.community.application.MyApplication
                .getBaseUserBean().getAccessToken() + "&projectId=c1&houseId=h1", shadowOf(web(own, R.id.web_view)).getLastLoadedUrl());
        // With no newseeProject record for c1, toPay starts PropertyPaymentActivity.
        own.new AndroidtoH5().toPay();
        assertEquals(PropertyPaymentActivity.class.getName(), nextStarted(own).getComponent().getClassName());

        // Once the project is recorded, toPay starts WebPayactivity instead, and that intent is
        // replayed to build the pay screen.
        record("newseeProject", "projectId", "c1");
        own.new AndroidtoH5().toPay();
        Intent pay = nextStarted(own);
        assertEquals(WebPayactivity.class.getName(), pay.getComponent().getClassName());
        // the pay screen opens on the fee page of the user's house
        String page = shadowOf(web(Robolectric.buildActivity(WebPayactivity.class, pay).setup().get(), R.id.pay_webview)).getLastLoadedUrl();
        // The page is passed as the failure message so a mismatch shows the actual URL. It must
        // start with the fee-index route of UrlConfig.getPayH5() and carry houseId=h1.
        assertTrue(page, page.startsWith(UrlConfig.getPayH5() + "community-h5/#/payFeesIndex?") && page.contains("houseId=h1"));
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndOneOnThePagesSiteStaysInThePage() {
        MyWebViewActivity policy = Robolectric.buildActivity(MyWebViewActivity.class,
                go(" https://app.example/statics/h5/privacyPolicy.html", 0)).setup().get();
        android.webkit.WebView page = web(policy, R.id.web_view);

        // A link to a different host starts an ACTION_VIEW intent with that URL, and the WebView
        // keeps the page it already loaded.
        followLink(page, "https://other.example/promo.html");
        Intent browser = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/promo.html", browser.getDataString());
        assertEquals(" https://app.example/statics/h5/privacyPolicy.html", shadowOf(page).getLastLoadedUrl());

        // A link on the page's own host loads inside the WebView, and so does one under
        // UrlConfig.server(). Neither starts an activity, which the final null check confirms.
        followLink(page, "https://app.example/statics/h5/registered.html");
        assertEquals("https://app.example/statics/h5/registered.html", shadowOf(page).getLastLoadedUrl());
        followLink(page, UrlConfig.server() + "community_admin/statics/face/registered.html");
        assertEquals(UrlConfig.server() + "community_admin/statics/face/registered.html", shadowOf(page).getLastLoadedUrl());
        org.junit.Assert.assertNull(shadowOf(policy).getNextStartedActivity());
    }

    /** The intent MyWebViewActivity.go gives. */
    private static Intent go(String url, int type) {
        // target is always 0 in these tests. Only baseUrl and activity_type vary.
        return intent(MyWebViewActivity.class).putExtra("baseUrl", url).putExtra("activity_type", type).putExtra("target", 0);
    }
}
