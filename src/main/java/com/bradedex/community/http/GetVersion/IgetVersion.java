/*
 * Retrofit interface that POSTs a VersionRequest body to api/h5pay/checkNewseeProject, sending the
 * token in an accessToken header. It returns an RxJava Observable of VersionResponse.
 */
package com.bradedex.community.http.GetVersion;

import com.bradedex.community.bean.HTTPBenaData.VersionRequest;
import com.bradedex.community.bean.HTTPBenaData.VersionResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IgetVersion {

    //版本信息
    @POST("api/h5pay/checkNewseeProject")
    Observable<VersionResponse> getVersion(@Header("accessToken") String accessToken,
                                           @Body VersionRequest versionRequest);
}
