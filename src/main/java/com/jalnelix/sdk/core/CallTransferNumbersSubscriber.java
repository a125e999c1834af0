/*
 * Passes the numbers list from a CallTransferNumberData result to the callback, and forwards
 * CustomerThrowable errors to its onFailure unchanged.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.CallTransferNumberData;

class CallTransferNumbersSubscriber extends JalnelixApiManagerImpl.BaseSubscriber {
    final JalnelixApiManagerImpl outer;
    final JalnelixAPICallBack callback;

    CallTransferNumbersSubscriber(JalnelixApiManagerImpl manager, JalnelixAPICallBack apiCallBack) {
        // BaseSubscriber is an inner class of JalnelixApiManagerImpl, so this qualified super call
        // binds the subscriber to the given manager instance.
        manager.super();
        this.outer = manager;
        this.callback = apiCallBack;
    }

    @Override
    public void onNext(Object item) {
        onSuccess((CallTransferNumberData) item);
    }

    @Override
    public void onCustomerError(CustomerThrowable throwable) {
        this.callback.onFailure(throwable);
    }

    public void onSuccess(CallTransferNumberData data) {
        this.callback.onResponse(data.getNumbers());
    }
}
