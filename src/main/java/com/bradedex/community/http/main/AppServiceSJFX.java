/*
 * Retrofit interface with one POST that sends an SJFXSaveUploadBean as the request body to
 * dataStatistics/save and expects an HttpResultLife wrapping Empty.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.Empty;
import com.bradedex.community.bean.HttpResultLife;
import com.bradedex.community.bean.SJFXSaveUploadBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppServiceSJFX {

    @POST("dataStatistics/save")
    Observable<HttpResultLife<Empty>> save(@Body SJFXSaveUploadBean par);

}
