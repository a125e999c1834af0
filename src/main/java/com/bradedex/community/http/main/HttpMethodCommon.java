/*
 * Holds one lazily created Retrofit client whose base URL comes from UrlConfig. The client adds
 * logging and per-request device and access-token headers, and checkActivity subscribes a caller's
 * Observer to the matching ServiceApi call. toSubscribe is the shared scheduling step: the HTTP
 * call runs on the I/O scheduler and results arrive on the Android main thread.
 */
package com.bradedex.community.http.main;

import android.util.Log;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.HolidaysBean;
import com.bradedex.community.utils.AndroidUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description: 定制化OKHTTP框架
 */
public class HttpMethodCommon {

    /**
     * setBaseUrl changes only this static field. The Retrofit instance reads the URL once in the
     * constructor, so a new value takes effect only if it is set before the first getInstance
     * call.
     */
    public static String BASE_URL = UrlConfig.getHolidayActivityUrl(); //基础域名
    public static void setBaseUrl(String baseUrl) {
        HttpMethodCommon.BASE_URL = baseUrl;
    }
    public static String getBaseUrl() {
        return BASE_URL;
    }


    //超时时间 120s
    private static final int DEFAULT_TIMEOUT = 120;
    public Retrofit retrofit;
    public ServiceApi service;

    //单例（静态内部类方式）
    public static HttpMethodCommon getInstance() {
        return HttpMethodCommon.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * The holder class loads, and so builds the instance, only on the first getInstance call.
         * JVM class initialization makes that creation happen exactly once, even across threads.
         */
        private static final HttpMethodCommon INSTANCE = new HttpMethodCommon();
    }

    //构建 Retrofit 实例
    private Retrofit getRetrofit(OkHttpClient okHttpClient, String url) {

        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
    }

    //    单例模式-此处设计成了私有方式，防止外部实例化
    private HttpMethodCommon() {

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //设置请求连接超时时间
        httpClientBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //写操作超时时间
        httpClientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //读操作超时时间

        // OkHttp runs application interceptors in the order they are added: LogInterceptor, then
        // the body logger, then the header interceptor. Both loggers therefore see each request
        // before machine and accessToken are added.
        httpClientBuilder.addInterceptor(new LogInterceptor());

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(message -> {
            Log.e("HttpMethodCommon", "Http message: " + message);
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClientBuilder.addInterceptor(logInterceptor);

        //每一个http请求头部添加 “machine” 和 “accessToken” 字段
        Interceptor accessTokenInterceptor = null;
        accessTokenInterceptor = chain -> {
            // The token is read for each request at call time, so a token stored after the client
            // was built is still sent.
            String accessToken = MyApplication.getBaseUserBean().getAccessToken();
            Request request = chain.request().newBuilder()
                    .addHeader("machine", AndroidUtils.getUnId())
                    .addHeader("accessToken", accessToken)
                    .build();
            return chain.proceed(request);
        };
        httpClientBuilder.addInterceptor(accessTokenInterceptor);

        retrofit = getRetrofit(httpClientBuilder.build(), getBaseUrl());

        service = retrofit.create(ServiceApi.class);
    }


    /**
     * 线程调度-接口请求的观察者方法
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<T> subscriber) {
        // unsubscribeOn also keeps disposal, which cancels the HTTP call, off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }



    public void checkActivity(Observer<com.bradedex.community.bean.HttpResult<HolidaysBean>> subscriber,
                              Map<String,String> map,
                              String signature){
        toSubscribe(service.checkActivity(map,signature),subscriber);
    }

}
