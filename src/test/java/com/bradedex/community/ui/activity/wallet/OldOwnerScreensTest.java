/*
 * Checks the wallet screens under Robolectric against StubServer, with the user signed in through
 * PayBTestUtil. protocol() starts OldProtocolActivity from an OwnerFectStatusBean with 20 coins,
 * reward r1 and a given status: in these tests 3 shows the claim button and 5 shows the reward as
 * already claimed. Claims are checked through "gold" records, and the coin and ticket screens list
 * "goldLog" records. logShown() lets those lists' delayed first refresh run before their rows are
 * read. The wallet test reaches GoldActivity the way a user does, from the main screen's personal
 * centre tab.
 */
package com.bradedex.community.ui.activity.wallet;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static com.bradedex.community.ScreenTestUtil.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.bean.wallet.OwnerFectStatusBean;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.payment.PendingPaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The wallet screens. The old-owner welfare screens are opened by nothing in the program; each is
 * started with the intent its code reads. The reward itself is set up by the property office: a
 * "reward" record; coin and ticket logs are "goldLog" records.
 */
@RunWith(RobolectricTestRunner.class)
public class OldOwnerScreensTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    private static OldProtocolActivity protocol(String status) {
        OwnerFectStatusBean bean = new OwnerFectStatusBean();
        bean.setAmount("20");
        bean.setStatus(status);
        bean.setRewardId("r1");
        Intent intent = new Intent().putExtra("bean", bean);
        return Robolectric.buildActivity(OldProtocolActivity.class, intent).setup().get();
    }

    @Test
    public void welcomeGreetsTheUserAndOpensTheDetails() {
        OldNewOneActivity screen = Robolectric.buildActivity(OldNewOneActivity.class).setup().get();
        // The greeting is the signed-in phone, two spaces, then 邻居,您好!.
        assertEquals(PayBTestUtil.PHONE + "  邻居,您好!", ((TextView) screen.findViewById(R.id.tx_old_new_title)).getText().toString());
        screen.findViewById(R.id.tx_old_look_details).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OldDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("活动详情", Robolectric.buildActivity(OldDetailsActivity.class, next).setup().get().getPageTitle());
        settle();
        screen.findViewById(R.id.tx_i_know).performClick();
        // 我知道了 (tx_i_know) only closes the welcome screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void claimingTheRewardCreditsTheCoinsAndLeadsToTheWallet() {
        // The reward record must match the bean's r1 and 20; claimRules shows that without such a
        // record nothing is credited.
        record("reward", "rewardId", "r1", "amount", "20", "status", "3");
        OldProtocolActivity screen = protocol("3");
        TextView receive = screen.findViewById(R.id.tx_protocol_receive);
        assertEquals("20", ((TextView) screen.findViewById(R.id.tx_protocol_balance)).getText().toString());
        assertEquals("同意并领取", receive.getText().toString());

        receive.performClick();
        // After a successful claim the button reads 已领取，去查看 and the protocol checkbox is hidden.
        idleUntil(() -> "已领取，去查看".equals(receive.getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.tx_protocol).getVisibility());
        // The credited amount is stored as a decimal, so 20 becomes 20.0.
        assertEquals("20.0", StubServer.records("gold").get(0).get("amount").getAsString());

        // The claim also shows a dialog; its tx_protocol_look opens GoldActivity and closes this
        // screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tx_protocol_look).performClick();
        assertEquals(GoldActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void claimRules() {
        // the protocol must be accepted first
        OldProtocolActivity screen = protocol("3");
        ((CheckBox) screen.findViewById(R.id.tx_protocol)).setChecked(false);
        // With the protocol unticked, the claim is refused with a toast before any request is
        // made.
        screen.findViewById(R.id.tx_protocol_receive).performClick();
        assertEquals("请阅读金币使用协议!", ShadowToast.getTextOfLatestToast());
        // the protocol page, read to the end (result 2), ticks it again
        com.bradedex.community.TestBackend.enableClicks();
        screen.findViewById(R.id.tx_protocol_url).performClick();
        // Result code 2 from the protocol page is the one that ticks the checkbox again.
        shadowOf(screen).receiveResult(nextStarted(screen), 2, null);
        assertTrue(((CheckBox) screen.findViewById(R.id.tx_protocol)).isChecked());

        // a reward the office never set up is not credited
        settle();
        screen.findViewById(R.id.tx_protocol_receive).performClick();
        settle();
        assertEquals("同意并领取", ((TextView) screen.findViewById(R.id.tx_protocol_receive)).getText().toString());
        assertTrue(StubServer.records("gold").isEmpty());

        // a claimed reward (status 5) goes straight to the wallet
        settle();
        OldProtocolActivity claimed = protocol("5");
        // Status 5 labels the button as already claimed from the start, and a tap opens the wallet
        // with no new claim.
        assertEquals("已领取，去查看", ((TextView) claimed.findViewById(R.id.tx_protocol_receive)).getText().toString());
        claimed.findViewById(R.id.tx_protocol_receive).performClick();
        assertEquals(GoldActivity.class.getName(), shadowOf(claimed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWalletFromMyCentreShowsTheCoinsOnlyForPropertyFees() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ScreenTestUtil.intent(MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_personalCenter).performClick();
        // The personal centre fragment is added under tag tab3 when its tab is tapped; executing
        // pending transactions attaches it before its view is read.
        main.getSupportFragmentManager().executePendingTransactions();
        View centre = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        // The row opens nothing until the balance has come (the layout shows 0.00 before), so the
        // user taps again until it does.
        Intent[] next = new Intent[1];
        // next is a one-element array so the lambda can hand the started intent out to the test.
        idleUntil(() -> {
            com.bradedex.community.TestBackend.enableClicks();
            centre.findViewById(R.id.ll_gold).performClick();
            return (next[0] = shadowOf(main).getNextStartedActivity()) != null;
        });
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class, next[0]).setup().get();
        TextView hint = gold.findViewById(R.id.hint);
        idleUntil(() -> hint.getText().length() > 0);
        // With no gold record stored, the hint reports 0 coins.
        assertEquals("您有0 个金币只限缴纳物业费", hint.getText().toString());
    }

    /** Lets the list's delayed first refresh run, then waits for its rows. */
    private static RecyclerView logShown(android.app.Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rc_coin_details_list);
        // The clock is advanced one second before polling so the list's delayed first refresh can
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void coinDetailShowsTheBalanceAndTheCoinLog() {
        // Two log records with different goldCoinType values; the coin screen is expected to list
        // only one of them, the type 1 entry.
        record("goldLog", "goldCoinType", "1", "source", "buy", "sourceName", "购房返", "consumeAmount", "50",
                "createTime", "2026-12-01 10:00:00", "status", "success");
        record("goldLog", "goldCoinType", "2", "source", "add", "sourceName", "老带新", "consumeAmount", "30",
                "createTime", "2026-12-02 10:00:00", "status", "success");
        BalanceBean balance = new BalanceBean();
        balance.setOtherAmount("50");
        balance.setOnlyForWyAmount("20");
        Intent intent = ScreenTestUtil.intent(CoinDetailActivity.class).putExtra("bean", balance);
        CoinDetailActivity screen = Robolectric.buildActivity(CoinDetailActivity.class, intent).setup().get();
        // The balance shown is otherAmount, 50, not onlyForWyAmount.
        assertEquals("50", ((TextView) screen.findViewById(R.id.tx_my_gold_number)).getText().toString());

        View row = row(logShown(screen, 1), 0);
        assertEquals("购房返", ((TextView) row.findViewById(R.id.tx_consume_name)).getText().toString());
        // Source buy is shown as an increase, "+ 50".
        assertEquals("+ 50", ((TextView) row.findViewById(R.id.tx_consume_Amount)).getText().toString());
    }

    @Test
    public void ticketsShowTheBalanceAndLogAndLeadToTheBills() {
        // The ticket balance is read from the gold record's amount, 30.
        record("gold", "amount", "30", "otherAmount", "0");
        record("goldLog", "goldCoinType", "2", "source", "pay", "sourceName", "缴物业费", "consumeAmount", "10",
                "createTime", "2026-12-03 10:00:00", "status", "success");
        TicketActivity screen = Robolectric.buildActivity(TicketActivity.class, ScreenTestUtil.intent(TicketActivity.class)).setup().get();
        TextView balance = screen.findViewById(R.id.tx_my_gold_number);
        View row = row(logShown(screen, 1), 0);
        idleUntil(() -> "30".equals(balance.getText().toString()));
        // Source pay is shown as a decrease, "- 10".
        assertEquals("- 10", ((TextView) row.findViewById(R.id.tx_consume_Amount)).getText().toString());

        screen.findViewById(R.id.tx_use).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PendingPaymentActivity.class.getName(), next.getComponent().getClassName());
        // 去使用 (tx_use) opens the payment list with sourceType pending.
        assertEquals("pending", next.getStringExtra("sourceType"));
    }
}
