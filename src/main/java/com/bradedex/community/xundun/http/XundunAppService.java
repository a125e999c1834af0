/*
 * Declares the remote endpoints as a Retrofit interface whose proxy HttpXundun creates and calls.
 * Every method is a form-encoded POST: the map's entries become body fields, the path is resolved
 * against HttpXundun.BASE_URL, and Gson parses the reply into an HttpResult holding the stated
 * type. Paths fall into two groups, ApiDoorPlatform/ and userface/. Only getBluetoothList,
 * doorList and openNetworkDoor also send a body_val header. A call does nothing until its
 * Observable is subscribed, which HttpXundun.toSubscribe does.
 */
package com.bradedex.community.xundun.http;

import com.bradedex.community.bean.AddFaceBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.FaceDoorOwnerBean;
import com.bradedex.community.bean.GuestCountBean;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.ShowFaceImageBean;
import com.bradedex.community.bean.UserTypeBean;
import com.bradedex.community.xundun.bean.BluetoothBean;
import com.bradedex.community.xundun.bean.HouseListBean;
import com.bradedex.community.xundun.bean.NetWorkDoorBean;
import com.bradedex.community.xundun.bean.QrCodeBean;
import com.bradedex.community.xundun.bean.VisitorsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface XundunAppService {
    //获取门禁蓝牙信息
    @POST("ApiDoorPlatform/bluetoothOpenDoor")
    @FormUrlEncoded
    Observable<HttpResult<List<BluetoothBean>>> getBluetoothList(@FieldMap Map<String, String> params, @Header("body_val") String body_val);

    //门禁列表
    @POST("ApiDoorPlatform/doorList")
    @FormUrlEncoded
    Observable<HttpResult<List<NetWorkDoorBean>>> doorList(@FieldMap Map<String, String> params, @Header("body_val") String body_val);

    // 打开网络门禁
    @POST("ApiDoorPlatform/openDoor")
    @FormUrlEncoded
    Observable<HttpResult<List<EmptyObjectBean>>> openNetworkDoor(@FieldMap Map<String, String> params, @Header("body_val") String body_val);

    // 客人信息登记信息
    @POST("ApiDoorPlatform/purposeList")
    @FormUrlEncoded
    Observable<HttpResult<List<GuestCountBean>>> purposeList(@FieldMap Map<String, String> params);

    //获取房屋列表
    @POST("ApiDoorPlatform/getHouseList")
    @FormUrlEncoded
    Observable<HttpResult<List<HouseListBean>>> getHouseList(@FieldMap Map<String, String> params);

    // 访客登记
    @POST("ApiDoorPlatform/saveCode")
    @FormUrlEncoded
    Observable<HttpResult<List<VisitorsBean>>> saveCode(@FieldMap Map<String, String> params);

    //获取访客开门二维码数据
    @POST("ApiDoorPlatform/getOpenDoorQrData")
    @FormUrlEncoded
    Observable<HttpResult<List<QrCodeBean>>> getOpenDoorQrData(@FieldMap Map<String, String> params);

    // 记录用户行为
    @POST("ApiDoorPlatform/saveAppLog")
    @FormUrlEncoded
    Observable<HttpResult<Integer>> saveAppLog(@FieldMap Map<String, String> params);

    //判断用户是否有人脸信息
    @POST("userface/isUserFaceData")
    @FormUrlEncoded
    Observable<HttpResult<ShowFaceImageBean>> isUserFaceData(@FieldMap Map<String, String> params);

    //获取用户车用户户用途
    @POST("userface/getUserType")
    @FormUrlEncoded
    Observable<HttpResult<UserTypeBean>> getUserType(@FieldMap Map<String, String> params);

    //添加人脸
    @POST("userface/add")
    @FormUrlEncoded
    Observable<HttpResult<AddFaceBean>> add(@FieldMap Map<String, String> params);

    //修改人脸
    @POST("userface/update")
    @FormUrlEncoded
    Observable<HttpResult<Boolean>> update(@FieldMap Map<String, String> params);

    // 打开门禁后日志
    @POST("ApiDoorPlatform/openLog")
    @FormUrlEncoded
    Observable<HttpResult<EmptyObjectBean>> openLog(@FieldMap Map<String, String> params);

    //人脸门禁人员列表
    @POST("userface/list")
    @FormUrlEncoded
    Observable<HttpResult<List<FaceDoorOwnerBean>>> ownerList(@FieldMap Map<String, String> params);

    //删除人脸门禁人员
    @POST("userface/delete")
    @FormUrlEncoded
    Observable<HttpResult<Boolean>> delete(@FieldMap Map<String, String> params);

    //人脸门禁操作指引图片
    @POST("userface/operatingGuide")
    @FormUrlEncoded
    Observable<HttpResult<String>> operatingGuide(@FieldMap Map<String, String> params);

}
