/*
 * Builds the singleton Retrofit client for the balance service in AppServiceLieBian. Its balance
 * method subscribes a caller's Observer to the lookup by phone number. Requests pass through a
 * reporting logger, a body logger and an interceptor that adds machine and Content-Type headers.
 * toSubscribe runs the call on the I/O scheduler and delivers results on the main thread.
 */
package com.bradedex.community.http.main;

import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BalanceBean1;
import com.bradedex.community.bean.HttpResult;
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
 * @Description: 定制化OKHTTP框架
 */
public class HttpMethodLieBian {


    private OkHttpClient.Builder builder; //okhttp请求建造者
    private static Gson gson;
    /**
     * Fixed when the class initializes; the Retrofit built in the constructor keeps this value.
     */
    public static final String BASE_URL = UrlConfig.getLieBian(); //基础域名

    //超时时间 120s
    private static final int DEFAULT_TIMEOUT = 120;

    public Retrofit retrofit;
    public AppServiceLieBian service;

    //单例（静态内部类方式）
    public static HttpMethodLieBian getInstance() {
        // Creates the shared Gson lazily, then returns the instance the holder class builds once,
        // on first access.
        if (gson == null) {
            gson = new Gson();
        }
        return HttpMethodLieBian.SingletonHolder.INSTANCE;
    }

    public AppServiceLieBian getService() {
        if (service == null) {
            Throwable throwable = new Throwable("AppService is null ");
        }
        return service;
    }

    private static class SingletonHolder {
        private static final HttpMethodLieBian INSTANCE = new HttpMethodLieBian();
    }


    //    单例模式-此处设计成了私有方式，防止外部实例化
    private HttpMethodLieBian() {
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //设置请求连接超时时间
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //写操作超时时间
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //读操作超时时间

        // Order matters: OkHttp runs these interceptors as added, so logging sees each request
        // before the last interceptor adds the machine and Content-Type headers.
        builder.addInterceptor(new LogInterceptor());
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logInterceptor);

        //每一个http请求头部添加 “machine” 和 “Content-Type” 字段
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("machine", AndroidUtils.getUnId())
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .build();
                return chain.proceed(request);
            }
        });

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        service = retrofit.create(AppServiceLieBian.class);
    }

    /**
     * 线程调度-接口请求的观察者方法
     */
    public <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        // Keeps the network work and its cancellation on the I/O scheduler and hands every
        // callback to the Android main thread.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 将map转换成RequestParams
     */
    public static RequestParams MapToParams(Map requestMap) {
        //遍历requestParams取参
        RequestParams params = new RequestParams();
        // Every key and value must be a String. Entries become form body fields, and
        // MyApplication.creatSign signs the whole map into the body_val header, even when the map
        // is empty.
        Set<Map.Entry<String, String>> entrys = requestMap.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            params.addBodyParameter(entry.getKey(), entry.getValue());
        }
        //添加签名数据
        String sign = MyApplication.creatSign(requestMap);
        params.addHeader("body_val", sign);
        return params;
    }

    /**
     * 余额查询
     */
    public void balance(Observer<HttpResult<BalanceBean1>> subscriber,
                        String userPhone) {
        // The phone number fills the URL path segment, which Retrofit percent-encodes, and the
        // reply arrives as HttpResult<BalanceBean1>.
        toSubscribe(service.balance(userPhone), subscriber);
    }

}
