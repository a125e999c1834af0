/*
 * Lazily created singleton that builds one OkHttp client and Retrofit instance for the
 * life-service base URL and exposes AppServiceLife calls as methods taking a caller's observer.
 * Each wrapper gets an Observable from the service and passes it with the observer to toSubscribe,
 * which runs the request on the IO scheduler and delivers results on the Android main thread.
 * Every request carries a machine header from AndroidUtils.getUnId. MapToParams is a separate
 * static helper that builds an xUtils parameter set signed through MyApplication.creatSign.
 */
package com.bradedex.community.http.main;

import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.HttpReportResult;
import com.bradedex.community.bean.life.LifeServiceMenuBean;
import com.bradedex.community.bean.life.LifeServiceOrderBean;
import com.bradedex.community.bean.life.ServiceBean;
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

public class HttpMethodLife {

    public static final String BASE_URL = UrlConfig.getLifeService();
    /**
     * Seconds, applied separately to connect, write and read, so one request can take longer than
     * 120 s in total.
     */
    private static final int DEFAULT_TIMEOUT = 120;

    private OkHttpClient.Builder builder;
    public  Retrofit retrofit;
    public  AppServiceLife service;
    private static Gson gson;

    public static HttpMethodLife getInstance() {
        if (null == gson) {
            gson = new Gson();
        }
        return com.bradedex.community.http.main.HttpMethodLife.SingletonHolder.INSTANCE;
    }

    public AppServiceLife getService() {
        if (service == null) {
            new Throwable("AppService is null ");
        }
        return service;
    }

    /**
     * The JVM initializes this holder only when INSTANCE is first read, so the client is built
     * lazily and once, under class-initialization locking, without explicit synchronization.
     */
    private static class SingletonHolder {
        private static final com.bradedex.community.http.main.HttpMethodLife INSTANCE = new com.bradedex.community.http.main.HttpMethodLife();
    }

    private HttpMethodLife() {
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // OkHttp runs application interceptors in the order added, so both logging interceptors
        // see the request before the header interceptor below adds machine.
        builder.addInterceptor(new LogInterceptor());
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC level logs only request lines and response codes, never headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // addHeader appends rather than replaces, and getUnId is called for every request,
                // not once per client.
                requestBuilder.addHeader("machine", AndroidUtils.getUnId());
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

        // Retrofit builds the service as a proxy over AppServiceLife; the wrappers below reach it
        // through getService.
        service = retrofit.create(AppServiceLife.class);
    }

    /**
     * subscribeOn(io) runs the network call off the main thread, observeOn(mainThread) lets the
     * observer's callbacks touch views, and unsubscribeOn(io) keeps disposal, which cancels the
     * call, off the main thread.
     */
    public <T> void toSubscribe(Observable<T> o, io.reactivex.Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Copies each entry into a body parameter and adds the body_val header computed by
     * MyApplication.creatSign over the same map; entries must be String to String, since each is
     * read as Map.Entry<String, String>.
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
     * Each wrapper below subscribes inside the method, so calling it starts the request; results
     * and errors arrive only through the observer on the main thread.
     */
    public void getMenu(Observer<HttpReportResult<List<LifeServiceMenuBean.DataBean>>> observer, Map<String, String> par) {
        Observable observable = getService().getServiceMenu(par);
        toSubscribe(observable, observer);
    }

    public void getServiceCode(Observer<HttpReportResult<List<String>>> observer, Map<String, String> par) {
        Observable observable = getService().getServiceCode(par);
        toSubscribe(observable, observer);
    }

    public void checkCode(Observer<HttpReportResult<String>> observer, Map<String, String> par) {
        Observable observable = getService().checkCode(par);
        toSubscribe(observable, observer);
    }

    public void serviceComplete(Observer<HttpReportResult<String>> observer, Map<String, String> par) {
        Observable observable = getService().serviceComplete(par);
        toSubscribe(observable, observer);
    }


    public void getServiceById(Observer<HttpReportResult<ServiceBean.DataBean>> observer, String id) {
        Observable observable = getService().getServiceById(id);
        toSubscribe(observable, observer);
    }

    public void exchange(Observer<HttpReportResult<String>> observer, Map<String, String> par) {
        Observable observable = getService().exchange(par);
        toSubscribe(observable, observer);
    }

    public void getOrderList(Observer<HttpReportResult<LifeServiceOrderBean.DataBean>> observer, Map<String, String> par) {
        Observable observable = getService().getOrderList(par);
        toSubscribe(observable, observer);
    }
}
