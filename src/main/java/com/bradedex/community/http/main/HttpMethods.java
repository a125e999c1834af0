/*
 * Builds the shared OkHttp/Retrofit stack and exposes the main community API (AppService) through
 * one lazily created instance. buildRetrofit is the factory that HttpMethodReport and
 * HttpMethodsRelease also call, each with its own base URL, so all three get the same timeouts,
 * logging and machine header. Most public methods take a field map and a signature the caller has
 * computed, call the matching AppService method and pass the result to toSubscribe. toSubscribe
 * runs the request on the io scheduler and reports on the main thread. post is the one method that
 * signs its map itself.
 */
package com.bradedex.community.http.main;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.CityBean;
import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.CommunityListBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.MsgBean;
import com.bradedex.community.bean.NoteBean;
import com.bradedex.community.bean.NoticeOneBean;
import com.bradedex.community.bean.OwnerCountBean;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.PayMethodBean;
import com.bradedex.community.bean.PostItNoticeDetailBean;
import com.bradedex.community.bean.RegisterLoginBean;
import com.bradedex.community.bean.WithHoldOpenBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.WorkingSortBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.utils.AndroidUtils;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求的管理类（主接口）：每个请求带签名，在io线程执行，在主线程回调
 */
public class HttpMethods {

    /**
     * Main API address, read when the class is initialised. The report and release services use
     * the V5 address instead.
     */
    public static final String BASE_URL = UrlConfig.getCommunityBaseUrl();
    /**
     * Seconds. The value is applied separately as the connect, write and read limit.
     */
    private static final int DEFAULT_TIMEOUT = 120;

    /**
     * Created once in the constructor. getService hands it to callers that build their own
     * Observable.
     */
    private AppService service;

    /**
     * The holder class is initialised on the first call, so the service is built lazily and only
     * once.
     */
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    private HttpMethods() {
        service = buildRetrofit(BASE_URL).create(AppService.class);
    }

    /**
     * OkHttp/Retrofit set-up shared by HttpMethods, HttpMethodReport and HttpMethodsRelease
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        // Each call creates a new OkHttpClient, so the three API classes share neither connections
        // nor a connection pool.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, each wrapping the next.
        // LogInterceptor is the outermost and sees the final reply, and the machine header is
        // added last, just before the request goes out.
        builder.addInterceptor(new LogInterceptor());
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
        // 每个请求都带上设备标识
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // getUnId is called for every request rather than cached here. addHeader appends a
                // value, so it does not replace a machine header that is already present.
                Request request = chain.request().newBuilder().addHeader("machine", AndroidUtils.getUnId()).build();
                return chain.proceed(request);
            }
        });
        // Converter order matters, because Retrofit uses the first factory that accepts a type. A
        // plain String reply or body goes to the scalars converter, and everything else, such as
        // HttpResult<T>, goes to Gson.
        return new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl).build();
    }

    public AppService getService() {
        return service;
    }

    /**
     * Same scheduling as the other API classes: the request runs on io and the observer is called
     * on the main thread.
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 将Map转换为RequestParams，并在header中加入签名
     */
    public static RequestParams MapToParams(Map map) {
        // Delegates unchanged to HttpMethodsV5.MapToParams, so the parameters and signature come
        // entirely from there.
        return HttpMethodsV5.MapToParams(map);
    }

    /**
     * 请求签名（同 MyApplication.creatSign）
     */
    public static String creatSign(Map<String, String> map) {
        // Returns exactly what MyApplication.creatSign returns, which is the same signer that post
        // and HttpMethodReport use.
        return MyApplication.creatSign(map);
    }

    /**
     * 支付方式：只带签名
     */
    public void getPayMethod(Observer<HttpResult<PayMethodBean>> observer, String sign) {
        // No field map is sent, so the sign passed in is the request's only input.
        toSubscribe(service.getPayMethod(sign), observer);
    }

    /**
     * 表单提交到任意地址，签名放在 body_val 和 token 头，结果文本交给 GlobalCallBack 解析
     */
    public void post(String url, Map<String, String> map, GlobalCallBack callBack) {
        // The same signature value is sent under two header names, body_val and token.
        Map<String, String> headers = new HashMap<>();
        // The signature is computed from the same map that is sent as fields, so the map must stay
        // unchanged until the request is built.
        String sign = MyApplication.creatSign(map);
        headers.put("body_val", sign);
        headers.put("token", sign);
        // callBack serves as the Observer here, so GlobalCallBack receives the reply on the main
        // thread like any other observer.
        toSubscribe(service.postFormString(url, map, headers), callBack);
    }

    /**
     * 检查房屋状态
     */
    public void checkHouseState(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        // From here on, each method passes the caller's map and sign straight through. The sign is
        // not recomputed, so it matches the fields only if the caller built it from this same map.
        toSubscribe(service.checkHouseState(map, sign), observer);
    }

    /**
     * 消息
     */
    public void getMsg(Observer<HttpResult<MsgBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getMsg(map, sign), observer);
    }

    /**
     * 消息已读
     */
    public void upDateMsg(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.upDateMsg(map, sign), observer);
    }

    /**
     * 小区配置
     */
    public void getConfig(Observer<HttpResult<CommunityBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getConfig(map, sign), observer);
    }

    /**
     * 默认房屋
     */
    public void getDefaultHouseInfo(Observer<HttpResult<DefaultHouseBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getDefaultHouseInfo(map, sign), observer);
    }

    /**
     * 注册
     */
    public void getRegisterData(Observer<HttpResult<RegisterLoginBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getRegisterData(map, sign), observer);
    }

    /**
     * 城市列表
     */
    public void getCityListData(Observer<HttpResult<CityBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getCityListData(map, sign), observer);
    }

    /**
     * 小区列表
     */
    public void getCommunityListData(Observer<HttpResult<CommunityListBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getCommunityListData(map, sign), observer);
    }

    /**
     * 公告详情
     */
    public void getPostItNoticeDetail(Observer<HttpResult<PostItNoticeDetailBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getPostItNoticeDetail(map, sign), observer);
    }

    /**
     * 代扣签约状态
     */
    public void getSignStatus(Observer<HttpResult<WithholdingBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getSignStatus(map, sign), observer);
    }

    /**
     * 广告
     */
    public void getAdvertising(Observer<HttpResult<LifeTopBannerBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getAdvertising(map, sign), observer);
    }

    /**
     * 业主数
     */
    public void getOwnerCount(Observer<HttpResult<OwnerCountBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getOwnerCount(map, sign), observer);
    }

    /**
     * 提交建议
     */
    public void getAddSuggestData(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getAddSuggestData(map, sign), observer);
    }

    /**
     * 一条公告
     */
    public void getNoticeOne(Observer<HttpResult<NoticeOneBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getNoticeOne(map, sign), observer);
    }

    /**
     * 工作排序
     */
    public void getWorkingSort(Observer<HttpResult<WorkingSortBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getWorkingSort(map, sign), observer);
    }

    /**
     * 更新工作排序
     */
    public void getWorkingUpdate(Observer<HttpResult<WorkingSortBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getWorkingUpdate(map, sign), observer);
    }

    /**
     * 缴费
     */
    public void getPayment(Observer<HttpResult<PayBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getPayment(map, sign), observer);
    }

    /**
     * 开通代扣
     */
    public void withHoldOpen(Observer<HttpResult<WithHoldOpenBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.withHoldOpen(map, sign), observer);
    }

    /**
     * 便签
     */
    public void getNote(Observer<HttpResult<NoteBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getNote(map, sign), observer);
    }

    /**
     * 保存便签
     */
    public void setNote(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.setNote(map, sign), observer);
    }

    /**
     * 开门二维码
     */
    public void getQrCode(Observer<HttpResult<String>> observer, Map<String, String> map, String sign) {
        // The reply data is a String inside HttpResult. Gson parses it, because the full response
        // type is not String.
        toSubscribe(service.getQrCode(map, sign), observer);
    }

    /**
     * 活动报名
     */
    public void getPostActivityPerson(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getPostActivityPerson(map, sign), observer);
    }

    /**
     * 活动结束
     */
    public void getActivityEnd(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getActivityEnd(map, sign), observer);
    }
}
