/*
 * Builds one lazily created Retrofit client for AppService against the service-supervision URL and
 * exposes one method per task endpoint. Each method takes a caller-built parameter map and a
 * subscriber and routes through toSubscribe, so the call runs on the io scheduler and results
 * arrive on the main thread. Interceptors add, in order, a logger, a machine header, header
 * logging, and JSON Content-Type and Accept headers. createSign and MapToParams are static
 * helpers: one puts signing values into a map, the other turns a map into xUtils RequestParams
 * with a body_val header.
 */
package com.bradedex.community.http.serviceSupervise;

import com.garvevo.sys.util.Encrypt;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.serviceSupervise.ServiceSuperviseTaskBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionDetailBean;
import com.bradedex.community.bean.serviceSupervise.TaskResponseBean;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.http.main.LogInterceptor;
import com.bradedex.community.utils.AndroidUtils;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ServiceSuperviseHttpMethods {


    public static final String BASE_URL = UrlConfig.getServiceSuperviseUrl();
    public Retrofit retrofit;
    public AppService service;
    /**
     * Measured in seconds, and applied to each of connect, write and read.
     */
    private static final int DEFAULT_TIMEOUT = 120;
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();

    //构造方法私有
    private ServiceSuperviseHttpMethods() {

        // 超时时长设置(秒)
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //1.创建日志拦截器,过一下日志,看看请求时咋样的
        builder.addInterceptor(new LogInterceptor());
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request mNewRequest = request.newBuilder()
                        .addHeader("machine" , AndroidUtils.getUnId())
                        .build();
                return chain.proceed(mNewRequest);
            }
        });
        // Runs before the JSON-header interceptor, so its log lacks those two headers.
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS));
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldReq = chain.request();
                // 添加新的 header，保留旧的 header
                Request.Builder reqBuilder =
                        oldReq.newBuilder().addHeader("Content-Type", "application/json; charset=utf-8")
                                .addHeader("Accept", "application/json");
                // Reusing the old method and body means only the headers change.
                Request newReq = reqBuilder.method(oldReq.method(), oldReq.body()).build();
                return chain.proceed(newReq);
            }
        });
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        service = retrofit.create(AppService.class);
    }



    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * Built on the first getInstance call, and class initialisation guarantees a single
         * instance.
         */
        private static final ServiceSuperviseHttpMethods INSTANCE = new ServiceSuperviseHttpMethods();
    }

    //获取单例
    public static ServiceSuperviseHttpMethods getInstance() {

        return SingletonHolder.INSTANCE;
    }
    public AppService getService() {
        if (service == null) {
            new Throwable("AppService is null ");
        }
        return service;
    }


    /**
     * Disposal also runs on io and delivery on the main thread, so subscribers can update views
     * directly.
     */
    public <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Map转为RequestParams
     *
     * @param map
     */
    public static RequestParams MapToParams(Map map) {

        RequestParams params = new RequestParams();
        Set set = map.entrySet();
        // Every key and value is cast to String, so a non-String entry throws ClassCastException.
        // Entries are added in the map's iteration order.
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            params.addBodyParameter((String) entry.getKey(), (String) entry.getValue());
        }
        // 加签名
        String str = MyApplication.creatSign(map);
        params.addHeader("body_val", str);

        return params;
    }

    /**
     * Adds timestamp, accessToken, phone and sign to the caller's map and returns that same map.
     * Any existing entries under those keys are overwritten.
     */
    public static Map createSign(Map<String, String> map) {
        String key = MyApplication.getBaseUserBean().getPhone();
        // Milliseconds since the epoch, so the sign changes whenever the clock has moved between
        // calls.
        String timestamp = String.valueOf(new Date().getTime());
        String accessToken = MyApplication.getBaseUserBean().getAccessToken();
        // The phone is sent doubled, not as stored: a stored "1000" becomes "2000". A null or
        // non-numeric phone makes parseLong throw NumberFormatException.
        String phone = String.valueOf(Long.parseLong(key) * 2);
        // The sign covers the fixed prefix, timestamp, token and doubled phone in that order. For
        // example, timestamp "5", token "t" and phone "2000" hash the string "btj5t2000".
        String sign = Encrypt.md5("btj" + timestamp + accessToken + phone);
        map.put("timestamp", timestamp);
        map.put("accessToken", accessToken);
        map.put("phone", phone);
        map.put("sign", sign);
        return map;
    }

    /**
     * Nothing here adds signing values. Any values the server expects must already be in the map,
     * for example by calling createSign first, and the map is then sent as query parameters.
     */
    public void getTaskList(ServiceSuperviseSubscriber<HttpResult<TaskResponseBean>> subscriber, Map<String, String> map) {

        Observable observable = service.getTaskList(map);
        toSubscribe(observable, subscriber);
    }


    /**
     * Same pattern as getTaskList: a raw Observable bridges the typed endpoint result to the
     * subscriber's generic type.
     */
    public void getFinishedTaskList(ServiceSuperviseSubscriber<HttpResult<ServiceSuperviseTaskBean[]>> subscriber, Map<String, String> map) {

        Observable observable = service.getFinishedTask(map);
        toSubscribe(observable, subscriber);
    }

    public void getOrAddTask(ServiceSuperviseSubscriber<HttpResult<ServiceSuperviseTaskBean>> subscriber, Map<String, String> map) {

        Observable observable = service.getOrAddTask(map);
        toSubscribe(observable, subscriber);
    }

    public void getExecutionItemTask(ServiceSuperviseSubscriber<HttpResult<TaskExecutionBean[]>> subscriber, Map<String, String> map) {

        Observable observable = service.getExecutionTask(map);
        toSubscribe(observable, subscriber);
    }
    public void getExecutionTaskDetail(ServiceSuperviseSubscriber<HttpResult<TaskExecutionDetailBean>> subscriber, Map<String, String> map) {

        Observable observable = service.getExecutionTaskDetail(map);
        toSubscribe(observable, subscriber);
    }
    /**
     * Sends the item change through a GET with query parameters, and the envelope's data is a
     * String.
     */
    public void addOrUpdateTaskDetail(ServiceSuperviseSubscriber<HttpResult<String>> subscriber, Map<String, String> map) {

        Observable observable = service.addOrUpdateTaskDetail(map);
        toSubscribe(observable, subscriber);
    }
    public void addAllTaskExecution(ServiceSuperviseSubscriber<HttpResult<Integer>> subscriber, Map<String, String> map) {

        Observable observable = service.addAllTaskExecution(map);
        toSubscribe(observable, subscriber);
    }
}
