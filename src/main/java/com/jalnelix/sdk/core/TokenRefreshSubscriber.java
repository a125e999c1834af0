/*
 * Completes an access token refresh. A usable result is saved in TokenStore and restarts
 * TokenRefreshTimer with the new expiry, then the callback is told "success". Errors go to
 * onFailure, and completion removes "getAccessToken" from pendingRequests.
 */
package com.jalnelix.sdk.core;

import android.text.TextUtils;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.TokenInfoData;

class TokenRefreshSubscriber extends JalnelixApiManagerImpl.BaseSubscriber {
    final JalnelixApiManagerImpl outer;
    final JalnelixAPICallBack callback;

    TokenRefreshSubscriber(JalnelixApiManagerImpl manager, JalnelixAPICallBack apiCallBack) {
        manager.super();
        this.outer = manager;
        this.callback = apiCallBack;
    }

    @Override
    public void onNext(Object item) {
        onSuccess((TokenInfoData) item);
    }

    @Override
    public void onCustomerError(CustomerThrowable throwable) {
        this.callback.onFailure(throwable);
    }

    public void onSuccess(TokenInfoData data) {
        // A null result or an empty expiresIn skips saving, yet "success" is still reported below.
        if ((data != null) && (!TextUtils.isEmpty(data.getExpiresIn()))) {
            TokenStore.getInstance().saveToken(data);
            // An expiresIn of "7200" starts the check with 7200L; a non-numeric value makes
            // parseLong throw after the token was already saved.
            TokenRefreshTimer.getInstance().startTokenCheck(Long.parseLong(data.getExpiresIn()));
            Logger2.debug("Jalnelix", "refresh token success");
        }
        this.callback.onResponse("success");
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.outer.pendingRequests.remove("getAccessToken");
    }
}
