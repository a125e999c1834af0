/*
 * Fills LuMiConfig statics, then opens StartPageActivity and checks its title, one row per house
 * and the intent a click starts. It also checks the scanner screen's title. Park details is opened
 * against TestBackend, and no reading may be shown once the loading dialog closes.
 */
package www.bradedex.com.charmhome;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.TestBackend;
import com.bradedex.smart.community.ui.ParkDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import www.bradedex.com.charmhome.application.LuMiConfig;
import www.bradedex.com.charmhome.ui.activity.ScannerCodeActivity;
import www.bradedex.com.charmhome.ui.activity.StartPageActivity;

/** The charm-home and smart-park screens. */
@RunWith(RobolectricTestRunner.class)
public class CharmHomeScreensTest {

    @Test
    public void startPageListsTheHousesAndOpensTheChosenOne() {
        LuMiConfig.ACCOUNT = "13000000000";
        // Ids and names are pipe-separated in matching order, so two ids and two names give two
        // rows.
        LuMiConfig.HOURSEID = "h1|h2";
        LuMiConfig.HOURSENAME = "一号楼|二号楼";
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        assertEquals("智能家居", ((TextView) start.findViewById(R.id.charm_title)).getText().toString());
        LinearLayout houses = start.findViewById(R.id.ll_charm_houses);
        assertEquals(2, houses.getChildCount());
        // Clicking the second row must start HomeActivity with that row's id, h2.
        houses.getChildAt(1).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("h2", next.getStringExtra("houseId"));
    }

    @Test
    public void scannerShowsItsTitle() {
        ScannerCodeActivity scanner = Robolectric.buildActivity(ScannerCodeActivity.class).setup().get();
        assertEquals("扫描二维码", ((TextView) scanner.findViewById(R.id.charm_title)).getText().toString());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void parkDetailsAsksTheServerAndShowsNoMadeUpReadings() {
        // Started before the screen so the request made in setup reaches the test server.
        TestBackend.start();
        Intent start = intent(ParkDetailsActivity.class).putExtra("phone", "13900000000");
        ParkDetailsActivity details = Robolectric.buildActivity(ParkDetailsActivity.class, start).setup().get();
        // The loading dialog shown during setup is taken at once, and the looper is idled until it
        // hides, that is until the server answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        // The step field stays empty when the server supplies no reading.
        assertEquals("", ((TextView) details.findViewById(com.bradedex.smart.community.R.id.tx_park_step)).getText().toString());
    }
}
