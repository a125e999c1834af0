package com.ly.tqdoctor;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.google.gson.JsonObject;
import com.ly.tqdoctor.activity.PackagedActivity;
import com.ly.tqdoctor.activity.PayVipActivity;
import com.ly.tqdoctor.activity.PayVipResultAct;
import com.ly.tqdoctor.activity.VipCardDetailsActivity;
import com.ly.tqdoctor.constant.TqDoctorParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The doctor service's member cards: the list on record, a card's details and its purchase page,
 * each opened from the one before as the program opens it; an order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VipScreensTest {

    @Test
    public void aCardIsListedShownAndOfferedForPurchase() throws Exception {
        ScreenTestUtil.signIn();
        TqDoctorParams.init(ScreenTestUtil.PHONE, "");
        record("healthCombo", "id", "3", "name", "家庭医生年卡", "money", "99");
        PackagedActivity packaged = Robolectric.buildActivity(PackagedActivity.class, intent(PackagedActivity.class)).setup().get();
        final RecyclerView list = packaged.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("家庭医生年卡", ((TextView) row(list, 0).findViewById(R.id.tv_vip_card_title)).getText().toString());
        Thread.sleep(800); // the screens ignore taps within 0.7 s of the last
        row(list, 0).performClick();
        Intent details = shadowOf(packaged).getNextStartedActivity();

        VipCardDetailsActivity card = Robolectric.buildActivity(VipCardDetailsActivity.class, details).setup().get();
        assertEquals("家庭医生年卡", ((TextView) card.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("￥99", ((TextView) card.findViewById(R.id.txt_price)).getText().toString());
        card.findViewById(R.id.tv_to_pay).performClick();

        PayVipActivity pay = Robolectric.buildActivity(PayVipActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        assertEquals("家庭医生年卡", ((TextView) pay.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("￥99", ((TextView) pay.findViewById(R.id.txt_price)).getText().toString());
        pay.findViewById(R.id.tv_to_pay).performClick();
        idleUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = StubServer.records("healthOrder").get(0);
        assertEquals("3", order.get("comboId").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void aFailedPaymentShowsAsFailedWhateverTheLastWeChatAnswerWas() {
        SharedPreferencesUtils.init(MyApplication.getInstance()).put("wx_flow", 0);
        Intent failed = intent(PayVipResultAct.class).putExtra("flow", 1);
        PayVipResultAct result = Robolectric.buildActivity(PayVipResultAct.class, failed).setup().get();
        assertEquals("支付失败，请重新支付", ((TextView) result.findViewById(R.id.txt_pay_staus)).getText().toString());
    }
}
