/*
 * Handles a SIP info load. The data is saved on the manager, and an OSS token load is started with
 * a callback that ignores its result. The caller is then told "success" whatever that token load
 * returns. Completion removes the "loadUserInfo" entry from pendingRequests.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.SipInfoData;

class SipInfoSubscriber extends JalnelixApiManagerImpl.BaseSubscriber {
    final JalnelixApiManagerImpl outer;
    final JalnelixAPICallBack callback;

    SipInfoSubscriber(JalnelixApiManagerImpl manager, JalnelixAPICallBack apiCallBack) {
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
        this.callback.onFailure(throwable);
    }

    public void onSuccess(SipInfoData data) {
        this.outer.saveSipInfo(data);
        this.outer.getOssToken(new SipInfoCallback(this), true);
        this.callback.onResponse("success");
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.outer.pendingRequests.remove("loadUserInfo");
    }
}
