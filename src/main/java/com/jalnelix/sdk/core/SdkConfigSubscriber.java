/*
 * Stores a DepartmentConfig result as the SIP config in TransportConfig. It takes no callback, so
 * a failure is only logged. Completion clears TransportConfig.initialized and removes the
 * "sdkConfig" entry from pendingRequests.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.TransportConfig;
import com.jalnelix.sdk.config.DepartmentConfig;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

class SdkConfigSubscriber extends JalnelixApiManagerImpl.BaseSubscriber {
    final JalnelixApiManagerImpl outer;

    SdkConfigSubscriber(JalnelixApiManagerImpl manager) {
        manager.super();
        this.outer = manager;
    }

    @Override
    public void onNext(Object item) {
        onSuccess((DepartmentConfig) item);
    }

    public void onSuccess(DepartmentConfig config) {
        TransportConfig.getInstance().setSipConfig(config);
    }

    @Override
    public void onCustomerError(CustomerThrowable throwable) {
        Logger2.error(throwable.getMessage());
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Static flag reset on completion, after onNext has stored the config.
        TransportConfig.initialized = false;
        this.outer.pendingRequests.remove("sdkConfig");
    }
}
