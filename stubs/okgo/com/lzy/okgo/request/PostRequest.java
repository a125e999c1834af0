/*
 * Posts the JSON body through the shared okhttp client; conversion runs on okhttp's thread, and
 * success or error is posted to the main looper.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Stand-in for OkGo's PostRequest: posts a JSON body and calls back on the main thread. */
public class PostRequest<T> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private final String url;
    private String json = "{}";

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> upJson(JSONObject object) {
        json = object == null ? "{}" : object.toString();
        return this;
    }

    /**
     * The mode is ignored here, while OkGo applies it.
     */
    public PostRequest<T> cacheMode(CacheMode mode) {
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T body = callback.convertSuccess(response);
                    main.post(() -> callback.onSuccess(body, call, response));
                } catch (final Exception e) {
                    main.post(() -> callback.onError(call, response, e));
                }
            }
        });
    }
}
