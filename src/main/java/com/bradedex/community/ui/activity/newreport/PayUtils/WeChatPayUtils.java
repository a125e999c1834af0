package com.bradedex.community.ui.activity.newreport.PayUtils;

import android.app.Activity;

import com.bradedex.community.bean.ParameterBean;
import com.bradedex.community.payment.weixin.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Sends a WeChat pay request. As for the electricity bill, the WeChat parameters come as JSON in
 * the aliPay field. WeChat answers through WXPayEntryActivity; here only a request that can't be
 * sent (no WeChat, bad parameters) is reported, as an error.
 */
public class WeChatPayUtils {

    private static WeChatPayUtils instance;

    public static WeChatPayUtils getInstance() {
        if (instance == null) {
            instance = new WeChatPayUtils();
        }
        return instance;
    }

    public void setWeChatPay(ParameterBean bean, PayInterface payInterface, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null, false);
        api.registerApp(Constants.APP_ID);
        if (bean == null || !api.isWXAppInstalled()) {
            payInterface.payError();
            return;
        }
        try {
            JSONObject json = new JSONObject(bean.getAliPay());
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = "Sign=WXPay";
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            if (!api.sendReq(req)) {
                payInterface.payError();
            }
        } catch (Exception e) {
            payInterface.payError();
        }
    }
}
