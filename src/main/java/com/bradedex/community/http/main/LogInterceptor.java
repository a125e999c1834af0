package com.bradedex.community.http.main;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each request's method and address and the reply's code and body (tag "okhttp"). The body is
 * read once and handed on unchanged.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "okhttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
            return response;
        }
        MediaType type = body.contentType();
        String content = body.string();
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + "ms) " + content);
        return response.newBuilder().body(ResponseBody.create(type, content)).build();
    }
}
