/*
 * Checks the launch advert screen from display through click. A signed-in user and one advert
 * record are placed on the stub server, then the activity is built. The test waits until the
 * advert image is shown and one hit has been recorded. A click must then open the advert's link in
 * the web screen and record a second hit.
 */
package com.bradedex.community.ui.activity.base;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.signIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.MyWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The launch advert: AdvertisementActivity with AdvertisementPresenter and the adverts on record. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementScreenTest {

    @Test
    public void advertShowsCountsItsDisplayAndClickAndOpensItsLink() {
        signIn();
        // The advert's image and link point at the loopback address, so nothing real is fetched,
        // and the link is what the web screen must receive later.
        record("advInfo", "adlistuuid", "ad1", "adtitle", "夏季家政", "customeruuid", "cu1", "customername", "家政公司",
                "isowncompany", "0", "adfile", "http://127.0.0.1/ad1.png", "adlink", "http://127.0.0.1/ad1.html");
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, intent(AdvertisementActivity.class)).setup().get();
        // The image and the hit request both arrive asynchronously, so the loop waits for both
        // before any assertion reads them.
        idleUntil(() -> ad.findViewById(R.id.id_image_url).getVisibility() == View.VISIBLE
                && StubServer.records("advHits").size() == 1);
        // The advert is drawn by the URL image view, so the other image view stays hidden.
        assertEquals(View.GONE, ad.findViewById(R.id.id_image).getVisibility());
        // The hit recorded when the advert is displayed carries activeType "1", and the click's
        // hit below carries "2".
        assertEquals("1", StubServer.records("advHits").get(0).get("activeType").getAsString());
        assertEquals("41", StubServer.records("advHits").get(0).get("userId").getAsString());

        // Clicking must both start the web screen and send a second hit, and the two are checked
        // in that order.
        ad.findViewById(R.id.id_image_url).performClick();
        Intent web = nextStarted(ad);
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/ad1.html", web.getStringExtra("baseUrl"));
        // The click's hit is sent asynchronously, so the test waits for the count to reach two
        // before reading the second record.
        idleUntil(() -> StubServer.records("advHits").size() == 2);
        assertEquals("2", StubServer.records("advHits").get(1).get("activeType").getAsString());
    }
}
