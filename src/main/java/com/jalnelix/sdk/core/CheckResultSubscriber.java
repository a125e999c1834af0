/*
 * Turns a check request into a yes/no answer for the callback. A successful response yields true,
 * and code 40018 yields false whether it arrives as a response code or as a CustomerThrowable
 * code. Any other outcome becomes onFailure.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.DDHttpResponse;

class CheckResultSubscriber extends JalnelixApiManagerImpl.BaseSubscriber {
    final JalnelixApiManagerImpl outer;
    final JalnelixAPICallBack callback;

    CheckResultSubscriber(JalnelixApiManagerImpl manager, JalnelixAPICallBack apiCallBack) {
        manager.super();
        this.outer = manager;
        this.callback = apiCallBack;
    }

    @Override
    public void onNext(Object item) {
        onSuccess((DDHttpResponse) item);
    }

    @Override
    public void onCustomerError(CustomerThrowable throwable) {
        if (throwable.getCode() == 40018) {
            this.callback.onResponse(Boolean.valueOf(false));
        } else {
            this.callback.onFailure(throwable);
        }
    }

    public void onSuccess(DDHttpResponse response) {
        if (response.isSuccess()) {
            this.callback.onResponse(Boolean.valueOf(true));
        } else {
            String code = response.getCode();
            // Compared as a string, so a null code simply falls through to the failure branch.
            if ("40018".equals(code)) {
                this.callback.onResponse(Boolean.valueOf(false));
            } else {
                // Default used when the response code is not a parseable integer: "500" becomes
                // 500, while "abc" or a null code makes parseInt throw and leaves 1000.
                int errorCode = 1000;
                try {
                    errorCode = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                this.callback.onFailure(new CustomerThrowable(null, errorCode, response.getMessage()));
            }
        }
    }
}
