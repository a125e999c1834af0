/*
 * Declares two overloads that post to the same configuration endpoint to decide whether a dialog
 * is shown; replies use HttpCFJResult, the wrapper CFJProgressSubscriber unwraps.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.HttpCFJResult;
import com.bradedex.community.bean.IsShowPetBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The no-argument overload is not form-encoded and sends no fields.
 */
public interface AppServicePet {
    /**
     * 查询是否显示弹窗的配置
     */
    @FormUrlEncoded
    @POST("cfjActivityController/queryCfjConfig")
    Observable<HttpCFJResult<IsShowPetBean>> isShowDialog(
            @FieldMap Map<String, String> map);

    /**
     * 查询是否显示弹窗的配置（无参数）
     */
    @POST("cfjActivityController/queryCfjConfig")
    Observable<HttpCFJResult<IsShowPetBean>> isShowDialog();
}
