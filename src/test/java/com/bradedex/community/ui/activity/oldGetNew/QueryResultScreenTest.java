/*
 * Drives the old-get-new screens in Robolectric against records seeded on StubServer, covering
 * ticket filtering by tab, receiving a ticket through the protocol dialog, and the qualification
 * query. Each test signs in, seeds tickets or a qualification with record, and builds the activity
 * with the extras its callers pass. It then waits with idleUntil for the asynchronous loads before
 * asserting on adapters, toasts and started intents. A receipt is checked twice: on screen, and by
 * reading the changed receiveStatus back from the server records.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.wallet.TicketActivity;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The old-get-new screens: the ticket result screen (an older form of QueryResultNewActivity;
 * nothing opens it now), the ticket list of one channel and the qualification query. Tickets and
 * qualifications are set up by the property office: "oldGetNewTicket" and "oldGetNewQuery" records.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryResultScreenTest {

    @Before
    public void setUp() {
        // Runs before every test, so each screen is built with a signed-in user.
        PayBTestUtil.signIn();
    }

    /**
     * Builds the screen through its full lifecycle with the given result; WHICH_PAGE is the same
     * for every test. Result "0" gives the no-qualification layout and "1" the ticket tabs, as
     * resultRules shows.
     */
    private static QueryResultActivity start(String result) {
        Intent intent = new Intent().putExtra(QueryResultActivity.QUERY_RESULT, result)
                .putExtra(QueryResultActivity.WHICH_PAGE, "GoldActivity");
        return Robolectric.buildActivity(QueryResultActivity.class, intent).setup().get();
    }

    @Test
    public void aWaitingTicketIsReceivedAfterAgreeingToTheProtocol() {
        // Two tickets for the same user: d1 has receiveStatus 1 and d2 has -1. The first tab
        // settles at one row, so only the status-1 ticket is listed there.
        record("oldGetNewTicket", "detailId", "d1", "uid", "u1", "amount", "17.47", "receiveStatus", "1",
                "orderNumSub", "T1", "timeSlot", "2026/07-2026/08", "channelFrom", "0");
        record("oldGetNewTicket", "detailId", "d2", "uid", "u1", "amount", "5", "receiveStatus", "-1",
                "orderNumSub", "T2", "timeSlot", "2026/09-2026/10", "channelFrom", "0");
        QueryResultActivity screen = start("1");
        ListView list = screen.findViewById(R.id.listView);
        // The list is filled by an asynchronous request, so the test waits for exactly one row
        // instead of asserting right after setup.
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // getView with a null convertView inflates a fresh row for position 0, which is enough to
        // read and tap its button without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("立即领取", ((TextView) row.findViewById(R.id.tv_click)).getText().toString());

        // The row button opens the protocol dialog; the test agrees to the protocol before
        // confirming, the order a user follows.
        row.findViewById(R.id.tv_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_agreeProtocol).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once received, the ticket leaves the waiting tab, and its server record has gone from
        // status 1 to 2.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("2", StubServer.records("oldGetNewTicket").get(0).get("receiveStatus").getAsString());

        // Lets the work left over from the receipt finish before switching to the received tab.
        settle();
        screen.findViewById(R.id.rl_alreadyGet).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // In the received tab the same ticket offers 去使用 (use it) instead of 立即领取 (receive now).
        assertEquals("去使用", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_click)).getText().toString());
    }

    @Test
    public void resultRules() {
        // no qualification: only the no-data area shows
        QueryResultActivity none = start("0");
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_queryNoDataArea).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.ll_selectTopArea).getVisibility());

        // a tab without tickets shows the empty page
        QueryResultActivity empty = start("1");
        // With result "1" but no seeded tickets the request returns nothing, and the LoadingLayout
        // ends in its Empty state.
        LoadingLayout loading = empty.findViewById(R.id.loadingLayout);
        idleUntil(() -> loading.getStatus() == LoadingLayout.Empty);
    }

    @Test
    public void aChannelsListReceivesItsTicketAndLeadsToTheTickets() {
        // d1 comes from channel 0 and d3 from channel 3, and both are waiting; the screen below
        // shows one row, so only one channel's ticket reaches it.
        record("oldGetNewTicket", "detailId", "d1", "uid", "u1", "amount", "17.47", "receiveStatus", "1",
                "orderNumSub", "T1", "timeSlot", "2026/07-2026/08", "channelFrom", "0");
        record("oldGetNewTicket", "detailId", "d3", "uid", "u1", "amount", "9", "receiveStatus", "1",
                "orderNumSub", "T3", "timeSlot", "2026/07-2026/08", "channelFrom", "3");
        // as QueryResultNewActivity opens it for an old-get-new row
        Intent intent = intent(GoldClassifyListActivity.class).putExtra("query_result", "1")
                .putExtra("WHICHPAGE", "HouseKeeperFragment").putExtra("title", "老带新");
        GoldClassifyListActivity screen = Robolectric.buildActivity(GoldClassifyListActivity.class, intent).setup().get();
        // Pins the hint wording, including the rate of one property ticket to one yuan.
        assertEquals("温馨提示：如有疑问请拨打客服电话 400 000 0000（1物业票=1元）",
                ((TextView) screen.findViewById(R.id.hint)).getText().toString());
        ListView list = screen.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 1);

        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_agreeProtocol).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // get(0) is the first seeded record, d1, so the ticket received is the channel-0 one.
        assertEquals("2", StubServer.records("oldGetNewTicket").get(0).get("receiveStatus").getAsString());

        settle();
        screen.findViewById(R.id.rl_alreadyGet).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // In the received tab the row button leads on to TicketActivity instead of opening the
        // protocol dialog again.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_click).performClick();
        assertEquals(TicketActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The query screen of a user with a qualification, signed in through WeChat (the code request sends its openid). */
    private static OldGetNewQueryActivity query() {
        // An enabled qualification for this id number; the query tests type the same number.
        record("oldGetNewQuery", "idCard", "110101199001011234", "enable", "1");
        BaseUserBean user = MyApplication.getBaseUserBean();
        // The openid is set on the in-memory user and also saved through SharedPreferencesUtils,
        // so both copies carry it when the screen starts.
        user.setOpenid("openid-72");
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        return Robolectric.buildActivity(OldGetNewQueryActivity.class, intent(OldGetNewQueryActivity.class)).setup().get();
    }

    @Test
    public void theQueryWithTheSmsCodeOpensTheResult() {
        OldGetNewQueryActivity query = query();
        EditText phone = query.findViewById(R.id.et_mobilePhone);
        // The phone field is prefilled with the signed-in number and disabled, so codes are
        // requested only for the account's own phone.
        assertEquals(PayBTestUtil.PHONE, phone.getText().toString());
        assertFalse(phone.isEnabled());

        // Asking for a code makes the server hold one for the phone; the test waits for the
        // success toast before reading it back with captchaOf.
        query.findViewById(R.id.tv_getVerification).performClick();
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) query.findViewById(R.id.et_idNumber)).setText("110101199001011234");
        ((EditText) query.findViewById(R.id.et_inputVerification)).setText(StubServer.captchaOf(PayBTestUtil.PHONE));
        // A matching id and code open QueryResultNewActivity with query_result "1", and the query
        // screen finishes, so back does not return to it.
        query.findViewById(R.id.tv_query).performClick();
        Intent next = ScreenTestUtil.nextStarted(query);
        assertEquals(QueryResultNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("query_result"));
        assertEquals("OldGetNewQueryActivity", next.getStringExtra("WHICHPAGE"));
        assertTrue(query.isFinishing());
    }

    @Test
    public void queryRules() {
        OldGetNewQueryActivity query = query();
        EditText idNumber = query.findViewById(R.id.et_idNumber);
        // A 14-character id is refused on the screen with a toast, which is why no idleUntil is
        // needed before the assertion.
        idNumber.setText("11010119900101");
        query.findViewById(R.id.tv_query).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // a code that was not sent to the phone is refused
        settle();
        idNumber.setText("110101199001011234");
        ((EditText) query.findViewById(R.id.et_inputVerification)).setText("000000");
        query.findViewById(R.id.tv_query).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(query.isFinishing());
    }
}
