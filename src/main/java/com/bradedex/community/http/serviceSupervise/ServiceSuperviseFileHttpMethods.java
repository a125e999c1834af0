/*
 * Builds one lazily created Retrofit client for AppService against the community base URL and runs
 * the image and video uploads through it. Each request passes the application interceptors in the
 * order they were added: a logger, one that adds a machine header, a header logger, and one that
 * adds JSON headers, a second machine header and a signature derived from the current user's
 * access token. toSubscribe runs the upload on the io scheduler and delivers to the subscriber on
 * the main thread.
 */
package com.bradedex.community.http.serviceSupervise;

import android.os.Build;
import android.provider.Settings;

import com.garvevo.sys.util.Encrypt;
import com.garvevo.sys.util.MD5Util;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.serviceSupervise.UploadFileResponse;
import com.bradedex.community.http.main.LogInterceptor;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.utils.AndroidUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ServiceSuperviseFileHttpMethods {


    public static final String BASE_URL = UrlConfig.getCommunityBaseUrlV5() ;

    private static Charset UTF8 = Charset.forName("UTF-8");
    public Retrofit retrofit;
    public AppService service;
    /**
     * Applied in seconds to connect, write and read, so each of those phases may take up to 6000
     * seconds.
     */
    private static final int DEFAULT_TIMEOUT = 6000;

    private OkHttpClient.Builder builder = new OkHttpClient.Builder();

    //构造方法私有
    private ServiceSuperviseFileHttpMethods() {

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
        // Logs headers as the request reaches this point, so the headers added by the next
        // interceptor do not appear in this log.
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS));
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldReq = chain.request();
                // The TreeMap keeps keys sorted, which fixes the parameter order the signing
                // helper sees. Only accessToken is put in, so the sign depends on the token and
                // the key alone.
                SortedMap<Object,Object> params = new TreeMap<Object,Object>();
                // Read on every request, so a new token takes effect without rebuilding the
                // client. If getBaseUserBean returns null, this line throws NullPointerException
                // and the request does not proceed.
                String accessToken = MyApplication.getBaseUserBean().getAccessToken();
                params.put("accessToken",accessToken);
                String key = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                String keyMd5 = Encrypt.md5(key.substring(14,25));
                // The same value goes into both the body_val and token headers below.
                String sign = MD5Util.createSign(keyMd5,"UTF-8",params);
                // 添加新的 header，保留旧的 header
                Request.Builder reqBuilder =
                        oldReq.newBuilder().addHeader("Content-Type", "application/json; charset=utf-8")
                                .addHeader("Accept", "application/json")
                                .addHeader("machine" ,  Settings.Secure.getString(MyApplication.getInstance().getContentResolver(),
                                        Settings.Secure.ANDROID_ID) +  Build.SERIAL)
                                .addHeader("body_val",sign)
                                .addHeader("token",sign);
                // Rebuilding with the old method and body leaves the request unchanged apart from
                // the headers. addHeader appends, so this machine header sits beside the one added
                // earlier rather than replacing it.
                Request newReq = reqBuilder.method(oldReq.method(),oldReq.body()).build();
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
         * The holder class loads only on the first getInstance call, so the client is built then,
         * and class initialisation ensures that happens once across threads.
         */
        private static final ServiceSuperviseFileHttpMethods INSTANCE = new ServiceSuperviseFileHttpMethods();
    }

    //获取单例
    public static ServiceSuperviseFileHttpMethods getInstance() {

        return SingletonHolder.INSTANCE;
    }
    public AppService getService() {
        if (service == null) {
            new Throwable("AppService is null ");
        }
        return service;
    }


    /**
     * Shared by both uploads: subscription and disposal run on io and callbacks run on the main
     * thread, so the subscriber may touch views.
     */
    public <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public void uploadImages(ProgressFileUploadSubscriber<HttpResult<UploadFileResponse>> subscriber, RequestBody requestBody) {

        // A raw Observable lets the typed service result reach the generic toSubscribe without
        // matching type parameters.
        Observable observable = service.uploadImages( requestBody);
        toSubscribe(observable, subscriber);
    }

    public void uploadVideo(ProgressFileUploadSubscriber<HttpResult<UploadFileResponse>> subscriber, RequestBody requestBody) {

        Observable observable = service.uploadVideo( requestBody);
        toSubscribe(observable, subscriber);
    }

}
