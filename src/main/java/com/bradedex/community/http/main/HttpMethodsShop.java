/*
 * Builds one shared Retrofit client for the shop backend and wraps each shop endpoint as a method
 * that fills a String map and signs it. Each request method puts paging, ids, the current user's
 * access token and sometimes houseId into the map. It passes the map and
 * MyApplication.creatSign(map) to the matching AppService call, then hands the Observable to
 * toSubscribe. The OkHttp client uses a 120-second timeout and three interceptors, the last of
 * which adds a "machine" header to every request. Callers reach the single instance only through
 * getInstance, because the constructor is private.
 */
package com.bradedex.community.http.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.ShortUrlBean;
import com.bradedex.community.bean.shop.FavoritesItemListBean;
import com.bradedex.community.bean.shop.ShopBannerListBean;
import com.bradedex.community.bean.shop.ShopTypeListBean;
import com.bradedex.community.utils.AndroidUtils;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpMethodsShop {

    /**
     * Evaluated once when the class initializes, so the Retrofit base URL is fixed for the life of
     * the process.
     */
    public static final String BASE_URL = UrlConfig.getShopUrl();
    /**
     * Seconds, applied alike to connect, write and read.
     */
    private static final int DEFAULT_TIMEOUT = 120;
    private static com.google.gson.Gson gson;
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /**
     * Runs once, from SingletonHolder, and assigns the retrofit and service fields declared
     * further down.
     */
    private HttpMethodsShop() {
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the two interceptors added here see
        // each request before the machine header is attached below.
        builder.addInterceptor(new LogInterceptor());
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // AndroidUtils.getUnId() is called again for every request, not cached.
                return chain.proceed(chain.request().newBuilder()
                        .addHeader("machine", AndroidUtils.getUnId())
                        .build());
            }
        });
        retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(BASE_URL).build();
        service = retrofit.create(AppService.class);
    }

    /**
     * The holder class is initialized only on first access, so the client is built lazily, and JVM
     * class initialization keeps it to one instance.
     */
    private static class SingletonHolder {
        private static final HttpMethodsShop INSTANCE = new HttpMethodsShop();
    }

    //获取单例
    public static HttpMethodsShop getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Subscription and disposal happen on the io scheduler, while the observer's callbacks are
     * delivered on the Android main thread.
     */
    public <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /*
    数据的解析
     */
    public static RequestParams MapToParams(Map map) {
        RequestParams params = new RequestParams();
        // Every key and value is cast to String, so a map with any other type throws
        // ClassCastException here.
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            params.addBodyParameter((String) entry.getKey(), (String) entry.getValue());
        }
        // The body_val header signs the whole map after all body parameters have been added.
        params.addHeader("body_val", MyApplication.creatSign(map));
        return params;
    }

    public AppService getService() {
        if (service == null) {
            Throwable throwable = new Throwable("AppService is null ");
        }
        return service;
    }

    public AppService service;
    public Retrofit retrofit;


    /**
     * 物料单条商品
     */
    public void favoritesItem(Observer<HttpResult<FavoritesItemListBean>> subscriber,
                              int page, int limit, String id, String pid, String houseId) {
        // For page=2 and limit=20 this gives page_no "2" and page_size "20".
        Map<String, String> map = new HashMap();
        map.put("page_size", limit + "");
        map.put("page_no", page + "");
        map.put("favorites_id", id);//物料id(全网分类id)
        map.put("adzone_id", pid); //阿里妈妈广告位id
        // TextUtils.isEmpty is true for both null and "", so houseId is sent only when it has
        // content.
        if (!TextUtils.isEmpty(houseId)) {
            map.put("houseId", houseId);
        }
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // The signature is computed over the same map that is sent, so any key added after
        // creatSign would be sent unsigned.
        toSubscribe(service.favoritesItem(map, MyApplication.creatSign(map)), subscriber);
    }

    /**
     * 物料搜索
     */
    public void materialSearch(Observer<HttpResult<FavoritesItemListBean>> subscriber,
                               int page, int limit, String id, String pid, String q, String houseId) {
        Map<String, String> map = new HashMap();
        map.put("page_size", limit + "");
        map.put("page_no", page + "");
        map.put("favorites_id", id);//物料id(全网分类id)
        map.put("adzone_id", pid); //阿里妈妈广告位id
        // Same parameters as favoritesItem, plus the search keyword q.
        map.put("q", q); //关键词
        if (!TextUtils.isEmpty(houseId)) {
            map.put("houseId", houseId);
        }
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        toSubscribe(service.materialSearch(map, MyApplication.creatSign(map)), subscriber);
    }


    /**
     * 首页主题列表
     */
    public void bannerList(Observer<HttpResult<ShopBannerListBean>> subscriber, String houseId) {
        Map<String, String> map = new HashMap();
        // getBaseUserBean() is dereferenced directly, so these calls need a logged-in user bean.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("user_id", MyApplication.getBaseUserBean().getUid() + "");
        map.put("type", "s");//(l=列表,s=轮播)
        if (!TextUtils.isEmpty(houseId)) {
            map.put("houseId", houseId);
        }
        toSubscribe(service.bannerList(map, MyApplication.creatSign(map)), subscriber);
    }

    /**
     * 获取短链接
     */
    public void getShortUrl(Observer<HttpResult<ShortUrlBean>> subscriber, String url) {
        Map<String, String> map = new HashMap();
        map.put("url", url);
        // Constant flag sent with the URL; like the other keys, it is covered by the signature.
        map.put("zfb", "zfb");
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("user_id", MyApplication.getBaseUserBean().getUid() + "");
        toSubscribe(service.getShortUrl(map, MyApplication.creatSign(map)), subscriber);
    }
    /**
     * 获取栏目分类列表
     */
    public void TypeList(Observer<HttpResult<ShopTypeListBean>> subscriber) {
        // Sends only the token and user id, with no paging or houseId.
        Map<String, String> map = new HashMap();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("user_id", MyApplication.getBaseUserBean().getUid() + "");
        toSubscribe(service.typeList(map, MyApplication.creatSign(map)), subscriber);
    }
}
