/*
 * Turns a Retrofit Call into a LiveData that starts the request when it first becomes active and
 * posts the outcome. responseType tells Retrofit which body type its converter must produce, and
 * hasWrap decides what a failure posts.
 */
package com.bradedex.community.ui.activity.payment.pet.net;

import android.arch.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the call once the LiveData gets its first observer and posts the reply. With hasWrap the
 * reply is an ApiResponse; a failed call posts ApiResponse(CODE_ERROR, message).
 */
public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<R>> {
    private final Type responseType;
    private final boolean hasWrap;

    public LiveDataCallAdapter(Type responseType, boolean hasWrap) {
        this.responseType = responseType;
        this.hasWrap = hasWrap;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<R> adapt(final Call<R> call) {
        return new LiveData<R>() {
            private final AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                // compareAndSet lets only the first activation enqueue the call. Later observers
                // or re-activations get the posted value without a second request.
                if (!started.compareAndSet(false, true)) {
                    return;
                }
                call.enqueue(new Callback<R>() {
                    @Override
                    public void onResponse(Call<R> call, Response<R> response) {
                        // Retrofit's body() is null for a non-2xx reply, so null is posted in that
                        // case.
                        postValue(response.body());
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onFailure(Call<R> call, Throwable t) {
                        // Without hasWrap a failure posts null, the same as an empty reply.
                        postValue(hasWrap ? (R) new ApiResponse<>(ApiResponse.CODE_ERROR, t.getMessage()) : null);
                    }
                });
            }
        };
    }
}
