/*
 * Retrofit interface for the evaluation service used by HttpMethodPJXT: the three POST calls send
 * their bean parameter as the request body, while getHasItBeenEvaluate is a GET that passes
 * serviceCode as a query parameter. Each response comes back as an HttpReportResult envelope.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.EvaluatePostBean;
import com.bradedex.community.bean.GetStartButlerBean;
import com.bradedex.community.bean.HasItBeanEvaluationBean;
import com.bradedex.community.bean.HttpReportResult;
import com.bradedex.community.bean.PeriodicEvaluationBean;
import com.bradedex.community.bean.PeriodicEvaluationUploadBean;
import com.bradedex.community.bean.StarButlerBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppServicePJXT {

    //对管家进行评价
    @POST("evaluate-app/bradedex/basicDataDock/evaluation")
    Observable<HttpReportResult<String>> evaluation(@Body EvaluatePostBean param);

    //获取评价过的管家
    @GET("evaluate-app/bradedex/basicDataDock/getHasItBeenEvaluate")
    Observable<HttpReportResult<HasItBeanEvaluationBean>> getHasItBeenEvaluate(@Query("serviceCode") String serviceCode);

    /**
     * Sends PeriodicEvaluationUploadBean as the request body and expects a list of
     * PeriodicEvaluationBean inside the envelope.
     */
    @POST("evaluate-app/bradedex/basicDataDock/periodicEvaluation")
    Observable<HttpReportResult<List<PeriodicEvaluationBean>>> getPeriodicEvaluation(@Body PeriodicEvaluationUploadBean param);

    //点亮员工
    @POST("evaluate-app/bradedex/basicDataDock/getStarEmployees")
    Observable<HttpReportResult<List<GetStartButlerBean>>> getStarButler(@Body StarButlerBean param);

}
