/*
 * Builds the singleton Retrofit client for the order service in AppServiceJJSN and wraps each call
 * in a method that subscribes a caller's Observer. Every request passes through a reporting
 * logger, a body logger and a header interceptor. toSubscribe runs the call on the I/O scheduler
 * and delivers the HttpResultJJSN reply on the main thread. MapToParams is a separate static
 * helper that turns a form map into xUtils RequestParams with a body_val signature header.
 */
package com.bradedex.community.http.main;

import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.HttpResultJJSN;
import com.bradedex.community.bean.ServiceDetailBean;
import com.bradedex.community.bean.ServiceImageBean;
import com.bradedex.community.bean.StorageOrderListBean;
import com.bradedex.community.bean.StorageOrderReq;
import com.bradedex.community.bean.SubmitOrderBean;
import com.bradedex.community.bean.SubmitStorageOrderReq;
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
public class HttpMethodJJSN {


    private OkHttpClient.Builder builder; //okhttp请求建造者
    private static Gson gson;
    /**
     * Read once, when the class initializes; the Retrofit built in the constructor keeps this
     * value.
     */
    public static final String BASE_URL = UrlConfig.getJJSN(); //基础域名

    //超时时间 120s
    private static final int DEFAULT_TIMEOUT = 120;

    public Retrofit retrofit;
    public AppServiceJJSN service;

    //单例（静态内部类方式）
    public static HttpMethodJJSN getInstance() {
        // Creates the static Gson on the first call. The instance itself comes from the holder
        // class, which builds it once, on first use.
        if (gson == null) {
            gson = new Gson();
        }
        return HttpMethodJJSN.SingletonHolder.INSTANCE;
    }

    public AppServiceJJSN getService() {
        if (service == null) {
            Throwable throwable = new Throwable("AppService is null ");
        }
        return service;
    }

    private static class SingletonHolder {
        private static final HttpMethodJJSN INSTANCE = new HttpMethodJJSN();
    }


    //    单例模式-此处设计成了私有方式，防止外部实例化
    private HttpMethodJJSN() {
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //设置请求连接超时时间
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //写操作超时时间
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);  //读操作超时时间

        // Interceptors run in the order added, so both loggers see a request before the last
        // interceptor adds the machine and Content-Type headers.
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

        // The Gson converter turns @Body beans into JSON and parses replies, and the RxJava2
        // adapter lets the interface methods return Observable.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        service = retrofit.create(AppServiceJJSN.class);
    }

    /**
     * 线程调度-接口请求的观察者方法
     */
    public <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        // The call runs on the I/O scheduler and disposal happens there too. onNext, onError and
        // onComplete arrive on the Android main thread.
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
        // Keys and values in the raw map must be Strings. Each entry becomes a form body field,
        // and the signature covers the whole map, so even an empty map gets a body_val header.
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
     * 服务项目简介
     */
    public void getServiceImage(Observer<HttpResultJJSN<ServiceImageBean>> subscriber,
                                String houseId,
                                String projectId) {
        // The parameters arrive house id first but are passed project id first, matching the path
        // order in AppServiceJJSN. Swapping them would put each id in the wrong path segment.
        toSubscribe(service.getServiceImage(projectId, houseId), subscriber);
    }

    /**
     * 订单详情
     */
    public void getOrderDetail(Observer<HttpResultJJSN<ServiceDetailBean>> subscriber,
                               String id) {
        toSubscribe(service.getOrderDetail(id), subscriber);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(Observer<HttpResultJJSN<SubmitOrderBean>> subscriber,
                            String id) {
        toSubscribe(service.cancelOrder(id), subscriber);
    }

    /**
     * 提交订单
     */
    public void submitOrder(Observer<HttpResultJJSN<SubmitOrderBean>> subscriber,
                            SubmitStorageOrderReq submitStorageOrderReq) {
        toSubscribe(service.submitOrder(submitStorageOrderReq), subscriber);
    }

    /**
     * 我的订单
     */
    public void getOrderList(Observer<HttpResultJJSN<StorageOrderListBean>> subscriber,
                             StorageOrderReq storageOrderReq) {
        toSubscribe(service.getOrderList(storageOrderReq), subscriber);
    }

}
