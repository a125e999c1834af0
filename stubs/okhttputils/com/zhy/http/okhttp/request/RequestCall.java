/*
 * Enqueues on the shared client, parses on okhttp's thread, closes the response either way and
 * posts the outcome to the main looper.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in (okhttputils is not served): runs one request and reports to the callback on the
 * main thread, as the library does.
 */
public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call = OkHttpUtils.client().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(c, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call c, Response response) {
                T result;
                try {
                    // Every callback gets id 0.
                    result = callback.parseNetworkResponse(response, 0);
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(c, e, 0);
                        }
                    });
                    return;
                } finally {
                    response.close();
                }
                final T answer = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(answer, 0);
                    }
                });
            }
        });
    }
}
