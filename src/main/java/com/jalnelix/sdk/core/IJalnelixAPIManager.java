package com.jalnelix.sdk.core;

import android.graphics.Bitmap;

import com.jalnelix.sdk.model.AllDisturbData;
import com.jalnelix.sdk.model.AnswerRecordInfo;
import com.jalnelix.sdk.model.AuthApplyRecordInfo;
import com.jalnelix.sdk.model.AuthListData;
import com.jalnelix.sdk.model.BleCardBindingData;
import com.jalnelix.sdk.model.BuildingInfo;
import com.jalnelix.sdk.model.CallTransferData;
import com.jalnelix.sdk.model.CardType;
import com.jalnelix.sdk.model.Cardinfo;
import com.jalnelix.sdk.model.CityInfo;
import com.jalnelix.sdk.model.DepMessage;
import com.jalnelix.sdk.model.DepartmentInfo;
import com.jalnelix.sdk.model.DisturbData;
import com.jalnelix.sdk.model.FaceSupportRoomInfo;
import com.jalnelix.sdk.model.FaceUploadResult;
import com.jalnelix.sdk.model.IDCardData;
import com.jalnelix.sdk.model.IdCardVerifyInfo;
import com.jalnelix.sdk.model.KeyInfo;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.MobilePhoneInfo;
import com.jalnelix.sdk.model.NoticeDetailData;
import com.jalnelix.sdk.model.NoticeInfo;
import com.jalnelix.sdk.model.OtherAuthCountInfo;
import com.jalnelix.sdk.model.OtherAuthDetail;
import com.jalnelix.sdk.model.OtherAuthInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.PasswordOpenDetailData;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.Room;
import com.jalnelix.sdk.model.RoomDisturbData;
import com.jalnelix.sdk.model.RoomInfo;
import com.jalnelix.sdk.model.SearchDepartment;
import com.jalnelix.sdk.model.SearchDepartmentNew;
import com.jalnelix.sdk.model.SearchRoom;
import com.jalnelix.sdk.model.SelfAuthApplicationRecordInfo;
import com.jalnelix.sdk.model.SelfAuthRoomCheckInfo;
import com.jalnelix.sdk.model.SmsCodeInfo;
import com.jalnelix.sdk.model.UnitInfo;
import com.jalnelix.sdk.model.UserFaceInfo;
import com.jalnelix.sdk.model.UserIdentifyInfo;
import com.jalnelix.sdk.model.VisitorsInfo;

import java.util.List;

/**
 * 对外接口
 */
public interface IJalnelixAPIManager {
    /**
     * ALL的返回值为"success"
     */
    String SUCCESS = "success";

    /**
     * 送initUserInfo 注册账号
     *
     * @param phone    手机号
     * @param userName 用户姓名
     * @param depId    部署ID
     * @param callBack 接口回调
     */
    void initUserInfo(String phone, String userName,
                      String depId, JalnelixAPICallBack<String> callBack);

    /**
     * sendSMSCode 发送获取短信验证码
     *
     * @param phone    手机号
     * @param email    邮箱地址
     * @param depId    部署ID
     * @param callBack 接口回调
     */
    void sendSMSCode(String phone, String email, String depId,
                     JalnelixAPICallBack<SmsCodeInfo> callBack);

    /**
     * verifySMSCode 短信验证码相关校验接口
     *
     * @param phone    手机号
     * @param depId    部署ID
     * @param code     验证码
     * @param callBack 接口回调
     */
    void verifySMSCode(String phone, String depId, String code,
                       JalnelixAPICallBack<String> callBack);

    void getIdentifyInfoByPhone(String phone, String depId, JalnelixAPICallBack<UserIdentifyInfo> callBack);

    void idCardOCR(String phone, CardType cardType, JalnelixAPICallBack<IDCardData> callBack);


    void idCardOCROnly(String filePath, CardType cardType, JalnelixAPICallBack<IDCardData> callBack);

    /**
     * 退出账号
     *
     * @param callBack 接口回调
     */
    void quit(JalnelixAPICallBack<String> callBack);

    /**
     * bindPush	绑定推送
     *
     * @param pushToken token
     * @param callBack  接口回调
     */
    void bindPush(String pushToken, JalnelixAPICallBack<String> callBack);

    /**
     * publish 发布消息
     *
     * @param phone    请求方手机号
     * @param pushMsg  发布消息内容
     * @param depId    所添加的部署ID
     * @param title    消息标题
     * @param callBack 接口回调
     */
    void publishMessage(String phone, String pushMsg, String depId, String title,
                        JalnelixAPICallBack<String> callBack);

    /**
     * getDepartmentListByCityId 根据cityid搜索部署
     *
     * @param phone    手机号
     * @param cityId   cityId 当前城市的id
     * @param name     搜索小区名称，如果为空则进行当前城市对应的小区列表获取
     * @param depId    addfrom 当前部署ID
     * @param callBack 接口回调
     */
    void getDepartmentListByCityId(String phone, String cityId, String name,
                                   String depId, JalnelixAPICallBack<List<DepartmentInfo>> callBack);

    /**
     * getCityList 获取城市列表
     *
     * @param provinceId 省份id
     * @param phone      用户手机号
     * @param depId      部署id
     * @param callBack   接口回调
     */
    void getCityList(String provinceId, String phone, String depId,
                     JalnelixAPICallBack<List<CityInfo>> callBack);

    /**
     * getBuildingUnitList 分期查询楼栋单元接口
     *
     * @param phone    手机
     * @param depId    当前部署ID
     * @param cityId   城市id
     * @param areaId   区域id
     * @param callBack 接口回调
     */
    void getBuildingUnitList(String phone, String depId, String cityId,
                             String areaId, JalnelixAPICallBack<List<BuildingInfo>> callBack);

    /**
     * getUnitList？？
     *
     * @param phone      手机号
     * @param depId      当前部署ID
     * @param buildingId 栋楼id
     * @param callBack   回调接口
     */
    void getUnitList(String phone, String depId,
                     String buildingId, JalnelixAPICallBack<List<UnitInfo>> callBack);

    /**
     * getBuildingList?? 栋楼列表
     *
     * @param phone    手机
     * @param depId    当前部署ID
     * @param unitId   unit id
     * @param callBack callback
     */
    void getBuildingList(String phone, String depId,
                         String unitId, JalnelixAPICallBack<List<BuildingInfo>> callBack);

    /**
     * searchDepartment 根据keyword搜索部署
     *
     * @param phone    手机号
     * @param keyword  模糊查询条件
     * @param cityId   cityId 当前城市的id
     * @param callBack 接口回调
     */
    void searchDepartment(String phone, String keyword,
                          String cityId, JalnelixAPICallBack<List<SearchDepartment>> callBack);

    /**
     * getRoomList 获取用户的室内列表
     *
     * @param callBack 接口回调
     */
    void getRoomList(JalnelixAPICallBack<List<Room>> callBack);

    /**
     * getRoomList 获取address下室内列表
     *
     * @param phone      请求方手机号
     * @param depId      部署ID
     * @param blockRoom  搜索条件 1-9999
     * @param callBack   接口回调
     */
    void getRoomList(String phone, String depId, String blockRoom,
                     JalnelixAPICallBack<List<RoomInfo>> callBack);

    void getRoomListByUnitId(String phone, String depId, String name,
                             String unitId, JalnelixAPICallBack<List<RoomInfo>> callBack);

    /**
     * getUserAuthRoomList	获取address身份匹配结果大于等于0（0代表业主）的室内列表
     *
     * @param phone    手机号
     * @param depId    addfrom 当前部署ID
     * @param callBack 接口回调
     */
    void getUserAuthRoomList(String phone, String depId,
                             JalnelixAPICallBack<List<Room>> callBack);

    /**
     * getUserOwnerRoomList 获取address身份等于0 （业主）的室内列表
     *
     * @param phone    手机号
     * @param depId    addfrom 当前部署ID
     * @param callBack 接口回调
     */
    void getUserOwnerRoomList(String phone, String depId,
                              JalnelixAPICallBack<List<Room>> callBack);

    /**
     * addAuth添加对应确认授权记录
     *
     * @param phone        手机号
     * @param roomId       room Id
     * @param openId       授权电话号码
     * @param startTime    授权开始时间
     * @param endTime      授权结束时间
     * @param showNickname 是否显示名字
     * @param depId        addfrom 当前部署ID
     * @param callBack     接口回调
     */
    void addAuth(String phone, String roomId, String openId,
                 String startTime, String endTime, String showNickname, String depId,
                 JalnelixAPICallBack<String> callBack);

    /**
     * deleteAuth删除对应授权记录
     *
     * @param authId   授权ID
     * @param depId    addfrom 当前部署ID
     * @param callBack 回调接口
     */
    void deleteAuth(String authId, String depId,
                    JalnelixAPICallBack<String> callBack);

    /**
     * stopAuth 停止相应授权记录
     *
     * @param authId   授权ID
     * @param callBack 回调接口
     */
    void stopAuth(String authId, JalnelixAPICallBack<String> callBack);


    /**
     * modifyAuth 修改授权记录
     */
    void modifyAuth(String authId, String roomId, String openId,
                    String startTime, String endTime, String showNickname, JalnelixAPICallBack<String> callBack);


    /**
     * getAuthList 返回对应室内信息和对应授权列表
     *
     * @param phone    手机号
     * @param roomId   roomid
     * @param callBack 回调接口
     */
    void getAuthList(String phone, String roomId, String depId,
                     JalnelixAPICallBack<AuthListData> callBack);

    /**
     * checkMobileNoHasRoomAuth	根据当前部署ID及手机号（判断有无自身身份对应室内）
     *
     * @param phone        手机
     * @param country_code 国家码
     * @param depId        部署id
     * @param callBack     回调接口
     */
    void checkMobileNoHasRoomAuth(String phone, String country_code, String depId,
                                  JalnelixAPICallBack<Boolean> callBack);

    /**
     * appOpen 通过app调用开门
     *
     * @param phone    手机号
     * @param depId    当前部署ID，不传使用服务器内batch参数
     * @param callBack callback
     */
    @Deprecated
    void appOpen(String phone, String depId,
                 JalnelixAPICallBack<String> callBack);


    void appOpen(String phone, String depId, String sn, JalnelixAPICallBack<String> callBack);

    /**
     * authApply 实名认证申请
     *
     * @param phone    手机号
     * @param name     申请人名字
     * @param idtype   证件类型 0:身份证，1:护照，2:军官证
     * @param idcode   证件号码
     * @param depId    addfrom 当前部署ID
     * @param roomId   roomid
     * @param unitId   unit_id
     * @param buildId  build_id
     * @param cityId   当前城市id
     * @param areaName 地址
     * @param authType enum	申请认证类型 1:CAS认证,2:视频认证,3:扫描证件照 4:选址申请 5:开关认证 6:组合认证（2-5可拼接 多个拼接用英语逗号分隔）
     * @param applyPic 证件照片,原始照片,非base64(只需要组合认证需要)
     * @param facePic1 正面照(使用阿里云人脸识别需要传)
     * @param facePic2 侧面照(使用阿里云人脸识别需要传)
     * @param facePic3 证件照1(使用阿里云人脸识别需要传)
     * @param facePic4 证件照2(使用阿里云人脸识别需要传)
     * @param callBack 接口回调
     */
    void authApply(String phone, String name, String idtype, String idcode, String depId,
                   String roomId, String unitId, String buildId, String cityId
            , String areaName, String authType, String applyPic, String facePic1, String facePic2,
                   String facePic3, String facePic4, JalnelixAPICallBack<String> callBack);

    /**
     * getCallTransfer 获取用户录入转接号码
     *
     * @param phone    用户手机号
     * @param callBack 接口回调
     */
    void getCallTransfer(String phone, JalnelixAPICallBack<CallTransferData> callBack);

    /**
     * setCallTransfer 设置用户录入转接号码
     *
     * @param phone          用户手机号
     * @param transferNumber 转接号码
     * @param depId          部署id
     * @param callBack       接口回调
     */
    @Deprecated
    void setCallTransfer(String phone, String transferNumber, String depId,
                         JalnelixAPICallBack<String> callBack);


    void setCallTransfer(String phone, String transNum, String country_code, boolean push, String depId, JalnelixAPICallBack<List<String>> callBack);


    /**
     * deleteTransferNumber 删除用户录入转接号码
     *
     * @param phone    用户手机号
     * @param callBack 接口回调
     */
    void deleteTransferNumber(String phone, JalnelixAPICallBack<String> callBack);

    /**
     * sendCodeWithTransfer 发送唤醒呼叫转移的sms验证码
     *
     * @param phone        用户手机号
     * @param transfer     转接号
     * @param country_code 国家码
     * @param depId        部署ID
     * @param callBack     接口回调
     */
    void sendCodeWithTransfer(String phone, String transfer, String country_code,
                              String depId, JalnelixAPICallBack<SmsCodeInfo> callBack);

    /**
     * searchUserAuthorizationRoom	用户业主权限搜索对应室内
     *
     * @param phone    手机号
     * @param name     模糊搜索相关条件
     * @param depId    addfrom 当前部署ID
     * @param callBack 接口回调
     */
    void searchUserAuthorizationRoom(String phone, String name,
                                     String depId, JalnelixAPICallBack<List<SearchRoom>> callBack);

    /**
     * searchDepartmentByGPS 根据定位搜索社区
     *
     * @param phone     手机号
     * @param longitude 经度
     * @param latitude  纬度
     * @param name      搜索相关条件
     * @param callBack  接口回调
     */
    void searchDepartmentByGPS(String phone, String longitude, String latitude, String name,
                               JalnelixAPICallBack<List<SearchDepartmentNew>> callBack);

    /**
     * searchDepartmentWithExcluded 排除已经审核过的社区搜索对应社区
     *
     * @param phone        手机号
     * @param excludedName 已审核或正在审核的社区
     * @param name         搜索相关条件
     * @param cityId       cityId
     * @param callBack     接口回调
     */
    void searchDepartmentWithExcluded(String phone, String excludedName,
                                      String name, String cityId,
                                      JalnelixAPICallBack<List<SearchDepartmentNew>> callBack);

    @Deprecated
    void connectDoorWiFi(KeyInfo keyInfo, JalnelixAPICallBack<String> callBack);

    void wifiOpenDoor(KeyInfo keyInfo, JalnelixAPICallBack<String> callBack);

    /**
     * 获取我的钥匙列表+卡片列表
     *
     * @param phone    手机号
     * @param callBack 回调接口
     */
    void getKeyList(String phone, JalnelixAPICallBack<KeyListInfo> callBack);

    @Deprecated
    void getCardList(String phone, JalnelixAPICallBack<List<Cardinfo>> callBack);

    /**
     * getCardList 获取我的卡片列表
     * 自定义 卡类型 0 卡  1 蓝牙卡
     *
     * @param phone    手机号
     * @param callBack 接口回调
     * @param cardType 卡类型
     */
    void getCardList(String phone, String cardType, JalnelixAPICallBack<List<Cardinfo>> callBack);

    /**
     * doorsAlias	修改别名ok
     *
     * @param keyId    钥匙id
     * @param alias    别名
     * @param callback 回调接口
     */
    void doorsAlias(String keyId, String alias, JalnelixAPICallBack<String> callback);

    /**
     * 钥匙排序
     * doorsSort	钥匙卡片排序
     *
     * @param phone    手机号
     * @param ids      排序列表
     * @param callback 回调接口
     */
    void keySort(String phone, String ids, JalnelixAPICallBack<String> callback);

    /**
     * activateAndBindBluetoothCard 蓝牙卡片绑定到对应address
     *
     * @param phone           手机号
     * @param country_code    国家代码
     * @param nickname        卡片昵称
     * @param bluetoothCardSN 卡片sn
     * @param callBack        回调接口
     */
    void activateAndBindBluetoothCard(String phone, String country_code, String nickname,
                                      String bluetoothCardSN, JalnelixAPICallBack<String> callBack);

    /**
     * queryBluetoothCardActive ble卡片查询激活状态
     *
     * @param phone           手机号
     * @param bluetoothCardSN 蓝牙卡片sn
     * @param callBack        接口回调
     */
    void queryBluetoothCardActive(String phone, String bluetoothCardSN,
                                  JalnelixAPICallBack<BleCardBindingData> callBack);

    /**
     * destroyBluetoothCard	注销蓝牙卡片
     *
     * @param phone           手机号
     * @param bluetoothCardSN 蓝牙卡片sn
     * @param callBack        接口回调
     */
    void destroyBluetoothCard(String phone, String bluetoothCardSN,
                              JalnelixAPICallBack<String> callBack);

    /**
     * bindBluetoothToMoreRoom	将对应ble卡片授权到多个room
     *
     * @param phone           手机号
     * @param bluetoothCardSN 卡片sn
     * @param roomList        room列表
     * @param callBack        callback
     */
    void bindBluetoothToMoreRoom(String phone, String bluetoothCardSN,
                                 String roomList, JalnelixAPICallBack<String> callBack);

    /**
     * passwordOpen	通过渠道获取开门密码
     *
     * @param phone    手机号
     * @param callBack 接口回调
     */
    void passwordOpen(String phone, JalnelixAPICallBack<PasswordOpenData> callBack);

    /**
     * getPasswordOpenHistory	返回密码开门历史记录
     *
     * @param phone    手机号
     * @param callBack 接口回调
     */
    void getPasswordOpenHistory(String phone, JalnelixAPICallBack<List<PasswordOpenInfo>> callBack);

    /**
     * getPasswordOpenDetail	获取密码开门记录详细信息
     *
     * @param phone      手机号
     * @param histroy_id 开门密码id
     * @param callBack   接口回调
     */
    void getPasswordOpenDetail(String phone, String histroy_id,
                               JalnelixAPICallBack<PasswordOpenDetailData> callBack);

    /**
     * getNoticeDetail 获取address对应消息详细内容
     *
     * @param noticeId 消息id
     * @param callBack 接口回调
     */
    void getNoticeDetail(String noticeId, JalnelixAPICallBack<NoticeDetailData> callBack);


    /**
     * getNoticeList 获取address广播消息列表
     *
     * @param phone    手机号
     * @param depId    当前部署ID
     * @param callBack 接口回调
     */
    @Deprecated
    void getNoticeList(String phone, String depId,
                       JalnelixAPICallBack<List<NoticeInfo>> callBack);

    /**
     * @param phone     手机号
     * @param pageIndex page index
     * @param callBack  接口回调
     */
    void getNoticeList(String phone, String depId, String pageIndex,
                       JalnelixAPICallBack<List<NoticeInfo>> callBack);


    void getOwnerPhone(String batch, JalnelixAPICallBack<List<MobilePhoneInfo>> callback);

    /**
     * getAnswerRecordList 获取自助应答机的抓拍列表
     *
     * @param phone     手机号
     * @param name      app_id + 小区id+楼栋+单元号+门牌 生成的16位字符串
     * @param page_no   当前页码
     * @param page_size 每页大小
     * @param callBack  接口回调
     */
    void getAnswerRecordList(String phone, String name, String page_no,
                             String page_size,
                             JalnelixAPICallBack<List<AnswerRecordInfo>> callBack);

    /**
     * getSelfAuthRecordList 返回对应身份认证列表
     *
     * @param phone    手机号
     * @param depId    部署ID
     * @param callBack 接口回调
     */
    void getSelfAuthRecordList(String phone, String depId,
                               JalnelixAPICallBack<List<SelfAuthApplicationRecordInfo>> callBack);

    /**
     * getAuthApplyRecordList?
     *
     * @param phone    手机
     * @param state    0 审核中 1 未通过 4 已通过
     * @param callback callback
     */
    void getAuthApplyRecordList(String phone, String state, JalnelixAPICallBack<List<AuthApplyRecordInfo>> callback);

    void selfAuthCheckRoom(String address_room, JalnelixAPICallBack<SelfAuthRoomCheckInfo> callback);

    void submitSelfAuthSafeCommunity(String phone, String name, String idcode, String depId, String address,
                                     String unit_id, String buildid, String cityId, String area_name, String batch, String applypic,
                                     String facepic, String owner_name, String owner_phone, String relation, String type,
                                     String pic_url, JalnelixAPICallBack<String> callback);

    void submitSelfAuthIntelligentCommunity(String phone, String name, String idcode, String id, String address, String applypic, String photo_url, JalnelixAPICallBack<String> callback);

    void getOtherAuthList(String phone, String authState, String pageIndex, JalnelixAPICallBack<List<OtherAuthInfo>> callbacl);

    /**
     * 清空睿视通状态
     **/
    void clearRequest();


    @Deprecated
    void clearRequst();

    /**
     * @param source     2:给他人发起认证请求3:实名认证4:被他人认证申请（需要是业主且已经实名认证）
     */
    void submitOtherAuth(String phone, String depId, String name,
                         String roomId, String address, String cityId,
                         String remark, String photoUrl, String facePic1,
                         String ownerName, String ownerPhone, String relation,
                         String source, String expiredays, String description, JalnelixAPICallBack<String> callback);


    void getOtherAuthDetail(String phone, String authId, JalnelixAPICallBack<OtherAuthDetail> callback);

    void otherAuthApprove(String phone, String authId, String expiredays, String description, JalnelixAPICallBack<String> callback);

    void otherAuthReject(String phone, String authId, JalnelixAPICallBack<String> callbacl);

    void otherAuthRemove(String authId, JalnelixAPICallBack<String> callbacl);

    void otherAuthUpdate(String phone, String authId, String expiredays, String description, JalnelixAPICallBack<String> callbacl);

    void getOtherSelfAuthCount(String phone, String type, JalnelixAPICallBack<OtherAuthCountInfo> callbacl);


    void setAllDisturb(String phone, String name, JalnelixAPICallBack<AllDisturbData> callback);

    void setRoomDisturb(String phone, String name, String address_roomid, JalnelixAPICallBack<RoomDisturbData> callback);

    void getDisturbList(JalnelixAPICallBack<DisturbData> callback);

    void setAnswer(String phone, String state, JalnelixAPICallBack<String> callback);


    int checkTotpPin(String pin);

    String createTotpPin(String phone, int lifeofminutes, int pinlength);


    void getUserFaceInfo(JalnelixAPICallBack<UserFaceInfo> callback);

    void getUserFaceRoomList(JalnelixAPICallBack<List<FaceSupportRoomInfo>> callback);

    /**
     * 查询访客记录
     */
    void getRoomVisitorsInfoList(String phone, String roomId, String page, String pageSize, JalnelixAPICallBack<List<VisitorsInfo>> callback);

    /**
     * 根据用户查询访客记录
     */
    void getUserVisitorsInfoList(String phone, String roomId, String page, String pageSize, JalnelixAPICallBack<List<VisitorsInfo>> callback);

    /**
     * 首页查询图片
     */
    void getFacePromotionData(String phone, String sn,
                              String roomId, JalnelixAPICallBack<String> callback);

    void verifyIDCardNo(String idcard, JalnelixAPICallBack<IdCardVerifyInfo> callback);

    void uploadUserFaceImage(String phone, String sn, String filepath, String photoUrl,
                             String personImage, String idcode, JalnelixAPICallBack<FaceUploadResult> callback);


    void downloadImage(String url, JalnelixAPICallBack<Bitmap> callBack);

    void downloadImage(String url, int height, int width, JalnelixAPICallBack<Bitmap> callBack);


    void getMessageList(String phone, String batch, String uid, JalnelixAPICallBack<List<DepMessage>> callback);

    @Deprecated
    void dowloadImage(String url, JalnelixAPICallBack<Bitmap> callback);

    String getUserId();

    void startJalneLixEngine();

    void stopJalneLixEngine();

    /**
     * 不重复发送密钥到蓝牙设备
     */
    void startSendBluetoothOpenDoor(int delayMilliSecond);

    /**
     * 发送密钥到蓝牙设备
     *
     * @param repeat true重复发送
     */
    void startSendBluetoothOpenDoor(int delayMilliSecond, boolean repeat);

    /**
     * 终止发送密钥到蓝牙设备
     */
    void stopSendBluetoothOpenDoor();


    void getContactNumber(JalnelixAPICallBack<String> callback);
}
