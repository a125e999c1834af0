/*
 * Adds shared headers to every outgoing OkHttp request before it continues down the chain. For
 * POST requests with a form body, it first copies the encoded field names and values into a map,
 * which is the input to the signature placed in the body_val and token headers. Each of the four
 * headers (machine, body_val, token, newseeversion) is added only when the request lacks it, so a
 * value the caller set is never overwritten or duplicated.
 */
package com.bradedex.community.http.ucenter;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.utils.AndroidUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http请求公共请求头拦截器
 */
public class CommonInterceptor implements Interceptor {
    private static final String TAG = "CommonInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Stays empty for GET, for non-form POST bodies and for forms with no fields, so in those
        // cases the signature is computed over an empty map.
        Map<String, String> params = new HashMap<>();
        if ("POST".equals(request.method())) {
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                for (int index = 0; index < formBody.size(); index++) {
                    params.put(formBody.encodedName(index), formBody.encodedValue(index));
                }
            }
        }

        Headers source = chain.request().headers();
        Request.Builder tokenRequestBuilder = chain.request().newBuilder();

        if (source.names().size() == 0 || !source.names().contains("machine")) {
            tokenRequestBuilder.addHeader("machine", AndroidUtils.getUnId());
        }
        if (source.names().size() == 0 || !source.names().contains("body_val")) {
            tokenRequestBuilder.addHeader("body_val", MyApplication.creatSign(params));
        }
        if (source.names().size() == 0 || !source.names().contains("token")) {
            tokenRequestBuilder.addHeader("token", MyApplication.creatSign(params));
        }
        if (source.names().size() == 0 || !source.names().contains("newseeversion")) {
            tokenRequestBuilder.addHeader("newseeversion", "202104");
        }
        return chain.proceed(tokenRequestBuilder.build());
    }

}
