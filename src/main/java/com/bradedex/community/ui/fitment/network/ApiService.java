/*
 * Declares the Retrofit endpoints used by the fitment screens; LoadData gets an implementation
 * from FitmentRetrofits.createApi and calls one method per request id. Fixed paths resolve against
 * the client's base URL, while the three methods taking @Url receive a full address, post form
 * fields and decode into HttpResult. The rest decode into FitmentResult. All methods return an
 * RxJava Observable except callUpload, which returns a Call that the caller must execute or
 * enqueue itself.
 */
package com.bradedex.community.ui.fitment.network;

import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ui.fitment.entity.DrawEntity;
import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;
import com.bradedex.community.ui.fitment.entity.FitmentInfoEntity;
import com.bradedex.community.ui.fitment.entity.FitmentListEntity;
import com.bradedex.community.ui.fitment.entity.FitmentPatrolMessageEntity;
import com.bradedex.community.ui.fitment.entity.HouseEntity;
import com.bradedex.community.ui.fitment.entity.MessageEntity;
import com.bradedex.community.ui.fitment.entity.NoticeEntity;
import com.bradedex.community.ui.fitment.entity.StatusEntity;
import com.bradedex.community.ui.fitment.entity.UserInfoEntity;
import com.bradedex.community.ui.fitment.entity.ViolationEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<UserInfoEntity>> getUserInfoNew(@Url String url, @FieldMap Map<String, String> hashMap);


    @FormUrlEncoded
    @POST()
    Observable<HttpResult<HouseEntity>> getHouseList(@Url String url, @FieldMap Map<String, String> hashMap);

    /**
     * callUpload and upload post the same multipart request, and each map key becomes a part name,
     * so a key can also carry a filename, as LoadData's Upload case does.
     */
    @Multipart
    @POST("app/community/file/upload")
    Call<FitmentResult<String>> callUpload(@PartMap Map<String, RequestBody> hashMap);

    @Multipart
    @POST("app/community/file/upload")
    Observable<FitmentResult<String>> upload(@PartMap Map<String, RequestBody> hashMap);


    /**
     * The GET endpoints send every map entry as a query parameter.
     */
    @GET("app/community/process/current/phase")
    Observable<FitmentResult<StatusEntity>> getStep(@QueryMap Map<String, String> hashMap);

    @POST("app/community/self/inspect")
    Observable<FitmentResult<Void>> saveInspect(@Body RequestBody body);

    @GET("app/community/apply/basic/info")
    Observable<FitmentResult<FitmentInfoEntity>> getBasicInfo(@QueryMap Map<String, String> hashMap);

    @POST("app/community/apply/basic/info")
    Observable<FitmentResult<Void>> addBaseInfo(@Body RequestBody body);

    @GET("app/community/acceptance/judge")
    Observable<FitmentResult<ViolationEntity>> getViolation(@QueryMap Map<String, String> hashMap);

    @POST("app/community/acceptance/apply")
    Observable<FitmentResult<Void>> apply(@Body RequestBody body);


    @POST("app/community/apply/drawing")
    Observable<FitmentResult<Void>> saveDrawing(@Body RequestBody body);


    /**
     * Posts to the same path that getProtocol reads with GET, and both decode a list of
     * NoticeEntity.
     */
    @POST("app/community/apply/dts")
    Observable<FitmentResult<List<NoticeEntity>>> saveSign(@Body RequestBody body);

    @GET("app/community/apply/drawing")
    Observable<FitmentResult<DrawEntity>> getDrawing(@QueryMap Map<String, String> hashMap);

    @POST("app/community/apply/audit")
    Observable<FitmentResult<Void>> requestAudit(@Body RequestBody body);

    @GET("app/community/apply/applied")
    Observable<FitmentResult<FitmentApplyInfoEntity>> getApplied(@QueryMap Map<String, String> hashMap);

    @POST("app/community/list/message")
    Observable<FitmentResult<MessageEntity>> getMessage(@Body RequestBody body);

    @POST("app/community/list/main/message")
    Observable<FitmentResult<FitmentListEntity>> getMainMessage(@Body RequestBody body);


    @POST("app/community/list/patrol/message")
    Observable<FitmentResult<FitmentPatrolMessageEntity>> getPatrolMessage(@Body RequestBody body);

    @GET("app/community/apply/dts")
    Observable<FitmentResult<List<NoticeEntity>>> getProtocol(@QueryMap Map<String, String> hashMap);

    @POST("app/community/process/current/applyAgain")
    Observable<FitmentResult<Void>> applyAgain(@Body RequestBody body);


    /**
     * Unlike defaultHouse, this sends the map as query parameters on a POST to a fixed path and
     * expects a FitmentResult.
     */
    @POST("public/getDefaultHouseInfo")
    Observable<FitmentResult<DefaultHouseBean>> defaultHouseBean(@QueryMap Map<String, String> hashMap);

    /**
     * The body_val header carries whatever the caller passes as sign; LoadData passes
     * MyApplication.creatSign of the same params.
     */
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<DefaultHouseBean>> defaultHouse(@Url String url, @FieldMap Map<String, String> hashMap, @Header("body_val") String sign);


    /**
     * The count arrives as a String inside FitmentResult, so it must be parsed before any numeric
     * use.
     */
    @POST("app/community/unreadmessagecount")
    Observable<FitmentResult<String>> unReadMessageCount(@Body RequestBody body);


}
