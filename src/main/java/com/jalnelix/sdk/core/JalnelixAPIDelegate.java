/*
 * Adapts one JalnelixApiManagerImpl, created when the object is constructed, to the
 * IJalnelixAPIManager interface: each interface method calls the implementation method of the same
 * name, with its arguments in the same order. Three methods return a value straight away:
 * createTotpPin, checkTotpPin and getUserId. The rest return void and pass their callback through,
 * so results arrive however the implementation invokes it. The protected resetSession is the one
 * method whose target has a different name, getAccessToken. The class holds no state besides the
 * implementation reference, so any rule about call order, such as engine start before use, belongs
 * to the implementation.
 */
package com.jalnelix.sdk.core;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;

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
 * Forwards every IJalnelixAPIManager call, and the protected resetSession, unchanged to one
 * JalnelixApiManagerImpl. No method here checks, converts or reorders its arguments, so null, empty
 * or out-of-range values reach the implementation as given. Results reach callers only through
 * whatever the implementation does with the callback.
 */
class JalnelixAPIDelegate implements IJalnelixAPIManager {

    private static final String TAG = "e";
    /**
     * Assigned once in the constructor and never reassigned in this class. Every method
     * dereferences it without a null check and relies on the constructor having set it.
     */
    private JalnelixApiManagerImpl delegate;

    /**
     * Each instance builds its own implementation, so two JalnelixAPIDelegate objects share
     * nothing through this class. The constructor is protected and the class is package-private,
     * so only code in com.jalnelix.sdk.core can create or subclass it.
     */
    protected JalnelixAPIDelegate() {
        delegate = new JalnelixApiManagerImpl();
    }

    /**
     * This forwards to the implementation with no state of its own. Calling it repeatedly or out
     * of order with stopJalneLixEngine is handled, or not, entirely by the implementation.
     */
    @Override
    public void startJalneLixEngine() {
        delegate.startJalneLixEngine();
    }

    @Override
    public void stopJalneLixEngine() {
        delegate.stopJalneLixEngine();
    }

    /**
     * The interface has both clearRequst and clearRequest, and each reaches its own same-named
     * implementation method. Neither calls the other here, so changing one does not affect the
     * other.
     */
    @Override
    public void clearRequst() {
        delegate.clearRequst();
    }

    @Override
    public void clearRequest() {
        delegate.clearRequest();
    }

    @Override
    public void initUserInfo(String appId, String appKey, String userToken, JalnelixAPICallBack<String> doordukAPICallBack) {
        // The arguments go through in the order appId, appKey, userToken. All three are plain
        // Strings, so swapped arguments still compile and are passed on unnoticed.
        delegate.initUserInfo(appId, appKey, userToken, doordukAPICallBack);
    }

    /**
     * This method is not part of IJalnelixAPIManager, so callers holding only the interface type
     * cannot reach it. It forwards the callback to the implementation's resetSession.
     */
    protected void resetSession(JalnelixAPICallBack<String> doordukAPICallBack) {
        // The callback goes to the implementation's getAccessToken, so a resetSession caller
        // receives whatever String that method reports, at whatever time it reports it.
        delegate.getAccessToken(doordukAPICallBack);
    }

    @Override
    public void quit(JalnelixAPICallBack<String> doordukAPICallBack) {
        // This class adds no thread hop or ordering of its own. Whether the callback runs before
        // quit returns depends only on the implementation, and the same holds for every callback
        // method here.
        delegate.quit(doordukAPICallBack);
    }

    @Override
    public void getCallTransfer(String phone, JalnelixAPICallBack<CallTransferData> doordukAPICallBack) {
        delegate.getCallTransfer(phone, doordukAPICallBack);
    }

    @Override
    public void setCallTransfer(String userId, String number, String roomId, JalnelixAPICallBack<String> doordukAPICallBack) {
        // The first of two setCallTransfer overloads takes three Strings and reports a String. The
        // six-argument one below adds type and isTransfer and reports a List of String. Java picks
        // between them by argument count.
        delegate.setCallTransfer(userId, number, roomId, doordukAPICallBack);
    }

    @Override
    public void setCallTransfer(String userId, String number, String type, boolean isTransfer, String roomId, JalnelixAPICallBack<List<String>> doordukAPICallBack) {
        delegate.setCallTransfer(userId, number, type, isTransfer, roomId, doordukAPICallBack);
    }

    @Override    public void deleteTransferNumber(String userId, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.deleteTransferNumber(userId, doordukAPICallBack);
    }

    @Override
    public void sendCodeWithTransfer(String userId, String roomId, String number, String phone, JalnelixAPICallBack<SmsCodeInfo> doordukAPICallBack) {
        // userId, roomId, number and phone are all Strings, so the compiler cannot catch a
        // reordering. The order here must stay matched to the implementation's parameter order.
        delegate.sendCodeWithTransfer(userId, roomId, number, phone, doordukAPICallBack);
    }

    @Override
    public void checkMobileNoHasRoomAuth(String mobile, String roomId, String userId,JalnelixAPICallBack<Boolean> doordukAPICallBack) {
        // The order is mobile, roomId, userId, and the Boolean answer arrives only through the
        // callback, never as a return value.
        delegate.checkMobileNoHasRoomAuth(mobile, roomId, userId, doordukAPICallBack);
    }

    @Override
    public void bindPush(String pushId,JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.bindPush(pushId, doordukAPICallBack);
    }

    @Override
    public void getRoomList(JalnelixAPICallBack<List<Room>> doordukAPICallBack) {
        // The no-argument getRoomList reports a List of Room. The overload further down, taking
        // userId, page and scene, reports a List of RoomInfo instead.
        delegate.getRoomList(doordukAPICallBack);
    }

    @Override
    public void getKeyList(String roomId, JalnelixAPICallBack<KeyListInfo> doordukAPICallBack) {
        delegate.getKeyList(roomId, doordukAPICallBack);
    }

    @Override
    public void appOpen(String roomId, String deviceId, JalnelixAPICallBack<String> doordukAPICallBack) {
        // The two appOpen overloads differ in order as well as count: this one takes roomId then
        // deviceId, while the three-string one takes deviceId, roomId, scene. Each keeps its own
        // order when forwarded, so moving a call from one overload to the other means swapping the
        // first two arguments.
        delegate.appOpen(roomId, deviceId, doordukAPICallBack);
    }

    @Override
    public void appOpen(String deviceId, String roomId, String scene, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.appOpen(deviceId, roomId, scene, doordukAPICallBack);
    }

    @Override
    public void passwordOpen(String roomId, JalnelixAPICallBack<PasswordOpenData> doordukAPICallBack) {
        delegate.passwordOpen(roomId, doordukAPICallBack);
    }

    @Override
    public void wifiOpenDoor(KeyInfo keyInfo, JalnelixAPICallBack<String> doordukAPICallBack) {
        // The caller's KeyInfo reference is handed on; this class makes no copy of its own.
        // connectDoorWiFi below passes its KeyInfo the same way.
        delegate.wifiOpenDoor(keyInfo, doordukAPICallBack);
    }

    @Override
    public void connectDoorWiFi(KeyInfo keyInfo, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.connectDoorWiFi(keyInfo, doordukAPICallBack);
    }

    @Override
    public void getNoticeList(String roomId, String page, String pageSize, JalnelixAPICallBack<List<NoticeInfo>> objectCallBack) {
        // page and pageSize stay Strings throughout this class, and nothing here parses them.
        // Values such as "0" or non-numeric text reach the implementation as typed. The overload
        // below is the same without roomId.
        delegate.getNoticeList(roomId, page, pageSize, objectCallBack);
    }

    @Override
    public void getNoticeList(String page, String pageSize, JalnelixAPICallBack<List<NoticeInfo>> objectCallBack) {
        delegate.getNoticeList(page, pageSize, objectCallBack);
    }

    @Override
    public void getNoticeDetail(String noticeId, JalnelixAPICallBack<NoticeDetailData> objectCallBack) {
        delegate.getNoticeDetail(noticeId, objectCallBack);
    }

    @Override
    public void getRoomVisitorsInfoList(String roomId, String date, String page, String pageSize, JalnelixAPICallBack<List<VisitorsInfo>> objectCallBack) {
        // date, page and pageSize pass through unconverted, so any date format the implementation
        // needs has to be produced by the caller. The per-user overload below has the same shape,
        // with userId in place of roomId.
        delegate.getRoomVisitorsInfoList(roomId, date, page, pageSize, objectCallBack);
    }

    @Override
    public void getUserVisitorsInfoList(String userId, String date, String page, String pageSize, JalnelixAPICallBack<List<VisitorsInfo>> objectCallBack) {
        delegate.getUserVisitorsInfoList(userId, date, page, pageSize, objectCallBack);
    }

    @Override
    public String createTotpPin(String seed, int digits, int period) {
        // Synchronous: the PIN String is returned directly rather than through a callback. seed,
        // digits and period are passed as given, including zero or negative ints.
        return delegate.createTotpPin(seed, digits, period);
    }

    @Override
    public int checkTotpPin(String pin) {
        // The int comes straight back from the implementation, and this class gives no meaning to
        // any particular value.
        return delegate.checkTotpPin(pin);
    }

    @Override
    public void getCardList(String keyStr, JalnelixAPICallBack<List<Cardinfo>> listJalnelixAPICallBack) {
        // getCardList has two overloads, one keyed by keyStr and one by callIdentify plus areaId.
        // Both deliver a List of Cardinfo.
        delegate.getCardList(keyStr, listJalnelixAPICallBack);
    }

    @Override
    public void getCardList(String callIdentify, String areaId, JalnelixAPICallBack<List<Cardinfo>> listJalnelixAPICallBack) {
        delegate.getCardList(callIdentify, areaId, listJalnelixAPICallBack);
    }

    @Override
    public void publishMessage(String userId, String messageId, String callIdentify, String areaId, JalnelixAPICallBack<String> stringJalnelixAPICallBack) {
        delegate.publishMessage(userId, messageId, callIdentify, areaId, stringJalnelixAPICallBack);
    }

    @Override
    public void doorsAlias(String pin, String keyId, JalnelixAPICallBack<String> stringJalnelixAPICallBack) {
        // pin comes before keyId. Both are Strings, so swapping them would compile without
        // warning.
        delegate.doorsAlias(pin, keyId, stringJalnelixAPICallBack);
    }

    @Override
    public void keySort(String roomId, String keyOrder, JalnelixAPICallBack<String> stringJalnelixAPICallBack) {
        // keyOrder is a single String passed whole, and any encoding of the order inside it is
        // left to the implementation.
        delegate.keySort(roomId, keyOrder, stringJalnelixAPICallBack);
    }

    @Override
    public void getDisturbList(JalnelixAPICallBack<DisturbData> stringJalnelixAPICallBack) {
        delegate.getDisturbList(stringJalnelixAPICallBack);
    }

    @Override
    public void setRoomDisturb(String disturb,String code, String areaId, JalnelixAPICallBack<RoomDisturbData> stringJalnelixAPICallBack) {
        // disturb and code go through with no check of their values. This room-level call adds
        // areaId and reports RoomDisturbData, while setAllDisturb below omits areaId and reports
        // AllDisturbData.
        delegate.setRoomDisturb(disturb, code, areaId, stringJalnelixAPICallBack);
    }

    @Override
    public void setAllDisturb(String disturb,String code, JalnelixAPICallBack<AllDisturbData> stringJalnelixAPICallBack) {
        delegate.setAllDisturb(disturb, code, stringJalnelixAPICallBack);
    }

    @Override
    public void getMessageList(String userId, String departmentId, String roomId, JalnelixAPICallBack<List<DepMessage>> stringJalnelixAPICallBack) {
        delegate.getMessageList(userId, departmentId, roomId, stringJalnelixAPICallBack);
    }

    @Override
    public void getAuthList(String roomId, String page, String pageSize, JalnelixAPICallBack<AuthListData> stringJalnelixAPICallBack) {
        delegate.getAuthList(roomId, page, pageSize, stringJalnelixAPICallBack);
    }

    @Override
    public void addAuth(String roomId, String mobile, String deviceId, String startTime, String endTime, String scene, String remark, JalnelixAPICallBack<String> stringJalnelixAPICallBack) {
        // The seven Strings go through in the order roomId, mobile, deviceId, startTime, endTime,
        // scene, remark. startTime and endTime are neither parsed nor compared here, so an end
        // before the start still reaches the implementation.
        delegate.addAuth(roomId, mobile, deviceId, startTime, endTime, scene, remark, stringJalnelixAPICallBack);
    }

    @Override
    public void modifyAuth(String authId, String mobile, String deviceId, String startTime, String endTime, String scene, JalnelixAPICallBack<String> stringJalnelixAPICallBack) {
        // Same shape as addAuth, but keyed by authId and without remark.
        delegate.modifyAuth(authId, mobile, deviceId, startTime, endTime, scene, stringJalnelixAPICallBack);
    }

    @Override
    public void deleteAuth(String authId, String roomId, JalnelixAPICallBack<String> stringJalnelixAPICallBack) {
        delegate.deleteAuth(authId, roomId, stringJalnelixAPICallBack);
    }

    @Override
    public void stopAuth(String authId, JalnelixAPICallBack<String> stringJalnelixAPICallBack) {
        delegate.stopAuth(authId, stringJalnelixAPICallBack);
    }

    @Override
    public void dowloadImage(String imgUrl, JalnelixAPICallBack<Bitmap> doordukAPICallBack) {
        // dowloadImage and the two-argument downloadImage are separate interface methods, each
        // forwarded to its own same-named implementation method.
        delegate.dowloadImage(imgUrl, doordukAPICallBack);
    }

    @Override
    public void downloadImage(String imgUrl, JalnelixAPICallBack<Bitmap> doordukAPICallBack) {
        delegate.downloadImage(imgUrl, doordukAPICallBack);
    }

    @Override
    public void downloadImage(String imgUrl, int blur, int sample, JalnelixAPICallBack<Bitmap> doordukAPICallBack) {
        // blur and sample are ints passed without a check, so zero or negative values reach the
        // implementation.
        delegate.downloadImage(imgUrl, blur, sample, doordukAPICallBack);
    }

    /**
     * RequiresApi marks this one-argument overload for API level 21 (Lollipop) and up, so lint
     * warns about callers running on lower levels. The two-argument overload below has no such
     * annotation in this class.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void startSendBluetoothOpenDoor(int time) {
        delegate.startSendBluetoothOpenDoor(time);
    }

    @Override
    public void startSendBluetoothOpenDoor(int time, boolean scene) {
        // time and scene go through unchanged. stopSendBluetoothOpenDoor below is a plain forward,
        // and nothing here tracks whether sending was ever started.
        delegate.startSendBluetoothOpenDoor(time, scene);
    }

    @Override
    public void stopSendBluetoothOpenDoor() {
        delegate.stopSendBluetoothOpenDoor();
    }

    @Override
    public void getPasswordOpenHistory(String roomId, JalnelixAPICallBack<List<PasswordOpenInfo>> listJalnelixAPICallBack) {
        delegate.getPasswordOpenHistory(roomId, listJalnelixAPICallBack);
    }

    @Override
    public void getPasswordOpenDetail(String roomId, String passwd, JalnelixAPICallBack<PasswordOpenDetailData> doordukAPICallBack) {
        // passwd is handed to the implementation as given; this class neither masks nor keeps it.
        delegate.getPasswordOpenDetail(roomId,passwd,doordukAPICallBack);
    }

    @Override
    public void searchDepartment(String keyword, String page, String pageSize, JalnelixAPICallBack<List<SearchDepartment>> listJalnelixAPICallBack) {
        delegate.searchDepartment(keyword, page, pageSize, listJalnelixAPICallBack);
    }

    @Override
    public void searchDepartmentByGPS(String longitude, String latitude, String page, String pageSize, JalnelixAPICallBack<List<SearchDepartmentNew>> listJalnelixAPICallBack) {
        // longitude and latitude are Strings, not numbers, so no coordinate range check happens
        // here. searchDepartmentWithExcluded below passes its excluded and searchKey values
        // through the same way.
        delegate.searchDepartmentByGPS(longitude, latitude, page, pageSize, listJalnelixAPICallBack);
    }

    @Override
    public void searchDepartmentWithExcluded(String longitude, String latitude, String excluded, String searchKey, JalnelixAPICallBack<List<SearchDepartmentNew>> listJalnelixAPICallBack) {
        delegate.searchDepartmentWithExcluded(longitude, latitude, excluded, searchKey, listJalnelixAPICallBack);
    }

    @Override
    public void searchUserAuthorizationRoom(String keyword, String page, String pageSize, JalnelixAPICallBack<List<SearchRoom>> listJalnelixAPICallBack) {
        delegate.searchUserAuthorizationRoom(keyword, page, pageSize, listJalnelixAPICallBack);
    }

    @Override
    public void getCityList(String keyword, String page, String pageSize, JalnelixAPICallBack<List<CityInfo>> doordukAPICallBack) {
        // getCityList, getDepartmentListByCityId, getBuildingUnitList and getRoomListByUnitId each
        // pass keyword, page and pageSize in that order, after the leading id where there is one.
        delegate.getCityList(keyword, page, pageSize, doordukAPICallBack);
    }

    @Override
    public void getDepartmentListByCityId(String cityId, String keyword, String page, String pageSize, JalnelixAPICallBack<List<DepartmentInfo>> doordukAPICallBack) {
        delegate.getDepartmentListByCityId(cityId, keyword, page, pageSize, doordukAPICallBack);
    }

    @Override
    public void getBuildingUnitList(String departmentId, String keyword, String page, String pageSize, JalnelixAPICallBack<List<BuildingInfo>> doordukAPICallBack) {
        delegate.getBuildingUnitList(departmentId, keyword, page, pageSize, doordukAPICallBack);
    }

    @Override
    public void getRoomListByUnitId(String unitId, String keyword, String page, String pageSize, JalnelixAPICallBack<List<RoomInfo>> doordukAPICallBack) {
        delegate.getRoomListByUnitId(unitId, keyword, page, pageSize, doordukAPICallBack);
    }

    @Override
    public void getContactNumber(JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.getContactNumber(doordukAPICallBack);
    }

    @Override
    public void idCardOCR(String token, CardType cardType, JalnelixAPICallBack<IDCardData> doordukAPICallBack) {
        // token and cardType go through as given. idCardOCROnly near the end has the same shape,
        // with id in place of token.
        delegate.idCardOCR(token, cardType, doordukAPICallBack);
    }

    @Override
    public void authApply(String userId, String roomId, String areaId, String scene, String mobile,
                          String userName, String typeId, String idCardNo, String nation, String query,
                          String filter, String gender, String birthday, String address, String frontImage, String backImage, JalnelixAPICallBack<String> doordukAPICallBack) {
        // The sixteen Strings and the callback are forwarded by position in the same order. With
        // this many parameters of the same type, a misplaced argument compiles and is passed on
        // silently.
        delegate.authApply(userId, roomId, areaId, scene, mobile, userName, typeId, idCardNo, nation, query, filter, gender, birthday, address, frontImage, backImage, doordukAPICallBack);
    }

    @Override
    public void getOwnerPhone(String json, JalnelixAPICallBack<List<MobilePhoneInfo>> doordukAPICallBack) {
        // json is handed on as a raw String, and nothing here checks that it parses.
        delegate.getOwnerPhone(json, doordukAPICallBack);
    }

    @Override
    public void getAuthApplyRecordList(String userId, String page, JalnelixAPICallBack<List<AuthApplyRecordInfo>> doordukAPICallBack) {
        delegate.getAuthApplyRecordList(userId, page, doordukAPICallBack);
    }

    @Override
    public void activateAndBindBluetoothCard(String userId, String screen, String key, String keyId, JalnelixAPICallBack<String> doordukAPICallBack) {
        // The arguments go through in the order userId, screen, key, keyId. The Bluetooth card
        // query, destroy and multi-room bind methods below are plain positional forwards too.
        delegate.activateAndBindBluetoothCard(userId, screen, key, keyId, doordukAPICallBack);
    }

    @Override
    public void queryBluetoothCardActive(String userId, String token, JalnelixAPICallBack<BleCardBindingData> doordukAPICallBack) {
        delegate.queryBluetoothCardActive(userId, token, doordukAPICallBack);
    }

    @Override
    public void destroyBluetoothCard(String userId, String areaId, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.destroyBluetoothCard(userId, areaId, doordukAPICallBack);
    }

    @Override
    public void bindBluetoothToMoreRoom(String userId, String sceneId, String sd, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.bindBluetoothToMoreRoom(userId, sceneId, sd, doordukAPICallBack);
    }

    @Override
    public void setAnswer(String userId, String screen, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.setAnswer(userId, screen, doordukAPICallBack);
    }

    @Override
    public void getAnswerRecordList(String userId, String key, String keyId, String sceneId, JalnelixAPICallBack<List<AnswerRecordInfo>> objectCallBack) {
        // userId, key, keyId and sceneId pass in that order, and the records arrive as a List of
        // AnswerRecordInfo.
        delegate.getAnswerRecordList(userId, key, keyId, sceneId, objectCallBack);
    }

    @Override
    public void getUserFaceInfo(JalnelixAPICallBack<UserFaceInfo> doordukAPICallBack) {
        delegate.getUserFaceInfo(doordukAPICallBack);
    }

    @Override
    public void getUserFaceRoomList(JalnelixAPICallBack<List<FaceSupportRoomInfo>> doordukAPICallBack) {
        delegate.getUserFaceRoomList(doordukAPICallBack);
    }

    @Override    public void uploadUserFaceImage(String facelines, String uniqueId, String key, String screen, String keyId, String sceneId, JalnelixAPICallBack<FaceUploadResult> doordukAPICallBack) {
        // The six Strings go through in the order facelines, uniqueId, key, screen, keyId,
        // sceneId, and the result comes back as a FaceUploadResult.
        delegate.uploadUserFaceImage(facelines, uniqueId, key, screen, keyId, sceneId, doordukAPICallBack);
    }

    @Override
    public String getUserId() {
        // Synchronous like the TOTP methods: the String is returned straight from the
        // implementation without a callback.
        return delegate.getUserId();
    }

    @Override
    public void getBuildingList(String userId, String page,String scene, JalnelixAPICallBack<List<BuildingInfo>> doordukAPICallBack) {
        // getBuildingList, getUnitList and the four-argument getRoomList share the parameters
        // userId, page, scene and differ only in the element type of the result list.
        delegate.getBuildingList(userId, page, scene, doordukAPICallBack);
    }

    @Override
    public void getUnitList(String userId, String page, String scene, JalnelixAPICallBack<List<UnitInfo>> doordukAPICallBack) {
        delegate.getUnitList(userId, page, scene, doordukAPICallBack);
    }

    @Override
    public void getRoomList(String userId, String page, String scene, JalnelixAPICallBack<List<RoomInfo>> doordukAPICallBack) {
        delegate.getRoomList(userId, page, scene, doordukAPICallBack);
    }

    @Override
    public void getUserAuthRoomList(String userId, String page, JalnelixAPICallBack<List<Room>> doordukAPICallBack) {
        delegate.getUserAuthRoomList(userId, page, doordukAPICallBack);
    }

    @Override
    public void sendSMSCode(String phone, String cellPhone, String sendType, JalnelixAPICallBack<SmsCodeInfo> doordukAPICallBack) {
        // sendSMSCode and verifySMSCode both take phone and then cellPhone. Verification puts code
        // where sending has sendType, and reports a String instead of SmsCodeInfo.
        delegate.sendSMSCode(phone, cellPhone, sendType, doordukAPICallBack);
    }

    @Override
    public void verifySMSCode(String phone, String cellPhone, String code, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.verifySMSCode(phone, cellPhone, code, doordukAPICallBack);
    }

    @Override
    public void verifyIDCardNo(String idCard, JalnelixAPICallBack<IdCardVerifyInfo> doordukAPICallBack) {
        delegate.verifyIDCardNo(idCard, doordukAPICallBack);
    }

    @Override
    public void submitSelfAuthSafeCommunity(String phone, String name, String scene, String sceneId, String jsonUrl,
                                            String cellPhone, String idCardNo, String nation, String gender, String birthday,
                                            String address, String validStart, String validEnd, String frontImage, String backImage, String faceImage,
                                            String remark, JalnelixAPICallBack<String> doordukAPICallBack) {
        // The seventeen Strings are forwarded in exactly the declared order across the two lines,
        // so adding or moving a parameter means editing the signature and this call together.
        delegate.submitSelfAuthSafeCommunity(phone, name, scene, sceneId, jsonUrl, cellPhone, idCardNo, nation, gender, birthday,
                address, validStart, validEnd, frontImage, backImage, faceImage, remark, doordukAPICallBack);
    }

    @Override
    public void submitSelfAuthIntelligentCommunity(String phone, String name, String scene, String sceneId,
                                                   String cellPhone, String idCard, String name1, JalnelixAPICallBack<String> doordukAPICallBack) {
        // name and name1 are separate parameters, each kept in its own position.
        delegate.submitSelfAuthIntelligentCommunity(phone, name, scene, sceneId, cellPhone, idCard, name1, doordukAPICallBack);
    }

    @Override
    public void selfAuthCheckRoom(String roomId, JalnelixAPICallBack<SelfAuthRoomCheckInfo> doordukAPICallBack) {
        delegate.selfAuthCheckRoom(roomId, doordukAPICallBack);
    }

    @Override
    public void getIdentifyInfoByPhone(String phone, String scene, JalnelixAPICallBack<UserIdentifyInfo> doordukAPICallBack) {
        delegate.getIdentifyInfoByPhone(phone, scene, doordukAPICallBack);
    }

    @Override
    public void getUserOwnerRoomList(String scene, String authStatus, JalnelixAPICallBack<List<Room>> doordukAPICallBack) {
        // scene and authStatus pass as given. getOtherAuthList below adds keyId, and
        // getOtherSelfAuthCount takes scene and keyId only.
        delegate.getUserOwnerRoomList(scene, authStatus, doordukAPICallBack);
    }

    @Override
    public void getOtherAuthList(String scene, String authStatus, String keyId, JalnelixAPICallBack<List<OtherAuthInfo>> doordukAPICallBack) {
        delegate.getOtherAuthList(scene, authStatus, keyId, doordukAPICallBack);
    }

    @Override
    public void getOtherSelfAuthCount(String scene, String keyId, JalnelixAPICallBack<OtherAuthCountInfo> doordukAPICallBack) {
        delegate.getOtherSelfAuthCount(scene, keyId, doordukAPICallBack);
    }

    @Override
    public void getSelfAuthRecordList(String query, String page, JalnelixAPICallBack<List<SelfAuthApplicationRecordInfo>> doordukAPICallBack) {
        delegate.getSelfAuthRecordList(query, page, doordukAPICallBack);
    }

    @Override
    public void otherAuthApprove(String authId, String scene, String key, String keyId, JalnelixAPICallBack<String> doordukAPICallBack) {
        // otherAuthApprove, otherAuthUpdate, otherAuthReject and otherAuthRemove each forward
        // their ids and keys by position. otherAuthUpdate's order is userId, screen, authId, key,
        // which differs from the approve call.
        delegate.otherAuthApprove(authId, scene, key, keyId, doordukAPICallBack);
    }

    @Override
    public void otherAuthUpdate(String userId, String screen, String authId, String key, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.otherAuthUpdate(userId, screen, authId, key, doordukAPICallBack);
    }

    @Override
    public void otherAuthReject(String authId, String sceneId, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.otherAuthReject(authId, sceneId, doordukAPICallBack);
    }

    @Override
    public void otherAuthRemove(String id, JalnelixAPICallBack<String> doordukAPICallBack) {
        delegate.otherAuthRemove(id, doordukAPICallBack);
    }

    @Override
    public void submitOtherAuth(String phone, String name, String scene, String sceneId, String cellPhone, String cardId, String idCard,
                                String nation, String gender, String key, String keyId, String sd, String cellPhone1,
                                String areaId, String idCard1, JalnelixAPICallBack<String> doordukAPICallBack) {
        // The fifteen Strings are forwarded by position. cellPhone and cellPhone1, and idCard and
        // idCard1, are distinct slots, so mixing them up compiles without error.
        delegate.submitOtherAuth(phone, name, scene, sceneId, cellPhone, cardId, idCard, nation, gender, key, keyId, sd, cellPhone1, areaId, idCard1, doordukAPICallBack);
    }

    @Override
    public void idCardOCROnly(String id, CardType cardType, JalnelixAPICallBack<IDCardData> doordukAPICallBack) {
        delegate.idCardOCROnly(id, cardType, doordukAPICallBack);
    }

    @Override
    public void getOtherAuthDetail(String scene, String sceneId,  JalnelixAPICallBack<OtherAuthDetail> objectCallBack) {
        // scene and sceneId pass in that order, and the detail arrives as one OtherAuthDetail.
        delegate.getOtherAuthDetail(scene, sceneId, objectCallBack);
    }

    @Override
    public void getFacePromotionData(String key, String keyId, String sceneId, JalnelixAPICallBack<String> doordukAPICallBack) {
        // key, keyId and sceneId go through unchanged, with the String result delivered through
        // the callback like the other void methods.
        delegate.getFacePromotionData(key,keyId,sceneId,doordukAPICallBack);
    }
}
