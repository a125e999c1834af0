/*
 * Maps each backend POST path to a Retrofit method that returns an RxJava Observable. Paths are
 * relative and resolve against the base URL of the Retrofit instance that creates this interface,
 * so the same declarations serve whichever host that instance points at. Nothing is sent until the
 * Observable is subscribed, and each subscription sends its own request. The declared data type
 * only tells the converter how to read the reply, so one path can appear twice with different
 * types. Three form posts carry no body_val header, and getPayMethod sends a signature with no
 * form fields.
 */
package com.bradedex.community.http.main;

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
import com.bradedex.community.bean.PayMethodBean;
import com.bradedex.community.bean.PaymentDetailsBean;
import com.bradedex.community.bean.PrepaidDiscountBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.PrepaidExpensesDetailBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.bean.PropertyProgressBean;
import com.bradedex.community.bean.RedCircleGroupBean;
import com.bradedex.community.bean.RegisterLoginBean;
import com.bradedex.community.bean.SetDefaultHouseBean;
import com.bradedex.community.bean.ShortUrlBean;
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
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.home.BannerListBean;
import com.bradedex.community.bean.shop.FavoritesItemListBean;
import com.bradedex.community.bean.shop.ShopBannerListBean;
import com.bradedex.community.bean.shop.ShopTypeListBean;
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
import com.bradedex.community.bean.CityBean;
import com.bradedex.community.bean.CommunityListBean;
import com.bradedex.community.bean.PostItNoticeDetailBean;
import com.bradedex.community.bean.WithholdingBean;
import com.bradedex.community.bean.OwnerCountBean;
import com.bradedex.community.bean.NoticeOneBean;
import com.bradedex.community.bean.WorkingSortBean;
import com.bradedex.community.bean.WithHoldOpenBean;
import com.bradedex.community.bean.NoteBean;
import com.bradedex.community.bean.acachebean.HouseInvaidListBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The main api (HttpMethods, HttpMethodsV5, HttpMethodsShop, HttpJingDong): form posts of a
 * parameter map, signed in the body_val header; replies in the HttpResult envelope.
 */
public interface AppService {

    /** Form post to any address; the reply is handed over as text (GlobalCallBack parses it). */
    @FormUrlEncoded
    @POST
    Observable<String> postFormString(@Url String url, @FieldMap Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * Not form-encoded and takes no parameters, so Retrofit posts an empty body and the body_val
     * header is the only input; a null sign drops the header instead of failing the call.
     */
    @POST("api/app/getPayMethod")
    Observable<HttpResult<PayMethodBean>> getPayMethod(@Header("body_val") String sign);

    /** JSON post to any address; the reply as text. */
    @POST
    Observable<String> postString(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * The only path under community_admin/common. Like every relative path here it resolves under
     * the Retrofit base URL, which must end in a slash or the Retrofit builder rejects it.
     */
    @FormUrlEncoded
    @POST("community_admin/common/getAccessToken")
    Observable<HttpResult<UserAccessTokenBean>> getUserAccessToke(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Shares api/pay/doPayment and the PayBean reply with getDoPay, so the two send and read the
     * same thing. getPayment also reads PayBean, but from api/app/getPayment.
     */
    @FormUrlEncoded
    @POST("api/pay/doPayment")
    Observable<HttpResult<PayBean>> getDoPayment(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Pairs with getUserGoldNew, but the paths and the beans both differ (BalanceBean here,
     * BalanceNewBean there). Swapping only the path would read the reply into the wrong fields.
     */
    @FormUrlEncoded
    @POST("api/app/getUserGold")
    Observable<HttpResult<BalanceBean>> getUserGold(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getUserGoldNew")
    Observable<HttpResult<BalanceNewBean>> getUserGoldNew(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Data is declared as Object, so the converter builds whatever JSON shape arrives and callers
     * get no typed fields. resetPassword, sendVerifyCode and deleteHouseData are declared the same
     * way.
     */
    @FormUrlEncoded
    @POST("api/app/cancelAccount")
    Observable<HttpResult<Object>> cancelAccount(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/checkUserReg")
    Observable<HttpResult<CheckRegisterBean>> checkUserReg(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Uses the same api/app/register path as getRegisterData. This method reads the data as
     * LoginNewBean, as getNewLoginData does, while getRegisterData reads RegisterLoginBean; the
     * chosen method only decides which fields get filled.
     */
    @FormUrlEncoded
    @POST("api/app/register")
    Observable<HttpResult<LoginNewBean>> verifyRegister(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/reset")
    Observable<HttpResult<Object>> resetPassword(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * One of the calls whose data is a bare JSON array rather than an object. The others are the
     * two monitoring lists, tickets, protocol, the two invoice histories, doors, videos, gold and
     * invalid houses.
     */
    @FormUrlEncoded
    @POST("api/app/getProjectList")
    Observable<HttpResult<List<String>>> getProjectList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * threeLogin reads HelloBean, while threeReg reads ThreeLoginBindBean; they are separate paths
     * with separate beans.
     */
    @FormUrlEncoded
    @POST("api/app/threeLogin")
    Observable<HttpResult<HelloBean>> threeLogin(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/threeReg")
    Observable<HttpResult<ThreeLoginBindBean>> threeReg(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/login")
    Observable<HttpResult<LoginNewBean>> getNewLoginData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * This method and sendVerifyCode both post to api/app/sendCaptcha. The request is the same and
     * only the reading differs: UserLoginBean here, untyped Object there.
     */
    @FormUrlEncoded
    @POST("api/app/sendCaptcha")
    Observable<HttpResult<UserLoginBean>> getVerificationPhone(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/sendCaptcha")
    Observable<HttpResult<Object>> sendVerifyCode(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Sends no body_val header and is the only api/h5pay path. The data is a JSON boolean read as
     * Boolean; unboxing a null Boolean straight to boolean throws NullPointerException, so check
     * it first.
     */
    @FormUrlEncoded
    @POST("api/h5pay/checkNewseeProject")
    Observable<HttpResult<Boolean>> checkNewseeProject(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/app/getCallCenter")
    Observable<HttpResult<CallCenterBean>> getCallCenter(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getConvenientPhone")
    Observable<HttpResult<ConvenientPhoneBean>> getConvenientPhone(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Reads GoldLogBean, whose entries hold source, status, sourceName, createTime and
     * consumeAmount as strings inside an outer list.
     */
    @FormUrlEncoded
    @POST("api/app/getNewgoldLog")
    Observable<HttpResult<GoldLogBean>> getNewgoldLog(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getBannerList")
    Observable<HttpResult<BannerListBean>> getBannerList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getArrearsList")
    Observable<HttpResult<ArrearsListBean>> getArrearsList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/register")
    Observable<HttpResult<RegisterLoginBean>> getRegisterData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * An api/house path. It replies with HouseListBean, as getHouseListData, getEsHouseList and
     * getSaveGrantUserData do, so one reader of that bean serves all four.
     */
    @FormUrlEncoded
    @POST("api/house/addHouse")
    Observable<HttpResult<HouseListBean>> getAddHouseData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getParkingLot")
    Observable<HttpResult<ParkingBean>> getParkingLot(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/house/getHouseList")
    Observable<HttpResult<HouseListBean>> getHouseListData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getMonitoringList reads AreaMontoringBean from the video package, and getMonitoringListNew
     * reads AreaMontoringNewBean; they are separate paths with separate item beans.
     */
    @FormUrlEncoded
    @POST("api/app/getMonitoringList")
    Observable<HttpResult<List<AreaMontoringBean>>> getMonitoringList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getMonitoringListNew")
    Observable<HttpResult<List<AreaMontoringNewBean>>> getMonitoringListNew(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getEsHouseList")
    Observable<HttpResult<HouseListBean>> getEsHouseList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Despite the get prefix, it posts to api/house/setDefaultHouse and reads SetDefaultHouseBean.
     * getDefaultHouseData2 and getDefaultHouseInfo read DefaultHouseBean instead.
     */
    @FormUrlEncoded
    @POST("api/house/setDefaultHouse")
    Observable<HttpResult<SetDefaultHouseBean>> getDefaultHouseData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getDefaultHouseData2")
    Observable<HttpResult<DefaultHouseBean>> getDefaultHouseData2(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/deleteHouseData")
    Observable<HttpResult<Object>> deleteHouseData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getSaveGrantUserData")
    Observable<HttpResult<HouseListBean>> getSaveGrantUserData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * The only path under public/. It reads the same DefaultHouseBean as getDefaultHouseData2
     * under api/app.
     */
    @FormUrlEncoded
    @POST("public/getDefaultHouseInfo")
    Observable<HttpResult<DefaultHouseBean>> getDefaultHouseInfo(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * OwnerFectStatusBean holds amount, status and rewardId as strings.
     */
    @FormUrlEncoded
    @POST("api/app/getOwnerFectStatus")
    Observable<HttpResult<OwnerFectStatusBean>> getOwnerFectStatus(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/isChecked")
    Observable<HttpResult<OldGetNewCheckStatusBean>> isChecked(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getTicketList")
    Observable<HttpResult<List<OldGetNewTicketBean>>> getTicketList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * With EmptyObjectBean data, a caller learns the outcome from the HttpResult envelope alone.
     * The same holds for every later method declared with EmptyObjectBean.
     */
    @FormUrlEncoded
    @POST("api/app/receiveGold")
    Observable<HttpResult<EmptyObjectBean>> receiveGold(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/check")
    Observable<HttpResult<OldGetNewQueryBean>> check(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * ProtocolAddressBean declares no fields, so the list gives its length but no values from its
     * items.
     */
    @FormUrlEncoded
    @POST("api/app/getProtocolHtml")
    Observable<HttpResult<List<ProtocolAddressBean>>> getProtocolHtml(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * RewardBean holds only a status string.
     */
    @FormUrlEncoded
    @POST("api/app/getReward")
    Observable<HttpResult<RewardBean>> getReward(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getPaymentRecordDetail")
    Observable<HttpResult<PaymentDetailsBean>> getPaymentRecordDetail(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getPostItNoticeList")
    Observable<HttpResult<BrokeNoticeListBean>> getPostItNoticeList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getUrlConfig")
    Observable<HttpResult<UrlConfigBean>> getUrlConfig(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getPrePayListNew")
    Observable<HttpResult<PrepaidExpensesBean>> getPrePayListNew(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Reads LifeTopBannerBean, as getAdvertising does, so both replies share one shape on the
     * client.
     */
    @FormUrlEncoded
    @POST("api/app/getTopNavigationOne")
    Observable<HttpResult<LifeTopBannerBean>> getTopNavigationOne(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getWiseCommunity and getOptimal are separate paths that both read JkCommunityBean.
     */
    @FormUrlEncoded
    @POST("api/app/getWiseCommunity")
    Observable<HttpResult<JkCommunityBean>> getWiseCommunity(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getOptimal")
    Observable<HttpResult<JkCommunityBean>> getOptimal(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getPrePayBalanceList")
    Observable<HttpResult<PrepaidExpensesDetailBean>> getPrePayBalanceList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getUnitPrise")
    Observable<HttpResult<UnitPriseBean>> getUnitPrise(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Same path, same fields and same PayBean reply as getDoPayment.
     */
    @FormUrlEncoded
    @POST("api/pay/doPayment")
    Observable<HttpResult<PayBean>> getDoPay(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Sends no body_val header. It reads PrepaidDiscountBean, the same bean as discount, which
     * does send one.
     */
    @FormUrlEncoded
    @POST("api/app/getReceivablesList")
    Observable<HttpResult<PrepaidDiscountBean>> getReceivablesList(@FieldMap Map<String, String> map);

    /**
     * getGoldPay and newpayGold post to different paths but both return only the envelope.
     */
    @FormUrlEncoded
    @POST("api/app/getGoldPay")
    Observable<HttpResult<EmptyObjectBean>> getGoldPay(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/newpayGold")
    Observable<HttpResult<EmptyObjectBean>> newpayGold(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getParkInfo and getParkingInfo differ only by path; both read ParkInfoBean.
     */
    @FormUrlEncoded
    @POST("api/app/getParkInfo")
    Observable<HttpResult<ParkInfoBean>> getParkInfo(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getParkingInfo")
    Observable<HttpResult<ParkInfoBean>> getParkingInfo(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * banVehicle and unBanVehicle post to separate paths and both return only the envelope.
     */
    @FormUrlEncoded
    @POST("api/app/banVehicle")
    Observable<HttpResult<EmptyObjectBean>> banVehicle(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/unBanVehicle")
    Observable<HttpResult<EmptyObjectBean>> unBanVehicle(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * addAuthorize reads AuthorizeonBean back, while deleteAuthorized returns only the envelope
     * and getAuthorizedVehicle reads AuthorizedVehicleBean.
     */
    @FormUrlEncoded
    @POST("api/app/addAuthorize")
    Observable<HttpResult<AuthorizeonBean>> addAuthorize(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/deleteAuthorized")
    Observable<HttpResult<EmptyObjectBean>> deleteAuthorized(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getAuthorizedVehicle")
    Observable<HttpResult<AuthorizedVehicleBean>> getAuthorizedVehicle(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/addPostItComments")
    Observable<HttpResult<EmptyObjectBean>> addPostItComments(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getKeepPostItList reads PropertyBean and getKeeperDetail reads KeepPropertyBean, so the bean
     * has to be taken from the signature, not guessed from the method name.
     */
    @FormUrlEncoded
    @POST("api/app/getKeepPostItList")
    Observable<HttpResult<PropertyBean>> getKeepPostItList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getKeeperDetail")
    Observable<HttpResult<KeepPropertyBean>> getKeeperDetail(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getProgress")
    Observable<HttpResult<PropertyProgressBean>> getProgress(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getCommunity")
    Observable<HttpResult<UserCommunityBean>> getCommunity(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/addAnaly")
    Observable<HttpResult<EmptyObjectBean>> addAnaly(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getRedCircle")
    Observable<HttpResult<RedCircleGroupBean>> getRedCircle(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getConfig, not getCommunity, reads CommunityBean; getCommunity reads UserCommunityBean.
     */
    @FormUrlEncoded
    @POST("api/app/getConfig")
    Observable<HttpResult<CommunityBean>> getConfig(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getMsg")
    Observable<HttpResult<MsgBean>> getMsg(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/upDateMsg")
    Observable<HttpResult<EmptyObjectBean>> upDateMsg(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/checkHouseState")
    Observable<HttpResult<EmptyObjectBean>> checkHouseState(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Two invoice history calls have array data. getInvoiceHistoryList reads InvoiceHistoryBean
     * items, and getInvoiceHistory reads InvoiceHistoryListBean items.
     */
    @FormUrlEncoded
    @POST("api/app/getInvoiceHistoryList")
    Observable<HttpResult<List<InvoiceHistoryBean>>> getInvoiceHistoryList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getPayHistoryList")
    Observable<HttpResult<OnlineInvoiceBean>> getPayHistoryList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/issueEInvoice")
    Observable<HttpResult<EmptyObjectBean>> issueEInvoice(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getInvoiceDetail")
    Observable<HttpResult<InvoiceHistoryDetailBean>> getInvoiceDetail(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getInvoiceHistory")
    Observable<HttpResult<List<InvoiceHistoryListBean>>> getInvoiceHistory(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getInvoiceMoneyDetail")
    Observable<HttpResult<InvoiceMoneyBean>> getInvoiceMoneyDetail(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getInvoiceAuth")
    Observable<HttpResult<InvoiceStatusBean>> getInvoiceAuth(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getIndexServiceMenuModel and getIndexLifeMenuModel both read MenuModelBean. getMenuModel
     * reads MoreActivityBean and sends no body_val header.
     */
    @FormUrlEncoded
    @POST("api/app/getIndexServiceMenuModel")
    Observable<HttpResult<MenuModelBean>> getIndexServiceMenuModel(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getIndexLifeMenuModel")
    Observable<HttpResult<MenuModelBean>> getIndexLifeMenuModel(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getIndexBannerModel")
    Observable<HttpResult<BannerBean>> getIndexBannerModel(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getMenuModel")
    Observable<HttpResult<MoreActivityBean>> getMenuModel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/app/getSuggestList")
    Observable<HttpResult<SuggestBean>> getSuggestList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getDoorList returns a JSON array of OpenDoorBean, while openDoor returns only the envelope.
     */
    @FormUrlEncoded
    @POST("api/app/getDoorList")
    Observable<HttpResult<List<OpenDoorBean>>> getDoorList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/openDoor")
    Observable<HttpResult<EmptyObjectBean>> openDoor(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getVideo returns a JSON array of LearnVideoBean, while eduPlayNum returns only the envelope.
     */
    @FormUrlEncoded
    @POST("api/app/getVideo")
    Observable<HttpResult<List<LearnVideoBean>>> getVideo(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/eduPlayNum")
    Observable<HttpResult<EmptyObjectBean>> eduPlayNum(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getMyCar")
    Observable<HttpResult<UserCarBean>> getMyCar(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/discount")
    Observable<HttpResult<PrepaidDiscountBean>> discount(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/computDiscount")
    Observable<HttpResult<ComputDiscountBean>> computDiscount(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getUserInfoNew returns only the envelope. Typed user data is read only by getUserInfoNew1,
     * which posts to api/user/userInfo and reads UserInfo.
     */
    @FormUrlEncoded
    @POST("api/app/getUserInfoNew")
    Observable<HttpResult<EmptyObjectBean>> getUserInfoNew(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/user/userInfo")
    Observable<HttpResult<UserInfo>> getUserInfoNew1(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/isUserFaceData")
    Observable<HttpResult<ShowFaceImageBean>> isUserFaceData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getUserType")
    Observable<HttpResult<UserTypeBean>> getUserType(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getAutoBindHouseData")
    Observable<HttpResult<AutoBindBean>> getAutoBindHouseData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Data is a JSON array of GoldResultBean, unlike getNewgoldLog, whose data is an object
     * wrapping its list.
     */
    @FormUrlEncoded
    @POST("api/app/getGoldList")
    Observable<HttpResult<List<GoldResultBean>>> getGoldList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * favoritesItem and materialSearch read the same FavoritesItemListBean.
     */
    @FormUrlEncoded
    @POST("api/app/favoritesItem")
    Observable<HttpResult<FavoritesItemListBean>> favoritesItem(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/materialSearch")
    Observable<HttpResult<FavoritesItemListBean>> materialSearch(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * bannerList reads ShopBannerListBean. This is a different bean from getBannerList
     * (BannerListBean) and getIndexBannerModel (BannerBean).
     */
    @FormUrlEncoded
    @POST("api/app/bannerList")
    Observable<HttpResult<ShopBannerListBean>> bannerList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getShortUrl")
    Observable<HttpResult<ShortUrlBean>> getShortUrl(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/typeList")
    Observable<HttpResult<ShopTypeListBean>> typeList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getCityListData")
    Observable<HttpResult<CityBean>> getCityListData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getCommunityListData")
    Observable<HttpResult<CommunityListBean>> getCommunityListData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getPostItNoticeDetail")
    Observable<HttpResult<PostItNoticeDetailBean>> getPostItNoticeDetail(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getSignStatus")
    Observable<HttpResult<WithholdingBean>> getSignStatus(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getAdvertising")
    Observable<HttpResult<LifeTopBannerBean>> getAdvertising(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getOwnerCount")
    Observable<HttpResult<OwnerCountBean>> getOwnerCount(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getAddSuggestData")
    Observable<HttpResult<EmptyObjectBean>> getAddSuggestData(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getNoticeOne")
    Observable<HttpResult<NoticeOneBean>> getNoticeOne(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getWorkingSort and getWorkingUpdate both read WorkingSortBean.
     */
    @FormUrlEncoded
    @POST("api/app/getWorkingSort")
    Observable<HttpResult<WorkingSortBean>> getWorkingSort(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getWorkingUpdate")
    Observable<HttpResult<WorkingSortBean>> getWorkingUpdate(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Reads PayBean like the two api/pay/doPayment methods, but posts under api/app.
     */
    @FormUrlEncoded
    @POST("api/app/getPayment")
    Observable<HttpResult<PayBean>> getPayment(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/withHoldOpen")
    Observable<HttpResult<WithHoldOpenBean>> withHoldOpen(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * getNote reads NoteBean, while setNote returns only the envelope.
     */
    @FormUrlEncoded
    @POST("api/app/getNote")
    Observable<HttpResult<NoteBean>> getNote(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/setNote")
    Observable<HttpResult<EmptyObjectBean>> setNote(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    /**
     * Data is a plain JSON string rather than an object, so it is read as HttpResult<String>.
     */
    @FormUrlEncoded
    @POST("api/app/getQrCode")
    Observable<HttpResult<String>> getQrCode(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getPostActivityPerson")
    Observable<HttpResult<EmptyObjectBean>> getPostActivityPerson(@FieldMap Map<String, String> map, @Header("body_val") String sign);

    @FormUrlEncoded
    @POST("api/app/getActivityEnd")
    Observable<HttpResult<EmptyObjectBean>> getActivityEnd(@FieldMap Map<String, String> map, @Header("body_val") String sign);


    /**
     * Data is a JSON array of HouseInvaidListBean, unlike the HouseListBean object that the house
     * list calls read.
     */
    @FormUrlEncoded
    @POST("api/app/getInvaidHouseListData")
    Observable<HttpResult<List<HouseInvaidListBean>>> getInvaidHouseListData(@FieldMap Map<String, String> map, @Header("body_val") String sign);
}
