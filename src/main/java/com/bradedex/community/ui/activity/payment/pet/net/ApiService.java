/*
 * Retrofit declaration of one form-encoded POST that sends campaign fields as a string map. The
 * reply is LiveData, so a LiveData call adapter such as LiveDataCallAdapterFactory must be
 * registered.
 */
package com.bradedex.community.ui.activity.payment.pet.net;

import android.arch.lifecycle.LiveData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * 添加宠粉节活动
     *
     * @param params 表单参数
     */
    @FormUrlEncoded
    @POST("cfjActivityController/addCfjActivity")
    LiveData<ApiResponse<Object>> addCfjActivity(@FieldMap Map<String, String> params);
}
