/*
 * Runs BannerPresenter and TicketPresent against StubServer, checking both what reaches their
 * views and what is toasted. Records are stored with ScreenTestUtil.record before each call, and
 * the view callbacks append to seen. The tests then wait with idleUntil, either for seen to grow
 * or, where the presenter reports only a toast, for ShadowToast to hold one.
 */
package com.bradedex.community.presenter;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bradedex.community.TestBackend;
import com.bradedex.community.bean.AdResponse;
import com.bradedex.community.bean.wallet.GoldLogBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.presenter.wallet.TicketPresent;
import com.bradedex.community.view.BannerView;
import com.bradedex.community.view.wallet.ITicketView;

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

import stubserver.StubServer;

/** Adverts (BannerPresenter) and the coin balance (TicketPresent) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BannerAndWalletPresentersTest {

    private Activity activity;
    /**
     * Holds whatever each callback passes: the advert list, the switch boolean, or the string
     * clicked.
     */
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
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
    public void advertsAreListedAndAClickIsRecordedForItsAdvert() {
        record("ad", "id", "7", "name", "Summer fair");
        BannerPresenter presenter = banner();

        presenter.getAdList(new HashMap<String, String>());
        idleUntil(() -> !seen.isEmpty());
        // seen holds Object values, so the advert list needs an unchecked cast.
        @SuppressWarnings("unchecked")
        List<AdResponse> ads = (List<AdResponse>) seen.get(0);
        assertEquals("Summer fair", ads.get(0).getName());

        Map<String, String> click = new HashMap<>();
        click.put("advId", ads.get(0).getId());
        presenter.clickAdlItem(click);
        idleUntil(() -> seen.size() > 1);
        assertEquals("clicked", seen.get(1));
        assertEquals("7", StubServer.records("adClick").get(0).get("id").getAsString());
    }

    @Test
    public void theActivitiesSwitchIsShownAndItsAbsenceIsToasted() {
        BannerPresenter presenter = banner();
        presenter.getActivitiesStatus();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // With no activitiesStatus record, the presenter toasts 暂无数据 and calls no view method.
        assertTrue(seen.isEmpty());

        // The switch is stored as the string true and reaches the view as the boolean true.
        record("activitiesStatus", "on", "true");
        presenter.getActivitiesStatus();
        idleUntil(() -> !seen.isEmpty());
        assertEquals(true, seen.get(0));
    }

    @Test
    public void theCoinBalanceTakesTheSurplusOfTheNewAccountOrStaysUnshown() {
        TicketPresent presenter = new TicketPresent(activity);
        final BalanceBean[] shown = new BalanceBean[1];
        presenter.attach(new ITicketView() {
            public void onNextUserGold(BalanceBean item) { shown[0] = item; }
            public void onGoldLog(GoldLogBean item) { }
            public void isNewProject(boolean isNewProject) { }
        });
        // A gold record alone is not enough: the first call only toasts and leaves shown empty.
        record("gold", "amount", "12");

        presenter.getUserGold(new HashMap<String, String>());
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shown[0]);

        record("userGoldNew", "surplus", "4.5");
        presenter.getUserGold(new HashMap<String, String>());
        // The toast from the first call is still the latest one, so this wait is on the view
        // callback instead. The balance then carries amount 12 from gold and otherAmount 4.5 from
        // the surplus field of userGoldNew.
        idleUntil(() -> shown[0] != null);
        assertEquals("12", shown[0].getAmount());
        assertEquals("4.5", shown[0].getOtherAmount());
    }
}
