package com.bradedex.community.http.serviceSupervise;

import com.bradedex.community.bean.serviceSupervise.ServiceSuperviseTaskBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionDetailBean;
import com.bradedex.community.bean.serviceSupervise.TaskResponseBean;
import com.bradedex.community.bean.serviceSupervise.UploadFileResponse;
import com.bradedex.community.bean.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for service supervision. Task responses are wrapped in the
 * HttpResult envelope, and so are the two uploads, which send a raw RequestBody.
 */
public interface AppService {

    /**
     * 巡更记录 ，任务记录
     * @param map
     * @return
     */
    @GET("get/task")
    Observable<HttpResult<TaskResponseBean>> getTaskList(@QueryMap Map<String, String> map);


    /**
     * 已完成的任务
     * @param map
     * @return
     */
    @GET("get/task/fulfil")
    Observable<HttpResult<ServiceSuperviseTaskBean[]>> getFinishedTask(@QueryMap Map<String, String> map);

    /**
     * Every GET here sends its map as URL query parameters, including the calls that create or
     * change data.
     */
    @GET("getOrAdd/task")
    Observable<HttpResult<ServiceSuperviseTaskBean>> getOrAddTask(@QueryMap Map<String, String> map);

    /**
     * 任务详情
     */
    @GET("get/task/execution")
    Observable<HttpResult<TaskExecutionBean[]>>getExecutionTask(@QueryMap Map<String, String> map);


    /**
     * Returns a single detail object, while get/task/execution returns an array.
     */
    @GET("get/task/execution/details")
    Observable<HttpResult<TaskExecutionDetailBean>>getExecutionTaskDetail(@QueryMap Map<String, String> map);


    /**
     * 修改任务项 ，并 返回状态
     * @param map
     * @return
     */
    @GET("addOrUpdate/task/execution/details")
    Observable<HttpResult<String>>addOrUpdateTaskDetail(@QueryMap Map<String, String> map);


    /**
     * 巡更完成
     * @param map
     * @return
     */
    @GET("addAll/task/execution")
    Observable<HttpResult<Integer>> addAllTaskExecution(@QueryMap Map<String, String> map);


    /**
     * 图文上传接口
     */
    @POST("api/common/fileUpload")
    Observable<HttpResult<UploadFileResponse>> uploadImages(
            @Body RequestBody body);

    /**
     * 视频上传
     */
    @POST("api/common/uploadVideo")
    Observable<HttpResult<UploadFileResponse>> uploadVideo(
            @Body RequestBody body);

}
