/*
 * Decides, for each failure counted by RetryFunction, whether callWithRetry resubscribes: emitting
 * an item retries, an error stops.
 */
package com.jalnelix.sdk.smartband.service;

import com.jalnelix.sdk.smartband.exception.SmartBandException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

class RetryErrorHandler implements Function<Throwable, Flowable<?>> {

    /**
     * Construct a retry error handler
     */
    RetryErrorHandler(RetryFunction retryFunction) {
        this.retryFunction = retryFunction;
    }

    /**
     * Handles error
     * @param throwable Throwable error
     */
    @Override
    public Flowable<?> apply(Throwable throwable) {
        // Only SmartBandException code 2002, as thrown by failIfConnecting, can be retried; any
        // other error fails at once.
        boolean should = throwable instanceof SmartBandException
                && ((SmartBandException) throwable).getErrorCode() == 2002;

        // Skips waiting when the state the event would report already holds.
        if (should && retryFunction.eventName.equals("connectState") &&
                retryFunction.manager.isDeviceConnected()) {
            // connection already established, retry immediately
            return Flowable.just("");
        }

        if (should && retryFunction.eventName.equals("sdkAuthResult") &&
                retryFunction.manager.getAuthStatus() == 200) {
            return Flowable.just("");
        }

        if (should && retryFunction.attempts < retryFunction.maxAttempts) {
            // wait for the expected event before retrying
            int waitFor = Math.max(retryFunction.dispatcher.getDefaultTimeout() / 3, 2);
            // Waits for eventName to carry the expected value; with default timeout 6, waitFor is
            // max(6 / 3, 2) = 2 seconds, after which the original error ends retrying.
            return retryFunction.dispatcher.listenFor(retryFunction.eventName, false, -1)
                    .filter(new EqualsPredicate(this))
                    .timeout(waitFor, TimeUnit.SECONDS, Flowable.error(throwable))
                    .take(1);
        }

        return Flowable.error(throwable);
    }

    final RetryFunction retryFunction;
}
