/*
 * Sends WeChat payment requests built from a server-made order and turns WeChat's answer into
 * callbacks. init must run before getInstance, which returns null until then. init builds the
 * WXAPI on the application context and registers the app id. doPay checks that WeChat is installed
 * and new enough, then parses the JSON order into a PayReq. It rejects the order if any of the
 * seven fields is empty, writes the preference marker and sends the request. The answer arrives
 * later through onResp, which reports to the callback that doPay saved and then clears it.
 */
package com.ly.tqdoctor.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * WeChat payment of a server-made order (JSON with appid, partnerid, prepayid, package, noncestr,
 * timestamp, sign). Error codes: 1 WeChat missing or too old, 2 bad parameters, 3 payment failed.
 * WeChat answers the app's WXPayEntryActivity, which opens the doctor's result page while
 * "doctor_pay_pay" (set here as the pay is sent) ends in "wx_pay".
 */
public class WeChatPay {

    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    private static WeChatPay instance;

    private final IWXAPI wxApi;
    private final Context context;
    /**
     * Only the latest doPay's callback is kept. A second doPay before an answer replaces the
     * first, so the earlier caller is never told.
     */
    private WXPayResultCallBack callBack;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WeChatPay(Context context, String wxAppId) {
        // Keeping the application context stops the static singleton from holding on to an
        // activity.
        this.context = context.getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        wxApi.registerApp(wxAppId);
    }

    public static void init(Context context, String wxAppId) {
        // Each call builds a new instance and registers again; a caller still holding the old
        // instance keeps its pending callback there.
        instance = new WeChatPay(context, wxAppId);
    }

    public static WeChatPay getInstance() {
        return instance;
    }

    public IWXAPI getWXApi() {
        return wxApi;
    }

    public void doPay(String payParam, WXPayResultCallBack callBack) {
        this.callBack = callBack;
        // Build.PAY_SUPPORTED_SDK_INT is the lowest WeChat API level that supports payment; below
        // it, or with no WeChat at all, NO_OR_LOW_WX is reported.
        if (!wxApi.isWXAppInstalled() || wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            if (callBack != null) callBack.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            // optString gives "" for a missing key, so a missing field fails the emptiness check
            // below rather than throwing. Only text that is not a JSON object reaches the catch.
            JSONObject param = new JSONObject(payParam);
            req.appId = param.optString("appid");
            req.partnerId = param.optString("partnerid");
            req.prepayId = param.optString("prepayid");
            req.packageValue = param.optString("package");
            req.nonceStr = param.optString("noncestr");
            req.timeStamp = param.optString("timestamp");
            req.sign = param.optString("sign");
        } catch (Exception e) {
            req = null;
        }
        // All seven fields are needed; an order missing only sign, for example, still reports
        // ERROR_PAY_PARAM.
        if (req == null || TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.partnerId)
                || TextUtils.isEmpty(req.prepayId) || TextUtils.isEmpty(req.packageValue)
                || TextUtils.isEmpty(req.nonceStr) || TextUtils.isEmpty(req.timeStamp)
                || TextUtils.isEmpty(req.sign)) {
            if (callBack != null) callBack.onError(ERROR_PAY_PARAM);
            return;
        }
        // The marker is written only after every check passes, so it is set only for a request
        // that is actually sent.
        SharedPreferencesUtils.init(context).put("doctor_pay_pay", "doctor_wx_pay");
        wxApi.sendReq(req);
    }

    /**
     * WeChat's answer: 0 paid, -2 cancelled, anything else failed.
     */
    public void onResp(int errCode) {
        // Also returns when the answer has already been delivered, because the callback was
        // cleared then.
        if (callBack == null) return;
        if (errCode == 0) {
            callBack.onSuccess();
        } else if (errCode == -2) {
            callBack.onCancel();
        } else {
            callBack.onError(ERROR_PAY);
        }
        // Clearing the callback makes a repeated answer for the same request do nothing.
        callBack = null;
    }
}
