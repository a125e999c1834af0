/*
 * Declares, as one Retrofit interface, the HTTP calls the SDK makes to its backend: tokens and
 * user setup, estate lookup, owner and visitor authorisation, faces, Bluetooth cards, door
 * passwords, call transfer, do-not-disturb, notices and key ordering. Each method maps to one
 * relative path. GET methods put their arguments in the query string. Methods marked
 * @FormUrlEncoded POST them as a form body, and @FieldMap methods send every map entry as a field.
 * Every call returns an RxJava Flowable of DDHttpResponse, typed by its payload where one is
 * declared. Nothing is sent until a caller subscribes.
 */
package com.jalnelix.sdk.core.http;

import com.jalnelix.sdk.config.CallerListResponse;
import com.jalnelix.sdk.config.DepartmentConfig;
import com.jalnelix.sdk.model.AllDisturbData;
import com.jalnelix.sdk.model.AnswerRecordInfo;
import com.jalnelix.sdk.model.AuthApplyRecordInfo;
import com.jalnelix.sdk.model.AuthListData;
import com.jalnelix.sdk.model.BleCardBindingData;
import com.jalnelix.sdk.model.BuildingInfo;
import com.jalnelix.sdk.model.CallTransferData;
import com.jalnelix.sdk.model.CallTransferNumberData;
import com.jalnelix.sdk.model.Cardinfo;
import com.jalnelix.sdk.model.CityInfo;
import com.jalnelix.sdk.model.DDHttpResponse;
import com.jalnelix.sdk.model.DepMessage;
import com.jalnelix.sdk.model.DepartmentInfo;
import com.jalnelix.sdk.model.DisturbData;
import com.jalnelix.sdk.model.FaceSupportRoomInfo;
import com.jalnelix.sdk.model.FaceUploadResult;
import com.jalnelix.sdk.model.IdCardVerifyInfo;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.MobilePhoneInfo;
import com.jalnelix.sdk.model.NoticeDetailData;
import com.jalnelix.sdk.model.NoticeInfo;
import com.jalnelix.sdk.model.OssTokenData;
import com.jalnelix.sdk.model.OtherAuthCountInfo;
import com.jalnelix.sdk.model.OtherAuthDetail;
import com.jalnelix.sdk.model.OtherAuthInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.PasswordOpenDetailData;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.Room;
import com.jalnelix.sdk.model.RoomDisturbData;
import com.jalnelix.sdk.model.RoomInfo;
import com.jalnelix.sdk.model.RoomListInfo;
import com.jalnelix.sdk.model.SearchDepartment;
import com.jalnelix.sdk.model.SearchDepartmentNew;
import com.jalnelix.sdk.model.SearchRoom;
import com.jalnelix.sdk.model.SelfAuthApplicationRecordInfo;
import com.jalnelix.sdk.model.SelfAuthRoomCheckInfo;
import com.jalnelix.sdk.model.SipInfoData;
import com.jalnelix.sdk.model.SmsCodeInfo;
import com.jalnelix.sdk.model.TokenInfoData;
import com.jalnelix.sdk.model.UnitInfo;
import com.jalnelix.sdk.model.UserFaceInfo;
import com.jalnelix.sdk.model.UserIdentifyInfo;
import com.jalnelix.sdk.model.VisitorsInfo;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JalnelixApi {

    /**
     * 查询用户授权门禁记录（V4）
     */
    @GET("sdkapi/v4/other_auth/get_auth_detail")
    Flowable<DDHttpResponse<OtherAuthDetail>> getOtherAuthDetail(
            @Query("record_id") String record_id,
            @Query("record_type") String record_type);

    /**
     * 查询蓝牙卡绑定
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/bluetooth/binding_query")
    Flowable<DDHttpResponse<BleCardBindingData>> queryBluetoothBinding(
            @Field("dep_id") String dep_id,
            @Field("card_no") String card_no,
            @Field("device_type_id") String device_type_id);

    /**
     * 删除授权
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/auth/delete")
    Flowable<DDHttpResponse<List>> deleteAuth(@Field("auth_user_id") String auth_user_id,
                                              @Field("room_id") String room_id
    );

    /**
     * 终止授权
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/auth/stop")
    Flowable<DDHttpResponse<List>> stopAuth(@Field("room_id") String room_id
    );

    /**
     * 修改授权
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/auth/modify")
    Flowable<DDHttpResponse<List>> modifyAuth(@FieldMap HashMap<String, String> params);

    /**
     * 新增授权
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/auth/add")
    Flowable<DDHttpResponse<List>> addAuth(@FieldMap HashMap<String, String> params
    );

    /**
     * 获取授权用户列表
     */
    @GET("sdkapi/v1/auth/lists")
    Flowable<DDHttpResponse<AuthListData>> getAuthList(@Query("room_id") String room_id,
                                                       @Query("start_page") String start_page,
                                                       @Query("page_no") String page_no
    );

    @FormUrlEncoded
    @POST("sdkapi/v1/config/get_current_info")
    Flowable<DDHttpResponse<DepartmentConfig>> getCurrentConfig(@Field("ggg") String ggg);

    /**
     * 获取用户绑定的业主信息
     *
     * @param nation_code 国家代码
     * @param mobile_no   电话号码
     */
    @GET("sdkapi/v4/user/get_identify_info")
    Flowable<DDHttpResponse<UserIdentifyInfo>> getIdentifyInfo(@Query("nation_code") String nation_code,
                                                                   @Query("mobile_no") String mobile_no
    );

    /**
     * 获取人脸预注册UserId信息
     */
    @GET("sdkapi/v4/face/get_user_info")
    Flowable<DDHttpResponse<UserFaceInfo>> getFaceUserInfo(
    );

    /**
     * 获取人脸登记房间列表
     */
    @GET("sdkapi/v5/face/get_room_list")
    Flowable<DDHttpResponse<List<FaceSupportRoomInfo>>> getFaceSupportRooms(
    );

    /**
     * 获取人脸营销素材URL
     * @param sid 人脸登记sid
     * @param dep_id 房产id
     * @param room_number_id 房间id
     */
    @GET("sdkapi/v4/face/promotion")
    Flowable<DDHttpResponse> getFacePromotion(
            @Query("sid") String sid,
            @Query("dep_id") String dep_id,
            @Query("room_number_id") String room_number_id
    );


    /**
     * 保存人脸
     *
     * @param faceimg_url          人脸url
     * @param room_number_id       房间id
     * @param facepp_detect_result 本地识别人脸返回的json
     */
    @FormUrlEncoded
    @POST("sdkapi/v4/face/save_face")
    Flowable<DDHttpResponse<FaceUploadResult>> saveFace(@Field("faceimg_url") String faceimg_url,
                                                        @Field("room_number_id") String room_number_id,
                                                        @Field("facepp_detect_result") String facepp_detect_result
    );


    /**
     * 获取token
     *
     * @param appid        应用id
     * @param secret       应用密钥
     * @param package_name 包名
     */
    @GET("sdk/v2/token")
    Flowable<DDHttpResponse<TokenInfoData>> getToken2(@Query("appid") String appid,
                                                         @Query("secret") String secret,
                                                         @Query("package_name") String package_name);

    /**
     * 初始化用户信息
     *
     * @param nation_code 国家代码
     * @param mobile_no   电话号码
     * @param open_id     用户唯一标识
     */
    @GET("sdkapi/v2/user/init_user_info")
    Flowable<DDHttpResponse<SipInfoData>> initUserInfo(@Query("nation_code") String nation_code,
                                                         @Query("mobile_no") String mobile_no,
                                                         @Query("open_id") String open_id
    );

    /**
     * 搜索部门(新版)
     */
    @GET("sdkapi/v4/estate/department_search_by_keyword")
    Flowable<DDHttpResponse<List<SearchDepartmentNew>>> searchDepartmentsByKeyword(@Query("keyword") String keyword,
                                                                            @Query("excluded_dep_ids") String excluded_dep_ids,
                                                                            @Query("start_page") String start_page,
                                                                            @Query("page_no") String page_no);

    /**
     * 根据坐标获取当前坐标周边部门列表(新版)
     */
    @GET("sdkapi/v4/estate/department_search_by_gps")
    Flowable<DDHttpResponse<List<SearchDepartmentNew>>> searchDepartmentsByGps(@Query("latitude") String latitude,
                                                                                 @Query("longitude") String longitude,
                                                                                 @Query("start_page") String start_page,
                                                                                 @Query("page_no") String page_no);

    /**
     * 搜索部门
     */
    @GET("sdkapi/v1/estate/department_search")
    Flowable<DDHttpResponse<List<SearchDepartment>>> searchDepartments(@Query("keyword") String keyword,
                                                                      @Query("start_page") String start_page,
                                                                      @Query("page_no") String page_no);

    /**
     * 根据关键字、城市获取部门列表
     */
    @GET("sdkapi/v1/estate/department_list")
    Flowable<DDHttpResponse<List<DepartmentInfo>>> getDepartmentList(@Query("keyword") String keyword,
                                                                     @Query("city_id") String city_id,
                                                                     @Query("start_page") String start_page,
                                                                     @Query("page_no") String page_no);

    /**
     * 获取所有城市
     *
     * @param keyword
     * @param start_page
     * @param page_no
     */
    @GET("sdkapi/v1/estate/city")
    Flowable<DDHttpResponse<List<CityInfo>>> getCities(@Query("keyword") String keyword,
                                                     @Query("start_page") String start_page,
                                                     @Query("page_no") String page_no);

    /**
     * 获取某部门下所有的楼栋
     *
     * @param dep_id
     * @param start_page
     * @param page_no
     */
    @GET("sdkapi/v4/estate/building_list")
    Flowable<DDHttpResponse<List<BuildingInfo>>> getBuildings(@Query("dep_id") String dep_id,
                                                             @Query("start_page") String start_page,
                                                             @Query("page_no") String page_no);

    /**
     * 获取某楼栋下所有的单元
     *
     * @param building_id
     * @param start_page
     * @param page_no
     */
    @GET("sdkapi/v4/estate/unit_list")
    Flowable<DDHttpResponse<List<UnitInfo>>> getUnits(@Query("building_id") String building_id,
                                                     @Query("start_page") String start_page,
                                                     @Query("page_no") String page_no);

    /**
     * 获取某部门下所有的楼栋
     *
     * @param keyword
     * @param dep_id
     * @param start_page
     * @param page_no
     */
    @GET("sdkapi/v1/estate/building_unit")
    Flowable<DDHttpResponse<List<BuildingInfo>>> getBuildingUnits(@Query("keyword") String keyword,
                                                                 @Query("dep_id") String dep_id,
                                                                 @Query("start_page") String start_page,
                                                                 @Query("page_no") String page_no);

    /**
     * 根据单元获取所有房间
     *
     * @param unit_id
     * @param start_page
     * @param page_no
     */
    @GET("sdkapi/v4/estate/room_list")
    Flowable<DDHttpResponse<List<RoomInfo>>> getRooms(@Query("unit_id") String unit_id,
                                                     @Query("start_page") String start_page,
                                                     @Query("page_no") String page_no);

    /**
     * 根据单元、关键字获取所有房间
     *
     * @param keyword
     * @param unit_id
     * @param start_page
     * @param page_no
     */
    @GET("sdkapi/v1/estate/room_number")
    Flowable<DDHttpResponse<List<RoomInfo>>> searchRoomNumbers(@Query("keyword") String keyword,
                                                         @Query("unit_id") String unit_id,
                                                         @Query("start_page") String start_page,
                                                         @Query("page_no") String page_no);

    /**
     * 根据关键字模糊查询用户所在房间
     */
    @GET("sdkapi/v4/estate/user_room_search_by_keyword")
    Flowable<DDHttpResponse<List<SearchRoom>>> searchUserRooms(@Query("keyword") String keyword,
                                                           @Query("start_page") String start_page,
                                                           @Query("page_no") String page_no);

    /**
     * 获取房间列表
     */
    @GET("sdkapi/v2/estate/room")
    Flowable<DDHttpResponse<RoomListInfo>> getRoomList(
    );

    /**
     * 获取用户房间列表
     */
    @GET("sdkapi/v4/self_auth/get_user_room_list")
    Flowable<DDHttpResponse<List<Room>>> getSelfAuthRooms(@Query("start_page") String start_page,
                                                         @Query("page_no") String page_no);

    /**
     * 获取业主房间列表
     */
    @GET("sdkapi/v4/other_auth/get_owner_room_list")
    Flowable<DDHttpResponse<List<Room>>> getOwnerRooms(@Query("start_page") String start_page,
                                                          @Query("page_no") String page_no);

    /**
     * 获取房间授权列表
     */
    @GET("sdkapi/v4/other_auth/get_auth_list")
    Flowable<DDHttpResponse<List<OtherAuthInfo>>> getOtherAuthList(@Query("room_number_id") String room_number_id,
                                                                   @Query("start_page") String start_page,
                                                                   @Query("page_no") String page_no);

    /**
     * 申请房间权限
     *
     * @param param
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/selfauth/apply")
    Flowable<DDHttpResponse<Object>> applySelfAuth(@FieldMap Map<String, String> param
    );

    /**
     * 房间权限申请记录
     */
    @GET("sdkapi/v1/selfauth/record")
    Flowable<DDHttpResponse<List<AuthApplyRecordInfo>>> getSelfAuthRecords(@Query("start_page") String start_page,
                                                                          @Query("page_no") String page_no);

    /**
     * 查询门禁申请数量（V4）
     */
    @GET("sdkapi/v4/other_auth/count_applications")
    Flowable<DDHttpResponse<OtherAuthCountInfo>> countOtherAuthApplications(@Query("dep_id") String dep_id,
                                                                   @Query("status") String status);
    /**
     * 门禁申请审批
     */
    @FormUrlEncoded
    @POST("sdkapi/v4/other_auth/approve_application")
    Flowable<DDHttpResponse> approveOtherAuth(@Field("usa_id") String usa_id,
                                                    @Field("months") String months,
                                                    @Field("date_from") String date_from,
                                                    @Field("date_to") String date_to);

    /**
     * 门禁申请拒绝
     */
    @FormUrlEncoded
    @POST("sdkapi/v4/other_auth/reject_application")
    Flowable<DDHttpResponse> rejectOtherAuth(@Field("usa_id") String usa_id,
                                              @Field("reason") String reason);



    /**
     * 解绑房间
     */
    @FormUrlEncoded
    @POST("sdkapi/v4/other_auth/remove_auth")
    Flowable<DDHttpResponse> removeOtherAuth(@Field("binding_id") String binding_id
    );

    /**
     * 修改授权
     */
    @FormUrlEncoded
    @POST("sdkapi/v4/other_auth/update_auth")
    Flowable<DDHttpResponse> updateOtherAuth(@Field("binding_id") String binding_id,
                                             @Field("months") String months,
                                             @Field("date_from") String date_from,
                                             @Field("date_to") String date_to);


    /**
     * 授权
     */
    @FormUrlEncoded
    @POST("sdkapi/v4/other_auth/add_auth")
    Flowable<DDHttpResponse> addOtherAuth(@FieldMap Map<String, String> param
    );

    /**
     * 校验房间
     *
     * @param room_number_id 房间id
     */
    @GET("sdkapi/v4/self_auth/check_room")
    Flowable<DDHttpResponse<SelfAuthRoomCheckInfo>> checkRoom(@Query("room_number_id") String room_number_id
    );

    /**
     * 校验身份证
     *
     * @param card_no 身份证号
     */
    @GET("sdkapi/v4/self_auth/verify_identity_card")
    Flowable<DDHttpResponse<IdCardVerifyInfo>> verifyIdCard(@Query("card_no") String card_no
    );

    /**
     * 发送验证码
     *
     * @param nation_code 国家码
     * @param mobile_no   手机号
     */
    @FormUrlEncoded
    @POST("sdkapi/v4/self_auth/send_sms_vcode")
    Flowable<DDHttpResponse<SmsCodeInfo>> sendSelfAuthSmsCode(@Field("nation_code") String nation_code,
                                                       @Field("mobile_no") String mobile_no,
                                                       @Field("captcha_vcode") String captcha_vcode
    );

    /**
     * 校验手机验证码
     *
     * @param nation_code 国家码
     * @param mobile_no   手机号
     * @param sms_vcode   验证码
     */
    @FormUrlEncoded
    @POST("sdkapi/v4/self_auth/verify_sms_vcode")
    Flowable<DDHttpResponse> verifySelfAuthSmsCode(@Field("nation_code") String nation_code,
                                            @Field("mobile_no") String mobile_no,
                                            @Field("sms_vcode") String sms_vcode
    );

    /**
     * 提交业主认证申请
     */
    @FormUrlEncoded
    @POST("sdkapi/v4/self_auth/submit_application")
    Flowable<DDHttpResponse> submitSelfAuthApplication(@FieldMap Map<String, String> param
    );

    /**
     * 门禁申请记录
     */
    @GET("sdkapi/v4/self_auth/application_list")
    Flowable<DDHttpResponse<List<SelfAuthApplicationRecordInfo>>> getSelfAuthApplications(@Query("start_page") String start_page,
                                                                                     @Query("page_no") String page_no);

    /**
     * 获取开门密码
     *
     * @param room_id
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/door/app_password")
    Flowable<DDHttpResponse<PasswordOpenData>> getDoorPassword(@Field("room_id") String room_id
    );

    /**
     * 获取离线密码列表
     *
     * @param room_id
     */
    @GET("sdkapi/v1/door/password_list")
    Flowable<DDHttpResponse<List<PasswordOpenInfo>>> getPasswordList(
            @Query("room_id") String room_id
    );

    /**
     * 离线密码详情
     *
     * @param room_id
     * @param password_id
     */
    @GET("sdkapi/v1/door/password_detail")
    Flowable<DDHttpResponse<PasswordOpenDetailData>> getPasswordDetail(
            @Query("room_id") String room_id,
            @Query("password_id") String password_id
    );

    /**
     * 获取房间业主手机号
     *
     * @param room_id
     */
    @GET("sdkapi/v1/user/owner_mobile")
    Flowable<DDHttpResponse<List<MobilePhoneInfo>>> getOwnerMobiles(
            @Query("room_id") String room_id
    );

    /**
     * 绑定推送设备token
     *
     * @param device_token
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/device/push_binding")
    Flowable<DDHttpResponse<List>> bindPushDevice(@Field("device_token") String device_token
    );

    /**
     * 获取阿里云sts
     */
    @GET("sdk/v2/aliyun_tokens")
    Flowable<DDHttpResponse<OssTokenData>> getOssToken(
    );

    /**
     * 绑定蓝牙卡
     *
     * @param room_ids       房间id
     * @param dep_id         房产id
     * @param card_no        蓝牙卡号
     * @param device_type_id 设备类型
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/bluetooth/binding_more_rooms")
    Flowable<DDHttpResponse<List>> bindMoreRooms(@Field("room_ids") String room_ids,
                                                      @Field("dep_id") String dep_id,
                                                      @Field("card_no") String card_no,
                                                      @Field("device_type_id") String device_type_id
    );

    /**
     * Binds one Bluetooth card to one room by posting room_id, card_no, device_type_id, user_name
     * and apply_type as form fields. It differs from bindMoreRooms, which sends a room_ids field
     * with dep_id and no user name or apply type. It shares card_no and device_type_id with
     * queryBluetoothBinding and unbindBluetoothCard, so the same card number and device type
     * identify the card in all of these calls. The payload is declared as a raw List, so nothing
     * about its elements is typed here.
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/bluetooth/binding")
    Flowable<DDHttpResponse<List>> bindBluetoothCard(@Field("room_id") String room_id,
                                                 @Field("card_no") String card_no,
                                                 @Field("device_type_id") String device_type_id,
                                                 @Field("user_name") String user_name,
                                                 @Field("apply_type") String apply_type
    );

    /**
     * Removes a Bluetooth card binding by posting the room_id, card_no and device_type_id fields
     * that bindBluetoothCard also sends. It leaves out user_name and apply_type. Each argument is
     * a String, and a null one is left out of the form. The payload is a raw List like the other
     * binding calls, so callers that only need success or failure can read the DDHttpResponse
     * wrapper and ignore the list.
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/bluetooth/unbinding")
    Flowable<DDHttpResponse<List>> unbindBluetoothCard(@Field("room_id") String room_id,
                                                   @Field("card_no") String card_no,
                                                   @Field("device_type_id") String device_type_id
    );


    /**
     * 获取该小区下已录入人脸卡片
     */
    @GET("sdkapi/v1/card/card_list")
    Flowable<DDHttpResponse<List<Cardinfo>>> getCardList(@Query("room_id") String room_id,
                                                       @Query("dep_id") String dep_id);

    /**
     * 选项转接字段
     *
     * @param room_id      房间id
     * @param is_mobile_no 是否是手机号转接
     * @param nation_code  国家码
     * @param mobile_no    手机号
     */
    @FormUrlEncoded
    @POST("sdkapi/v2/calltransfer/number_set")
    Flowable<DDHttpResponse<CallerListResponse>> setCallTransferNumber(
            @Field("room_id") String room_id,
            @Field("mobile_no") String mobile_no,
            @Field("nation_code") String nation_code,
            @Field("is_mobile_no") String is_mobile_no,
            @Field("sms_vcode") String sms_vcode
    );

    /**
     * 绑定号码转接信息
     *
     * @param room_id
     * @param mobile
     * @param nation_code
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/calltransfer/number_set")
    Flowable<DDHttpResponse> setCallTransferNumberByMobile(
            @Field("room_id") String room_id,
            @Field("mobile") String mobile,
            @Field("nation_code") String nation_code
    );

    /**
     * 发送验证码
     *
     * @param room_id
     * @param mobile_no
     * @param nation_code
     */
    @FormUrlEncoded
    @POST("sdkapi/v2/calltransfer/send_sms_vcode")
    Flowable<DDHttpResponse<SmsCodeInfo>> sendCallTransferSmsCode(
            @Field("room_id") String room_id,
            @Field("mobile_no") String mobile_no,
            @Field("nation_code") String nation_code,
            @Field("captcha_vcode") String captcha_vcode
    );

    /**
     * 删除号码转接信息
     *
     * @param room_id
     */
    @FormUrlEncoded
    @POST("sdkapi/v2/calltransfer/number_clear")
    Flowable<DDHttpResponse> clearCallTransferNumbers(
            @Field("room_id") String room_id
    );

    /**
     * 查看是否认证过呼转
     *
     * @param room_id
     * @param mobile_no
     * @param nation_code
     */
    @GET("sdkapi/v2/calltransfer/exists_auth")
    Flowable<DDHttpResponse> checkCallTransferAuthExists(
            @Query("room_id") String room_id,
            @Query("mobile_no") String mobile_no,
            @Query("nation_code") String nation_code
    );

    /**
     * 获取呼转填写的号码列表
     */
    @GET("sdkapi/v1/calltransfer/number_list")
    Flowable<DDHttpResponse<CallTransferNumberData>> getCallTransferNumberList(
    );

    /**
     * 获取呼转数据
     */
    @GET("sdkapi/v1/calltransfer/number")
    Flowable<DDHttpResponse<CallTransferData>> getCallTransferNumber(@Query("room_id") String room_id
    );

    /**
     * 设置单个房间免打扰状态
     */
    @FormUrlEncoded
    @POST("sdkapi/v2/call/room_disturb")
    Flowable<DDHttpResponse<RoomDisturbData>> setRoomDisturb(@Field("room_id") String room_id,
                                                             @Field("disturb_status") String disturb_status,
                                                             @Field("call_status") String call_status);

    /**
     * 获取所有房间免打扰数据
     */
    @GET("sdkapi/v1/call/disturb_info")
    Flowable<DDHttpResponse<DisturbData>> getDisturbInfo(
    );

    /**
     * 设置所有房间免打扰
     */
    @FormUrlEncoded
    @POST("sdkapi/v2/call/onekey_disturb")
    Flowable<DDHttpResponse<AllDisturbData>> setOneKeyDisturb(@Field("disturb_status") String disturb_status,
                                                           @Field("call_status") String call_status);

    /**
     * 设置无人接听事件
     *
     * @param transaction_id 通话记录id
     * @param answer_type    应答类型
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/record/answer_set")
    Flowable<DDHttpResponse<List>> setAnswerType(@Field("transaction_id") String transaction_id,
                                             @Field("answer_type") String answer_type
    );


    /**
     * 获取无人接听数据
     *
     * @param room_id    房间id
     * @param start_time 开始时间
     * @param page       页码
     * @param page_size  页数
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/record/get")
    Flowable<DDHttpResponse<List<AnswerRecordInfo>>> getAnswerRecords(@Field("room_id") String room_id,
                                                                   @Field("start_time") String start_time,
                                                                   @Field("start_page") String page,
                                                                   @Field("page_no") String page_size
    );


    /**
     * 清除sip信息
     */
    @GET("sdkapi/v1/user/user_quit")
    Flowable<DDHttpResponse<List>> logout();

    /**
     * 获取部门相关信息
     */
    @GET("sdkapi/v2/property/message_list")
    Flowable<DDHttpResponse<List<DepMessage>>> getPropertyMessages(@Query("dep_id") String dep_id,
                                                                 @Query("start_page") String start_page,
                                                                 @Query("page_no") String page_no
    );

    /**
     * 发布物业信息
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/property/publish_message")
    Flowable<DDHttpResponse<List>> publishPropertyMessage(@Field("content") String content,
                                                  @Field("images_name") String images_name,
                                                  @Field("tag_type") String tag_type,
                                                  @Field("room_id") String room_id
    );

    /**
     * 一键开门
     * @param room_id
     * @param door_id
     * @param open_type
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/door/app_open")
    Flowable<DDHttpResponse<List>> openDoor(@Field("room_id") String room_id,
                                           @Field("door_id") String door_id,
                                           @Field("open_type") String open_type
    );

    /**
     * 获取留言板数据
     * @param room_id
     * @param start_page
     * @param page_no
     */
    @GET("sdkapi/v1/message/notice")
    Flowable<DDHttpResponse<List<NoticeInfo>>> getNotices(
            @Query("room_id") String room_id,
            @Query("start_page") String start_page,
            @Query("page_no") String page_no
    );

    /**
     * 获取留言板详情
     * @param notice_id
     */
    @GET("sdkapi/v1/message/notice_detail")
    Flowable<DDHttpResponse<NoticeDetailData>> getNoticeDetail(
            @Query("notice_id") String notice_id
    );

    /**
     * 获取key排序
     * @param number_id
     */
    @GET("sdkapi/v2/keypackage/key_list")
    Flowable<DDHttpResponse<KeyListInfo>> getKeyList(
            @Query("room_number_id") String number_id
    );

    /**
     * key排序保存
     * @param room_number_id
     * @param door_id
     */
    @FormUrlEncoded
    @POST("sdkapi/v1/keypackage/key_sortset")
    Flowable<DDHttpResponse<List>> sortKeys(
            @Field("room_number_id") String room_number_id,
            @Field("door_id") String door_id
    );

    /**
     * key重命名
     * @param door_id
     * @param alias
     */
    @FormUrlEncoded
    @POST("/sdkapi/v1/keypackage/custom_keyname")
    Flowable<DDHttpResponse<List>> renameKey(
            @Field("door_id") String door_id,
            @Field("alias") String alias
    );

    /**
     * Lists visitors through the user_visitors path, filtered by room_id and open_type and paged
     * by start_page and page_no. All four are sent as query strings, so numeric page values must
     * be turned into text by the caller. It returns the same List of VisitorsInfo type as
     * getRoomVisitors, so one handler can read both responses. Each subscription to the returned
     * Flowable sends a new request. Fetching a later page means calling again with a new
     * start_page.
     */
    @GET("sdkapi/v2/visitor/user_visitors")
    Flowable<DDHttpResponse<List<VisitorsInfo>>> getUserVisitors(@Query("room_id") String room_id,
                                                              @Query("open_type") String open_type,
                                                              @Query("start_page") String start_page,
                                                              @Query("page_no") String page_no);

    /**
     * Lists visitors through the room_visitors path. It takes exactly the same four query
     * parameters in the same order as getUserVisitors and has the same return type. Only the
     * request path tells the two apart, so swapping one method for the other compiles without
     * error and only changes which endpoint answers. As elsewhere in this interface, a null
     * open_type or paging argument is left out of the query string instead of being sent empty.
     */
    @GET("sdkapi/v2/visitor/room_visitors")
    Flowable<DDHttpResponse<List<VisitorsInfo>>> getRoomVisitors(@Query("room_id") String room_id,
                                                                @Query("open_type") String open_type,
                                                                @Query("start_page") String start_page,
                                                                @Query("page_no") String page_no);

}
