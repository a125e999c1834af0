package com.jalnelix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * Waits for an SDK callback: its requests run on the io thread and answer on the main looper.
 */
public final class LockTestSupport {

    private LockTestSupport() {
    }

    public interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void awaitTrue(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.holds()) {
            throw new AssertionError("condition did not hold in time");
        }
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

        /** Runs the main looper until the callback was called (at most 10 s). */
        public Result<T> await() {
            awaitTrue(new Condition() {
                @Override
                public boolean holds() {
                    return done;
                }
            });
            return this;
        }
    }
}
