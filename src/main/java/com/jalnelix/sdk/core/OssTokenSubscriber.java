/*
 * Receives the result of an OSS token load and fans it out to the callbacks queued in the
 * manager's pendingOssCallbacks. On success the token is stored in OssTokenHolder,
 * OssServiceManager initialisation starts on a separate thread, and the queued callbacks get the
 * data. On error they get the throwable.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.OssTokenData;
import com.jalnelix.storage.OssTokenHolder;

import io.reactivex.schedulers.Schedulers;

class OssTokenSubscriber extends JalnelixApiManagerImpl.BaseSubscriber {
    final JalnelixApiManagerImpl outer;

    OssTokenSubscriber(JalnelixApiManagerImpl manager) {
        manager.super();
        this.outer = manager;
    }

    @Override
    public void onNext(Object item) {
        onSuccess((OssTokenData) item);
    }

    @Override
    public void onCustomerError(CustomerThrowable throwable) {
        Logger2.debug("Jalnelix", "load oss token error");
        this.outer.dispatchOssResult(null, throwable, this.outer.pendingOssCallbacks);
    }

    public void onSuccess(OssTokenData data) {
        Logger2.debug("Jalnelix", "load oss token success");
        OssTokenHolder.getInstance().setTokenData(data);
        // scheduleDirect returns at once, so the dispatch below does not wait for the
        // initialisation to finish.
        Schedulers.newThread().scheduleDirect(new OssTokenRunnable(this));
        this.outer.dispatchOssResult(data, null, this.outer.pendingOssCallbacks);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Completion resets the manager's loading flag and drops the "getOssToken" entry from
        // pendingRequests.
        this.outer.ossTokenLoading = false;
        this.outer.pendingRequests.remove("getOssToken");
    }
}
