package com.bradedex.community.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bradedex.community.TestBackend;
import com.bradedex.community.bean.AdResponse;
import com.bradedex.community.bean.wallet.GoldLogBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.presenter.wallet.TicketPresent;
import com.bradedex.community.view.BannerView;
import com.bradedex.community.view.wallet.ITicketView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Adverts (BannerPresenter) and the coin balance (TicketPresent) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BannerAndWalletPresentersTest {

    private Activity activity;
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the presenter");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static JsonObject ad(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private BannerPresenter banner() {
        BannerPresenter presenter = new BannerPresenter(activity);
        presenter.attach(new BannerView() {
            public void getAdList(List<AdResponse> adList) { seen.add(adList); }
            public void getActivitiesStatus(boolean isSet) { seen.add(isSet); }
            public void clickAdItem() { seen.add("clicked"); }
        });
        return presenter;
    }

    @Test
    public void advertsAreListedAndAClickIsRecordedForItsAdvert() throws Exception {
        StubServer.put("ad", ad("7", "Summer fair"));
        BannerPresenter presenter = banner();

        presenter.getAdList(new HashMap<String, String>());
        await(() -> !seen.isEmpty());
        @SuppressWarnings("unchecked")
        List<AdResponse> ads = (List<AdResponse>) seen.get(0);
        assertEquals("Summer fair", ads.get(0).getName());

        Map<String, String> click = new HashMap<>();
        click.put("advId", ads.get(0).getId());
        presenter.clickAdlItem(click);
        await(() -> seen.size() > 1);
        assertEquals("clicked", seen.get(1));
        assertEquals("7", StubServer.records("adClick").get(0).get("id").getAsString());
    }

    @Test
    public void theActivitiesSwitchIsShownAndItsAbsenceIsToasted() throws Exception {
        BannerPresenter presenter = banner();
        presenter.getActivitiesStatus();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertTrue(seen.isEmpty());

        JsonObject on = new JsonObject();
        on.addProperty("on", true);
        StubServer.put("activitiesStatus", on);
        presenter.getActivitiesStatus();
        await(() -> !seen.isEmpty());
        assertEquals(true, seen.get(0));
    }

    @Test
    public void theCoinBalanceTakesTheSurplusOfTheNewAccountOrStaysUnshown() throws Exception {
        TicketPresent presenter = new TicketPresent(activity);
        final BalanceBean[] shown = new BalanceBean[1];
        presenter.attach(new ITicketView() {
            public void onNextUserGold(BalanceBean item) { shown[0] = item; }
            public void onGoldLog(GoldLogBean item) { }
            public void isNewProject(boolean isNewProject) { }
        });
        JsonObject gold = new JsonObject();
        gold.addProperty("amount", "12");
        StubServer.put("gold", gold);

        presenter.getUserGold(new HashMap<String, String>());
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shown[0]);

        JsonObject surplus = new JsonObject();
        surplus.addProperty("surplus", 4.5);
        StubServer.put("userGoldNew", surplus);
        presenter.getUserGold(new HashMap<String, String>());
        await(() -> shown[0] != null);
        assertEquals("12", shown[0].getAmount());
        assertEquals("4.5", shown[0].getOtherAmount());
    }
}
