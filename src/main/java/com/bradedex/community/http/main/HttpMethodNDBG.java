/*
 * Lazily created singleton wrapping one OkHttp client and Retrofit instance for AppServiceNDBG,
 * whose only call, isShowDialog, starts at once and reports to the caller's observer on the
 * Android main thread. Every outgoing request gets a machine header and a JSON Content-Type header
 * from the last interceptor. MapToParams is a separate static helper that builds signed xUtils
 * parameters from a map.
 */
package com.bradedex.community.http.main;

import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.HttpReportResult;
import com.bradedex.community.bean.IsShowBean;
import com.bradedex.community.utils.AndroidUtils;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same singleton layout as HttpMethodLife, but pointed at the NDBG base URL and logging through
 * LogInterceptor.
 */
public class HttpMethodNDBG {

    public static final String BASE_URL = UrlConfig.getNDBG();
    /**
     * Seconds for each of connect, write and read.
     */
    private static final int DEFAULT_TIMEOUT = 120;

    private OkHttpClient.Builder builder;
    public  Retrofit retrofit;
    public  AppServiceNDBG service;
    private static Gson gson;

    public static HttpMethodNDBG getInstance() {
        // Gson is created on the first call and kept in a static field shared by all callers.
        if (null == gson) {
            gson = new Gson();
        }
        return com.bradedex.community.http.main.HttpMethodNDBG.SingletonHolder.INSTANCE;
    }

    public AppServiceNDBG getService() {
        if (service == null) {
            new Throwable("AppService is null ");
        }
        return service;
    }

    private static class SingletonHolder {
        /**
         * Constructed on the first getInstance call, exactly once, guarded by class
         * initialization.
         */
        private static final com.bradedex.community.http.main.HttpMethodNDBG INSTANCE = new com.bradedex.community.http.main.HttpMethodNDBG();
    }

    private HttpMethodNDBG() {
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Added before the header interceptor, so this and the BASIC logger see the request
        // without machine or Content-Type.
        builder.addInterceptor(new LogInterceptor());
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                //添加请求头
                requestBuilder.addHeader("machine", AndroidUtils.getUnId());
                // Added to every request from this client, including the form-encoded isShowDialog
                // call; addHeader appends instead of replacing.
                requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
                //返回请求
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        service = retrofit.create(AppServiceNDBG.class);
    }

    /**
     * Network work and disposal run on the IO scheduler; onNext, onError and onComplete run on the
     * main thread.
     */
    public <T> void toSubscribe(Observable<T> o, io.reactivex.Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * The body_val header is derived from the whole map by MyApplication.creatSign; keys and
     * values must be Strings, since each entry is read as Map.Entry<String, String>.
     */
    public static RequestParams MapToParams(Map map) {
        RequestParams params = new RequestParams();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> me : entries) {
            params.addBodyParameter(me.getKey(), me.getValue());
        }
        String sign = MyApplication.creatSign(map);
        params.addHeader("body_val", sign);
        return params;
    }

    /**
     * Subscribes at once; the result reaches the observer wrapped in HttpReportResult.
     */
    public void isShowDialog(Observer<HttpReportResult<IsShowBean>> observer, Map<String, String> par) {
        Observable observable = getService().isShowDialog(par);
        toSubscribe(observable, observer);
    }


}
