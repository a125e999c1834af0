/*
 * Sends the door date-time request through a Retrofit client of its own, shared by the whole
 * process. The single instance is built on the first getInstance call, which fixes the timeouts,
 * the logging interceptor and the base URL. getDateTimeData then posts the caller's map as form
 * fields and hands the HttpResult reply to the given Observer on the Android main thread.
 */
package com.bradedex.community.http.door;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.ListDateInfo;
import com.bradedex.community.http.main.LogInterceptor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 门禁接口：访客通行日期（不带签名）
 */
public class DriveHttpMethods {

    /**
     * In seconds, and shared by the connect, read and write timeouts, so each phase can wait up to
     * 60 seconds before the call errors.
     */
    private static final int DEFAULT_TIMEOUT = 60;

    interface Api {
        @FormUrlEncoded
        @POST("door/getDateTime")
        Observable<HttpResult<ListDateInfo>> getDateTimeData(@FieldMap Map<String, String> map);
    }

    private final Api service;

    /**
     * SingletonHolder is initialized only once, so concurrent first calls still share one
     * instance, and the client is built only when it is first needed.
     */
    public static DriveHttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final DriveHttpMethods INSTANCE = new DriveHttpMethods();
    }

    private DriveHttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
        // The base URL is read once here, so a later change to UrlConfig's community base URL does
        // not reach this instance.
        service = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(UrlConfig.getCommunityBaseUrl())
                .build()
                .create(Api.class);
    }

    /**
     * subscribeOn moves the blocking call to an io thread, and unsubscribeOn runs the cancel there
     * too when the subscription is disposed; results and errors arrive on the main thread.
     */
    public void getDateTimeData(Observer<HttpResult<ListDateInfo>> observer, Map<String, String> map) {
        service.getDateTimeData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
