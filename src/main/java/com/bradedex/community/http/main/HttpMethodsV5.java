/*
 * Builds one shared Retrofit client for the community V5 base URL and exposes one wrapper per
 * backend call, each taking an RxJava Observer, a parameter map and usually a sign string. The
 * private constructor sets up OkHttp with 120-second timeouts and three interceptors. It then has
 * Retrofit generate the AppService implementation kept in the service field. Every wrapper asks
 * that service for an Observable and hands it to toSubscribe, which runs the request on the io
 * scheduler and delivers results on the Android main thread. Callers get the object through
 * getInstance, whose holder class creates the single instance on first use. MapToParams is
 * separate: it builds an xUtils RequestParams with a body_val signature header and uses none of
 * the Retrofit state.
 */
package com.bradedex.community.http.main;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.AreaMontoringNewBean;
import com.bradedex.community.bean.ConvenientPhoneBean;
import com.bradedex.community.bean.acachebean.CallCenterBean;
import com.bradedex.community.bean.JkCommunityBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.bean.ArrearsListBean;
import com.bradedex.community.bean.AuthorizedVehicleBean;
import com.bradedex.community.bean.AuthorizeonBean;
import com.bradedex.community.bean.AutoBindBean;
import com.bradedex.community.bean.BannerBean;
import com.bradedex.community.bean.BrokeNoticeListBean;
import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.ComputDiscountBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.GoldResultBean;
import com.bradedex.community.bean.HelloBean;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.InvoiceHistoryBean;
import com.bradedex.community.bean.InvoiceHistoryDetailBean;
import com.bradedex.community.bean.InvoiceHistoryListBean;
import com.bradedex.community.bean.InvoiceMoneyBean;
import com.bradedex.community.bean.InvoiceStatusBean;
import com.bradedex.community.bean.KeepPropertyBean;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.bean.MenuModelBean;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.MsgBean;
import com.bradedex.community.bean.OldGetNewCheckStatusBean;
import com.bradedex.community.bean.OldGetNewQueryBean;
import com.bradedex.community.bean.OldGetNewTicketBean;
import com.bradedex.community.bean.OnlineInvoiceBean;
import com.bradedex.community.bean.OpenDoorBean;
import com.bradedex.community.bean.ParkInfoBean;
import com.bradedex.community.bean.ParkingBean;
import com.bradedex.community.bean.PayBean;
import com.bradedex.community.bean.PaymentDetailsBean;
import com.bradedex.community.bean.PrepaidDiscountBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.PrepaidExpensesDetailBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.bean.PropertyProgressBean;
import com.bradedex.community.bean.RedCircleGroupBean;
import com.bradedex.community.bean.RegisterLoginBean;
import com.bradedex.community.bean.SetDefaultHouseBean;
import com.bradedex.community.bean.ShowFaceImageBean;
import com.bradedex.community.bean.SuggestBean;
import com.bradedex.community.bean.ThreeLoginBindBean;
import com.bradedex.community.bean.UrlConfigBean;
import com.bradedex.community.bean.UserAccessTokenBean;
import com.bradedex.community.bean.UserCarBean;
import com.bradedex.community.bean.UserCommunityBean;
import com.bradedex.community.bean.UserInfo;
import com.bradedex.community.bean.UserLoginBean;
import com.bradedex.community.bean.UserTypeBean;
import com.bradedex.community.bean.acachebean.HouseInvaidListBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.home.BannerListBean;
import com.bradedex.community.bean.video.AreaMontoringBean;
import com.bradedex.community.bean.video.LearnVideoBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.bean.wallet.BalanceNewBean;
import com.bradedex.community.bean.CheckRegisterBean;
import com.bradedex.community.bean.wallet.GoldLogBean;
import com.bradedex.community.bean.wallet.OwnerFectStatusBean;
import com.bradedex.community.bean.wallet.ProtocolAddressBean;
import com.bradedex.community.bean.wallet.RewardBean;
import com.bradedex.community.bean.wallet.UnitPriseBean;
import com.bradedex.community.utils.AndroidUtils;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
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

/**
 * ================================================
 * 描    述：网络请求的管理类
 * ================================================
 */
public class HttpMethodsV5 {

    /**
     * Read once, when the class initializes, and stored as a final constant, so the Retrofit built
     * in the constructor keeps this value for the life of the process. Retrofit's builder rejects
     * a base URL whose path does not end in "/". That would make the constructor throw and the
     * holder's initialization fail, so every getInstance call would then fail too.
     */
    public static final String BASE_URL = UrlConfig.getCommunityBaseUrlV5();
    //设置超时时间
    private static final int DEFAULT_TIMEOUT = 120;

    /**
     * Holds the OkHttp settings. The constructor calls build() on it exactly once, so anything
     * added to this builder afterwards does not reach the client Retrofit already uses.
     */
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    /**
     * Public and non-final, so other code can read or even replace it. The constructor assigns it
     * the instance configured with the Gson converter, the RxJava2 call adapter and BASE_URL.
     */
    public Retrofit retrofit;
    /**
     * Generated by retrofit.create in the constructor. All wrapper methods below read this field
     * directly rather than going through getService.
     */
    public AppService service;

    //获取单例
    public static HttpMethodsV5 getInstance() {
        // Each call returns the same object created by SingletonHolder. All callers therefore
        // share one OkHttpClient, with its connection pool, timeouts and interceptors.
        return SingletonHolder.INSTANCE;
    }

    //在访问HttpMethodsV5时创建单例
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder class only when getInstance first reads INSTANCE, and
         * only once. The constructor therefore runs lazily, and concurrent first calls still see a
         * single instance without explicit locking.
         */
        private static final HttpMethodsV5 INSTANCE = new HttpMethodsV5();
    }


    /**
     * Returns the service field as it currently stands. The constructor sets it, so it is non-null
     * unless some caller has assigned null to the public field.
     */
    public AppService getService() {
        if (service == null) {
            Throwable e = new Throwable("AppService is null ");
        }
        return service;
    }

    //构造方法私有
    private HttpMethodsV5() {
        //手动创建一个OkHttpClient并设置超时时间
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Each of the three limits is 120 seconds and applies separately. A request whose connect,
        // write and read phases each run close to their limit can take well over 120 seconds in
        // total.
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // OkHttp calls application interceptors in the order they are added. This logger therefore
        // sees each request before the interceptor further down adds the machine header.
        builder.addInterceptor(new LogInterceptor());

        // BASIC level logs the request method and URL, plus the response code, URL, body size and
        // elapsed time, but no headers or bodies. Being added before the header interceptor, it
        // logs the request as it was before the machine header was added.
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
        // 每个请求都带上设备标识
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Evaluated for every request rather than cached. It runs on the thread OkHttp
                // executes the call on, which is an io scheduler thread because toSubscribe
                // subscribes there.
                String machine = AndroidUtils.getUnId();
                // OkHttp's Request is immutable, hence the rebuilt copy. addHeader appends rather
                // than replaces, so a request that already carries a machine header goes out with
                // two values for it.
                Request newRequest = request.newBuilder().addHeader("machine", machine).build();
                // Proceeding with newRequest instead of the original is what puts the header on
                // the wire. Passing chain.request() here would silently drop it.
                return chain.proceed(newRequest);
            }
        });
        // GsonConverterFactory turns each JSON response body into the declared HttpResult type,
        // and RxJava2CallAdapterFactory lets AppService methods return Observable. With the plain
        // create() adapter, a call runs synchronously on whatever thread subscribes, which
        // toSubscribe sets to io.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                //设置数据解析器
                .addConverterFactory(GsonConverterFactory.create())
                //设置网络请求适配器，使其支持RxJava与RxAndroid
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL).build();
        // Retrofit builds the implementation from the annotations on AppService. By default it
        // validates each interface method on first invocation, so a badly annotated method fails
        // when its wrapper is called, not here.
        service = retrofit.create(AppService.class);
    }

    /**
     * 在io线程执行请求，在主线程回调结果
     *
     * @param observable 相应的Observable对象
     * @param observer   接收结果的对象
     * @param <T>
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        // subscribeOn(io) runs the HTTP call off the caller's thread. unsubscribeOn(io) moves
        // disposal, and with it the cancelling of the underlying call, onto io.
        // observeOn(mainThread) delivers onNext, onError and onComplete on the Android main
        // thread, so observers may touch views. The request starts as soon as subscribe runs; the
        // only handle to cancel it is the Disposable given to the observer's onSubscribe. A
        // non-2xx status arrives in onError as an HttpException, as do network failures and JSON
        // that does not fit the declared type.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 将Map转换为RequestParams，并在header中加入签名
     *
     * @param map
     * @return
     */
    public static RequestParams MapToParams(Map map) {
        // Builds parameters for the xUtils HTTP stack, not for Retrofit. Nothing else in this
        // class uses RequestParams.
        RequestParams entity = new RequestParams();
        // A null map throws NullPointerException here. With the raw types, every key and value is
        // cast to String: a non-String entry throws ClassCastException, while a null value passes
        // the cast and is added as null. Body parameters are added in the map's iteration order,
        // which is unspecified for a HashMap.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            entity.addBodyParameter(key, value);
        }
        // The signature is computed over the whole map after the loop. An empty map therefore
        // yields no body parameters but still gets a body_val header computed from that empty map.
        String body_val = MyApplication.creatSign(map);
        // The signature travels as a header named body_val, apart from the body parameters it was
        // computed from.
        entity.addHeader("body_val", body_val);
        return entity;
    }

    /**
     * 获取用户AccessToken
     */
    public void getAccessToke(Observer<HttpResult<UserAccessTokenBean>> observer, Map<String, String> map, String sign) {
        // Delegates to AppService.getUserAccessToke, a different name from this method, passing
        // map and sign unchanged. Like every wrapper here, it returns nothing and reports only
        // through the observer.
        toSubscribe(service.getUserAccessToke(map, sign), observer);
    }

    /**
     * 缴费
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void getDoPayment(Observer<HttpResult<PayBean>> observer, Map<String, String> map, String sign) {
        // Like the other wrappers, it does no validation, retry or caching of its own. Every call
        // issues a fresh request, and any checks on the map happen in AppService or on the server.
        toSubscribe(service.getDoPayment(map, sign), observer);
    }

    /**
     * 用户金额列表
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void getUserGold(Observer<HttpResult<BalanceBean>> observer, Map<String, String> map, String sign) {
        // getUserGold and getUserGoldNew call different AppService methods and deliver different
        // beans: BalanceBean here and BalanceNewBean below. Switching a screen from one to the
        // other also means changing its observer's type.
        toSubscribe(service.getUserGold(map, sign), observer);
    }

    /**
     * 新版金币余额（剩余）
     */
    public void getUserGoldNew(Observer<HttpResult<BalanceNewBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getUserGoldNew(map, sign), observer);
    }

    /**
     * 注销账户
     */
    public void cancelAccount(Observer<HttpResult<Object>> observer, Map<String, String> map, String sign) {
        // The data type is Object, so Gson parses the data part into plain maps, lists, strings,
        // numbers and booleans instead of a bean.
        toSubscribe(service.cancelAccount(map, sign), observer);
    }

    /**
     * 手机号是否已注册
     */
    public void checkUserReg(Observer<HttpResult<CheckRegisterBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.checkUserReg(map, sign), observer);
    }

    /**
     * 验证码注册并登录
     */
    public void verifyRegister(Observer<HttpResult<LoginNewBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.verifyRegister(map, sign), observer);
    }

    /**
     * 重置密码
     */
    public void resetPassword(Observer<HttpResult<Object>> observer, Map<String, String> map, String sign) {
        // With HttpResult<Object>, any JSON number in the data part comes back as a Double. For
        // example, 1 is read as 1.0, so callers comparing it to an int must convert first.
        toSubscribe(service.resetPassword(map, sign), observer);
    }

    /**
     * 报事付费：可选的项目
     */
    public void getProjectList(Observer<HttpResult<List<String>>> observer, Map<String, String> map, String sign) {
        // The data part is read as a JSON array of strings. Any other shape there makes Gson fail,
        // and the observer gets onError instead of onNext.
        toSubscribe(service.getProjectList(map, sign), observer);
    }

    /**
     * 三方登录接口
     */
    public void threeLogin(Observer<HttpResult<HelloBean>> observer, Map<String, String> map, String sign) {
        // Delivers HelloBean, while threeReg below delivers ThreeLoginBindBean. The two
        // third-party steps need different observer types.
        toSubscribe(service.threeLogin(map, sign), observer);
    }

    /**
     * 绑定手机号
     * @param observer
     * @param map
     * @param sign
     */
    public void threeReg(Observer<HttpResult<ThreeLoginBindBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.threeReg(map, sign), observer);
    }

    /**
     * 登录接口 账号密码
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void getNewLoginData(Observer<HttpResult<LoginNewBean>> observer, Map<String, String> map, String sign) {
        // Shares LoginNewBean with verifyRegister, so one observer type can handle both password
        // login and code registration. getVerificationPhone below delivers UserLoginBean instead.
        toSubscribe(service.getNewLoginData(map, sign), observer);
    }

    /**
     * 登录接口 手机号
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void getVerificationPhone(Observer<HttpResult<UserLoginBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getVerificationPhone(map, sign), observer);
    }

    /**
     * 发送验证码（登录、注册、注销）
     */
    public void sendVerifyCode(Observer<HttpResult<Object>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.sendVerifyCode(map, sign), observer);
    }

    /**
     * 查询项目是否走H5缴费（true：H5缴费页面，false：原生缴费页面）
     */
    public void checkNewseeProject(Observer<HttpResult<Boolean>> observer, Map<String, String> map) {
        // One of the few wrappers without a sign argument: AppService.checkNewseeProject receives
        // only the map. If the data field is missing it arrives as a null Boolean, and unboxing it
        // to a primitive throws NullPointerException on the main thread.
        toSubscribe(service.checkNewseeProject(map), observer);
    }

    /**
     * 小区服务中心电话
     */
    public void getCallCenter(Observer<HttpResult<CallCenterBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getCallCenter(map, sign), observer);
    }

    /**
     * 小区便民电话
     */
    public void getConvenientPhone(Observer<HttpResult<ConvenientPhoneBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getConvenientPhone(map, sign), observer);
    }

    /**
     * 获得金币流水列表
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void getGoldLog(Observer<HttpResult<GoldLogBean>> observer, Map<String, String> map, String sign) {
        // Delegates to AppService.getNewgoldLog, not a method named getGoldLog. Look for that name
        // when changing the endpoint behind this call.
        toSubscribe(service.getNewgoldLog(map, sign), observer);
    }

    /**
     * 首页轮播图接口
     *
     * @param observer
     * @param map
     */
    public void getBannerList(Observer<HttpResult<BannerListBean>> observer, Map<String, String> map, String sign) {
        // Delivers BannerListBean. getIndexBannerModel further down fetches home banners through a
        // different AppService method and delivers BannerBean, so the two results cannot share an
        // observer.
        toSubscribe(service.getBannerList(map, sign), observer);
    }

    /**
     * 获取欠费列表
     *
     * @param observer
     * @param map
     */
    public void getArrearsList(Observer<HttpResult<ArrearsListBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getArrearsList(map, sign), observer);
    }

    /**
     * 注册
     *
     * @param observer
     * @param map
     */
    public void getRegisterData(Observer<HttpResult<RegisterLoginBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getRegisterData(map, sign), observer);
    }

    /**
     * 挂牌客户的增加房屋接口
     *
     * @param observer
     * @param map
     */
    public void getAddHouseData(Observer<HttpResult<HouseListBean>> observer, Map<String, String> map, String sign) {
        // Delivers the same HouseListBean type as getHouseListData, getEsHouseList and
        // getSaveGrantUserData. One observer type can serve all four calls, although each reaches
        // its own AppService method.
        toSubscribe(service.getAddHouseData(map, sign), observer);
    }


    /**
     * 停车记录
     *
     * @param observer
     * @param map
     */
    public void getParkingLot(Observer<HttpResult<ParkingBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getParkingLot(map, sign), observer);
    }

    /**
     * 房屋列表
     *
     * @param observer
     * @param map
     */
    public void getHouseListData(Observer<HttpResult<HouseListBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getHouseListData(map, sign), observer);
    }

    /**
     * 小区摄像头 区域监控
     */
    public void getMonitoringList(Observer<HttpResult<List<AreaMontoringBean>>> observer, Map<String, String> map, String sign) {
        // Delivers a JSON array of AreaMontoringBean. getMonitoringListNew uses a separate
        // AppService method and element type, so the two lists are not interchangeable.
        toSubscribe(service.getMonitoringList(map, sign), observer);
    }

    /**
     * 获取摄像头列表 新
     *
     * @param observer
     * @param map
     */
    public void getMonitoringListNew(Observer<HttpResult<List<AreaMontoringNewBean>>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getMonitoringListNew(map, sign), observer);
    }

    /**
     * ES交费-获取房屋列表
     *
     * @param observer
     * @param map
     */
    public void getEsHouseList(Observer<HttpResult<HouseListBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getEsHouseList(map, sign), observer);
    }


    /**
     * 用来设置默认房屋
     *
     * @param observer
     * @param map
     */
    public void getDefaultHouseData(Observer<HttpResult<SetDefaultHouseBean>> observer, Map<String, String> map, String sign) {
        // Delivers SetDefaultHouseBean. getDefaultHouseData2 and getDefaultHouseInfo both deliver
        // DefaultHouseBean, which makes those two, not this one, share an observer type.
        toSubscribe(service.getDefaultHouseData(map, sign), observer);
    }

    /**
     * 设置默认房屋 2
     *
     * @param observer
     * @param map
     */
    public void getDefaultHouseData2(Observer<HttpResult<DefaultHouseBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getDefaultHouseData2(map, sign), observer);
    }


    /**
     * 用来删除房屋
     *
     * @param observer
     * @param map
     */
    public void deleteHouseData(Observer<HttpResult<Object>> observer, Map<String, String> map, String sign) {
        // Another HttpResult<Object> call: whatever the server returns in the data part arrives as
        // generic maps or lists, not as a bean.
        toSubscribe(service.deleteHouseData(map, sign), observer);
    }

    /**
     * 分享授权获取房屋列表
     *
     * @param observer
     * @param map
     */
    public void getSaveGrantUserData(Observer<HttpResult<HouseListBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getSaveGrantUserData(map, sign), observer);
    }

    /**
     * 获取默认房屋信息
     *
     * @param observer
     * @param map
     */
    public void getDefaultHouseInfo(Observer<HttpResult<DefaultHouseBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getDefaultHouseInfo(map, sign), observer);
    }
    /**
     * 获取业主认证信息
     *
     * @param observer
     * @param map
     */
    public void getOwnerFectStatus(Observer<HttpResult<OwnerFectStatusBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getOwnerFectStatus(map, sign), observer);
    }
    /**
     * 查询检查状态
     *
     * @param observer
     * @param map
     */
    public void isChecked(Observer<HttpResult<OldGetNewCheckStatusBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.isChecked(map, sign), observer);
    }

    /**
     * 券列表
     *
     * @param observer
     * @param map
     */
    public void getTicketList(Observer<HttpResult<List<OldGetNewTicketBean>>> observer, Map<String, String> map, String sign) {
        // Delivers a JSON array of OldGetNewTicketBean. An empty array gives onNext with an empty
        // list rather than onError.
        toSubscribe(service.getTicketList(map, sign), observer);
    }

    /**
     * 领取金币(统一)
     *
     * @param observer
     * @param map
     */
    public void receiveGold(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        // Action-style calls like this one type their data as EmptyObjectBean. Gson ignores JSON
        // fields a class does not declare, so data the server sends back is only as visible as
        // EmptyObjectBean's own fields allow.
        toSubscribe(service.receiveGold(map, sign), observer);
    }

    /**
     * 查询
     *
     * @param observer
     * @param map
     */
    public void check(Observer<HttpResult<OldGetNewQueryBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.check(map, sign), observer);
    }

    /**
     * Html协议
     *
     * @param observer
     * @param map
     */
    public void getProtocolHtml(Observer<HttpResult<List<ProtocolAddressBean>>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getProtocolHtml(map, sign), observer);
    }

    /**
     * 获取奖励
     *
     * @param observer
     * @param map
     */
    public void getReward(Observer<HttpResult<RewardBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getReward(map, sign), observer);
    }

    /**
     * 缴费记录详情
     */
    public void getPaymentRecordDetail(Observer<HttpResult<PaymentDetailsBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getPaymentRecordDetail(map, sign), observer);
    }


    /**
     * 获取便签规范的公共部分
     *
     * @param observer
     * @param map
     */
    public void getPostItNoticeList(Observer<HttpResult<BrokeNoticeListBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getPostItNoticeList(map, sign), observer);
    }

    /**
     * 获取小区的URL头
     *
     * @param observer
     * @param map
     */
    public void getUrlConfig(Observer<HttpResult<UrlConfigBean>> observer, Map<String, String> map, String sign) {
        // Delivers UrlConfigBean. Nothing in this class feeds that response back into BASE_URL or
        // the Retrofit client, which stay fixed from class load.
        toSubscribe(service.getUrlConfig(map, sign), observer);
    }

    /**
     * 常用缴费
     *
     * @param observer
     * @param map
     */
    public void getPrePayList(Observer<HttpResult<PrepaidExpensesBean>> observer, Map<String, String> map, String sign) {
        // Delegates to AppService.getPrePayListNew rather than to a method of this method's name.
        toSubscribe(service.getPrePayListNew(map, sign), observer);
    }

    /**
     * 生活页：顶部导航、智慧社区、优选
     */
    public void getTopNavigationOne(Observer<HttpResult<LifeTopBannerBean>> observer, Map<String, String> map, String sign) {
        // Delivers LifeTopBannerBean. The two calls that follow reach their own AppService methods
        // but share JkCommunityBean.
        toSubscribe(service.getTopNavigationOne(map, sign), observer);
    }

    /**
     * Shares JkCommunityBean with getOptimal below, so one observer class can parse either
     * response.
     */
    public void getWiseCommunity(Observer<HttpResult<JkCommunityBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getWiseCommunity(map, sign), observer);
    }

    /**
     * Differs from getWiseCommunity only in the AppService method it calls.
     */
    public void getOptimal(Observer<HttpResult<JkCommunityBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getOptimal(map, sign), observer);
    }


    /**
     * 常用缴费余额
     *
     * @param observer
     * @param map
     */
    public void getPrePayBalanceList(Observer<HttpResult<PrepaidExpensesDetailBean>> observer, Map<String, String> map, String sign) {
        // Delivers PrepaidExpensesDetailBean, while getPrePayList above delivers
        // PrepaidExpensesBean from a separate AppService method.
        toSubscribe(service.getPrePayBalanceList(map, sign), observer);
    }

    /**
     * 物业单价
     *
     * @param observer
     * @param map
     */
    public void getUnitPrise(Observer<HttpResult<UnitPriseBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getUnitPrise(map, sign), observer);
    }

    /**
     * 常用缴费物业费
     *
     * @param observer
     * @param map
     */
    public void getDoPay(Observer<HttpResult<PayBean>> observer, Map<String, String> map, String sign) {
        // getDoPay and getDoPayment both deliver PayBean but call different AppService methods. A
        // PayBean observer works for either call.
        toSubscribe(service.getDoPay(map, sign), observer);
    }

    /**
     * 查看优惠券
     *
     * @param observer
     * @param map
     */
    public void getReceivablesList(Observer<HttpResult<PrepaidDiscountBean>> observer, Map<String, String> map ) {
        // Passes only the map to AppService.getReceivablesList, with no sign. getDiscount further
        // down also delivers PrepaidDiscountBean but forwards a sign and calls
        // AppService.discount.
        toSubscribe(service.getReceivablesList(map), observer);
    }

    /**
     * 用金币交费
     *
     * @param observer
     * @param map
     */
    public void getGoldPay(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        // getGoldPay and newpayGold both deliver EmptyObjectBean through different AppService
        // methods. Which endpoint runs depends only on which of the two wrappers the caller picks.
        toSubscribe(service.getGoldPay(map, sign), observer);
    }

    /**
     * 用金币交费(新)
     *
     * @param observer
     * @param map
     */
    public void newpayGold(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.newpayGold(map, sign), observer);
    }

    /**
     * 获取停车信息
     *
     * @param observer
     * @param map
     */
    public void getParkInfo(Observer<HttpResult<ParkInfoBean>> observer, Map<String, String> map, String sign) {
        // getParkInfo and getParkingInfo both deliver ParkInfoBean but call different AppService
        // methods. Changing from one to the other needs no change to the observer.
        toSubscribe(service.getParkInfo(map, sign), observer);
    }
    /**
     * 获取停车信息 v5接口
     *
     * @param observer
     * @param map
     */
    public void getParkingInfo(Observer<HttpResult<ParkInfoBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getParkingInfo(map, sign), observer);
    }

    /**
     * 禁用车辆
     *
     * @param observer
     * @param map
     */
    public void banVehicle(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        // banVehicle and unBanVehicle differ only in the AppService method they call. Both return
        // EmptyObjectBean, so callers tell the outcome apart by which call they made.
        toSubscribe(service.banVehicle(map, sign), observer);
    }


    /**
     * 解禁车辆
     *
     * @param observer
     * @param map
     */
    public void unBanVehicle(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.unBanVehicle(map, sign), observer);
    }

    /**
     * 添加授权
     *
     * @param observer
     * @param map
     */
    public void addAuthorize(Observer<HttpResult<AuthorizeonBean>> observer, Map<String, String> map, String sign) {
        // Unlike deleteAuthorized, which delivers EmptyObjectBean, adding an authorization returns
        // an AuthorizeonBean in the data part.
        toSubscribe(service.addAuthorize(map, sign), observer);
    }

    /**
     * 删除授权
     *
     * @param observer
     * @param map
     */
    public void deleteAuthorized(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.deleteAuthorized(map, sign), observer);
    }

    /**
     * 获取授权列表
     *
     * @param observer
     * @param map
     */
    public void getAuthorizedVehicle(Observer<HttpResult<AuthorizedVehicleBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getAuthorizedVehicle(map, sign), observer);
    }

    /**
     * 新增挂开门贴评论
     *
     * @param observer
     * @param map
     */
    public void addPostItComments(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.addPostItComments(map, sign), observer);
    }

    /**
     * 获取管家服务
     *
     * @param observer
     * @param map
     */
    public void getKeepPostItList(Observer<HttpResult<PropertyBean>> observer, Map<String, String> map, String sign) {
        // Delivers PropertyBean, while getKeeperDetail delivers KeepPropertyBean. The list and
        // detail calls need different observer types.
        toSubscribe(service.getKeepPostItList(map, sign), observer);
    }

    /**
     * 获取管家特色服务详情
     *
     * @param observer
     * @param map
     */
    public void getKeeperDetail(Observer<HttpResult<KeepPropertyBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getKeeperDetail(map, sign), observer);
    }


    /**
     * 获取进度列表
     *
     * @param observer
     * @param map
     */
    public void getProgress(Observer<HttpResult<PropertyProgressBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getProgress(map, sign), observer);
    }


    /**
     * 获取当前用户需要展示的小区
     *
     * @param observer
     * @param map
     */
    public void getCommunity(Observer<HttpResult<UserCommunityBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getCommunity(map, sign), observer);
    }

    /**
     * 添加使用痕迹
     *
     * @param observer
     * @param map
     */
    public void addAnaly(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.addAnaly(map, sign), observer);
    }

    /**
     * 获取红圈显示
     *
     * @param observer
     * @param map
     */
    public void getRedCircle(Observer<HttpResult<RedCircleGroupBean>> observer, Map<String, String> map, String sign) {
        // Delivers RedCircleGroupBean. Each call fetches fresh from the server, since this class
        // keeps no cached copy between calls.
        toSubscribe(service.getRedCircle(map, sign), observer);
    }

    /**
     * 获取配置
     *
     * @param observer
     * @param map
     */
    public void getConfig(Observer<HttpResult<CommunityBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getConfig(map, sign), observer);
    }

    /**
     * 获取小区信息
     *
     * @param observer
     * @param map
     */
    public void getMsg(Observer<HttpResult<MsgBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getMsg(map, sign), observer);
    }

    /**
     * 检测房屋状态
     *
     * @param observer
     * @param map
     */
    public void checkHouseState(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.checkHouseState(map, sign), observer);
    }

    /**
     * 获取历史交费记录
     *
     * @param observer
     * @param map
     */
    public void getInvoiceHistoryList(Observer<HttpResult<List<InvoiceHistoryBean>>> observer, Map<String, String> map, String sign) {
        // Delivers a JSON array of InvoiceHistoryBean. getPayHistoryList below instead wraps its
        // records in an OnlineInvoiceBean object, so the two observers differ.
        toSubscribe(service.getInvoiceHistoryList(map, sign), observer);
    }

    /**
     * 获取缴费记录列表
     *
     * @param observer
     * @param map
     */
    public void getPayHistoryList(Observer<HttpResult<OnlineInvoiceBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getPayHistoryList(map, sign), observer);
    }

    /**
     * 发起联动开票
     *
     * @param observer
     * @param map
     */
    public void issueEInvoice(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        // Starts an action on the server and receives EmptyObjectBean. Fetching the resulting
        // invoice is a separate call through getInvoiceDetail.
        toSubscribe(service.issueEInvoice(map, sign), observer);
    }

    /**
     * 拉取发票信息
     *
     * @param observer
     * @param map
     */
    public void getInvoiceDetail(Observer<HttpResult<InvoiceHistoryDetailBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getInvoiceDetail(map, sign), observer);
    }

    /**
     * 开票记录
     *
     * @param observer
     * @param map
     */
    public void getInvoiceHistory(Observer<HttpResult<List<InvoiceHistoryListBean>>> observer, Map<String, String> map, String sign) {
        // Delivers a JSON array of InvoiceHistoryListBean, unlike the single
        // InvoiceHistoryDetailBean that getInvoiceDetail delivers.
        toSubscribe(service.getInvoiceHistory(map, sign), observer);
    }

    /**
     * 获取开票金额信息
     *
     * @param observer
     * @param map
     */
    public void getInvoiceMoneyDetail(Observer<HttpResult<InvoiceMoneyBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getInvoiceMoneyDetail(map, sign), observer);
    }

    /**
     * 获取是否开启发票
     *
     * @param observer
     * @param map
     */
    public void getInvoiceAuth(Observer<HttpResult<InvoiceStatusBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getInvoiceAuth(map, sign), observer);
    }

    /**
     * 获取首页服务
     *
     * @param observer
     * @param map
     */
    public void getIndexServiceMenuModel(Observer<HttpResult<MenuModelBean>> observer, Map<String, String> map, String sign) {
        // getIndexServiceMenuModel and getIndexLifeMenuModel both deliver MenuModelBean from
        // different AppService methods. One observer class can handle either menu.
        toSubscribe(service.getIndexServiceMenuModel(map, sign), observer);
    }

    /**
     * 获取在首页便捷生活
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void getIndexLifeMenuModel(Observer<HttpResult<MenuModelBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getIndexLifeMenuModel(map, sign), observer);
    }

    /**
     * 获取首页轮播图
     *
     * @param observer
     * @param map
     */
    public void getIndexBannerModel(Observer<HttpResult<BannerBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getIndexBannerModel(map, sign), observer);
    }

    /**
     * 获取更多活动
     *
     * @param observer
     * @param map
     * @param sign     未使用
     */
    public void getMenuModel(Observer<HttpResult<MoreActivityBean>> observer, Map<String, String> map, String sign) {
        // AppService.getMenuModel takes only the map, as do checkNewseeProject and
        // getReceivablesList.
        toSubscribe(service.getMenuModel(map), observer);
    }

    /**
     * 物业建议
     *
     * @param observer
     * @param map
     */
    public void getSuggestList(Observer<HttpResult<SuggestBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getSuggestList(map, sign), observer);
    }

    /**
     * 开门列表
     *
     * @param observer
     * @param map
     */
    public void getDoorList(Observer<HttpResult<List<OpenDoorBean>>> observer, Map<String, String> map, String sign) {
        // Delivers a JSON array of OpenDoorBean. openDoor below returns EmptyObjectBean, so a
        // door's details come from this list, not from the open call.
        toSubscribe(service.getDoorList(map, sign), observer);
    }

    /**
     * 一键开门
     *
     * @param observer
     * @param map
     */
    public void openDoor(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.openDoor(map, sign), observer);
    }

    /**
     * 获取学习视频
     *
     * @param observer
     * @param map
     */
    public void getVideo(Observer<HttpResult<List<LearnVideoBean>>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getVideo(map, sign), observer);
    }

    /**
     * 学习视频阅读量
     *
     * @param observer
     * @param map
     */
    public void eduPlayNum(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.eduPlayNum(map, sign), observer);
    }

    /**
     * 获取用户车牌信息
     *
     * @param observer
     * @param map
     */
    public void getMyCar(Observer<HttpResult<UserCarBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getMyCar(map, sign), observer);
    }

    /**
     * 获取用户优惠券
     */
    public void getDiscount(Observer<HttpResult<PrepaidDiscountBean>> observer, Map<String, String> map, String sign) {
        // Delegates to AppService.discount, whose name differs from this method's.
        toSubscribe(service.discount(map, sign), observer);
    }

    /**
     * 优惠券计算
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void computDiscount(Observer<HttpResult<ComputDiscountBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.computDiscount(map, sign), observer);
    }

    /**
     * 获取用户信息
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void getUserInfoNew(Observer<HttpResult<EmptyObjectBean>> observer, Map<String, String> map, String sign) {
        // Types its data as EmptyObjectBean, while getUserInfoNew1 below delivers UserInfo. Only
        // the latter gives the observer the fields UserInfo declares.
        toSubscribe(service.getUserInfoNew(map, sign), observer);
    }

    /**
     * 获取用户信息
     *
     * @param observer
     * @param map
     */
    public void getUserInfoNew1(Observer<HttpResult<UserInfo>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getUserInfoNew1(map, sign), observer);
    }


    /**
     * 判断是否存在人脸图像
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void isUserFaceData(Observer<HttpResult<ShowFaceImageBean>> observer, Map<String, String> map, String sign) {
        // Delivers ShowFaceImageBean. Each call queries the server again, since nothing here
        // remembers an earlier answer.
        toSubscribe(service.isUserFaceData(map, sign), observer);
    }

    /**
     * 获取指定登录方式
     * @param observer
     * @param map
     * @param sign
     */
    public void getUserType(Observer<HttpResult<UserTypeBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.getUserType(map, sign), observer);
    }

    /**
     * 判断是否拥有绝对业主身份
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void getAutoBindHouseData(Observer<HttpResult<AutoBindBean>> observer, Map<String, String> map, String sign) {
        // Delivers AutoBindBean through AppService.getAutoBindHouseData, with map and sign
        // unchanged.
        toSubscribe(service.getAutoBindHouseData(map, sign), observer);
    }

    /**
     * 获取金币商城中的兑换列表
     *
     * @param observer
     * @param map
     * @param sign
     */
    public void getGoldList(Observer<HttpResult<List<GoldResultBean>>> observer, Map<String, String> map, String sign) {
        // Delivers a JSON array of GoldResultBean. An empty array produces an empty list in
        // onNext.
        toSubscribe(service.getGoldList(map, sign), observer);
    }

    /**
     * 失效房屋列表
     */
    public void getInvaidHouseListData(Observer<HttpResult<List<HouseInvaidListBean>>> observer, Map<String, String> map, String sign) {
        // Delivers a JSON array of HouseInvaidListBean, unlike the HouseListBean object that the
        // other house-list calls deliver.
        toSubscribe(service.getInvaidHouseListData(map, sign), observer);
    }
}
