package com.jalnelix.sdk;

import com.bradedex.community.ScreenTestUtil;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * Waits for an SDK callback: its requests run on the io thread and answer on the main looper.
 */
public final class LockTestSupport {

    private LockTestSupport() {
    }

    public static final class Result<T> implements JalnelixAPICallBack<T> {
        public volatile boolean done;
        public volatile T value;
        public volatile CustomerThrowable error;

        @Override
        public void onResponse(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFailure(CustomerThrowable e) {
            error = e;
            done = true;
        }

        /** Runs the main looper until the callback was called. */
        public Result<T> await() {
            ScreenTestUtil.idleUntil(() -> done);
            return this;
        }
    }
}
