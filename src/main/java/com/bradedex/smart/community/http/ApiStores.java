/*
 * Retrofit service for the ward-monitoring endpoints. Each method posts its map as form fields and
 * emits the server's HousingResult wrapper, which ApiCallback then splits into success or failure.
 */
package com.bradedex.smart.community.http;

import com.bradedex.smart.community.bean.ParkInfoBean;
import com.bradedex.smart.community.bean.SMSBean;
import com.bradedex.smart.community.bean.SparkUserListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every map the activities pass here has first gone through SmartParkSign, either createSign or
 * createSign_zh.
 */
public interface ApiStores {


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/watch/checkuser")
    Observable<HousingResult<SMSBean>> getSMS(@FieldMap Map<String, String> map);


    /**
     * 增加被监护人
     */
    @FormUrlEncoded
    @POST("api/watch/adduser")
    Observable<HousingResult<SMSBean>> getAddUser(@FieldMap Map<String, String> map);

    /**
     * 监护人获取监护列表
     */
    @FormUrlEncoded
    @POST("api/watch/getUserList")
    Observable<HousingResult<SparkUserListBean>> getUserList(@FieldMap Map<String, String> map);

    /**
     * 获取被监护人的智能手环的数据
     */
    @FormUrlEncoded
    @POST("api/watch/getinfo")
    Observable<HousingResult<ParkInfoBean>> getParkInfo(@FieldMap Map<String, String> map);


}
