/*
 * Holds one Retrofit client for the UrlConfig.getCall base URL, built once when the class loads,
 * with the same signing interceptor as Retrofits. Parameters from the GET query or a plaintext
 * body are sorted and signed with an MD5-derived key, then sent as headers along with a device id.
 * Unlike Retrofits, it inspects every non-null body, multipart included. It also registers a
 * scalars converter ahead of Gson.
 */
package com.bradedex.community.http.network;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.garvevo.sys.util.Encrypt;
import com.garvevo.sys.util.MD5Util;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Retrofits4 {
    /****************************************基础设置**********************************************************/
    public final static String BASE_HOST = UrlConfig.getCall();
    private static Charset UTF8 = Charset.forName("UTF-8");

    /****************************************Retrofit实例**********************************************************/
    private static volatile Retrofit retrofit;

    /**
     * Connect, write and read each get their own 120-second limit.
     */
    private final static int DEFAULT_TIMEOUT = 120;

    static {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder1 = request.newBuilder();

                RequestBody oldRequestBody = request.body();
                // Sorted by key, so parameter order in the request never changes the signature.
                SortedMap<Object, Object> params = new TreeMap<>();
                String body_val = null;
                if ("GET".equals(request.method())) {  //GET方法
                    // The encoded query, or null when the URL has none, in which case there are no
                    // parameters to sign.
                    String oldUrl = request.url().encodedQuery();
                    body_val = oldUrl;
                } else if (oldRequestBody != null) {
                    //请求为post请求
                    Buffer buffer = new Buffer();
                    // Any body, multipart included, is copied whole into memory for this check.
                    oldRequestBody.writeTo(buffer);
                    Charset charset = UTF8;
                    // Bodies that fail the text check leave body_val null and add no parameters.
                    if (isPlaintext(buffer)) {
                        MediaType contentType = oldRequestBody.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(UTF8);
                        }
                        body_val = buffer.readString(charset);
                    }


                }
                if (!TextUtils.isEmpty(body_val)) {
                    // Split on & and then on =: a bare key maps to "", only the text between the
                    // first and second = is kept (k=a=b gives k to a), and only values are
                    // URL-decoded.
                    String post_params[] = body_val.split("&");
                    for (int i = 0; i < post_params.length; i++) {
                        String param[] = post_params[i].split("=");
                        if (param.length == 1) {
                            params.put(param[0], "");
                        } else {
                            params.put(param[0], URLDecoder.decode(param[1]));
                        }
                    }
                }
                String signkey = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                // Fixed key derived from a slice of the constant, identical for every request.
                String key = Encrypt.md5(signkey.substring(14, 25));
                String charset = "UTF-8";
                String sign = MD5Util.createSign(key, charset, params);
                // ANDROID_ID with Build.SERIAL appended.
                String machine = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID) +
                        Build.SERIAL;
                // The signature is sent twice, under body_val and token; addHeader keeps any
                // same-named headers already on the request.
                builder1.addHeader("machine", machine)
                        .addHeader("body_val", sign)
                        .addHeader("token", sign);
                return chain.proceed(builder1.build());
            }
        });
        //log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Retrofit tries converters in registration order, so String and primitive bodies and
        // responses are handled by scalars before Gson sees them.
        retrofit = new Retrofit.Builder()
                .client(builder.addInterceptor(loggingInterceptor).build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_HOST)
                .build();
    }


    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Looks at no more than 64 bytes and 16 code points, taken from a copy so the caller's
            // buffer keeps its contents.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A control character that is not whitespace, such as NUL, marks the data as
                // binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * 获取接口操作实例
     */
    public static <T> T createApi(Class<T> service) {
        // Makes a new proxy per call over the single shared client.
        return retrofit.create(service);
    }


}
