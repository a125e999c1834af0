/*
 * Lets Retrofit service methods return LiveData. get answers only for LiveData return types. For
 * those it returns a LiveDataCallAdapter, built from the inner type and a flag saying whether that
 * type is ApiResponse. For any other type it returns null, so Retrofit goes on to its other
 * adapter factories.
 */
package com.bradedex.community.ui.activity.payment.pet.net;

import android.arch.lifecycle.LiveData;
import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Nullable
    @Override
    public CallAdapter<?, ?> get(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
        Class<?> rawType = getRawType(type);
        if (rawType != LiveData.class) {
            return null;
        }
        // For LiveData<ApiResponse<Object>>, observeType is ApiResponse<Object>, rawObserveType is
        // ApiResponse and hasWrap is true.
        Type observeType = getParameterUpperBound(0, (ParameterizedType) type);
        Class<?> rawObserveType = getRawType(observeType);
        boolean hasWrap = rawObserveType == ApiResponse.class ? true : false;
        // The inner type must carry type arguments itself, so a return type like LiveData<String>
        // is rejected here.
        if (!(observeType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        return new LiveDataCallAdapter<>(observeType, hasWrap);
    }
}
