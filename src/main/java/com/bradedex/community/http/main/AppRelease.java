/*
 * Declares a Retrofit contract of form-encoded POST calls for the home screen, the service menu,
 * notices and adverts, and the pass-code flows for vehicles, goods and renovation. Each method
 * only describes a request. Retrofit turns the field map into the form body, and its RxJava2
 * adapter returns a cold Observable, so nothing is sent until that Observable is subscribed.
 * Replies come back in one of three wrappers: HttpHomeChangeData, the bean HttpResult or
 * HttpReleaseResult. Callers must unwrap each reply with the type declared for that method.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.AccessDetailsData;
import com.bradedex.community.bean.AdvertisementData;
import com.bradedex.community.bean.ArticlesGrantedData;
import com.bradedex.community.bean.CancelPassData;
import com.bradedex.community.bean.CardTypeBean;
import com.bradedex.community.bean.GarageData;
import com.bradedex.community.bean.GoodsPassInfo;
import com.bradedex.community.bean.HeartImageData;
import com.bradedex.community.bean.HomeFragmentNewData;
import com.bradedex.community.bean.HttpHomeChangeData;
import com.bradedex.community.bean.HttpReleaseResult;
import com.bradedex.community.bean.PassCodeData;
import com.bradedex.community.bean.ReleaseRecordsData;
import com.bradedex.community.bean.RenovationShareData;
import com.bradedex.community.bean.SelectData;
import com.bradedex.community.bean.ServiceFragmentNewBean;
import com.bradedex.community.bean.VisitorsInvitedBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Signing differs per method. The advert, menu, type-query and save calls send their second
 * argument as the body_val header, newInterface sends its second argument under a signature
 * header, and the other pass-code calls send only form fields. Retrofit rejects a null field map,
 * or a null key or value inside it. passDetails and passDetail post to the same endpoint path but
 * parse the reply as PassCodeData and AccessDetailsData, so pick the method by the bean you need.
 * select names com.bradedex.community.bean.HttpResult in full; it is a different type from the
 * unqualified HttpResult used by AppServiceLieBian in this package.
 */
public interface AppRelease {
    /**
     * 首页新版广告
     */
    @FormUrlEncoded
    @POST("api/adv/getAdvInfo")
    Observable<HttpHomeChangeData<AdvertisementData>> getAdvInfo(
            @FieldMap Map<String, String> map,
            @Header("body_val") String body_val);

    /**
     * 查询公告
     */
    @FormUrlEncoded
    @POST("api/adv/select")
    Observable<com.bradedex.community.bean.HttpResult<SelectData>> select(
            @FieldMap Map<String, String> map,
            @Header("body_val") String body_val);

    /**
     * 点击、浏览计数
     */
    @FormUrlEncoded
    @POST("api/adv/hits")
    Observable<HttpHomeChangeData<Object>> hits(
            @FieldMap Map<String, String> map,
            @Header("body_val") String body_val);

    /**
     * 选择放行时间weekDays
     */
    @FormUrlEncoded
    @POST("appPdDictionaryType/queryAllTypeAndCheck")
    Observable<HttpReleaseResult<ArticlesGrantedData>> queryAllTypeAndCheck(
            @FieldMap Map<String, String> map,
            @Header("body_val") String body_val);

    /**
     * 首页新版子接口
     */
    @FormUrlEncoded
    @POST("v6/menu/index/listV2")
    Observable<HttpHomeChangeData<HomeFragmentNewData>> homeIndexList(
            @FieldMap Map<String, String> map,
            @Header("body_val") String body_val);

    /**
     * 获取配置的服务列表
     */
    @FormUrlEncoded
    @POST("v6/menu/listV2")
    Observable<HttpHomeChangeData<ServiceFragmentNewBean>> serviceList(
            @FieldMap Map<String, String> map,
            @Header("body_val") String body_val);

    /**
     * 最近使用的
     */
    @FormUrlEncoded
    @POST("v6/menu/recentlyRecordV2")
    Observable<HttpHomeChangeData<ServiceFragmentNewBean.ChildrenBean>> recentlyRecord(
            @FieldMap Map<String, String> map,
            @Header("body_val") String body_val);

    /**
     * 保存点击服务
     */
    @FormUrlEncoded
    @POST("v6/menu/save")
    Observable<HttpHomeChangeData<Object>> saveClick(
            @FieldMap Map<String, String> map,
            @Header("body_val") String body_val);

    /**
     * 新版广场接口
     */
    @FormUrlEncoded
    @POST("v6/menu/new/interface")
    Observable<HttpHomeChangeData<HeartImageData>> newInterface(
            @FieldMap Map<String, String> map,
            @Header("signature") String body_val);

    /**
     * 装修获取分享人员
     */
    @FormUrlEncoded
    @POST("appPdPassCode/renovationShare")
    Observable<HttpReleaseResult<RenovationShareData>> renovationShare(
            @FieldMap Map<String, String> map);

    /**
     * 装修取消放行
     */
    @FormUrlEncoded
    @POST("appPdPassCode/renovationCancelPass")
    Observable<HttpReleaseResult<CancelPassData>> renovationCancelPass(
            @FieldMap Map<String, String> map);

    /**
     * 车辆放行详情
     */
    @FormUrlEncoded
    @POST("appPdPassCode/passDetails")
    Observable<HttpReleaseResult<PassCodeData>> passDetails(
            @FieldMap Map<String, String> map);

    /**
     * 车辆放行记录
     */
    @FormUrlEncoded
    @POST("appPdPassCode/codePass")
    Observable<HttpReleaseResult<ReleaseRecordsData>> codePass(
            @FieldMap Map<String, String> map);

    /**
     * 查询车辆可用停车位
     */
    @FormUrlEncoded
    @POST("appPdPassCode/getParkingList")
    Observable<HttpReleaseResult<GarageData>> getParkingList(
            @FieldMap Map<String, String> map);

    /**
     * 查询车卡类型
     */
    @FormUrlEncoded
    @POST("appPdDictionaryType/queryByCardCondition")
    Observable<HttpReleaseResult<CardTypeBean>> getPurposeListDate(
            @FieldMap Map<String, String> map);

    /**
     * 保存车卡申请
     */
    @FormUrlEncoded
    @POST("appPdPassCode/save")
    Observable<HttpReleaseResult<VisitorsInvitedBean>> savePassCode(
            @FieldMap Map<String, String> map,
            @Header("body_val") String body_val);

    /**
     * 按Id查询申请详情
     */
    @FormUrlEncoded
    @POST("appPdPassCode/queryById")
    Observable<HttpReleaseResult<AccessDetailsData>> queryById(
            @FieldMap Map<String, String> map);

    /**
     * 物品放行记录
     */
    @FormUrlEncoded
    @POST("appPdPassCode/passDetails")
    Observable<HttpReleaseResult<AccessDetailsData>> passDetail(
            @FieldMap Map<String, String> map);

    /**
     * 访客通行审核详情
     */
    @FormUrlEncoded
    @POST("appPdPassCode/passDetails")
    Observable<HttpReleaseResult<GoodsPassInfo>> goodsPass(
            @FieldMap Map<String, String> map);

    /**
     * 延长放行时间
     */
    @FormUrlEncoded
    @POST("appPdPassCode/editByIdStatus")
    Observable<HttpReleaseResult<Object>> editByIdStatus(
            @FieldMap Map<String, String> map);

    /**
     * 变更物品放行
     */
    @FormUrlEncoded
    @POST("appPdPassCode/auditGoodsPass")
    Observable<HttpReleaseResult<AccessDetailsData>> auditGoodsPass(
            @FieldMap Map<String, String> map);
}
