/*
 * Drives the doctor module's member-card screens under Robolectric, building each screen from the
 * intent the one before it started, as the system would: the list loads a healthCombo record
 * seeded on StubServer, a row tap opens the card details, and its pay button opens the purchase
 * page. The first test ends at an order recorded on StubServer as unpaid. The second makes the
 * package manager list a WeChat package, answers the pay service with prepay fields and feeds
 * WXPayEntryActivity success answers to see which result screen each one routes to. The third
 * checks that PayVipResultAct goes by its flow extra rather than the stored wx_flow value.
 */
package com.ly.tqdoctor;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.payment.PaymentResultActivity;
import com.bradedex.community.wxapi.CoreScreensTest;
import com.bradedex.community.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ly.tqdoctor.activity.PackagedActivity;
import com.ly.tqdoctor.activity.PayVipActivity;
import com.ly.tqdoctor.activity.PayVipResultAct;
import com.ly.tqdoctor.activity.VipCardDetailsActivity;
import com.ly.tqdoctor.constant.TqDoctorParams;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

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

    /**
     * Walks list, details and purchase page, then checks the order that the pay tap leaves on
     * StubServer.
     */
    @Test
    public void aCardIsListedShownAndOfferedForPurchase() throws Exception {
        // Both setup calls come before any buildActivity, so each screen's onCreate already runs
        // with a signed-in user and the doctor params initialised from that user's phone.
        ScreenTestUtil.signIn();
        TqDoctorParams.init(ScreenTestUtil.PHONE, "");
        // The seeded combo's values are traced through the test: the list title and details show
        // the name, money "99" appears as "￥99", and id "3" comes back as the order's comboId.
        record("healthCombo", "id", "3", "name", "家庭医生年卡", "money", "99");
        // setup() runs the screen through create, start and resume, but the list fills later,
        // which is why the next step polls instead of asserting at once.
        PackagedActivity packaged = Robolectric.buildActivity(PackagedActivity.class, intent(PackagedActivity.class)).setup().get();
        final RecyclerView list = packaged.findViewById(R.id.recyclerView);
        // Asserting the row before this would meet an empty adapter; exactly one row is expected
        // because exactly one combo was recorded.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("家庭医生年卡", ((TextView) row(list, 0).findViewById(R.id.tv_vip_card_title)).getText().toString());
        Thread.sleep(800); // the screens ignore taps within 0.7 s of the last
        row(list, 0).performClick();
        // The intent the row click queued is taken and used to build the details screen, so that
        // screen sees whatever extras the list put in it.
        Intent details = shadowOf(packaged).getNextStartedActivity();

        VipCardDetailsActivity card = Robolectric.buildActivity(VipCardDetailsActivity.class, details).setup().get();
        assertEquals("家庭医生年卡", ((TextView) card.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("￥99", ((TextView) card.findViewById(R.id.txt_price)).getText().toString());
        card.findViewById(R.id.tv_to_pay).performClick();

        // The purchase page gets the intent queued by the details screen's pay button, so both
        // screens must show the same name and price.
        PayVipActivity pay = Robolectric.buildActivity(PayVipActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        assertEquals("家庭医生年卡", ((TextView) pay.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("￥99", ((TextView) pay.findViewById(R.id.txt_price)).getText().toString());
        pay.findViewById(R.id.tv_to_pay).performClick();
        // The "未支付" toast marks the end of the pay attempt; waiting for it ensures the order has
        // reached StubServer before it is read.
        idleUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        // get(0) is the first healthOrder on record; it must point to combo 3 and still have paid
        // set to false.
        JsonObject order = StubServer.records("healthOrder").get(0);
        assertEquals("3", order.get("comboId").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
    }

    /** The certificate WeChat is signed with (the SDK hands a pay only to a WeChat that carries it). */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** WeChat, as installed on the phone: its package, certificate, the SDK level it serves and its pay screen. */
    private static void weChatInstalled() {
        // The SDK finds WeChat through this PackageInfo, so the package name, the signature and
        // the meta-data keys under com.tencent.mm.BuildInfo must all be filled.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Signature(String) takes the certificate as hex characters and parses them into its
        // bytes.
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        // The reported SDK level is set to the pay-support constant from the SDK's own Build
        // class, so a level check against that constant passes.
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.PAY_SUPPORTED_SDK_INT);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.pay.Entry");
        // Registers the package with Robolectric's shadow package manager for the application;
        // this has to happen before the pay tap, which is when the WeChat lookup takes place.
        shadowOf(MyApplication.getInstance().getPackageManager()).installPackage(weChat);
    }

    /**
     * After a WeChat pay, two identical ERR_OK answers are routed differently: the first goes to
     * the doctor result page, and the second goes to the property PaymentResultActivity, so the
     * doctor route lasts for one answer only.
     */
    @Test
    public void aCardPaidByWeChatShowsTheDoctorsPaidPageAndLaterPropertyPaysTheirOwn() throws Exception {
        ScreenTestUtil.signIn();
        TqDoctorParams.init(ScreenTestUtil.PHONE, "");
        record("healthCombo", "id", "3", "name", "家庭医生年卡", "money", "99");
        // the pay service takes the order and hands back what WeChat pays it with
        StubServer.payService = call -> JsonParser.parseString("{\"appid\":\"wxd0c\",\"partnerid\":\"1900\",\"prepayid\":\"wx2024\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}");
        // Must come before the pay tap, since the lookup for WeChat happens during that tap.
        weChatInstalled();
        PackagedActivity packaged = Robolectric.buildActivity(PackagedActivity.class, intent(PackagedActivity.class)).setup().get();
        final RecyclerView list = packaged.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        Thread.sleep(800); // the screens ignore taps within 0.7 s of the last
        row(list, 0).performClick();
        VipCardDetailsActivity card = Robolectric.buildActivity(VipCardDetailsActivity.class, shadowOf(packaged).getNextStartedActivity()).setup().get();
        card.findViewById(R.id.tv_to_pay).performClick();
        PayVipActivity pay = Robolectric.buildActivity(PayVipActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        pay.findViewById(R.id.tv_to_pay).performClick();
        // A one-slot array lets the lambda store the intent it finds, because a captured local
        // must stay effectively final.
        final Intent[] toWeChat = new Intent[1];
        // The launch toward WeChat is read from the application's started-activity queue and not
        // from the pay screen's queue; the lambda returns true once an intent turns up.
        idleUntil(() -> (toWeChat[0] = shadowOf(MyApplication.getInstance()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());

        // CoreScreensTest.weChatAnswer supplies the intent that WXPayEntryActivity is built from,
        // carrying ErrCode.ERR_OK, just as WeChat would send it back after paying.
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class, CoreScreensTest.weChatAnswer(BaseResp.ErrCode.ERR_OK)).setup().get();
        Intent next = shadowOf(answer).getNextStartedActivity();
        assertEquals(PayVipResultAct.class.getName(), next.getComponent().getClassName());
        PayVipResultAct result = Robolectric.buildActivity(PayVipResultAct.class, next).setup().get();
        // The same PayVipResultAct layout shows "支付失败，请重新支付" in the next test, so this text proves
        // the success branch was taken.
        assertEquals("恭喜您支付成功", ((TextView) result.findViewById(R.id.txt_pay_staus)).getText().toString());

        // A second, identical answer with no doctor pay started in between must go to the property
        // payment result instead.
        WXPayEntryActivity propertyAnswer = Robolectric.buildActivity(WXPayEntryActivity.class, CoreScreensTest.weChatAnswer(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertEquals(PaymentResultActivity.class.getName(), shadowOf(propertyAnswer).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds PayVipResultAct directly with flow 1 and expects the failure text whatever the stored
     * wx_flow holds.
     */
    @Test
    public void aFailedPaymentShowsAsFailedWhateverTheLastWeChatAnswerWas() {
        // wx_flow is stored as 0 first so that the extra and the preference disagree; the failure
        // text then shows that the extra decides.
        SharedPreferencesUtils.init(MyApplication.getInstance()).put("wx_flow", 0);
        Intent failed = intent(PayVipResultAct.class).putExtra("flow", 1);
        PayVipResultAct result = Robolectric.buildActivity(PayVipResultAct.class, failed).setup().get();
        assertEquals("支付失败，请重新支付", ((TextView) result.findViewById(R.id.txt_pay_staus)).getText().toString());
    }
}
