/*
 * Retrofit interface for the life-service backend: each method maps to one POST under the base URL
 * set by HttpMethodLife and returns an RxJava Observable of an HttpResultLife envelope.
 * Form-encoded calls send each map entry as a form field, while getServiceById instead puts its id
 * in the URL query string.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.HttpResultLife;
import com.bradedex.community.bean.life.LifeServiceMenuBean;
import com.bradedex.community.bean.life.LifeServiceOrderBean;
import com.bradedex.community.bean.life.ServiceBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppServiceLife {
    @FormUrlEncoded
    @POST("serviceMenu/getList")
    Observable<HttpResultLife<List<LifeServiceMenuBean.DataBean>>> getServiceMenu(@FieldMap Map<String, String> par);

    @FormUrlEncoded
    @POST("serviceCodeUser/findByUser")
    Observable<HttpResultLife<List<String>>> getServiceCode(@FieldMap Map<String, String> par);

    @FormUrlEncoded
    @POST("serviceCodeUser/checking")
    Observable<HttpResultLife<String>> checkCode(@FieldMap Map<String, String> par);

    @FormUrlEncoded
    @POST("serviceOrder/serviceComplete")
    Observable<HttpResultLife<String>> serviceComplete(@FieldMap Map<String, String> par);

    @POST("serviceMenu/getById")
    Observable<HttpResultLife<ServiceBean.DataBean>> getServiceById(@Query("id") String id);

    //刷新我的列表
    @FormUrlEncoded
    @POST("serviceOrder/getOrderList")
    Observable<HttpResultLife<LifeServiceOrderBean.DataBean>> getOrderList(@FieldMap Map<String, String> par);

    //使用服务码
    @FormUrlEncoded
    @POST("serviceOrder/exchange")
    Observable<HttpResultLife<String>> exchange(@FieldMap Map<String, String> par);

}
