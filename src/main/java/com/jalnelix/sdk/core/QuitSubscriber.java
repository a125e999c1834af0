/*
 * Completes a quit request. On success the local session is torn down only if the manager had
 * initialised a user, and the callback gets "success" in either case. Errors go to onFailure, and
 * completion removes the "quit" entry from pendingRequests.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

import java.util.List;

class QuitSubscriber extends JalnelixApiManagerImpl.BaseSubscriber {
    final JalnelixApiManagerImpl outer;
    final JalnelixAPICallBack callback;

    QuitSubscriber(JalnelixApiManagerImpl manager, JalnelixAPICallBack apiCallBack) {
        manager.super();
        this.outer = manager;
        this.callback = apiCallBack;
    }

    @Override
    public void onNext(Object item) {
        // The list content is never read; the cast only requires the item to be a List.
        onSuccess((List) item);
    }

    @Override
    public void onCustomerError(CustomerThrowable throwable) {
        this.callback.onFailure(throwable);
    }

    public void onSuccess(List list) {
        Logger2.debug("Jalnelix", "quit success");
        if (this.outer.userInitialized) {
            TokenStore.getInstance().clearToken();
            this.outer.clearRequest();
            this.outer.resetSdkState();
        }
        this.callback.onResponse("success");
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.outer.pendingRequests.remove("quit");
    }
}
