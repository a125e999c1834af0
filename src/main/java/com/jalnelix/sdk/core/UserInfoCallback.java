/*
 * No-op callback that UserInfoSubscriber passes to getOssToken; the OSS token outcome is
 * discarded.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.OssTokenData;

class UserInfoCallback implements JalnelixAPICallBack {
    final UserInfoSubscriber outer;

    UserInfoCallback(UserInfoSubscriber subscriber) {
        this.outer = subscriber;
    }

    @Override
    public void onResponse(Object item) {
        // The cast fails with ClassCastException on any response that is not OssTokenData.
        onSuccess((OssTokenData) item);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
    }

    public void onSuccess(OssTokenData data) {
    }
}
