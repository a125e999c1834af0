package com.bradedex.community.ui.activity.wallet;

import static com.bradedex.community.ui.activity.electric.PayBTestUtil.idleUntil;
import static com.bradedex.community.ui.activity.electric.PayBTestUtil.nextStarted;
import static com.bradedex.community.ui.activity.electric.PayBTestUtil.record;
import static com.bradedex.community.ui.activity.electric.PayBTestUtil.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.wallet.OwnerFectStatusBean;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The old-owner welfare screens. Nothing in the program opens them; each is started with the
 * intent its code reads. The reward itself is set up by the property office: a "reward" record.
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
        assertEquals(PayBTestUtil.PHONE + "  邻居,您好!", ((TextView) screen.findViewById(R.id.tx_old_new_title)).getText().toString());
        screen.findViewById(R.id.tx_old_look_details).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OldDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("活动详情", Robolectric.buildActivity(OldDetailsActivity.class, next).setup().get().getPageTitle());
        settle();
        screen.findViewById(R.id.tx_i_know).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void claimingTheRewardCreditsTheCoinsAndLeadsToTheWallet() {
        record("reward", "rewardId", "r1", "amount", "20", "status", "3");
        OldProtocolActivity screen = protocol("3");
        TextView receive = screen.findViewById(R.id.tx_protocol_receive);
        assertEquals("20", ((TextView) screen.findViewById(R.id.tx_protocol_balance)).getText().toString());
        assertEquals("同意并领取", receive.getText().toString());

        receive.performClick();
        idleUntil(() -> "已领取，去查看".equals(receive.getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.tx_protocol).getVisibility());
        assertEquals("20.0", StubServer.records("gold").get(0).get("amount").getAsString());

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
        screen.findViewById(R.id.tx_protocol_receive).performClick();
        assertEquals("请阅读金币使用协议!", ShadowToast.getTextOfLatestToast());
        // a web page read to the end (result 2) ticks it again
        screen.onActivityResult(1, 2, null);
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
        assertEquals("已领取，去查看", ((TextView) claimed.findViewById(R.id.tx_protocol_receive)).getText().toString());
        claimed.findViewById(R.id.tx_protocol_receive).performClick();
        assertEquals(GoldActivity.class.getName(), shadowOf(claimed).getNextStartedActivity().getComponent().getClassName());
    }
}
