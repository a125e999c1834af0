package com.bradedex.community.payment.alipay;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2: resultStatus ("9000" paid, "8000" processing, ...),
 * and result (the text to verify).
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
