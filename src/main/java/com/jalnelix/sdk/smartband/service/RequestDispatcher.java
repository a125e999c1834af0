/*
 * Routes results from the manager's event subject to per-name subjects and turns them into
 * Flowables that callers wait on. subscribeEvents must be active for anything to arrive: it
 * forwards each result to the subject registered under its key, and only listenFor creates such
 * subjects, so results for names nobody listened to are dropped. Listeners see only results
 * emitted after they subscribe. Error results become Flowable errors, and a listener with a
 * positive timeout fails with a not-connected or timeout error when nothing arrives in time.
 * dispatch and fail feed results back into the event stream after a short delay.
 */
package com.jalnelix.sdk.smartband.service;

import com.jalnelix.sdk.smartband.SmartBandResult;
import com.jalnelix.sdk.smartband.exception.SmartBandException;
import com.jalnelix.sdk.smartband.exception.TimeoutException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * 请求分发器
 */
public class RequestDispatcher {

    // no operation consumer
    static final NoOpConsumer noOpConsumer = new NoOpConsumer<>();

    // manage hooks for specific command results
    private final HashMap<String, Subject> subjectsByName = new HashMap<>();

    // main subscription
    private Disposable subscription;

    // events delay in ms
    private int dispatchDelayMs = 200;

    // default timeout in seconds
    private int defaultTimeout = 6;

    private final BandServiceManager manager;

    /**
     * Construct a dispatcher
     * @param manager   the backend manager
     */
    public RequestDispatcher(BandServiceManager manager) {
        this.manager = manager;
    }

    /**
     * Synchronized because listeners and the routing subscription may call it from different
     * threads; with create false it never adds a subject.
     */
    private synchronized Subject subjectFor(String name, boolean create) {
        Subject subject = subjectsByName.get(name);

        if (subject == null && create) {
            subject = PublishSubject.create().toSerialized();
            subjectsByName.put(name, subject);
        }

        return subject;
    }

    public static <T> NoOpConsumer<T> getNoOpConsumer() {
        return noOpConsumer;
    }

    /**
     * Fetch an error after timeout
     */
    private <T> Flowable<T> timeoutError() {
        // The Callable defers building the error until the timeout fires, so the connection is
        // checked then: code 2003 when the device is disconnected, otherwise a TimeoutException.
        return Flowable.error(new Callable<Throwable>() {
            Throwable createError() {
                if (!manager.isDeviceConnected()) {
                    return new SmartBandException(2003, "设备未连接");
                } else {
                    return new TimeoutException("请求超时");
                }
            }

            @Override
            public Throwable call() {
                return createError();
            }
        });
    }

    /**
     * Gets default timeout
     * @return  int
     */
    public int getDefaultTimeout() {
        return defaultTimeout;
    }

    /**
     * Makes a request into events
     * @param event     event name
     * @param <T>       result type
     * @return          a flowable
     */
    <T> Flowable<T> request(String event) {
        // One result within defaultTimeout seconds, 6 unless changed.
        return listenFor(event, true, defaultTimeout);
    }

    /**
     * Listenes for result
     * @param name              event name
     * @param once              whether to take only the first result
     * @param timeoutSeconds    timeout in seconds
     */
    <T> Flowable<T> listenFor(String name, boolean once, int timeoutSeconds) {
        // subscribe the subject to listen to possible results from the event
        Flowable<SmartBandResult> hook = subjectFor(name, true)
                .ofType(SmartBandResult.class)
                .toFlowable(BackpressureStrategy.BUFFER)
                .filter(new ResultNameFilter(name));

        if (once) {
            // With once the stream completes after the first matching result, so its timeout only
            // covers waiting for that one.
            hook = hook.take(1);
        }

        Flowable<T> takeResult = hook.flatMap(new Function<SmartBandResult, Publisher<T>>() {
            public Publisher<T> toPublisher(SmartBandResult smartBandResult) {
                // Error results end the stream with their error; success results emit their data
                // under an unchecked cast, so a wrong T fails only where the value is used.
                return smartBandResult != null && !smartBandResult.isError() ?
                        Flowable.just((T) smartBandResult.getData()) :
                        (Flowable<T>) Flowable.error(smartBandResult.getError());
            }

            @Override
            public Publisher<T> apply(SmartBandResult o) {
                return toPublisher(o);
            }
        });

        if (timeoutSeconds > 0) {
            // The timeout covers the first result and each gap after it; with 6 seconds and no
            // result, the stream switches to timeoutError's error after 6 s.
            return takeResult.timeout(timeoutSeconds, TimeUnit.SECONDS, timeoutError());
        } else {
            return takeResult;
        }
    }

    void dispatch(SmartBandResult result) {
        // delay uses RxJava's computation scheduler, so the result is published about 200 ms later
        // off the calling thread, by which time a listener subscribed right after this call is in
        // place.
        Flowable.just(result)
                .delay(dispatchDelayMs, TimeUnit.MILLISECONDS)
                .doOnNext(new Consumer<SmartBandResult>() {
                    public void handle(SmartBandResult result) {
                        manager.getEventSubject().onNext(result);
                    }

                    @Override
                    public void accept(SmartBandResult o) {
                        handle(o);
                    }
                }).subscribe();
    }

    void checkCode(String name, int code) {
        if (code != 200) {
            // For example code 500 dispatches an error result under name with code 2001 and
            // message "code = 500".
            fail(name, String.format("code = %d", code));
        }
    }

    void fail(String key, String message) {
        dispatch(SmartBandResult.<Boolean>error(key, 2001, message));
    }

    void subscribeEvents() {
        // Repeated calls keep a single routing subscription.
        if (subscription == null) {
            // Errors from the event subject go to the no-op consumer and are ignored.
            subscription = manager.getEventSubject().subscribe(new Consumer<SmartBandResult>() {
                public void handle(SmartBandResult result) {
                    String name = result.getKey();
                    Subject subject = subjectFor(name, false);
                    if (subject != null) {
                        subject.onNext(result);
                    }
                }

                @Override
                public void accept(SmartBandResult o) {
                    handle(o);
                }
            }, getNoOpConsumer());
        }
    }

    void unsubscribeEvents() {
        // Listeners already holding subjects receive nothing further afterwards, so they end only
        // by timeout or disposal.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;
        synchronized (this) {
            subjectsByName.clear();
        }
    }

    static class NoOpConsumer<T> implements Consumer<T> {
        @Override
        public void accept(T t) {}
    }

    private static class ResultNameFilter implements Predicate {

        private final String eventName;

        /**
         * Constructs a predicate to filter out by event name.
         * @param eventName name of the event
         */
        public ResultNameFilter(String eventName) {
            this.eventName = eventName;
        }

        public boolean matches(SmartBandResult result) {
            // Matches only a non-null result whose key equals the name exactly.
            return result != null && eventName != null && eventName.equals(result.getKey());
        }

        @Override
        public boolean test(Object o) {
            return matches((SmartBandResult) o);
        }
    }
}
