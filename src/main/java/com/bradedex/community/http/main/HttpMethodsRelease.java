/*
 * Exposes the AppRelease pass and release calls. Each forwards a field map to the service and
 * subscribes the caller's Observer through toSubscribe. Of this class's methods, only
 * queryAllTypeAndCheck and savePassCode also send a signature; the rest send the map alone. The
 * service is built once, on the first getInstance call, from the V5 base URL.
 */
package com.bradedex.community.http.main;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.bean.AccessDetailsData;
import com.bradedex.community.bean.ArticlesGrantedData;
import com.bradedex.community.bean.CancelPassData;
import com.bradedex.community.bean.CardTypeBean;
import com.bradedex.community.bean.GoodsPassInfo;
import com.bradedex.community.bean.HttpReleaseResult;
import com.bradedex.community.bean.PassCodeData;
import com.bradedex.community.bean.ReleaseRecordsData;
import com.bradedex.community.bean.RenovationShareData;
import com.bradedex.community.bean.VisitorsInvitedBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;



/**
 * 放行、通行证接口（AppRelease）；首页广告的两个请求经 HttpMethodsHomeChange 走同一个服务
 */
public class HttpMethodsRelease {

    /**
     * Final and set in the constructor. getService also hands it to HttpMethodsHomeChange, which
     * calls getAdvInfo and hits on it directly.
     */
    private final AppRelease service;

    public static HttpMethodsRelease getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpMethodsRelease INSTANCE = new HttpMethodsRelease();
    }

    private HttpMethodsRelease() {
        // Same V5 address as HttpMethodReport.BASE_URL, but buildRetrofit gives this service a
        // separate client.
        service = HttpMethods.buildRetrofit(UrlConfig.getCommunityBaseUrlV5()).create(AppRelease.class);
    }

    public AppRelease getService() {
        return service;
    }

    /**
     * Public because HttpMethodsHomeChange subscribes through it. The request runs on io and the
     * reply is delivered on the main thread.
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void queryAllTypeAndCheck(Observer<HttpReleaseResult<ArticlesGrantedData>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.queryAllTypeAndCheck(map, sign), observer);
    }

    public void renovationShare(Observer<HttpReleaseResult<RenovationShareData>> observer, Map<String, String> map) {
        toSubscribe(service.renovationShare(map), observer);
    }

    public void renovationCancelPass(Observer<HttpReleaseResult<CancelPassData>> observer, Map<String, String> map) {
        toSubscribe(service.renovationCancelPass(map), observer);
    }

    public void passDetails(Observer<HttpReleaseResult<PassCodeData>> observer, Map<String, String> map) {
        toSubscribe(service.passDetails(map), observer);
    }

    public void codePass(Observer<HttpReleaseResult<ReleaseRecordsData>> observer, Map<String, String> map) {
        toSubscribe(service.codePass(map), observer);
    }

    public void getPurposeListDate(Observer<HttpReleaseResult<CardTypeBean>> observer, Map<String, String> map) {
        toSubscribe(service.getPurposeListDate(map), observer);
    }

    /**
     * The sign is used as given, not computed here, so the caller must derive it from this same
     * map.
     */
    public void savePassCode(Observer<HttpReleaseResult<VisitorsInvitedBean>> observer, Map<String, String> map, String sign) {
        toSubscribe(service.savePassCode(map, sign), observer);
    }

    /**
     * queryById, passDetail and auditGoodsPass all parse their reply's data into
     * AccessDetailsData.
     */
    public void queryById(Observer<HttpReleaseResult<AccessDetailsData>> observer, Map<String, String> map) {
        toSubscribe(service.queryById(map), observer);
    }

    public void passDetail(Observer<HttpReleaseResult<AccessDetailsData>> observer, Map<String, String> map) {
        toSubscribe(service.passDetail(map), observer);
    }

    public void goodsPass(Observer<HttpReleaseResult<GoodsPassInfo>> observer, Map<String, String> map) {
        toSubscribe(service.goodsPass(map), observer);
    }

    /**
     * With Object as the type, Gson builds its default untyped form of the reply's data, such as a
     * map, a list or a string.
     */
    public void editByIdStatus(Observer<HttpReleaseResult<Object>> observer, Map<String, String> map) {
        toSubscribe(service.editByIdStatus(map), observer);
    }

    public void auditGoodsPass(Observer<HttpReleaseResult<AccessDetailsData>> observer, Map<String, String> map) {
        toSubscribe(service.auditGoodsPass(map), observer);
    }
}
