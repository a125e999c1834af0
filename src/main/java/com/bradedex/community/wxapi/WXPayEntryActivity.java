/*
 * Receives WeChat Pay results. onCreate is wrapped by ScreenAspect's around advice in the same way
 * as WXEntryActivity; it shows the result layout, creates the IWXAPI and hands it the launching
 * intent. onNewIntent hands later intents to the same api. Responses then reach onResp. Type 5
 * payments whose extData is "electric" post a PayResultEntity on EventBus. Other type 5 responses
 * open PaymentResultActivity or PayVipResultAct, depending on the "doctor_pay_pay" preference.
 * Type 19 responses open MainActivity.
 */
package com.bradedex.community.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.bradedex.community.R;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.electric.PayResultEntity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.payment.PaymentResultActivity;
import com.bradedex.community.utils.AppManager;
import com.lidroid.xutils.util.LogUtils;
import com.ly.tqdoctor.activity.PayVipResultAct;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Set only in onCreate_aroundBody0. onNewIntent dereferences it, so it relies on onCreate
     * having already run on this instance.
     */
    private IWXAPI api;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WXPayEntryActivity.java", WXPayEntryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.bradedex.community.wxapi.WXPayEntryActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 33);
    }

    // Original onCreate body, invoked through ScreenAspect's around advice
    static final void onCreate_aroundBody0(WXPayEntryActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_payment_result);
        activity.api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        // The intent is passed with this activity as handler, so any request or response it
        // carries comes back through onReq or onResp.
        activity.api.handleIntent(activity.getIntent(), activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            // The state array order must match the casts in WXPayEntryActivity$AjcClosure1.run.
            aspect.around(new WXPayEntryActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest callback before the
        // api reads it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.i("32s:"+req.transaction);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Electric payments need all three checks: a PayResp, extData exactly "electric" and type
        // 5. They skip the delay and the result screens below. For example, ERR_USER_CANCEL posts
        // a false result, while an unlisted errCode posts nothing but still reaches finish.
        if (resp instanceof PayResp && "electric".equals(((PayResp) resp).extData) && resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new PayResultEntity(true, ((PayResp) resp).extData));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new PayResultEntity(false, ((PayResp) resp).extData));
                    break;
                default:
                    break;
            }

            finish();
            return;
        }
        try {
            // Blocks the current thread for 500 ms before the response is handled. An interruption
            // is only printed, and handling goes on.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LogUtils.i("32s:"+resp.transaction);

        switch (resp.getType()) {
            case 5: {//微信支付
                //failed： -2             errCode = -2      用户取消
                // successed: 0           errCode = 0       允许
                // failed：-1              errCode = -1      不允许转账 or 失败
                www.bradedex.com.library.utils.commont.LogUtils.e("微信支付回调："+resp.errCode);
                PayBean payBean = new PayBean();
//                doctor_pay_pay  wx_pay
                Intent intent = new Intent(this,PaymentResultActivity.class);
                // The marker is read and then removed at once, so it steers only this response. A
                // null or empty value, or one not ending in "wx_pay", leads to
                // PaymentResultActivity.
                String which_page = SharedPreferencesUtils.init(this).getString("doctor_pay_pay");
                SharedPreferencesUtils.init(this).remove("doctor_pay_pay"); // one answer per doctor pay: later property pays get their own page
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // On success, the pay and pending screens tracked by AppManager are closed
                        // before the result screen opens, and the bean carries state "1".
                        AppManager.finishPay();
                        AppManager.finishPending();
                        payBean.setState("1");
                        // For example, a marker "doctor_wx_pay" ends with "wx_pay" and goes to
                        // PayVipResultAct with flow 0, while "" goes to PaymentResultActivity with
                        // the bean.
                        if (StringUtils.isEmpty(which_page) || !which_page.endsWith("wx_pay")){
                            intent.putExtra("bean", payBean);
                            startActivity(intent);
                            finish();
                        } else {
                            // The flow value is both stored as wx_flow and passed as the "flow"
                            // extra: 0 on success, 1 in the failure branch.
                            SharedPreferencesUtils.init(this).put("wx_flow",0);
                            Intent intent1 = new Intent(this, PayVipResultAct.class);
                            intent1.putExtra("flow",0);
                            this.startActivity(intent1);
                            this.finish();
                        }
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                    // Network errors and user cancels share one failure path with state "0". Any
                    // other errCode falls to default, where nothing is started and the activity
                    // stays open.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:

                        payBean.setState("0");
                        if (StringUtils.isEmpty(which_page)||!which_page.endsWith("wx_pay")){
                            intent.putExtra("bean", payBean);
                            startActivity(intent);
                            finish();
                        } else {
                            SharedPreferencesUtils.init(this).put("wx_flow",1);
                            Intent intent1 = new Intent(getBaseContext(), PayVipResultAct.class);
                            intent1.putExtra("flow",1);
                            this.startActivity(intent1);
                            this.finish();
                        }
                        break;
                    default:
                        break;
                }
            }
            break;
            case 19: {
                // Type 19 opens MainActivity whatever its errCode. Responses of any other type are
                // only logged above.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            break;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        www.bradedex.com.library.utils.commont.LogUtils.e("周期:WXPayEntryActivity  onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        www.bradedex.com.library.utils.commont.LogUtils.e("周期:WXPayEntryActivity  onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        www.bradedex.com.library.utils.commont.LogUtils.e("周期:WXPayEntryActivity  onDestroy");
    }

    /**
     * Lets the advice's Throwable, checked or not, leave onCreate unchanged despite its empty
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
