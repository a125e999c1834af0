/*
 * Lazily created singleton that owns the OkHttp client and Retrofit instance for the evaluation
 * service and exposes each AppServicePJXT call as a method taking a caller's observer. Request
 * beans are turned into JSON by the Gson converter, every request gets machine and JSON
 * Content-Type headers, and toSubscribe runs the call on the IO scheduler while delivering results
 * on the Android main thread. Calling a wrapper starts the request immediately and returns
 * nothing, so results reach the caller only through the observer.
 */
package com.bradedex.community.http.main;

import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.EvaluatePostBean;
import com.bradedex.community.bean.GetStartButlerBean;
import com.bradedex.community.bean.HasItBeanEvaluationBean;
import com.bradedex.community.bean.HttpReportResult;
import com.bradedex.community.bean.PeriodicEvaluationBean;
import com.bradedex.community.bean.PeriodicEvaluationUploadBean;
import com.bradedex.community.bean.StarButlerBean;
import com.bradedex.community.utils.AndroidUtils;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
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

public class HttpMethodPJXT {

    /**
     * Read once when the class initializes, so the evaluation base URL from UrlConfig stays fixed
     * for the life of the process.
     */
    public static final String BASE_URL = UrlConfig.getEVALUATE();
    private static final int DEFAULT_TIMEOUT = 120;

    private OkHttpClient.Builder builder;
    public  Retrofit retrofit;
    public  AppServicePJXT service;
    private static Gson gson;

    /**
     * Also creates the static Gson lazily on first call; the client itself comes from
     * SingletonHolder.
     */
    public static HttpMethodPJXT getInstance() {
        if (null == gson) {
            gson = new Gson();
        }
        return com.bradedex.community.http.main.HttpMethodPJXT.SingletonHolder.INSTANCE;
    }

    public AppServicePJXT getService() {
        if (service == null) {
            new Throwable("AppService is null ");
        }
        return service;
    }

    private static class SingletonHolder {
        /**
         * The JVM runs this initializer once, on first access, so concurrent first calls still get
         * one client.
         */
        private static final com.bradedex.community.http.main.HttpMethodPJXT INSTANCE = new com.bradedex.community.http.main.HttpMethodPJXT();
    }

    private HttpMethodPJXT() {
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Both logging interceptors run before the header interceptor, because OkHttp calls
        // application interceptors in order of addition, so they see the request without the added
        // headers.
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
                // Matches the JSON the Gson converter writes for @Body parameters; addHeader
                // appends, leaving any existing Content-Type in place.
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

        // All four wrappers reach this proxy through getService.
        service = retrofit.create(AppServicePJXT.class);
    }

    /**
     * Generic so any Observable and observer of matching type can be scheduled: request and
     * disposal on IO, callbacks on the main thread.
     */
    public <T> void toSubscribe(Observable<T> o, io.reactivex.Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Puts each map entry in the body and signs the map into the body_val header via
     * MyApplication.creatSign; the map must hold only String keys and values.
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



    public void evaluation(Observer<HttpReportResult<String>> observer, EvaluatePostBean par) {
        Observable observable = getService().evaluation(par);
        toSubscribe(observable, observer);
    }

    public void getStarButler(Observer<HttpReportResult<List<GetStartButlerBean>>> observer, StarButlerBean par) {
        Observable observable = getService().getStarButler(par);
        toSubscribe(observable, observer);
    }

    public void getPeriodicEvaluation(Observer<HttpReportResult<List<PeriodicEvaluationBean>>> observer, PeriodicEvaluationUploadBean par) {
        Observable observable = getService().getPeriodicEvaluation(par);
        toSubscribe(observable, observer);
    }

    /**
     * GET call: serviceCode goes into the query string, e.g. ?serviceCode=A1, instead of a JSON
     * body.
     */
    public void getHasItBeenEvaluate(Observer<HttpReportResult<HasItBeanEvaluationBean>> observer, String serviceCode) {
        Observable observable = getService().getHasItBeenEvaluate(serviceCode);
        toSubscribe(observable, observer);
    }

}
