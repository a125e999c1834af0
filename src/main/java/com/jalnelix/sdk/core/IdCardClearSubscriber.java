/*
 * Handles the response of a clear request: any emitted item, whatever its content, drops the
 * manager's cached idCardFields and reports "success", while errors go to onFailure.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

class IdCardClearSubscriber extends JalnelixApiManagerImpl.BaseSubscriber<Object> {
    final JalnelixApiManagerImpl outer;
    final JalnelixAPICallBack callback;

    IdCardClearSubscriber(JalnelixApiManagerImpl manager, JalnelixAPICallBack apiCallBack) {
        manager.super();
        this.outer = manager;
        this.callback = apiCallBack;
    }

    @Override
    public void onCustomerError(CustomerThrowable throwable) {
        this.callback.onFailure(throwable);
    }

    @Override
    public void onNext(Object item) {
        // Cleared before the callback runs, so callback code already sees null.
        this.outer.idCardFields = null;
        this.callback.onResponse("success");
    }
}
