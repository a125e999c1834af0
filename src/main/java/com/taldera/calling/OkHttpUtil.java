/*
 * Asynchronous GET and POST calls over one shared OkHttpClient, each reporting once to a string
 * callback on the main thread. The public methods build a Request, and enqueue runs it on OkHttp's
 * background thread and turns the response or failure into a body or an error text. post then
 * moves that result onto the main looper. The instance is a lazily created singleton.
 */
package com.taldera.calling;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** HTTP calls of the cloud-talk service; answers come back on the main thread. */
public class OkHttpUtil {

    public interface OnRequestCallBack {
        void onSuccess(String response);

        void onError(String msg);
    }

    private static final long DEFAULT_TIMEOUT = 10L;
    /**
     * volatile lets the double-checked locking in getHttpInstance publish a fully built instance
     * to other threads.
     */
    private static volatile OkHttpUtil instance;

    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OkHttpUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtil getHttpInstance() {
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) instance = new OkHttpUtil();
            }
        }
        return instance;
    }

    public void get(String url, Map<String, String> params, OnRequestCallBack callBack) {
        enqueue(client, new Request.Builder().url(withQuery(url, params)).get().build(), callBack);
    }

    /** GET with its own timeout, in seconds. */
    public void get(String url, Map<String, String> params, long timeoutSeconds, OnRequestCallBack callBack) {
        // newBuilder shares the base client's connection pool and dispatcher, changing only the
        // timeouts for this call.
        OkHttpClient c = client.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        enqueue(c, new Request.Builder().url(withQuery(url, params)).get().build(), callBack);
    }

    public void postJSON(String url, String json, OnRequestCallBack callBack) {
        // A null json is sent as an empty body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "" : json);
        enqueue(client, new Request.Builder().url(url).post(body).build(), callBack);
    }

    public void postForm(String url, Map<String, String> params, OnRequestCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value becomes an empty string, e.g. {name=null} is sent as name=.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        enqueue(client, new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    static String withQuery(String url, Map<String, String> params) {
        HttpUrl parsed = HttpUrl.parse(url);
        // An unparsable URL, such as one without an http or https scheme, is returned as given
        // without params.
        if (parsed == null) {
            return url;
        }
        HttpUrl.Builder b = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // addQueryParameter percent-encodes key and value; entries follow the map's
                // iteration order.
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return b.build().toString();
    }

    private void enqueue(OkHttpClient c, Request request, final OnRequestCallBack callBack) {
        c.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // String.valueOf turns a null exception message into the text null, so onError
                // always gets a non-null string.
                post(callBack, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check; on a non-2xx code it is
                // discarded and the error is HTTP plus the code, e.g. HTTP 404.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    post(callBack, body, null);
                } else {
                    post(callBack, null, "HTTP " + response.code());
                }
            }
        });
    }

    private void post(final OnRequestCallBack callBack, final String body, final String error) {
        if (callBack == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                // A null error selects onSuccess, which is why only the success path passes null
                // here.
                if (error == null) callBack.onSuccess(body);
                else callBack.onError(error);
            }
        });
    }
}
