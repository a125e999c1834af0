/*
 * Builds one shared Retrofit instance for the electricity base URL when the class loads. It uses
 * 120-second timeouts, Gson conversion and RxJava2 call adapters, and createApi turns service
 * interfaces such as ApiService.Electric into clients.
 */
package com.bradedex.community.http.network;

import com.bradedex.base.library.config.UrlConfig;
import com.selsaza.core.debug.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ElectricRetrofits {

    private static final int DEFAULT_TIMEOUT = 120;

    /**
     * Read once during class initialization, so later changes in UrlConfig do not affect this
     * instance.
     */
    public static final String BASE_HOST = UrlConfig.getElectricUrl();

    private static volatile  Retrofit retrofit;

    public static <T> T createApi(Class<T> clz){
        // The static initializer runs before any static method, so retrofit is already built here.
        return retrofit.create(clz);
    }

    static {
        //用来打印请求日志的（仅调试模式下打印请求体）
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response headers and bodies; NONE turns logging off.
        interceptor.setLevel(LogUtil.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new  OkHttpClient().newBuilder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .client( builder.addInterceptor(interceptor).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_HOST)
                .build();
    }
}
