/*
 * Implements OnHttpLoadingListener for LoadData ids with three empty callbacks, so a caller can
 * subclass it and override only the start, completion or error event it needs.
 */
package com.bradedex.community.ui.fitment.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.network.OnHttpLoadingListener;

public class SimpleHttpLoadingListener<T> implements OnHttpLoadingListener<LoadData.Api,IHttpResult<T>> {
    @Override
    public void onLoadStart(LoadData.Api api, @NonNull HttpRequest request){

    }

    @Override
    public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<T> response) {

    }

    @Override
    public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<T> response, boolean isParseError, String message) {

    }
}
