package com.bradedex.community.ui.activity.web;

import static com.bradedex.community.ui.activity.electric.PayBTestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.utils.X5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The service web page: it loads the url it is given, and an Alipay pay from the page stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TestWebNewScreenTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    @Test
    public void loadsTheUrlAndAPayFromThePageStaysUnpaid() {
        Intent intent = new Intent(MyApplication.getInstance(), TestWebNewActivity.class).putExtra("url", "https://example.com/service");
        TestWebNewActivity activity = Robolectric.buildActivity(TestWebNewActivity.class, intent).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((X5WebView) activity.findViewById(R.id.webView)).getView();
        assertEquals("https://example.com/service", shadowOf(web).getLastLoadedUrl());

        activity.new JSInterface().aliPay("", "o1");
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("javascript:returnAliResult(o1,1)", shadowOf(web).getLastLoadedUrl());
    }
}
