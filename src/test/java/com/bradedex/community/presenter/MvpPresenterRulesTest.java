/*
 * Runs several presenters (announcements, notice detail, withholding, prepaid fees, door log)
 * through their real services after ScreenTestUtil.signIn. Each test seeds StubServer with record,
 * calls a presenter method, and waits with idleUntil until the attached view fills a holder.
 * Holders are one-slot arrays or lists, because the anonymous views can only capture effectively
 * final locals. showMsg text from most views goes into the shared msgs list, so an empty msgs
 * means no error reached the view.
 */
package com.bradedex.community.presenter;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.BrokeNoticeListBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.PostItNoticeDetailBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.PrepaidExpensesBean.ListBean;
import com.bradedex.community.bean.UserCommunityBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.view.AnnouncementView;
import com.bradedex.community.view.IPropertyWebView;
import com.bradedex.community.view.PrepaidExpensesView;
import com.bradedex.community.view.WithholdingView;

import stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The mvp presenters through their real services against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MvpPresenterRulesTest {

    /**
     * A bare Activity built by Robolectric in setUp. Each test passes it to the presenter it
     * constructs.
     */
    private Activity activity;
    /**
     * Collects showMsg text for whichever view a test attaches. It is fresh per test method.
     */
    private final List<String> msgs = new ArrayList<>();

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---- notices (AnnouncementPresenter, PropertyWebPresenter)

    @Test
    public void announcementsListTheOfficesCommunitiesAndNotices() {
        // Both records are seeded before either call. The notice's manager field is stored but
        // never asserted.
        record("community", "esProjectId", "p1", "esProjectName", "Garden");
        record("postItNotice", "noticeId", "n1", "title", "Water off", "manager", "Office");
        // One-element arrays work as writable holders, so the final local can be filled from
        // inside the anonymous view.
        final UserCommunityBean[] communities = new UserCommunityBean[1];
        final BrokeNoticeListBean[] notices = new BrokeNoticeListBean[1];
        AnnouncementPresenter presenter = new AnnouncementPresenter(activity);
        presenter.attach(new AnnouncementView() {
            public void getCommunityNext(UserCommunityBean bean) { communities[0] = bean; }
            public void getPostItNoticeListNext(BrokeNoticeListBean bean) { notices[0] = bean; }
            public void showMsg(String msg) { msgs.add(msg); }
        });

        // Each call is followed by its own wait, because the two responses fill different holders.
        presenter.getCommunity();
        idleUntil(() -> communities[0] != null);
        assertEquals("Garden", communities[0].getList().get(0).getEsProjectName());

        presenter.addPostItNoticeList();
        idleUntil(() -> notices[0] != null);
        assertEquals("Water off", notices[0].getList().get(0).getTitle());
        // msgs staying empty shows that neither request fell back to showMsg.
        assertTrue(msgs.isEmpty());
    }

    @Test
    public void aNoticeOpensOrTheServersReasonIsShown() {
        record("postItNotice", "noticeId", "n1", "title", "Water off");
        final PostItNoticeDetailBean.Data[] shown = new PostItNoticeDetailBean.Data[1];
        PropertyWebPresenter presenter = new PropertyWebPresenter(activity);
        presenter.attach(new IPropertyWebView() {
            public void showMsg(String msg) { msgs.add(msg); }
            public void onSuccess(PostItNoticeDetailBean.Data data) { shown[0] = data; }
        });
        Map<String, String> map = new HashMap<>();
        map.put("noticeId", "n1");
        // Looks up notice n1, which the record above created, so the detail arrives through
        // onSuccess.
        presenter.getPostItNoticeDetail(map);
        idleUntil(() -> shown[0] != null);
        assertEquals("Water off", shown[0].getTitle());

        // The same map is reused with an id that has no record, so this call takes the error path.
        // The test waits on msgs rather than on shown, because shown still holds the result of the
        // first call.
        map.put("noticeId", "gone");
        presenter.getPostItNoticeDetail(map);
        idleUntil(() -> !msgs.isEmpty());
        assertEquals("公告不存在", msgs.get(0));
    }

    // ---- paying fees (WithholdingPresenter, PrepaidExpensesPresenter)

    private static class PayView implements WithholdingView {
        final List<String> calls = new ArrayList<>();
        BalanceBean gold;
        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void showMsg(String msg) { calls.add("msg:" + msg); }
        public void payResult(PayBean bean) { calls.add("payResult"); }
        public void onPet(PayBean bean) { calls.add("onPet"); }
        public void onPet(EmptyObjectBean bean) { calls.add("paid"); }
        public void onDoPay(PrepaidExpensesBean bean) { calls.add("onDoPay"); }
        public void onUserGold(BalanceBean bean) { gold = bean; }
        public void getSignStateNext(WithholdingBean bean) { calls.add("sign"); }
        public void finishActivity() { calls.add("finish"); }
        public void onArrearsList(ArrearsListBean bean) { calls.add("arrears"); }
    }

    @Test
    public void coinsAreShownButACoinPaymentStaysUnpaid() {
        final PayView view = new PayView();
        WithholdingPresenter presenter = new WithholdingPresenter(activity);
        presenter.attach(view);

        // With no gold record the balance still arrives, and its otherAmount is "0".
        presenter.getUserGold();
        idleUntil(() -> view.gold != null);
        assertEquals("0", view.gold.getOtherAmount());

        // Clearing gold makes the next idleUntil wait for the fresh response instead of passing at
        // once on the old bean.
        view.gold = null;
        record("gold", "amount", "12.5", "otherAmount", "3");
        presenter.getUserGold();
        idleUntil(() -> view.gold != null);
        assertEquals("3", view.gold.getOtherAmount());

        // calls is cleared so that the next assertion compares the exact sequence produced by the
        // coin payment alone.
        view.calls.clear();
        presenter.getGoldPay(new HashMap<String, String>());
        idleUntil(() -> view.calls.contains("hideLoading"));
        // The expected order is loading shown, loading hidden, then the message. No "paid" entry
        // appears, so an empty parameter map leaves the coin payment unpaid.
        assertEquals(Arrays.asList("showLoading", "hideLoading", "msg:未支付"), view.calls);
    }

    @Test
    public void typedPrepayAmountsGoToTheirItemAndTheHouseIsCheckedFirst() {
        final List<Object> seen = new ArrayList<>();
        PrepaidExpensesPresenter presenter = new PrepaidExpensesPresenter(activity);
        presenter.attach(new PrepaidExpensesView() {
            public void showMsg(String msg) { seen.add(msg); }
            public void onPrePayList(PrepaidExpensesBean bean) { seen.add(bean); }
            public void showDialog() { }
            public void inPut(List<ListBean> listBeans) { seen.add(listBeans); }
            public void onArrearsList(ArrearsListBean bean) { seen.add(bean); }
            public void checkHouseStateNext(int s) { seen.add(s); }
        });

        ListBean property = new ListBean();
        property.setPrepayId(PrepaidExpensesPresenter.PROPERTY);
        ListBean car = new ListBean();
        car.setPrepayId(PrepaidExpensesPresenter.CAR);
        List<ListBean> items = Arrays.asList(property, car);
        // initValue puts the typed amount 80 only on the item whose prepayId equals CAR. The
        // property item is left with a null money.
        presenter.initValue(PrepaidExpensesPresenter.CAR, "80", items);
        assertEquals("80", car.getMoney());
        assertNull(property.getMoney());
        // With a null item list nothing is set, and exactly one callback lands in seen. The
        // assertion counts that entry but does not check its kind.
        presenter.initValue(PrepaidExpensesPresenter.CAR, "80", null);
        assertEquals(1, seen.size());

        seen.clear();
        // seen is cleared first, so index 0 is the first house-state result. With no houseState
        // record, checkHouseStateNext receives 0; after recording house h1, the second call
        // receives 1. The int literals are autoboxed, so assertEquals compares them with the
        // Integer objects in seen.
        presenter.checkHouseState(new HashMap<String, String>());
        idleUntil(() -> !seen.isEmpty());
        assertEquals(0, seen.get(0));
        record("houseState", "houseId", "h1");
        presenter.checkHouseState(new HashMap<String, String>());
        idleUntil(() -> seen.size() > 1);
        assertEquals(1, seen.get(1));
        // Checks that no callback in this test handed the view a null.
        assertFalse(seen.contains(null));
    }

    // ---- door (OpenDoorPresenter)

    @Test
    public void anOpeningIsReportedToTheOpenLog() {
        Map<String, String> log = new HashMap<>();
        log.put("deviceId", "D1");
        // No view is attached here. The test only waits until StubServer holds exactly one
        // xundunOpenLog record, then reads deviceId D1 from it.
        new OpenDoorPresenter(activity).getOpenLogDate(log);
        idleUntil(() -> StubServer.records("xundunOpenLog").size() == 1);
        assertEquals("D1", StubServer.records("xundunOpenLog").get(0).get("deviceId").getAsString());
    }
}
