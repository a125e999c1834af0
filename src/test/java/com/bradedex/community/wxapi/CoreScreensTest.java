/*
 * Starts the WeChat pay entry screen with an intent shaped like the one WeChat sends and checks
 * which result screen it opens next. A separate test loads the evaluation web page. weChatAnswer
 * writes a PayResp into a Bundle and adds the message extras the open SDK reads: content, SDK
 * version, app package, a checksum over those three, and the pay command type. The doctor test
 * first marks the payment in shared preferences, which routes the cancelled answer to the doctor's
 * result screen instead.
 */
package com.bradedex.community.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.ui.activity.evaluation.WebEvaluationActivity;
import com.bradedex.community.ui.activity.payment.PaymentResultActivity;
import com.ly.tqdoctor.activity.PayVipResultAct;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Core's screens: the WeChat pay answer and the evaluation page. */
@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {

    /** WeChat's answer to a payment (errCode as BaseResp.ErrCode), as WeChat starts the pay entry with it. */
    public static Intent weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        // errCode is the only response field set; both pay tests pass ERR_USER_CANCEL.
        resp.errCode = errCode;
        android.os.Bundle answer = new android.os.Bundle();
        // toBundle writes the response fields into the bundle, which are then added as intent
        // extras.
        resp.toBundle(answer);
        String content = "weixin://sendresp", wx = "com.tencent.mm";
        // The checksum is computed from the same content, SDK version and package that go into the
        // intent. All four must change together, or they no longer agree.
        return new Intent(MyApplication.getInstance(), WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", wx)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, wx))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    @Test
    public void cancelledWeChatPayShowsTheUnpaidResult() {
        // No doctor flag is stored, so the cancelled answer goes to the general result screen with
        // state "0".
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", ((PayBean) next.getSerializableExtra("bean")).getState());
        assertEquals(true, entry.isFinishing());
    }

    @Test
    public void cancelledDoctorPayGoesToTheDoctorsResultAsFailed() {
        // Storing doctor_wx_pay under doctor_pay_pay routes the same cancelled answer to
        // PayVipResultAct.
        SharedPreferencesUtils.init(MyApplication.getInstance()).put("doctor_pay_pay", "doctor_wx_pay");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayVipResultAct.class.getName(), next.getComponent().getClassName());
        // flow 1 is both passed as an extra and stored under wx_flow.
        assertEquals(1, next.getIntExtra("flow", -1));
        assertEquals(1, SharedPreferencesUtils.init(MyApplication.getInstance()).getInt("wx_flow"));
    }

    @Test
    public void evaluationPageLoadsItsUrlAndAsksTheCallerToReload() {
        Intent intent = new Intent(MyApplication.getInstance(), WebEvaluationActivity.class)
                .putExtra("url", "http://127.0.0.1/evaluate").putExtra("title", "评价");
        WebEvaluationActivity page = Robolectric.buildActivity(WebEvaluationActivity.class, intent).setup().get();
        // mWebView is read directly from the activity, and Robolectric's web view shadow keeps the
        // last URL given to loadUrl.
        assertEquals("http://127.0.0.1/evaluate", shadowOf(page.mWebView).getLastLoadedUrl());
        assertEquals("评价", page.getPageTitle());
        // finish() leaves RESULT_OK as the result code returned to the caller.
        page.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
