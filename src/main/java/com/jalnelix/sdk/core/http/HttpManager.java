/*
 * Builds the SDK's OkHttp client and Retrofit service for the endpoint read from ServiceEndpoint,
 * and rebuilds both when that endpoint has changed by the next getService call. SignInterceptor, a
 * network interceptor, adds token, timestamp, open_id and a SHA-1 signature to GET query
 * parameters or to form bodies, and adds the system header to those requests. It also turns an
 * HTTP 426 into a 200 whose body carries code 40426. When decodeEnabled is set,
 * ResponseDecodeInterceptor buffers each response under the base URL and runs bodies not starting
 * with "{" through CryptoUtils.decode before the Gson converter sees them. The Retrofit interface
 * is then wrapped by TokenProxy or ApiProxy, chosen by useProxy.
 */
package com.jalnelix.sdk.core.http;

import android.content.Context;
import android.text.TextUtils;

import com.crypto.CryptoUtils;
import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.SipInfoStore;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.http.converter.GsonConverterFactory2;
import com.jalnelix.sdk.core.api.ApiProxy;
import com.jalnelix.sdk.core.api.TokenProxy;
import com.jalnelix.sdk.model.TokenInfoData;
import com.jalnelix.utils.HeaderUtils;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.security.DigestException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Http请求管理类
 * 内部包含对Http请求库retrofit的创建和加密加签等参数的设定
 */
public class HttpManager {

    /**
     * Null until the first getService call, and null again after an endpoint change until the
     * rebuild that follows.
     */
    private OkHttpClient client;

    private JalnelixApi service;

    /**
     * Endpoint without the trailing "/", used both as the Retrofit base (with "/" added) and as
     * the decode interceptor's URL prefix.
     */
    private String baseUrl;

    private final Context context;

    /**
     * Read when the client is built, to decide whether the decoder is attached, and again on every
     * signed request for the system header.
     */
    static boolean decodeEnabled = true;

    /**
     * Read only when the service is built, so a change takes effect after the next rebuild.
     */
    public static boolean useProxy = false;


    /**
     * Builds the client and the Retrofit service on first use and then returns the cached service
     * while the endpoint stays the same.
     * Retrofit requires a base URL ending in "/", so one is appended to the endpoint URL.
     */
    public JalnelixApi getService() {
        // The endpoint is the setting's value at the time of the call: when it changed, the client
        // and service are built anew for it.
        String current = new ServiceEndpoint(context).baseUrl;
        if (!current.equals(baseUrl)) {
            // Locks on the class, so rebuilds are serialized across all HttpManager instances, not
            // just this one.
            synchronized (HttpManager.class) {
                baseUrl = current;
                client = null;
                service = null;
            }
        }
        if (service == null) {
            synchronized (HttpManager.class) {
                // Builds a client only when client is null, which holds on first use and after the
                // reset above.
                createHttpClient();

                JalnelixApi api = new Retrofit.Builder()
                        .baseUrl(baseUrl+"/")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory2.create())
                        .client(client)
                        .build()
                        .create(JalnelixApi.class);

                // A dynamic proxy can only wrap interfaces, so the Retrofit-generated JalnelixApi
                // instance is passed to TokenProxy as the delegate.
                if(useProxy) {
                    service = (JalnelixApi) Proxy.newProxyInstance(JalnelixApi.class.getClassLoader(),
                            new Class[]{JalnelixApi.class},
                            new TokenProxy(api, this));
                }else {

                    service = new ApiProxy(api, this);
                }
            }
        }
        return service;
    }

    /**
     * Returns null before getService has built a client.
     */
    public OkHttpClient getClient(){
        return client;
    }

    private void createHttpClient() {
        if (client == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Network interceptors run once per network attempt, so a retried or redirected
            // request is re-signed with a fresh timestamp.
            builder.addNetworkInterceptor(new SignInterceptor());

            Logger2.verbose("------createHttpClient-------");


            if (decodeEnabled) {
                // Application interceptors see the response after the network interceptors, so the
                // synthetic 426 reply reaches this decoder too; its body starts with "{" and is
                // kept as is.
                builder.addInterceptor(new ResponseDecodeInterceptor(baseUrl));
            }

            // Sets the socket factory supplied by SslSocketFactories.
            SSLSocketFactory sslSocketFactory = SslSocketFactories.create();

            builder.sslSocketFactory(sslSocketFactory);

            int connectTimeout = JalnelixSDKManager.getConnectTimeout();
            // For example, a configured connect timeout of 0 or -5 becomes
            // DefaultTimeouts.connectTimeout, 30 seconds.
            if (connectTimeout <= 0) {
                connectTimeout = DefaultTimeouts.connectTimeout;
            }
            int readTimeout = JalnelixSDKManager.getReadTimeout();
            if (readTimeout <= 0) {
                readTimeout = DefaultTimeouts.readTimeout;
            }
            int writeTimeout = JalnelixSDKManager.getWriteTimeout();
            if (writeTimeout <= 0) {
                writeTimeout = DefaultTimeouts.writeTimeout;
            }

            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);
            builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);

            builder.retryOnConnectionFailure(true);

            client = builder.build();
        }
    }

    public HttpManager(Context context) {
        this.context = context;
        ServiceEndpoint serviceEndpoint = new ServiceEndpoint(context);
        this.baseUrl = serviceEndpoint.baseUrl;
    }


    //////////////////////////////////////////////////////////////////OkHttp Interceptor///////////////////////////////////////////////////////////////////
    static class ResponseDecodeInterceptor implements Interceptor {

        /**
         * Only responses whose full URL string begins with this prefix are read and replaced.
         */
        String urlPrefix;

        public ResponseDecodeInterceptor(String inBaseUrl) {
            urlPrefix = inBaseUrl;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Response raw = chain.proceed(request);


            if (request.url().toString().startsWith(urlPrefix)) {
                ResponseBody responseBody = raw.body();
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    // Loads the whole body into memory; reading it below drains the buffer, so the
                    // response body must be replaced afterwards.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();

                    // The content type's charset is used when it names one, otherwise UTF-8.
                    Charset charset = UTF8_CHARSET;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8_CHARSET);
                    }

                    // An unknown length (-1) still passes; only a declared length of 0 skips the
                    // rewrite.
                    if (responseBody.contentLength() != 0) {
                        String decodedRespBodyString = buffer.readString(charset);
                        if (!TextUtils.isEmpty(decodedRespBodyString)) {
                            // A body starting with "{" is taken as plain JSON; anything else is
                            // treated as encoded.
                            if (!decodedRespBodyString.startsWith("{")) {
                                //decode
                                try {
                                    String decodedRespBodyStr = String.valueOf(CryptoUtils.decode(decodedRespBodyString));
                                    decodedRespBodyStr = decodedRespBodyStr.trim();
                                    decodedRespBodyString = decodedRespBodyStr;
                                    raw = raw.newBuilder().body(ResponseBody.create(contentType, decodedRespBodyStr)).build();
                                } catch (Exception e) {
                                    // On failure the undecoded string is kept and is reinstalled
                                    // by the rebuild after this block.
                                    Logger2.error("HttpManager", "decode Failed: " + e.getMessage());
                                }
                            } else {
                                raw = raw.newBuilder().body(ResponseBody.create(contentType, decodedRespBodyString)).build();
                            }
                        }
                        // Always reattaches a body holding the final string, because the original
                        // buffer has been consumed.
                        raw = raw.newBuilder().body(ResponseBody.create(contentType, decodedRespBodyString)).build();
                    }
                }
            }

            return raw;
        }

        static final Charset UTF8_CHARSET = Charset.forName("utf-8");
    }

    static class SignInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            //Face++ 身份证识别接口不加签，直接放行
            if(request.url().toString().startsWith( "https://api-cn.faceplusplus.com/cardpp/v1/ocridcard")){
                return chain.proceed(request);
            }
            //加签所需参数
            HashMap<String, String> paramsMap = new HashMap<>();
            //token 不为空
            TokenInfoData token = TokenStore.getInstance().getToken();
            // Without a token no "sign" is added, though timestamp and open_id still are.
            if (token != null) {
                paramsMap.put("token", TokenStore.getInstance().getToken().getToken());
            }
            //timestamp
            paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            //open_id不为空，需要加openid
            if(SipInfoStore.getInstance().getSipInfo() != null && !TextUtils.isEmpty(SipInfoStore.getInstance().getSipInfo().getOpen_id())){
                paramsMap.put("open_id", SipInfoStore.getInstance().getSipInfo().getOpen_id());
            }
            String method = request.method();
            if ("GET".equals(method)) {
                HttpUrl httpUrl = request.url();
                if (httpUrl.querySize() > 0) {
                    // A query key named token, timestamp or open_id overwrites the generated
                    // value; for a repeated key only the first value is kept.
                    for (String key : httpUrl.queryParameterNames()) {
                        paramsMap.put(key, httpUrl.queryParameter(key));
                    }
                }
                if (token != null) {
                    try {
                        String signKey = token.getSignKey();
                        // The signature is the SHA-1 hex of the Base64 of the sorted "k=v&..."
                        // string, with the key derived from the token's sign key appended.
                        String key = SignUtils.sha1(SignUtils.encodeParams(paramsMap), CryptoUtils.deriveKey(signKey));
                        paramsMap.put("sign", key);
                    } catch (DigestException e) {
                        // On a digest failure the request is sent without a "sign" parameter.
                        e.printStackTrace();
                    }
                }
                HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                for (String key1 : paramsMap.keySet()) {
                    // Removing before adding leaves exactly one value per key in the final URL,
                    // including "sign".
                    urlBuilder.removeAllQueryParameters(key1);
                    urlBuilder.addQueryParameter(key1, paramsMap.get(key1));
                }

                request = request
                        .newBuilder()
                        .addHeader("jalnelix-system", HeaderUtils.buildSystemHeader(decodeEnabled))
                        .url(urlBuilder.build())
                        .build();
            } else {
                // Only FormBody bodies are signed; JSON bodies and bodyless non-GET requests pass
                // unchanged and get no system header.
                RequestBody body = request.body();
                if (body instanceof FormBody) {
                    String path = request.url().encodedPath();
                    // v4 paths sign the decoded names and values; other paths sign the
                    // percent-encoded forms.
                    boolean needKeepOriginName = path.contains("sdkapi/v4");// v4接口使用未编码的参数名和值

                    FormBody formBody = (FormBody) body;
                    for (int i = 0; i < formBody.size(); i++) {
                        if(needKeepOriginName) {
                            paramsMap.put(formBody.name(i), formBody.value(i));
                        }else{
                            paramsMap.put(formBody.encodedName(i), formBody.encodedValue(i));
                        }
                    }
                    if (token != null) {
                        try {
                            String signKey = token.getSignKey();
                            String key = SignUtils.sha1(SignUtils.encodeParams(paramsMap), CryptoUtils.deriveKey(signKey));
                            paramsMap.put("sign", key);
                        } catch (DigestException e) {
                            e.printStackTrace();
                        }
                    }

                    // Field order now follows HashMap iteration; the signature is unaffected
                    // because encodeParams sorts the keys.
                    FormBody.Builder builder = new FormBody.Builder();
                    for (String key : paramsMap.keySet()) {
                        builder.add(key, paramsMap.get(key));
                    }
                    formBody = builder.build();

                    Buffer buffer = new Buffer();
                    // The rebuilt body is written out only to measure its size for the
                    // Content-Length header.
                    formBody.writeTo(buffer);

                    Request.Builder requestBuilder = request.newBuilder()
                            .addHeader("jalnelix-system", HeaderUtils.buildSystemHeader(decodeEnabled))
                            .header("Content-Length", String.valueOf(buffer.size()));

                    switch (request.method()) {
                        case "POST":
                            request = requestBuilder.post(formBody).build();
                            break;
                        case "PUT":
                            request = requestBuilder.put(formBody).build();
                            break;
                        case "DELETE":
                            request = requestBuilder.delete(formBody).build();
                            break;
                        case "PATCH":
                            request = requestBuilder.patch(formBody).build();
                            break;
                        // Any other method keeps the original request: unsigned body and no system
                        // header.
                        default:
                            break;
                    }
                }
            }



            Response originalResponse = chain.proceed(request);
            if(Logger2.debug){
                Logger2.debug("HttpManager", String.format("path:[%s] code:[%d]", request.url().encodedPath(),originalResponse.code()));
            }
            // The replacement keeps the original content type. GsonResponseBodyConverter turns its
            // code "40426" into TokenInvalidException.
            if(originalResponse.code() == 426){
                // token is expire
                MediaType expiredType = originalResponse.body().contentType();
                // Closes the original body before it is replaced, so its connection is released.
                originalResponse.body().close();
                return originalResponse.newBuilder()
                        .code(200)
                        .message("token is expire.")
                        .body(ResponseBody.create(expiredType,"{\"code\":\"40426\",\"message\":\"用户登录状态过期\"}"))
                        .build();
            }
            return originalResponse;
        }

    }
    //////////////////////////////////////////////////////////////////OkHttp Interceptor///////////////////////////////////////////////////////////////////

}
