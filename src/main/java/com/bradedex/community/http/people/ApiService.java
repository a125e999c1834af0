/*
 * Declares the Retrofit calls for the people-care and messaging features. Relative paths resolve
 * against the base URL of the Retrofit instance that creates this interface, while methods taking
 * an @Url string use that string instead. Every call answers with this package's HttpResult
 * envelope except getHouseList, which is decoded into the network package's HttpResult.
 */
package com.bradedex.community.http.people;

import com.bradedex.community.bean.AdResponse;
import com.bradedex.community.bean.MsgCountEntity;
import com.bradedex.community.bean.PeopleInfoEntity;
import com.bradedex.community.bean.PeopleListEntity;
import com.bradedex.community.bean.PeopleMsgListEntity;
import com.bradedex.community.bean.PeopleUploadEntity;
import com.bradedex.community.ui.fitment.entity.HouseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {


    @FormUrlEncoded
    @POST("personnelCare/jpcProject/list")
    Observable<HttpResult<Void>> getProject(@FieldMap Map<String, String> map);


    /**
     * GET calls put each map entry into the query string instead of a body.
     */
    @GET("personnelCare/community/app/personnel/list")
    Observable<HttpResult<PeopleListEntity>> getPersonnelList(@QueryMap Map<String, String> map);

    @GET("personnelCare/community/app/personnel/detail")
    Observable<HttpResult<Void>> getPeopleInfo(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("personnelCare/community/app/personnel/edit")
    Observable<HttpResult<Void>> savePersonnel(@FieldMap Map<String, String> map);

    /**
     * Sends a single multipart part as the body, and the caller builds that part together with its
     * headers.
     */
    @Multipart
    @POST("personnelCare/common/uploadImage")
    Observable<HttpResult<PeopleUploadEntity>> upload(@Part MultipartBody.Part file);

    /**
     * 删除人员
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("personnelCare/community/app/personnel/delete")
    Observable<HttpResult<Void>> deletePersonnel(@FieldMap Map<String, String> map);


    @GET("personnelCare/community/app/personnel/msg/list")
    Observable<HttpResult<PeopleMsgListEntity>> getMsgList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("personnelCare/community/app/msg/info")
    Observable<HttpResult<PeopleInfoEntity>> getMsgInfo(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("personnelCare/community/app/handle")
    Observable<HttpResult<Void>> handleMsg(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("personnelCare/community/app/unread/num")
    Observable<HttpResult<MsgCountEntity>> getUnReadCount(@FieldMap Map<String, String> map);


    /**
     * The caller supplies the full or relative path, so this call can reach a server other than
     * the base URL.
     */
    @FormUrlEncoded
    @POST
    Observable<com.bradedex.community.http.network.HttpResult<HouseEntity>> getHouseList(@Url() String path,@FieldMap Map<String, String> map);

    /** The activities switch; the address is the activities server's (BannerPresenter). */
    @GET
    Observable<HttpResult<Boolean>> getActivitiesStatus(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<List<AdResponse>>> getAdlList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Integer>> clickAdlItem(@Url String url, @FieldMap Map<String, String> map);
}
