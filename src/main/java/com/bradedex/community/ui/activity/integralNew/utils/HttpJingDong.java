/*
 * Builds one shared Retrofit client for the mall endpoints listed below and sends form or JSON
 * POST requests through it. The private constructor sets up OkHttp with timeouts and three
 * interceptors, then creates the AppService proxy that post and postJson call. getInstance returns
 * the single instance held by SingletonHolder. Both request methods add signature headers computed
 * from the parameter map, run the call on an IO thread and deliver the result to a GlobalCallBack
 * on the Android main thread.
 */
package com.bradedex.community.ui.activity.integralNew.utils;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.http.main.AppService;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.LogInterceptor;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpJingDong {
    public Retrofit retrofit;

    public AppService service;


    /**
     * 京东 请求url
     */
    //app地址
    public static final String APP_LOCATION_USER = "app.location.user";
    //app切换账户
    public static final String APP_SWITCH_USER = "app.switch.user";



    public static final String APP_SEARCH_USER = "app.search.user"; //app关键字搜索






    public static final String APP_ADDRESS_USER = "app.address.user"; //收货地址






    /**
     * Read once when the class initialises, so every endpoint constant below and the Retrofit base
     * URL keep the server value returned at that moment.
     */
    public static final String BASE_URL = UrlConfig.getAppServer();
    /***京东接口-start*******************************************/
    public static final String getMallSwitch = BASE_URL + "api/jingdong/parameter/get_mall_switch";//获取当前是否开启商城
    public static final String getCategory = BASE_URL + "api/jingdong/product/get_category"; //获取商品所有分类
    public static final String getSearch = BASE_URL + "api/jingdong/product/search"; //搜索商品
    public static final String getDetail = BASE_URL + "api/jingdong/product/get_detail"; //根据商品ID获取商品详情
    public static final String getFreight = BASE_URL + "api/jingdong/order/get_freight"; //获取商品运费
    public static final String getProvince = BASE_URL + "api/jingdong/area/get_province"; //获取所有省级地址
    public static final String getCityArea = BASE_URL + "api/jingdong/area/get_city"; //获取所有市级地址
    public static final String getCounty = BASE_URL + "api/jingdong/area/get_county"; //获取所有县级地址
    public static final String getTown = BASE_URL + "api/jingdong/area/get_town"; //获取所有乡镇级地址
    public static final String getOrderSubmit = BASE_URL + "api/jingdong/order/submit"; //提交京东用户订单
    public static final String getOrderRecord = BASE_URL + "api/jingdong/order/record"; //获取京东用户下单记录
    public static final String getOrderDetail = BASE_URL + "api/jingdong/order/detail"; //查询京东用户订单明细
    public static final String getOrderTrack = BASE_URL + "api/jingdong/order/track"; //查询京东订单物流
    public static final String getAddressList = BASE_URL + "api/jingdong/address/list"; //获取京东收货人地址列表
    public static final String getAddressSave = BASE_URL + "api/jingdong/address/save"; //保存京东收货人地址
    public static final String getSetDefault = BASE_URL + "api/jingdong/address/set_default"; //设置京东收货人默认地址
    public static final String getDeleteAddress = BASE_URL + "api/jingdong/address/delete"; //删除京东收货人地址
    public static final String getSimilarList = BASE_URL + "api/jingdong/product/similar"; //获取京东商品推荐
    public static final String getConfirm = BASE_URL + "api/jingdong/order/confirm"; //京东订单确认收货

    /***京东接口-end*******************************************/


    private OkHttpClient.Builder builder;

    public AppService getService() {
        if (service == null) {
            new Throwable("AppService is null ");
        }
        return service;
    }

    /**
     * The JVM initialises SingletonHolder, and so runs the constructor, only on the first call
     * here, and class initialisation guarantees this happens once even across threads.
     */
    public static HttpJingDong getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpJingDong() {
        builder = new OkHttpClient.Builder();
        // DEFAULT_TIMEOUT is 120, so connecting, writing and reading may each take up to two
        // minutes before the call fails.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so LogInterceptor gets the
        // request before the machine header exists, and the logging interceptor added last gets it
        // with the header.
        builder.addInterceptor(new LogInterceptor());
        //需要添加头、固定参数
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request mRequest = chain.request();
                Request.Builder newBuilder = mRequest.newBuilder();
                // The incoming request is not modified; a copy carrying the machine header from
                // AndroidUtils.getUnId() is sent on.
                newBuilder.addHeader("machine", AndroidUtils.getUnId());
                return chain.proceed(newBuilder.build());
            }
        });
        // BASIC level logs only request lines and response codes, never headers or bodies.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(httpLoggingInterceptor);
        // Retrofit tries converter factories in order, so String and primitive types go to the
        // scalars converter before Gson is asked; the RxJava2 adapter lets AppService return the
        // observables that post and postJson subscribe to.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        service = retrofit.create(AppService.class);
    }

    /**
     * A compile-time constant, so it is already 120 when the constructor runs even though it is
     * declared after it.
     */
    private static final int DEFAULT_TIMEOUT = 120;

    /**
     * Sends map as form fields to the URL in string, with body_val and token headers both produced
     * by MyApplication.creatSign over that map. The method returns at once; callBack receives the
     * result on the main thread.
     */
    public void post(String string, Map<String, String> map, GlobalCallBack callBack) {
        Map<String, String> mapHead = new HashMap<>();
        String body_val = MyApplication.creatSign(map);
        String token = MyApplication.creatSign(map);
        mapHead.put("body_val", body_val);
        mapHead.put("token", token);
        service.postFormString(string, map, mapHead).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

    }

    /**
     * json
     *
     * @param string
     * @param map
     * @param callBack
     */
    public void postJson(String string, Map<String, String> map, GlobalCallBack callBack) {
        Map<String, String> mapHead = new HashMap<>();
        String body_val = MyApplication.creatSign(map);
        String token = MyApplication.creatSign(map);
        mapHead.put("body_val", body_val);
        mapHead.put("token", token);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Unlike post, the parameters go as one JSON object, e.g. a map holding id to 5 becomes
        // {"id":"5"}, while the headers are still signed from the map itself.
        RequestBody body = RequestBody.create(JSON, GsonUtil.GsonString(map));
        service.postString(string, body, mapHead).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

    }


    private static class SingletonHolder {
        private static final HttpJingDong INSTANCE = new HttpJingDong();
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 毫秒时间戳
     * @return
     */
    public static String date(long seconds) {
        Date date = new Date(seconds);
        SimpleDateFormat sdf;
        // Each call gets its own formatter, so concurrent callers share no SimpleDateFormat state;
        // HH is a 24-hour clock in the default time zone.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }


    /**
     * Keeps the first occurrence of each string in input order, e.g. [a, b, a, c, b] gives [a, b,
     * c]; contains scans the result each time, so work grows with the square of the list size.
     */
    public static List getSingle(List<String> list) {
        List<String> tempList = new ArrayList();// 存放筛选结果.
        for (String str : list) { // 遍历所有数据
            if (!tempList.contains(str)) { // 判断是否包含
                tempList.add(str); // 输出无重复记录
            }
        }
        return tempList;
    }

}
