/*
 * Checks that goHomePage on the H5 bridge switches an already open MainActivity back to its home
 * tab and finishes the web screen. MainActivity is built first and moved to the service tab, so
 * the switch back can be seen. The web activity is built second, while main still exists.
 */
package com.bradedex.community.ui.activity;

import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.settle;
import static com.bradedex.community.ScreenTestUtil.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.base.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An H5 page's "go home" (HomeTabEvent) brings the main screen back to its home tab. */
@RunWith(RobolectricTestRunner.class)
public class WebGoHomeTest {

    @Test
    public void webPagesGoHomeShowsTheHomeTab() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup().get();
        settle();
        main.findViewById(R.id.main_service).performClick();
        // Confirms the screen really left the home tab before the bridge call.
        assertEquals(MainActivity.TAB_SERVICE, main.getCurrentTab());

        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, intent(MyWebViewActivity.class)
                .putExtra("baseUrl", "https://app.example/h5/index.html").putExtra("activity_type", 0).putExtra("target", 0)).setup().get();
        // The tab is asserted right after this call with no idling, so the switch must complete
        // during the call itself.
        web.new AndroidtoH5().goHomePage();
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
        assertTrue(web.isFinishing());
    }
}
