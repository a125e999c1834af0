/*
 * Builds one shared Retrofit client for the XundunAppService endpoints and wraps them, so callers
 * pass only an Observer and a form map. The private constructor sets up OkHttp once, with long
 * timeouts, two loggers and a per-request "machine" header. It then creates the service proxy that
 * every wrapper calls. Each wrapper hands the endpoint's Observable to toSubscribe, which runs the
 * request on an io thread and delivers results on the Android main thread. MapToParams is a
 * separate path that turns a map into xUtils RequestParams with a signature header.
 */
package com.bradedex.community.xundun.http;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.AddFaceBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.FaceDoorOwnerBean;
import com.bradedex.community.bean.GuestCountBean;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.ShowFaceImageBean;
import com.bradedex.community.bean.UserTypeBean;
import com.bradedex.community.http.main.LogInterceptor;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.xundun.bean.BluetoothBean;
import com.bradedex.community.xundun.bean.HouseListBean;
import com.bradedex.community.xundun.bean.NetWorkDoorBean;
import com.bradedex.community.xundun.bean.QrCodeBean;
import com.bradedex.community.xundun.bean.VisitorsBean;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Iterator;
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

public class HttpXundun {
    public XundunAppService service;
    public Retrofit retrofit;
    /**
     * Counted in seconds and used for connect, write and read alike, so each phase may wait up to
     * 1200 s, which is 20 minutes, before it fails.
     */
    private static final int DEFAULT_TIMEOUT = 1200;
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    /**
     * Read once when the class is initialised, and the Retrofit built in the constructor keeps
     * this value, so later results of UrlConfig.getXundunUrl are not seen.
     */
    public static final String BASE_URL = UrlConfig.getXundunUrl();

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first touched here, and JVM class
     * initialisation makes that happen once even with concurrent callers.
     */
    public static HttpXundun getInstance() {
        return SingletonHolder.INSTANCE;
    }
    public XundunAppService getService() {
        if (service == null) {
            new Throwable("AppService is null ");
            return service;
        }
        return service;
    }



    private static class SingletonHolder {
        private static final HttpXundun INSTANCE = new HttpXundun();
    }

    private HttpXundun() {

        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so LogInterceptor and the
        // BASIC logger (request line and response code) see each request before the interceptor
        // below adds "machine".
        builder.addInterceptor(new LogInterceptor());
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // AndroidUtils.getUnId is evaluated again for every request, not once per client.
                Request request = chain
                        .request()
                        .newBuilder()
                        .addHeader("machine", AndroidUtils.getUnId())
                        .build();
                return chain.proceed(request);
            }
        });
        // Gson maps each JSON body onto the declared HttpResult type, and the RxJava2 adapter lets
        // XundunAppService methods return Observable instead of Call.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        service = retrofit.create(XundunAppService.class);
    }

    /**
     * Subscribing here starts the request at once. The HTTP call and any disposal run on io
     * threads, while onNext, onError and onComplete reach s on the main thread, so s may touch
     * views.
     */
    public <T> void toSubscribe(Observable<T> o, Observer<T> s){
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * The raw map is read as String to String, so a key or value of another type throws
     * ClassCastException when it is passed on. The whole map is then given to
     * MyApplication.creatSign, and the result is sent as the body_val header.
     */
    public static RequestParams MapToParams(Map map) {
        RequestParams params = new RequestParams();
        //遍历集合
        Set<Map.Entry<String,String>> set = map.entrySet();
        //获取迭代器
        Iterator<Map.Entry<String, String>> it = set.iterator();
        //遍历迭代器集合
        while(it.hasNext()){
        //Map.Entry为集合里的映射关系
        Map.Entry<String, String> entry = it.next();
        //通过getKey和getValue方法来获取键和值
        params.addBodyParameter(entry.getKey(),entry.getValue());
        }
        params.addHeader("body_val", MyApplication.creatSign(map));
        return params;
    }

    // 获取门禁蓝牙信息
    public void getBluetoothList(Observer<HttpResult<List<BluetoothBean>>> observer, Map<String,String> params, String body_val) {

        // body_val comes from the caller and is sent as a header by the service annotation, while
        // the map becomes form fields.
        toSubscribe(service.getBluetoothList(params,body_val), observer);
    }

    // 门禁列表
    public void doorList(Observer<HttpResult<List<NetWorkDoorBean>>> observer, Map<String,String> params, String body_val) {

        toSubscribe(service.doorList(params,body_val), observer);
    }
    // 打开网络门禁
    public void openNetworkDoor(Observer<HttpResult<List<EmptyObjectBean>>> observer, Map<String, String> params, String body_val) {

        toSubscribe(service.openNetworkDoor(params,body_val), observer);
    }
    // 客人信息登记
    public void purposeList(Observer<HttpResult<List<GuestCountBean>>> observer, Map<String, String> params){
        // This wrapper and those below send no body_val header; only the three above take one.
        toSubscribe(service.purposeList(params), observer);
    }
    // 获取房屋列表
    public void getHouseList(Observer<HttpResult<List<HouseListBean>>> observer, Map<String,String> params){
        toSubscribe(service.getHouseList(params), observer);
    }
    // 访客登记
    public void saveCode(Observer<HttpResult<List<VisitorsBean>>> observer, Map<String, String> params){
        toSubscribe(service.saveCode(params), observer);
    }
    // 获取二维码
    public void getOpenDoorQrData(Observer<HttpResult<List<QrCodeBean>>> observer, Map<String, String> params){
        toSubscribe(service.getOpenDoorQrData(params), observer);
    }

    // 记录用户行为
    public void saveAppLog(Observer<HttpResult<Integer>> observer, Map<String,String> params){
        toSubscribe(service.saveAppLog(params), observer);
    }
    //判断用户是否录入人脸
    public void isUserFaceData(Observer<HttpResult<ShowFaceImageBean>> observer, Map<String,String> params){
        toSubscribe(service.isUserFaceData(params), observer);
    }
    //获取用户车用户户用途
    public void getUserType(Observer<HttpResult<UserTypeBean>> observer, Map<String,String> params){
        toSubscribe(service.getUserType(params), observer);
    }
    // 添加人脸
    public void add(Observer<HttpResult<AddFaceBean>> observer, Map<String,String> params){
        toSubscribe(service.add(params), observer);
    }
    // 修改人脸
    public void update(Observer<HttpResult<Boolean>> observer, Map<String,String> params){
        toSubscribe(service.update(params), observer);
    }
    // 打开门禁后日志
    public void openLog(Observer<HttpResult<EmptyObjectBean>> observer, Map<String,String> params){
        toSubscribe(service.openLog(params), observer);
    }
    // 人脸门禁人员列表
    public void ownerList(Observer<HttpResult<List<FaceDoorOwnerBean>>> observer, Map<String,String> params){
        toSubscribe(service.ownerList(params), observer);
    }
    // 删除人脸门禁人员
    public void delete(Observer<HttpResult<Boolean>> observer, Map<String,String> params){
        toSubscribe(service.delete(params), observer);
    }
    // 人脸门禁操作指引
    public void operatingGuide(Observer<HttpResult<String>> observer, Map<String,String> params){
        toSubscribe(service.operatingGuide(params), observer);
    }
}
