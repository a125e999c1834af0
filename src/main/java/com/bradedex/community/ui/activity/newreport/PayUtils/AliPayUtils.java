/*
 * Keeps one lazily created instance. setAliPay checks the order string first, runs the pay call
 * off the UI thread, and then reduces the outcome to a single PayInterface callback.
 */
package com.bradedex.community.ui.activity.newreport.PayUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bradedex.community.payment.alipay.PayResult;

import java.util.Map;

/**
 * Pays a server-signed Alipay order string. payV2 blocks, so it runs on a worker thread; the
 * result is handed to the PayInterface on the UI thread: "9000" paid, "6001" cancelled, anything
 * else failed.
 */
public class AliPayUtils {

    private static AliPayUtils instance;

    public static AliPayUtils getInstance() {
        if (instance == null) {
            instance = new AliPayUtils();
        }
        return instance;
    }

    /**
     * The activity must be non-null: it is used both to run the pay task and to post the result
     * back.
     */
    public void setAliPay(final Activity activity, final String orderInfo, final PayInterface payInterface) {
        // A null or empty order never starts a thread and reports payError at once.
        if (TextUtils.isEmpty(orderInfo)) {
            activity.runOnUiThread(() -> payInterface.payError());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    status = new PayResult(result).getResultStatus();
                } catch (Exception e) {
                    status = null;
                }
                // The status is copied into a final local because the inner Runnable can only
                // capture effectively final values.
                final String resultStatus = status;
                // All callbacks are posted to the UI thread, so implementations may update views
                // directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            payInterface.paySuccess("alipay");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            payInterface.payCancel();
                        } else {
                            payInterface.payError();
                        }
                    }
                });
            }
        }).start();
    }
}
