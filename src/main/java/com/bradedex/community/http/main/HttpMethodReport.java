/*
 * Sends report (报事) and report-payment requests to the V5 community server and hands each reply,
 * parsed as HttpReportResult, to the caller's Observer on the Android main thread. Each public
 * method builds one call on the Retrofit Api interface and passes it to toSubscribe, which starts
 * the request on the io scheduler. Form posts carry the field map plus a body_val header that
 * MyApplication.creatSign computes over that same map. GET calls send only query parameters, and
 * uploads send a multipart part named "file", sometimes with extra text parts. One instance is
 * shared and is created on the first getInstance call.
 */
package com.bradedex.community.http.main;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.CustomBetaltOrderResponse;
import com.bradedex.community.bean.FileUploadBean;
import com.bradedex.community.bean.HttpReportResult;
import com.bradedex.community.bean.LabelBean;
import com.bradedex.community.bean.ParameterBean;
import com.bradedex.community.bean.ReportBean;
import com.bradedex.community.bean.ReportDetailBean;
import com.bradedex.community.bean.ReportPayMethodBean;
import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.bean.TypeListBean;
import com.bradedex.community.bean.ValueListBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 报事、报事缴费接口：表单请求带签名（body_val），文件以 multipart 上传；回复为 HttpReportResult
 */
public class HttpMethodReport {

    /**
     * Read once, when the class is initialised. HttpMethodsRelease builds its service from the
     * same V5 address, but with a client of its own.
     */
    public static final String BASE_URL = UrlConfig.getCommunityBaseUrlV5();
    /**
     * Retrofit turns each method into an HTTP call relative to BASE_URL. The returned Observable
     * does nothing until it is subscribed, and a non-2xx reply or a parse failure reaches the
     * observer as onError.
     */
    public interface Api {
        @FormUrlEncoded
        @POST("report/encryption")
        Observable<HttpReportResult<String>> encryption(@FieldMap Map<String, String> map, @Header("body_val") String sign);

        @Multipart
        @POST("report/orderUpload")
        Observable<HttpReportResult<String>> orderUpload(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> fields);

        @GET("report/getPaidDetail")
        Observable<HttpReportResult<CustomBetaltOrderResponse>> getRoportPaidDetail(@Query("matterId") String matterId);

        @FormUrlEncoded
        @POST("report/getPayMethod")
        Observable<HttpReportResult<List<ReportPayMethodBean>>> getPayMethod(@FieldMap Map<String, String> map, @Header("body_val") String sign);

        @FormUrlEncoded
        @POST("report/pay")
        Observable<HttpReportResult<ParameterBean>> payP(@FieldMap Map<String, String> map, @Header("body_val") String sign);

        @FormUrlEncoded
        @POST("report/getLabelList")
        Observable<HttpReportResult<List<ValueListBean>>> getLabelList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

        /**
         * This calls the same endpoint as getLabelList. Only the target type differs: Gson maps
         * the same reply's data onto TypeListBean.RowsBean items here and onto ValueListBean items
         * there.
         */
        @FormUrlEncoded
        @POST("report/getLabelList")
        Observable<HttpReportResult<List<TypeListBean.RowsBean>>> getLabelRows(@FieldMap Map<String, String> map, @Header("body_val") String sign);

        /**
         * Sends only the file part, with no body_val signature and no extra fields.
         */
        @Multipart
        @POST("report/upFile")
        Observable<HttpReportResult<FileUploadBean>> upFile(@Part MultipartBody.Part file);

        @FormUrlEncoded
        @POST("report/postSetupReport")
        Observable<HttpReportResult<String>> postSetupReport(@FieldMap Map<String, String> map, @Header("body_val") String sign);

        /**
         * The GET calls send only query parameters, with no signature header.
         */
        @GET("report/getReportNeedFile")
        Observable<HttpReportResult<String>> getReportNeedFile(@Query("ticketId") String ticketId, @Query("typeId") String typeId);

        @GET("report/leveldata")
        Observable<HttpReportResult<List<ReportTypeBean>>> leveldata();

        @FormUrlEncoded
        @POST("report/addReport")
        Observable<HttpReportResult<String>> postAddReport(@FieldMap Map<String, String> map, @Header("body_val") String sign);

        @FormUrlEncoded
        @POST("report/queryReportList")
        Observable<HttpReportResult<List<ReportBean>>> queryReportList(@FieldMap Map<String, String> map, @Header("body_val") String sign);

        @FormUrlEncoded
        @POST("report/comment")
        Observable<HttpReportResult<String>> comment(@FieldMap Map<String, String> map, @Header("body_val") String sign);

        @GET("report/getLabelsData")
        Observable<HttpReportResult<List<LabelBean>>> getLabelsData();

        @GET("report/getReportStepDetail")
        Observable<HttpReportResult<ReportDetailBean>> getRoportStepDetail(@Query("ticketId") String ticketId);

        @Multipart
        @POST("report/upFileSignature")
        Observable<HttpReportResult<String>> upFileSignature(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> fields);

        @FormUrlEncoded
        @POST("report/submitUrge")
        Observable<HttpReportResult<String>> submitUrge(@FieldMap Map<String, String> map, @Header("body_val") String sign);
    }

    /**
     * Set once in the constructor and used by every request method below.
     */
    private Api service;

    /**
     * The JVM initialises the holder class on the first call, so the instance and its Retrofit
     * client are built lazily, and only once, even when several threads call at the same time.
     */
    public static HttpMethodReport getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpMethodReport INSTANCE = new HttpMethodReport();
    }

    /**
     * Uses the shared timeouts, logging interceptors and machine header set up in
     * HttpMethods.buildRetrofit.
     */
    private HttpMethodReport() {
        service = HttpMethods.buildRetrofit(BASE_URL).create(Api.class);
    }

    /**
     * Subscribing is what sends the request. Network work and disposal run on the io scheduler,
     * while onNext, onError and onComplete are delivered on the main thread, so the observer may
     * touch views.
     */
    public <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Example: a File at photos/a.jpg becomes form field "file" with filename a.jpg. The bytes are
     * streamed from disk only when OkHttp writes the body, so a missing or unreadable file
     * surfaces as the observer's onError.
     */
    private static MultipartBody.Part filePart(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    /**
     * String.valueOf turns every key and value into text/plain, so a raw Map may hold non-String
     * entries; an Integer 3, for example, is sent as "3". The LinkedHashMap keeps the parts in the
     * source map's iteration order.
     */
    private static Map<String, RequestBody> textParts(Map<?, ?> map) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            parts.put(String.valueOf(e.getKey()), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(e.getValue())));
        }
        return parts;
    }

    /** 加密参数 */
    public void encryption(Observer<HttpReportResult<String>> observer, Map<String, String> map) {
        // The signature is taken now, but Retrofit reads the map only when the request is built at
        // subscription. The caller must therefore not change the map afterwards, or the sent
        // fields would differ from the signed ones.
        toSubscribe(service.encryption(map, MyApplication.creatSign(map)), observer);
    }

    /** 上传催单附件：path 本地文件，bodyList 其余字段 */
    public void orderUpload(Observer<HttpReportResult<String>> observer, String path, Map bodyList) {
        // path is wrapped in a File as given, and every entry of the raw bodyList map becomes a
        // text part next to the file.
        toSubscribe(service.orderUpload(filePart("file", new File(path)), textParts(bodyList)), observer);
    }

    /** 报事缴费单详情 */
    public void getRoportPaidDetail(Observer<HttpReportResult<CustomBetaltOrderResponse>> observer, String matterId) {
        // matterId goes into the query string. No signature is added to GET calls.
        toSubscribe(service.getRoportPaidDetail(matterId), observer);
    }

    /** 报事缴费方式 */
    public void getPayMethod(Observer<HttpReportResult<List<ReportPayMethodBean>>> observer, Map<String, String> map) {
        toSubscribe(service.getPayMethod(map, MyApplication.creatSign(map)), observer);
    }

    /** 报事缴费下单 */
    public void payP(Observer<HttpReportResult<ParameterBean>> observer, Map<String, String> map) {
        // Signed like encryption; the reply's data is parsed into ParameterBean.
        toSubscribe(service.payP(map, MyApplication.creatSign(map)), observer);
    }

    /** 报事标签 */
    public void getLabelList(Observer<HttpReportResult<List<ValueListBean>>> observer, Map<String, String> map) {
        toSubscribe(service.getLabelList(map, MyApplication.creatSign(map)), observer);
    }

    /** 报事标签（标签选择页） */
    public void getLabelRows(Observer<HttpReportResult<List<TypeListBean.RowsBean>>> observer, Map<String, String> map) {
        toSubscribe(service.getLabelRows(map, MyApplication.creatSign(map)), observer);
    }

    /** 上传报事图片、视频 */
    public void upFile(Observer<HttpReportResult<FileUploadBean>> observer, File file) {
        // The caller passes the File directly; filePart names the part "file" and uses the file's
        // own name.
        toSubscribe(service.upFile(filePart("file", file)), observer);
    }

    /** 提交报事（设置页） */
    public void postSetupReport(Observer<HttpReportResult<String>> observer, Map<String, String> map) {
        toSubscribe(service.postSetupReport(map, MyApplication.creatSign(map)), observer);
    }

    /** 该类报事是否需要附件 */
    public void getReportNeedFile(Observer<HttpReportResult<String>> observer, String ticketId, String typeId) {
        toSubscribe(service.getReportNeedFile(ticketId, typeId), observer);
    }

    /** 报事类型 */
    public void leveldata(Observer<HttpReportResult<List<ReportTypeBean>>> observer) {
        toSubscribe(service.leveldata(), observer);
    }

    /** 提交报事 */
    public void postAddReport(Observer<HttpReportResult<String>> observer, String typeName, String positionId, String typeId,
                              String houseNo, String position, String reportMan, String phone, String date, String source,
                              String projectId, String content, String files, String reportPersonId, String reportPersonName,
                              String mobile, String houseId, String communityLabelId, String isBack) {
        // HashMap iteration order, not the order of the put calls, decides the order in which
        // fields are signed and sent.
        Map<String, String> map = new HashMap<>();
        map.put("typeName", typeName);
        map.put("positionId", positionId);
        map.put("typeId", typeId);
        map.put("houseNo", houseNo);
        map.put("position", position);
        map.put("reportMan", reportMan);
        map.put("phone", phone);
        map.put("date", date);
        map.put("source", source);
        map.put("projectId", projectId);
        map.put("content", content);
        map.put("files", files);
        map.put("reportPersonId", reportPersonId);
        map.put("reportPersonName", reportPersonName);
        map.put("mobile", mobile);
        map.put("houseId", houseId);
        map.put("communityLabelId", communityLabelId);
        map.put("isBack", isBack);
        // a field left unset (e.g. no time picked) is left out, as @Field does
        map.values().removeIf(java.util.Objects::isNull);
        // The nulls are removed before creatSign runs, so the signature covers exactly the fields
        // that @FieldMap sends. Retrofit's @FieldMap would reject a null value with an
        // IllegalArgumentException.
        toSubscribe(service.postAddReport(map, MyApplication.creatSign(map)), observer);
    }

    /** 报事记录：type 状态，page 页码，size 每页条数 */
    public void queryReportList(Observer<HttpReportResult<List<ReportBean>>> observer, String uid, String page, String size,
                                String type, String phone) {
        // Every argument is sent under its own key, for example page "1" and size "10" for the
        // first ten records.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", page);
        map.put("size", size);
        map.put("type", type);
        map.put("phone", phone);
        toSubscribe(service.queryReportList(map, MyApplication.creatSign(map)), observer);
    }

    /** 评价报事 */
    public void comment(Observer<HttpReportResult<String>> observer, String uid, String commendValue, String postItId,
                        String labelIds, String content, String userName, String phone) {
        // Each argument becomes one signed form field named after it, so the server receives
        // commendValue, postItId and labelIds under those exact keys.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("commendValue", commendValue);
        map.put("postItId", postItId);
        map.put("labelIds", labelIds);
        map.put("content", content);
        map.put("userName", userName);
        map.put("phone", phone);
        toSubscribe(service.comment(map, MyApplication.creatSign(map)), observer);
    }

    /** 评价标签 */
    public void getLabelsData(Observer<HttpReportResult<List<LabelBean>>> observer) {
        toSubscribe(service.getLabelsData(), observer);
    }

    /** 报事进度 */
    public void getRoportStepDetail(Observer<HttpReportResult<ReportDetailBean>> observer, String ticketId) {
        toSubscribe(service.getRoportStepDetail(ticketId), observer);
    }

    /** 上传签名图片 */
    public void upFileSignature(Observer<HttpReportResult<String>> observer, File file, Map<String, String> map) {
        // Same multipart shape as orderUpload, except the caller passes the File itself and a
        // String map.
        toSubscribe(service.upFileSignature(filePart("file", file), textParts(map)), observer);
    }

    /** 催单 */
    public void submitUrge(Observer<HttpReportResult<String>> observer, Map<String, String> map) {
        // Signed over the caller's map, so the same rule about not changing the map after this
        // call applies.
        toSubscribe(service.submitUrge(map, MyApplication.creatSign(map)), observer);
    }
}
