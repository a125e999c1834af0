/*
 * Declares the app's HTTP endpoints as Retrofit service interfaces, grouped by feature, with a few
 * top-level methods outside the groups. Retrofit.create turns an interface into a working client,
 * as ElectricRetrofits.createApi does. Every method except callUpload returns an RxJava
 * Observable, which sends the request only when subscribed. Requests carry their data in one of
 * four ways: a prebuilt RequestBody via @Body, form fields via @FieldMap, query parameters via
 * @QueryMap, or multipart parts via @PartMap. Responses decode through Gson into the wrapper named
 * in each return type.
 */
package com.bradedex.community.http.network;

import com.bradedex.community.bean.ActiveListBean;
import com.bradedex.community.bean.AdDialogBean;
import com.bradedex.community.bean.CallDataBean;
import com.bradedex.community.bean.HomeCommentBean;
import com.bradedex.community.bean.PeriodicEvaluationUploadBean;
import com.bradedex.community.bean.electric.ElectricBillDateEntity;
import com.bradedex.community.bean.electric.ElectricBillDetailEntity;
import com.bradedex.community.bean.electric.ElectricHistoryEntity;
import com.bradedex.community.bean.electric.ElectricIsRechargeEntity;
import com.bradedex.community.bean.electric.ElectricMeterEntity;
import com.bradedex.community.bean.electric.ElectricNewOrderEntity;
import com.bradedex.community.bean.electric.ElectricOrderEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.bean.fitment.DrawEntity;
import com.bradedex.community.bean.fitment.FitmentApplyInfoEntity;
import com.bradedex.community.bean.fitment.FitmentInfoEntity;
import com.bradedex.community.bean.fitment.HouseEntity;
import com.bradedex.community.bean.fitment.MessageEntity;
import com.bradedex.community.bean.fitment.NoticeEntity;
import com.bradedex.community.bean.fitment.StatusEntity;
import com.bradedex.community.bean.fitment.UserInfoEntity;
import com.bradedex.community.bean.fitment.ViolationEntity;
import com.bradedex.community.bean.tapping.DeslaggingEntity;
import com.bradedex.community.bean.tapping.IsNoticeEntity;
import com.bradedex.community.bean.tapping.LotteryConfigEntity;
import com.bradedex.community.bean.tapping.TappingDetailEntity;
import com.bradedex.community.bean.tapping.TappingTimeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Endpoint groups for Retrofit. Paths carry no leading slash, so Retrofit resolves them under the
 * base URL's own path; adding one would drop that base path. Each group decodes into its
 * wrapper (HttpResult or HttpResult3), and success is judged differently by each.
 */
public interface ApiService {

    /*
        投诉接口
    */
    interface Way {
        /*
            投诉评价上传
         */
        @POST("evaluate-app/bradedex/basicDataDock/periodicEvaluation")
        Observable<HttpResult<List<HomeCommentBean>>> getPeriodicEvaluation(@Body PeriodicEvaluationUploadBean bean);
    }

    /*
        点评接口
    */
    interface Evaluate {
        /**
         * Takes a prebuilt RequestBody, so the caller picks the media type and serializes the
         * payload.
         */
        @POST("evaluate-app/bradedex/basicDataDock/evaluation")
        Observable<HttpResult<String>> getEvaluate(@Body RequestBody beanRequestBody);
    }

    /*
        家装接口
     */
    interface Fitment {

        /*
            获取当前节点
         */
        @GET("app/community/process/current/phase")
        Observable<HttpResult<StatusEntity>> getStep(
                @QueryMap Map<String, String> map
        );

        /*
            提交装修申请
         */
        @POST("app/community/process/current/apply")
        Observable<HttpResult<Void>> apply(@Body RequestBody requestBody);

        /*
            退回重新申请
         */
        @POST("app/community/process/current/applyAgain")
        Observable<HttpResult<Void>> applyAgain(@Body RequestBody requestBody);

        /*
            项目中是否有专项设计方案
         */
        @GET("app/community/process/project/havessa")
        Observable<HttpResult<Boolean>> getHaveSsa(
                @QueryMap Map<String, String> map
        );

        /*
            获取业主消息
         */
        @POST("app/community/list/message")
        Observable<HttpResult<MessageEntity>> getMessage(
                @Body RequestBody object
        );


        //----------基础信息----------

        /*
            获取基础信息
         */
        @GET("app/community/apply/basic/info")
        Observable<HttpResult<FitmentInfoEntity>> getBasicInfo(@QueryMap Map<String, String> map);

        /*
            保存基础信息
         */
        @POST("app/community/apply/basic/info")
        Observable<HttpResult<Void>> addBaseInfo(@Body RequestBody beanRequestBody);

        /*
            获取当前装修申请时间
         */
        @GET("app/community/apply/applied")
        Observable<HttpResult<FitmentApplyInfoEntity>> getApplied(@QueryMap Map<String, String> map);

        /*
            获取验收判定结果
         */
        @GET("app/community/acceptance/judge")
        Observable<HttpResult<ViolationEntity>> getViolation(@QueryMap Map<String, String> map);

        /*
            文件上传
         */
        @Multipart
        @POST("app/community/file/upload")
        Observable<HttpResult<String>> upload(@PartMap Map<String, RequestBody> requestBodyMap);

        /*
            文件上传（同步）
         */
        @Multipart
        @POST("app/community/file/upload")
        Call<HttpResult<String>> callUpload(@PartMap Map<String, RequestBody> requestBodyMap);

        /*
            保存基础信息(申请)
         */
        @POST("app/community/apply/audit")
        Observable<HttpResult<Void>> requestAudit(@Body RequestBody requestBody);



        //----------图纸----------

        /*
            获取图纸信息
         */
        @GET("app/community/apply/drawing")
        Observable<HttpResult<DrawEntity>> getDrawing(@QueryMap Map<String, String> map);

        /*
            保存图纸信息
         */
        @POST("app/community/apply/drawing")
        Observable<HttpResult<Void>> saveDrawing(@Body RequestBody beanRequestBody);



        //----------自检----------

        /*
            保存申请自检
         */
        @POST("app/community/self/inspect")
        Observable<HttpResult<Void>> saveInspect(@Body RequestBody beanRequestBody);



        //----------管道标记----------

        /*
            获取管道标记
         */
        @GET("app/community/apply/dts")
        Observable<HttpResult<List<NoticeEntity>>> getProtocol(@QueryMap Map<String, String> map);

        /*
            保存管道标记
         */
        @POST("app/community/apply/dts")
        Observable<HttpResult<List<NoticeEntity>>> saveSign(@Body RequestBody beanRequestBody);
    }

    /**
     * 广告弹窗
     */
    @GET("api/advertisement/select")
    Observable<HttpResult<AdDialogBean>> getAdDialog(@QueryMap Map<String, String> map);

    /*根据用户id获取房屋列表接口*/
    @FormUrlEncoded
    @POST("api/house/getHouseList")
    Observable<HttpResult<HouseEntity>> getHouseList(@FieldMap Map<String, String> map);
    /*获取用户信息*/
    @FormUrlEncoded
    @POST("api/user/userInfo")
    Observable<HttpResult<UserInfoEntity>> getUserInfoNew(@FieldMap Map<String, String> map);

    /**
     * Housekeeper calls decode into HttpResult3, so success is read from the serviceSuccess flag
     * rather than from an errcode of "200".
     */
    interface Housekeeper{
        @FormUrlEncoded
        @POST("housekeeper/api/housekeeper")
        Observable<HttpResult3<CallDataBean>> getHousekeeper(@FieldMap Map<String, String> map);
    }

    /**
     * The activity list also uses HttpResult3, so its error text comes from the errors field and
     * not from an errmsg string.
     */
    interface Active{
        @Multipart
        @POST("activities/activities/openapi/list")
        Observable<HttpResult3<ActiveListBean>> getActiveList(@PartMap Map<String, RequestBody> requestBodyMap);
    }

    /**
     * Electricity endpoints mix form-encoded and raw-body requests, and all of them decode into
     * HttpResult, so success means errcode "200".
     */
    interface Electric{
        /**
         * This form-encoded POST goes to the same api/pay/doPrePay path as createOrder below. It
         * decodes into ElectricOrderEntity instead of ElectricNewOrderEntity.
         */
        @FormUrlEncoded
        @POST("api/pay/doPrePay")
        Observable<HttpResult<ElectricOrderEntity>> getRecharge(@FieldMap Map<String, String> map);

        /**
         * The caller builds the RequestBody, so the caller sets the media type and the serialized
         * payload; Retrofit sends it unchanged.
         */
        @POST("api/app/meterByContactNumber/list")
        Observable<HttpResult<List<ElectricMeterEntity>>> getMeterList(@Body RequestBody beanRequestBody);

        /**
         * The List type means data must be a JSON array. An object in that place makes Gson fail,
         * and the failure reaches onError as a JsonSyntaxException.
         */
        @POST("api/app/meterMianDeduction/list")
        Observable<HttpResult<List<ElectricBillDateEntity>>> getDateList(@Body RequestBody beanRequestBody);

        /**
         * Detail rows are fetched with a caller-built body, the same way as the date list above.
         */
        @POST("api/app/meterMianDeductionDetail/list")
        Observable<HttpResult<List<ElectricBillDetailEntity>>> getBillDetail(@Body RequestBody beanRequestBody);

        /**
         * Because data is typed Object, Gson builds generic values from it: maps for JSON objects,
         * lists for arrays, and Double for numbers. Callers must inspect data at runtime.
         */
        @POST("api/app/meterRecharge/order")
        Observable<HttpResult<Object>> getMeterRechargeStatus(@Body RequestBody beanRequestBody);

        /**
         * The store list returns a JSON array of ElectricStoreEntity.
         */
        @POST("api/app/shop/list")
        Observable<HttpResult<List<ElectricStoreEntity>>> getStoreList(@Body RequestBody beanRequestBody);

        /**
         * Even this yes/no style check decodes data as a list of ElectricIsRechargeEntity, not as
         * a Boolean.
         */
        @POST("api/app/isrecharge")
        Observable<HttpResult<List<ElectricIsRechargeEntity>>> isRecharge(@Body RequestBody requestBody);

        /**
         * Recharge history comes back as a list of ElectricHistoryEntity.
         */
        @POST("api/app/recharge/order/list")
        Observable<HttpResult<List<ElectricHistoryEntity>>> getRechargeList(@Body RequestBody requestBody);

        /**
         * Same path as getRecharge, but this sends a raw body instead of form fields, and the
         * result type differs.
         */
        @POST("api/pay/doPrePay")
        Observable<HttpResult<ElectricNewOrderEntity>> createOrder(@Body RequestBody requestBody);

        /**
         * data is decoded as Integer. A JSON number with a fractional part cannot be read into it,
         * and Gson reports that as a parse error.
         */
        @POST("api/app/recharge/order")
        Observable<HttpResult<Integer>> bindOrder(@Body RequestBody requestBody);
    }

    /**
     * Tapping endpoints read with GET plus query maps, and they write with form-encoded POST or
     * PUT.
     */
    interface Tapping{
        /**
         * Query map entries are appended to the URL as query parameters.
         */
        @GET("business/deslagging/lottery/config")
        Observable<HttpResult<List<LotteryConfigEntity>>> config(@QueryMap Map<String,String> map);

        /**
         * The lottery draw posts form fields and gets an Integer back in data.
         */
        @FormUrlEncoded
        @POST("business/deslagging/lottery/do")
        Observable<HttpResult<Integer>> doLottery(@FieldMap Map<String,String> map);

        /**
         * IsNoticeEntity is decoded from a single JSON object in data.
         */
        @GET("business/deslagging/isNotice")
        Observable<HttpResult<IsNoticeEntity>> deslaggingIsNotice(@QueryMap Map<String,String> map);

        /**
         * Returns a list of TappingTimeEntity for the time configuration.
         */
        @GET("business/deslaggingconfig/only")
        Observable<HttpResult<List<TappingTimeEntity>>> deslaggingOnly(@QueryMap Map<String,String> map);

        /**
         * The Void payload means callers act only on the code and message of the wrapper.
         */
        @FormUrlEncoded
        @POST("business/deslagging/save")
        Observable<HttpResult<Void>> deslaggingSave(@FieldMap Map<String,String> map);

        /**
         * The record list comes back as a list of DeslaggingEntity.
         */
        @GET("business/deslagging/list")
        Observable<HttpResult<List<DeslaggingEntity>>> deslaggingList(@QueryMap Map<String,String> map);

        /**
         * The id value replaces {id} in the path and is URL-encoded by default. Retrofit refuses a
         * null value here, so callers must always supply an id.
         */
        @GET("business/deslagging/info/{id}")
        Observable<HttpResult<TappingDetailEntity>> deslaggingInfo(@Path("id") String id,@QueryMap Map<String,String> map);

        @FormUrlEncoded
        @PUT("business/deslagging/cancel")
        Observable<HttpResult<Void>> deslaggingCancel(@FieldMap Map<String,String> map);

        /**
         * The evaluation is sent as a form-encoded PUT, like cancel.
         */
        @FormUrlEncoded
        @PUT("business/deslagging/evaluation")
        Observable<HttpResult<Void>> deslaggingEvaluation(@FieldMap Map<String,String> map);
    }
}
