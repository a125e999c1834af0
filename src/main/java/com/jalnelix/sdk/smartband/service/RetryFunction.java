package com.jalnelix.sdk.smartband.service;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Handler for retryWhen: it decides per error whether the source call is resubscribed.
 */
class RetryFunction implements Function<Flowable<Throwable>, Publisher<?>> {

    /**
     * Construct a retry function.
     * @param manager           the SDK instance
     * @param eventName         name of the event we're listening to
     * @param maxAttempts       maximum number of attempts
     * @param dispatcher        events dispatcher
     * @param expected          event check value
     */
    RetryFunction(BandServiceManager manager, String eventName,
                  int maxAttempts,
                  RequestDispatcher dispatcher, Object expected) {
        this.manager = manager;
        this.eventName = eventName;
        this.maxAttempts = maxAttempts;
        this.dispatcher = dispatcher;
        this.expected = expected;
    }

    /**
     * Retries
     * @param o  Flowable<Throwable>
     * @return  Publisher<?>
     */
    @Override
    public Publisher<?> apply(Flowable<Throwable> o) {
        return retry(o);
    }

    /**
     * Retries
     * @param delayThrowableFlowable    Flowable<Throwable>
     * @return  Publisher<?>
     */
    Publisher<?> retry(Flowable<Throwable> delayThrowableFlowable) {
        // apply is called once per subscription by retryWhen, not once per error, so attempts is
        // counted for each error before the handler decides whether to retry.
        final Function<Throwable, Flowable<?>> errorHandler = new RetryErrorHandler(this);
        return delayThrowableFlowable.flatMap(new Function<Throwable, Flowable<?>>() {
            @Override
            public Flowable<?> apply(Throwable throwable) throws Exception {
                attempts++;
                return errorHandler.apply(throwable);
            }
        });
    }

    final BandServiceManager manager;
    final String eventName;
    final int maxAttempts;
    final RequestDispatcher dispatcher;
    final Object expected;

    int attempts;
}
