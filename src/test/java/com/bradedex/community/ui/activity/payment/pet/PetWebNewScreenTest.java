/*
 * Robolectric tests of the two pet festival web screens and the JavaScript bridge methods they
 * expose, called directly on new inner-class instances. PetWebNewActivity builds its rules URL
 * from the signed-in user's phone and house. Its bridge's payment() opens PropertyPaymentActivity,
 * or WebPayactivity once a "newseeProject" record exists. PetWebActivity loads a fixed path under
 * UrlConfig.getPET(), and its jump() opens the property payment and finishes the screen.
 */
package com.bradedex.community.ui.activity.payment.pet;

import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.activity.payment.WebPayactivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pet-fans festival pages: the rules page for the user's house, the campaign page, and their pay entries. */
@RunWith(RobolectricTestRunner.class)
public class PetWebNewScreenTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    private static PetWebNewActivity start() {
        return Robolectric.buildActivity(PetWebNewActivity.class).setup().get();
    }

    @Test
    public void loadsTheRulesPageForTheUsersHouse() {
        PetWebNewActivity pet = start();
        assertEquals("金科宠粉节", pet.getPageTitle());
        // webView wraps the platform WebView, so getView is cast to reach its shadow.
        String url = shadowOf((android.webkit.WebView) pet.webView.getView()).getLastLoadedUrl();
        // The query carries the phone and house h1 that PayBTestUtil.signIn set up.
        assertTrue(url, url.endsWith("jkpros/Home/Jkmenu/activityrule?ownerPhone=" + PayBTestUtil.PHONE
                + "&openid=72&houseId=h1"));
    }

    @Test
    public void payOpensTheFeeListOrTheWebPayForAFullPayProject() {
        PetWebNewActivity pet = start();
        // Calls the bridge method the way the page's JavaScript would, through an instance bound
        // to this activity.
        pet.new AndroidtoJs().payment();
        assertEquals(PropertyPaymentActivity.class.getName(), nextStarted(pet).getComponent().getClassName());

        // After a newseeProject record for c1 is seeded, a fresh screen is built so that it starts
        // with the record present, and the same call then routes to WebPayactivity.
        record("newseeProject", "projectId", "c1");
        PetWebNewActivity full = start();
        full.new AndroidtoJs().payment();
        assertEquals(WebPayactivity.class.getName(), nextStarted(full).getComponent().getClassName());
    }

    @Test
    public void campaignPageLoadsAndItsPayEntryOpensThePropertyPayment() {
        // as the home and service tabs open it
        PetWebActivity pet = Robolectric.buildActivity(PetWebActivity.class, intent(PetWebActivity.class)).setup().get();
        assertEquals("金科宠粉节", pet.getPageTitle());
        assertEquals(UrlConfig.getPET() + "cfjActivityController/cfjActivityH5",
                shadowOf((android.webkit.WebView) pet.webView.getView()).getLastLoadedUrl());

        // jump() both opens the property payment and finishes the campaign screen.
        pet.new JsInterface().jump();
        assertEquals(PropertyPaymentActivity.class.getName(), nextStarted(pet).getComponent().getClassName());
        assertTrue(pet.isFinishing());
    }
}
