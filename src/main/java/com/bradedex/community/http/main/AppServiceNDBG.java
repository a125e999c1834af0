/*
 * Retrofit interface with one form-encoded POST to project/is/show/model; HttpMethodNDBG builds it
 * and delivers the IsShowBean result inside an HttpReportResult envelope.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.HttpReportResult;
import com.bradedex.community.bean.IsShowBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppServiceNDBG {

    @FormUrlEncoded
    @POST("project/is/show/model")
    Observable<HttpReportResult<IsShowBean>> isShowDialog(@FieldMap Map<String, String> parameters);

}
