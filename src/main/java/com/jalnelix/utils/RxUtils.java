package com.jalnelix.utils;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.DDHttpResponse;

import org.reactivestreams.Publisher;

import java.util.ArrayList;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers of the SDK's request streams: threads, and unwrapping of the DDHttpResponse envelope.
 */
public class RxUtils {

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> FlowableTransformer<T, T> flowableIo() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * Unwraps the envelope and delivers the data on the main thread.
     */
    public static <T> FlowableTransformer<DDHttpResponse<T>, T> flowableMain() {
        return new FlowableTransformer<DDHttpResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<DDHttpResponse<T>> upstream) {
                return upstream.compose(RxUtils.<T>handleResult()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A successful answer emits its data (an empty list when it has none); any other answer fails
     * with the server's code and message.
     */
    public static <T> FlowableTransformer<DDHttpResponse<T>, T> handleResult() {
        return new FlowableTransformer<DDHttpResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<DDHttpResponse<T>> upstream) {
                return upstream.flatMap(new Function<DDHttpResponse<T>, Publisher<T>>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public Publisher<T> apply(DDHttpResponse<T> response) {
                        if (response.isSuccess()) {
                            T data = response.getData();
                            return Flowable.just(data != null ? data : (T) new ArrayList<Object>());
                        }
                        return Flowable.error(toThrowable(response));
                    }
                });
            }
        };
    }

    /**
     * For answers without data: a success emits the server's message (or "success").
     */
    public static <T extends DDHttpResponse> FlowableTransformer<T, String> checkResult() {
        return new FlowableTransformer<T, String>() {
            @Override
            public Publisher<String> apply(Flowable<T> upstream) {
                return upstream.flatMap(new Function<T, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(T response) {
                        if (response.isSuccess()) {
                            String message = response.getMessage();
                            return Flowable.just(message != null ? message : "success");
                        }
                        return Flowable.error(toThrowable(response));
                    }
                });
            }
        };
    }

    static CustomerThrowable toThrowable(DDHttpResponse response) {
        int code = 1000;
        try {
            code = Integer.parseInt(response.getCode());
        } catch (NumberFormatException e) {
            // a missing or non-numeric code stays 1000
        }
        return new CustomerThrowable(code, response.getMessage());
    }
}
