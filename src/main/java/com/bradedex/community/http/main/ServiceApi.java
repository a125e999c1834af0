/*
 * Declares one Retrofit endpoint whose reply is an Observable of the HttpResult envelope carrying
 * a HolidaysBean.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.HolidaysBean;
import com.bradedex.community.bean.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The holiday-activity api (HttpMethodCommon).
 */
public interface ServiceApi {

    /**
     * The signature travels as a header beside the form fields, so the caller computes it over the
     * same map.
     */
    @FormUrlEncoded
    @POST("activity/checkActivity")
    Observable<HttpResult<HolidaysBean>> checkActivity(@FieldMap Map<String, String> map, @Header("signature") String signature);
}
