/*
 * Handles the user info load that initialises a session. Success saves the SIP info, starts an OSS
 * token load whose result is ignored, starts the SDK config load and reports "success". Failure
 * reports to onFailure and clears the manager's userInitialized flag, which QuitSubscriber checks
 * before tearing down the session.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.SipInfoData;

class UserInfoSubscriber extends JalnelixApiManagerImpl.BaseSubscriber {
    final JalnelixApiManagerImpl outer;
    final JalnelixAPICallBack callback;

    UserInfoSubscriber(JalnelixApiManagerImpl manager, JalnelixAPICallBack apiCallBack) {
        manager.super();
        this.outer = manager;
        this.callback = apiCallBack;
    }

    @Override
    public void onNext(Object item) {
        onSuccess((SipInfoData) item);
    }

    @Override
    public void onCustomerError(CustomerThrowable throwable) {
        Logger2.debug("Jalnelix", "init user info failure");
        this.callback.onFailure(throwable);
        // Cleared after the callback runs, so the callback still sees the previous value.
        this.outer.userInitialized = false;
    }

    public void onSuccess(SipInfoData data) {
        this.outer.saveSipInfo(data);
        Logger2.debug("Jalnelix", "init user info success");
        this.outer.getOssToken(new UserInfoCallback(this), true);
        this.outer.initSdkConfig();
        this.callback.onResponse("success");
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.outer.pendingRequests.remove("initUserInfo");
    }
}
