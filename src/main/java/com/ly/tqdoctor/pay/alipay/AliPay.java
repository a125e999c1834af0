/*
 * Pays an Alipay order string that was built elsewhere and maps the SDK's result onto four
 * callbacks. doPay first checks the context and the order. It then runs PayTask.payV2 on a new
 * thread, because that call blocks until the payment screen returns. The result map is posted
 * through a main-looper Handler to deliver, so every result after the SDK call reaches the
 * callback on the main thread. The early rejection in doPay instead calls back at once, on the
 * caller's thread.
 */
package com.ly.tqdoctor.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment of a server-signed order string. Error codes: 1 result not readable, 2 payment
 * failed, 3 network error.
 */
public class AliPay {

    public static final int ERROR_RESULT = 1;
    public static final int ERROR_PAY = 2;
    public static final int ERROR_NETWORK = 3;

    private final Context context;
    private final String payInfo;
    private final AliPayResultCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface AliPayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    public AliPay(Context context, String payInfo, AliPayResultCallBack callBack) {
        this.context = context;
        this.payInfo = payInfo;
        this.callBack = callBack;
    }

    public void doPay() {
        // PayTask needs an Activity, so an application context or an empty order fails at once
        // with ERROR_PAY.
        if (!(context instanceof Activity) || TextUtils.isEmpty(payInfo)) {
            if (callBack != null) callBack.onError(ERROR_PAY);
            return;
        }
        new Thread(() -> {
            Map<String, String> result;
            try {
                result = new PayTask((Activity) context).payV2(payInfo, true);
            } catch (Exception e) {
                // Any exception from the SDK becomes a null result, which deliver reports as
                // ERROR_RESULT.
                result = null;
            }
            // Copied into a final local so the posted lambda can capture it.
            final Map<String, String> r = result;
            handler.post(() -> deliver(r));
        }).start();
    }

    private void deliver(Map<String, String> result) {
        // With no callback, the result is dropped.
        if (callBack == null) return;
        String status = result == null ? null : result.get("resultStatus");
        // A missing or empty resultStatus counts as unreadable, not as failed.
        if (TextUtils.isEmpty(status)) {
            callBack.onError(ERROR_RESULT);
            return;
        }
        // Statuses not listed fall to default; for example, "4000" reports ERROR_PAY.
        switch (status) {
            case "9000":
                callBack.onSuccess();
                break;
            case "8000":
            case "6004":
                callBack.onDealing();
                break;
            case "6001":
                callBack.onCancel();
                break;
            case "6002":
                callBack.onError(ERROR_NETWORK);
                break;
            default:
                callBack.onError(ERROR_PAY);
                break;
        }
    }
}
