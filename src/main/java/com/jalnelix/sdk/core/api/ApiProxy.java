/*
 * Makes every JalnelixApi call wait for a token, and lets concurrent callers share one token
 * fetch. Each interface method gives wrapRequest a Function that makes the matching call on the
 * wrapped api. wrapRequest puts a token stage in front of that Function, chosen from the static
 * tokenRefreshNeeded flag, the token held in TokenStore and any fetch already running. It also
 * adds a retryWhen that fetches a new token on TokenInvalidException. requestToken calls getToken2
 * on the HttpManager's service, publishes the result through a BehaviorProcessor kept in
 * pendingTokenRequest while the fetch runs, saves the token and starts TokenRefreshTimer.
 * pendingTokenRequest is guarded by the ApiProxy class lock, which every instance shares.
 */
package com.jalnelix.sdk.core.api;

import android.text.TextUtils;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.config.CallerListResponse;
import com.jalnelix.sdk.config.DepartmentConfig;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.TokenRefreshTimer;
import com.jalnelix.sdk.core.exception.TokenInvalidException;
import com.jalnelix.sdk.core.http.JalnelixApi;
import com.jalnelix.sdk.core.http.HttpManager;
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
import com.jalnelix.utils.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Wraps another JalnelixApi so that every call except getToken2 first waits for a usable token. A
 * call that fails with TokenInvalidException is run again once a new token has been fetched. Each
 * method passes a Function that makes the real call. That Function runs again on every
 * resubscription, so a retried request repeats the underlying call. Its argument is the token
 * stage's item and is always ignored.
 */
public class ApiProxy implements JalnelixApi {

    /**
     * Serves as the log tag and as the one placeholder item that Flowable.just emits to start a
     * call when there is no token stage to wait for; the wrapper Functions never read its value.
     */
    private final static String TAG = "Token_Proxy";

    /**
     * Delegate that every wrapper Function calls, once per subscription; requestToken fetches
     * tokens through config.getService() instead of through this field.
     */
    private final JalnelixApi api;

    /**
     * Static, so all instances see the same value. It starts true, so the first wrapped call after
     * the class loads fetches a token even when TokenStore already holds one. wrapRequest sets it
     * false just before calling requestToken, and getToken2's doOnNext sets it false when a
     * response arrives; setting it true from outside forces the next wrapped call to fetch again.
     */
    public static boolean tokenRefreshNeeded = true;

    /**
     * Provides the service whose getToken2 requestToken calls; no other code in this class reads
     * it.
     */
    private HttpManager config;
    public static int requestCounter = 0;
    /**
     * The BehaviorProcessor of the token fetch in progress, or null when none is running.
     * requestToken writes it under the ApiProxy class lock, and its subscriber sets it back to
     * null on success or error. While it is set, new callers wait on it instead of starting a
     * second fetch.
     */
    Flowable<?> pendingTokenRequest;

    /**
     * Only stores the two references; the wrapped api call is made only when a wrapper's Flowable
     * is subscribed.
     */
    public ApiProxy(JalnelixApi api, HttpManager config) {
        this.api = api;
        this.config = config;
    }

    /**
     * appId, userId and package_name are captured by the Function, so a retry after a token
     * refresh sends the same three values again.
     */
    @Override
    public Flowable<DDHttpResponse<SipInfoData>> initUserInfo(final String appId, final String userId, final String package_name) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<SipInfoData>>>() {
            @Override
            public Publisher<DDHttpResponse<SipInfoData>> apply(Object o) throws Exception {
                return api.initUserInfo(appId, userId, package_name);
            }
        });
    }

    /**
     * The only wrapper that passes true, so this call runs at once on an io thread, with no wait
     * for a token and no TokenInvalidException retry. A response item also clears
     * tokenRefreshNeeded, but only if the flag was true when this method was called.
     */
    @Override
    public Flowable<DDHttpResponse<TokenInfoData>> getToken2(final String appId, final String secretKey, final String package_name) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<TokenInfoData>>>() {
            @Override
            public Publisher<DDHttpResponse<TokenInfoData>> apply(Object o) throws Exception {
                return api.getToken2(appId, secretKey, package_name);
            }
        }, true);
    }

    /**
     * Goes through the token stage like the data calls, so when no token is stored a token is
     * fetched before the logout call is made.
     */
    @Override
    public Flowable<DDHttpResponse<List>> logout() {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.logout();
            }
        });
    }

    /**
     * cTn is passed through unchanged; the Function ignores the token stage's item, whether that
     * item is TAG or a TokenInfoData.
     */
    @Override
    public Flowable<DDHttpResponse<CallTransferData>> getCallTransferNumber(final String cTn) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<CallTransferData>>>() {

            @Override
            public Publisher<DDHttpResponse<CallTransferData>> apply(Object o) throws Exception {
                return api.getCallTransferNumber(cTn);
            }

        });
    }

    /**
     * The type argument is the raw DDHttpResponse, so wrapRequest's T is inferred as that raw
     * type. A retry after a token refresh submits the same code value again.
     */
    @Override
    public Flowable<DDHttpResponse> setCallTransferNumberByMobile(final String cTn, final String phone,
                                                                  final String code) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(Object o) throws Exception {
                return api.setCallTransferNumberByMobile(cTn, phone, code);
            }

        });
    }

    /**
     * All five arguments are passed on in the order received; none is checked here, so null or
     * empty values reach the wrapped call as given.
     */
    @Override
    public Flowable<DDHttpResponse<CallerListResponse>> setCallTransferNumber(final String cTn, final String phone,
                                                                              final String vCode, final String name, final String expDate) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<CallerListResponse>>>() {

            @Override
            public Publisher<DDHttpResponse<CallerListResponse>> apply(Object o) throws Exception {
                return api.setCallTransferNumber(cTn, phone, vCode, name, expDate);
            }

        });
    }

    /**
     * Only the wrapped call waits for subscription; building this Flowable can already start a
     * token fetch, because wrapRequest may call requestToken while it assembles the chain.
     */
    @Override
    public Flowable<DDHttpResponse> clearCallTransferNumbers(final String cTn) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(Object o) throws Exception {
                return api.clearCallTransferNumbers(cTn);
            }

        });
    }

    /**
     * Example: if the first attempt fails with TokenInvalidException, sendCallTransferSmsCode is
     * called a second time with the same four values once the new token arrives.
     */
    @Override
    public Flowable<DDHttpResponse<SmsCodeInfo>> sendCallTransferSmsCode(final String cTn, final String phone,
                                                                          final String name, final String expDate) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<SmsCodeInfo>>>() {
            @Override
            public Publisher<DDHttpResponse<SmsCodeInfo>> apply(Object o) throws Exception {
                return api.sendCallTransferSmsCode(cTn, phone, name, expDate);
            }
        });
    }

    /**
     * vCode is captured together with cTn and phone and reused unchanged on each resubscription.
     */
    @Override
    public Flowable<DDHttpResponse> checkCallTransferAuthExists(final String cTn, final String phone, final String vCode) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(Object o) throws Exception {
                return api.checkCallTransferAuthExists(cTn, phone, vCode);
            }
        });
    }

    /**
     * The DDHttpResponse carries a raw List; the proxy passes it through without looking at it.
     */
    @Override
    public Flowable<DDHttpResponse<List>> bindPushDevice(final String mi_push_token) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.bindPushDevice(mi_push_token);
            }
        });
    }

    /**
     * Takes no arguments, so every retry is an identical getRoomList call made after the token
     * stage emits again.
     */
    @Override
    public Flowable<DDHttpResponse<RoomListInfo>> getRoomList() {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<RoomListInfo>>>() {
            @Override
            public Publisher<DDHttpResponse<RoomListInfo>> apply(Object o) throws Exception {
                return api.getRoomList();
            }
        });
    }

    /**
     * roomKey is the only input; the Function builds a fresh call each time it runs rather than
     * reusing an earlier Flowable.
     */
    @Override
    public Flowable<DDHttpResponse<KeyListInfo>> getKeyList(final String roomKey) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<KeyListInfo>>>() {
            @Override
            public Publisher<DDHttpResponse<KeyListInfo>> apply(Object o) throws Exception {
                return api.getKeyList(roomKey);
            }
        });
    }

    /**
     * Each resubscription makes another openDoor call. Example: two TokenInvalidException failures
     * in a row produce three openDoor calls, each made after its own token fetch.
     */
    @Override
    public Flowable<DDHttpResponse<List>> openDoor(final String roomKey, final String captrue, final String voice) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.openDoor(roomKey, captrue, voice);
            }
        });
    }

    /**
     * Errors other than TokenInvalidException, from the token stage or from this call, reach the
     * subscriber unchanged and are not retried.
     */
    @Override
    public Flowable<DDHttpResponse<PasswordOpenData>> getDoorPassword(final String roomKey) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<PasswordOpenData>>>() {
            @Override
            public Publisher<DDHttpResponse<PasswordOpenData>> apply(Object o) throws Exception {
                return api.getDoorPassword(roomKey);
            }
        });
    }

    /**
     * min_id and max_id are strings passed through as they are; the proxy does no paging of its
     * own.
     */
    @Override
    public Flowable<DDHttpResponse<List<NoticeInfo>>> getNotices(final String roomKey, final String min_id, final String max_id) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<NoticeInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<NoticeInfo>>> apply(Object o) throws Exception {
                return api.getNotices(roomKey, min_id, max_id);
            }
        });
    }

    /**
     * noticeId is not checked here; null or empty values go to the wrapped call.
     */
    @Override
    public Flowable<DDHttpResponse<NoticeDetailData>> getNoticeDetail(final String noticeId) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<NoticeDetailData>>>() {
            @Override
            public Publisher<DDHttpResponse<NoticeDetailData>> apply(Object o) throws Exception {
                return api.getNoticeDetail(noticeId);

            }
        });
    }

    /**
     * The four strings are passed on in the order they arrive, and the same values are used on
     * every retry.
     */
    @Override
    public Flowable<DDHttpResponse<List<VisitorsInfo>>> getRoomVisitors(final String noticeId, final String room_key, final String min_id, final String max_id) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<VisitorsInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<VisitorsInfo>>> apply(Object o) throws Exception {
                return api.getRoomVisitors(noticeId, room_key, min_id, max_id);
            }
        });
    }

    /**
     * records is passed on after the two paging bounds, in the same position it arrives.
     */
    @Override
    public Flowable<DDHttpResponse<List<VisitorsInfo>>> getUserVisitors(final String noticeId, final String min_id_user, final String max_id_user, final String records) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<VisitorsInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<VisitorsInfo>>> apply(Object o) throws Exception {
                return api.getUserVisitors(noticeId, min_id_user, max_id_user, records);
            }
        });
    }

    /**
     * Although this call returns a token of its own, it still waits for the SDK token stage like
     * any other wrapped call.
     */
    @Override
    public Flowable<DDHttpResponse<OssTokenData>> getOssToken() {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<OssTokenData>>>() {
            @Override
            public Publisher<DDHttpResponse<OssTokenData>> apply(Object o) throws Exception {
                return api.getOssToken();

            }
        });
    }

    /**
     * keys and lock_uuid are passed on as received; the proxy does not parse or split keys.
     */
    @Override
    public Flowable<DDHttpResponse<List>> sortKeys(final String keys, final String lock_uuid) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.sortKeys(keys, lock_uuid);
            }
        });
    }


    /**
     * Each retry renames with the same key_name captured here.
     */
    @Override
    public Flowable<DDHttpResponse<List>> renameKey(final String key_uuid, final String key_name) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.renameKey(key_uuid, key_name);
            }
        });
    }

    /**
     * all_rooms is a String and is passed on unparsed, alongside room_key.
     */
    @Override
    public Flowable<DDHttpResponse<List>> publishPropertyMessage(final String msg_title, final String msg_body, final String room_key, final String all_rooms) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.publishPropertyMessage(msg_title, msg_body, room_key, all_rooms);
            }
        });
    }

    /**
     * Uses the same pattern as getNotices: string bounds passed on unchanged, with the token stage
     * first.
     */
    @Override
    public Flowable<DDHttpResponse<List<DepMessage>>> getPropertyMessages(final String room_key, final String min_id, final String max_id) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<DepMessage>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<DepMessage>>> apply(Object o) throws Exception {
                return api.getPropertyMessages(room_key, min_id, max_id);
            }
        });
    }

    /**
     * card_type is passed on as a string; the proxy does not validate it.
     */
    @Override
    public Flowable<DDHttpResponse<List<Cardinfo>>> getCardList(final String room_key, final String card_type) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<Cardinfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<Cardinfo>>> apply(Object o) throws Exception {
                return api.getCardList(room_key, card_type);
            }
        });
    }

    /**
     * No arguments; the call waits only for the token stage.
     */
    @Override
    public Flowable<DDHttpResponse<DisturbData>> getDisturbInfo() {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<DisturbData>>>() {
            @Override
            public Publisher<DDHttpResponse<DisturbData>> apply(Object o) throws Exception {
                return api.getDisturbInfo();
            }
        });
    }

    /**
     * expTime is passed on unparsed, together with room_code and type.
     */
    @Override
    public Flowable<DDHttpResponse<RoomDisturbData>> setRoomDisturb(final String room_code, final String type, final String expTime) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<RoomDisturbData>>>() {
            @Override
            public Publisher<DDHttpResponse<RoomDisturbData>> apply(Object o) throws Exception {
                return api.setRoomDisturb(room_code, type, expTime);
            }
        });
    }

    /**
     * Same two values as setRoomDisturb minus the room; each retry makes the call again.
     */
    @Override
    public Flowable<DDHttpResponse<AllDisturbData>> setOneKeyDisturb(final String type, final String expTime) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<AllDisturbData>>>() {
            @Override
            public Publisher<DDHttpResponse<AllDisturbData>> apply(Object o) throws Exception {
                return api.setOneKeyDisturb(type, expTime);
            }
        });
    }

    /**
     * room_code and the paging bounds are captured once and reused on every resubscription.
     */
    @Override
    public Flowable<DDHttpResponse<AuthListData>> getAuthList(final String room_code, final String min_id, final String max_id) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<AuthListData>>>() {
            @Override
            public Publisher<DDHttpResponse<AuthListData>> apply(Object o) throws Exception {
                return api.getAuthList(room_code, min_id, max_id);
            }
        });
    }

    /**
     * The HashMap reference is captured, not copied, so changes the caller makes to params before
     * a retry runs are seen by the repeated addAuth call.
     */
    @Override
    public Flowable<DDHttpResponse<List>> addAuth(final HashMap<String, String> params) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.addAuth(params);
            }
        });
    }

    /**
     * Like addAuth, a retry passes the caller's map as it is at that moment, not a snapshot taken
     * when modifyAuth was called.
     */
    @Override
    public Flowable<DDHttpResponse<List>> modifyAuth(final HashMap<String, String> params) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.modifyAuth(params);
            }
        });
    }

    /**
     * Both identifiers are captured; a retry after a token refresh asks to delete the same
     * auth_uuid again.
     */
    @Override
    public Flowable<DDHttpResponse<List>> deleteAuth(final String room_code, final String auth_uuid) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.deleteAuth(room_code, auth_uuid);
            }
        });
    }

    /**
     * room_code is the only input; the call is made again on each resubscription.
     */
    @Override
    public Flowable<DDHttpResponse<List>> stopAuth(final String room_code) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.stopAuth(room_code);
            }
        });
    }

    /**
     * room_key is passed through; the returned list type is kept as the wrapped api declares it.
     */
    @Override
    public Flowable<DDHttpResponse<List<PasswordOpenInfo>>> getPasswordList(final String room_key) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<PasswordOpenInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<PasswordOpenInfo>>> apply(Object o) throws Exception {
                return api.getPasswordList(room_key);
            }
        });
    }

    /**
     * pwd is passed on as received and reused unchanged on retry.
     */
    @Override
    public Flowable<DDHttpResponse<PasswordOpenDetailData>> getPasswordDetail(final String room_key, final String pwd) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<PasswordOpenDetailData>>>() {
            @Override
            public Publisher<DDHttpResponse<PasswordOpenDetailData>> apply(Object o) throws Exception {
                return api.getPasswordDetail(room_key, pwd);

            }
        });
    }

    /**
     * name_add is passed on with the bounds; no search logic runs in the proxy.
     */
    @Override
    public Flowable<DDHttpResponse<List<SearchDepartment>>> searchDepartments(final String min_id, final String max_id, final String name_add) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<SearchDepartment>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<SearchDepartment>>> apply(Object o) throws Exception {
                return api.searchDepartments(min_id, max_id, name_add);
            }
        });
    }

    /**
     * lon, lat and distance are strings passed on unparsed, so number formatting is left to the
     * caller.
     */
    @Override
    public Flowable<DDHttpResponse<List<SearchDepartmentNew>>> searchDepartmentsByGps(final String page, final String lon, final String lat, final String distance) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<SearchDepartmentNew>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<SearchDepartmentNew>>> apply(Object o) throws Exception {
                return api.searchDepartmentsByGps(page, lon, lat, distance);
            }
        });
    }

    /**
     * page, num, keyword and city are passed on in that order.
     */
    @Override
    public Flowable<DDHttpResponse<List<SearchDepartmentNew>>> searchDepartmentsByKeyword(final String page, final String num, final String keyword, final String city) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<SearchDepartmentNew>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<SearchDepartmentNew>>> apply(Object o) throws Exception {
                return api.searchDepartmentsByKeyword(page, num, keyword, city);

            }
        });
    }

    /**
     * Same three-argument search pattern as searchDepartments, going to searchUserRooms instead.
     */
    @Override
    public Flowable<DDHttpResponse<List<SearchRoom>>> searchUserRooms(final String min_id, final String max_id, final String name_add) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<SearchRoom>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<SearchRoom>>> apply(Object o) throws Exception {
                return api.searchUserRooms(min_id, max_id, name_add);
            }
        });
    }

    /**
     * The paging strings and name_add go to getCities unchanged.
     */
    @Override
    public Flowable<DDHttpResponse<List<CityInfo>>> getCities(final String min_id, final String max_id, final String name_add) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<CityInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<CityInfo>>> apply(Object o) throws Exception {
                return api.getCities(min_id, max_id, name_add);
            }
        });
    }

    /**
     * city_uuid is passed first, followed by the paging strings and name_add.
     */
    @Override
    public Flowable<DDHttpResponse<List<DepartmentInfo>>> getDepartmentList(final String city_uuid, final String min_id, final String max_id, final String name_add) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<DepartmentInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<DepartmentInfo>>> apply(Object o) throws Exception {
                return api.getDepartmentList(city_uuid, min_id, max_id, name_add);
            }
        });
    }

    /**
     * department_uuid comes first; the other three strings follow in the order received.
     */
    @Override
    public Flowable<DDHttpResponse<List<BuildingInfo>>> getBuildingUnits(final String department_uuid, final String min_id, final String max_id, final String name_add) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<BuildingInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<BuildingInfo>>> apply(Object o) throws Exception {
                return api.getBuildingUnits(department_uuid, min_id, max_id, name_add);
            }
        });
    }

    /**
     * unit_uuid comes first; like the other searches, the values are captured once per call to
     * this method.
     */
    @Override
    public Flowable<DDHttpResponse<List<RoomInfo>>> searchRoomNumbers(final String unit_uuid, final String min_id, final String max_id, final String name_add) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<RoomInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<RoomInfo>>> apply(Object o) throws Exception {
                return api.searchRoomNumbers(unit_uuid, min_id, max_id, name_add);
            }
        });
    }

    /**
     * No arguments; every retry is an identical call.
     */
    @Override
    public Flowable<DDHttpResponse<CallTransferNumberData>> getCallTransferNumberList() {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<CallTransferNumberData>>>() {
            @Override
            public Publisher<DDHttpResponse<CallTransferNumberData>> apply(Object o) throws Exception {
                return api.getCallTransferNumberList();
            }
        });
    }


    /**
     * The Map reference is captured, not copied, so the caller's current contents are sent on each
     * resubscription.
     */
    @Override
    public Flowable<DDHttpResponse<Object>> applySelfAuth(final Map<String, String> data) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<Object>>>() {
            @Override
            public Publisher<DDHttpResponse<Object>> apply(Object o) throws Exception {
                return api.applySelfAuth(data);
            }
        });
    }

    /**
     * room_key is the only input and is passed through unchanged.
     */
    @Override
    public Flowable<DDHttpResponse<List<MobilePhoneInfo>>> getOwnerMobiles(final String room_key) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<MobilePhoneInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<MobilePhoneInfo>>> apply(Object o) throws Exception {
                return api.getOwnerMobiles(room_key);
            }
        });
    }

    /**
     * Two paging strings are passed on as received.
     */
    @Override
    public Flowable<DDHttpResponse<List<AuthApplyRecordInfo>>> getSelfAuthRecords(final String min_id, final String max_id) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<AuthApplyRecordInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<AuthApplyRecordInfo>>> apply(Object o) throws Exception {
                return api.getSelfAuthRecords(min_id, max_id);
            }
        });
    }

    /**
     * Five strings go to bindBluetoothCard in the order received; a retry makes the binding call
     * again with the same values.
     */
    @Override
    public Flowable<DDHttpResponse<List>> bindBluetoothCard(final String nickname, final String room_code, final String card_code, final String card_types, final String card_ver) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.bindBluetoothCard(nickname, room_code, card_code, card_types, card_ver);
            }
        });
    }

    /**
     * Three strings go to unbindBluetoothCard in the order received.
     */
    @Override
    public Flowable<DDHttpResponse<List>> unbindBluetoothCard(final String room_code, final String card_code, final String card_types) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(Object o) throws Exception {
                return api.unbindBluetoothCard(room_code, card_code, card_types);
            }
        });
    }

    /**
     * card_type is the singular form here, passed in third position like card_types in the bind
     * calls.
     */
    @Override
    public Flowable<DDHttpResponse<BleCardBindingData>> queryBluetoothBinding(final String room_code, final String card_code, final String card_type) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<BleCardBindingData>>>() {
            @Override
            public Publisher<DDHttpResponse<BleCardBindingData>> apply(Object o) throws Exception {
                return api.queryBluetoothBinding(room_code, card_code, card_type);
            }
        });
    }

    @Override
    public Flowable<DDHttpResponse<List>> bindMoreRooms(final String room_codes, final String nick_names, final String card_types, final String card_ver){
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(@NonNull Object o) throws Exception {
                return api.bindMoreRooms(room_codes,nick_names,card_types,card_ver);
            }
        });
    }

    /**
     * answer_type is passed first and room_key second, matching the wrapped method's order.
     */
    @Override
    public Flowable<DDHttpResponse<List>> setAnswerType(final String answer_type,final String room_key){
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List>>>() {
            @Override
            public Publisher<DDHttpResponse<List>> apply(@NonNull Object o) throws Exception {
                return api.setAnswerType(answer_type,room_key);
            }
        });
    }

    /**
     * page, last_id, min_time and max_time are passed on unparsed.
     */
    @Override
    public Flowable<DDHttpResponse<List<AnswerRecordInfo>>> getAnswerRecords(final String page,final String last_id,final String min_time,final String max_time){
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<AnswerRecordInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<AnswerRecordInfo>>> apply(@NonNull Object o) throws Exception {
                return api.getAnswerRecords(page,last_id,min_time,max_time);
            }
        });
    }



    /**
     * env is passed straight to getCurrentConfig, with the token stage first.
     */
    @Override
    public Flowable<DDHttpResponse<DepartmentConfig>> getCurrentConfig(final String env){
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<DepartmentConfig>>>() {
            @Override
            public Publisher<DDHttpResponse<DepartmentConfig>> apply(@NonNull Object o) throws Exception {
                return api.getCurrentConfig(env);
            }
        });
    }

    /**
     * No arguments; the call waits for the token stage.
     */
    @Override
    public Flowable<DDHttpResponse<UserFaceInfo>> getFaceUserInfo() {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<UserFaceInfo>>>() {
            @Override
            public Publisher<DDHttpResponse<UserFaceInfo>> apply(@NonNull Object o) throws Exception {
                return api.getFaceUserInfo();
            }
        });
    }

    /**
     * The token parameter is sent to saveFace as data. wrapRequest still waits for the SDK token
     * stage regardless of it, and the large image strings are held by the Function until the
     * Flowable is released.
     */
    @Override
    public Flowable<DDHttpResponse<FaceUploadResult>> saveFace(final String imgString,
                                                               final String faceString,
                                                               final String token) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<FaceUploadResult>>>() {
            @Override
            public Publisher<DDHttpResponse<FaceUploadResult>> apply(@NonNull Object object) throws Exception {
                return api.saveFace(imgString, faceString, token);
            }
        });
    }

    /**
     * No arguments; every retry is identical.
     */
    @Override
    public Flowable<DDHttpResponse<List<FaceSupportRoomInfo>>> getFaceSupportRooms() {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<FaceSupportRoomInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<FaceSupportRoomInfo>>> apply(@NonNull Object o) throws Exception {
                return api.getFaceSupportRooms();
            }
        });
    }

    /**
     * quartersKey and the two bounds are passed on unchanged.
     */
    @Override
    public Flowable<DDHttpResponse<List<BuildingInfo>>> getBuildings(final String quartersKey, final String min_id, final String max_id) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<BuildingInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<BuildingInfo>>> apply(@NonNull Object o) throws Exception {
                return api.getBuildings(quartersKey, min_id, max_id);
            }
        });
    }

    /**
     * buildingKey and the two bounds are passed on unchanged.
     */
    @Override
    public Flowable<DDHttpResponse<List<UnitInfo>>> getUnits(final String buildingKey, final String min_id, final String max_id) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<UnitInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<UnitInfo>>> apply(@NonNull Object o) throws Exception {
                return api.getUnits(buildingKey, min_id, max_id);
            }
        });
    }

    /**
     * unitKey and the two bounds are passed on unchanged.
     */
    @Override
    public Flowable<DDHttpResponse<List<RoomInfo>>> getRooms(final String unitKey, final String min_id, final String max_id) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<RoomInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<RoomInfo>>> apply(@NonNull Object o) throws Exception {
                return api.getRooms(unitKey, min_id, max_id);
            }
        });
    }

    /**
     * idType and idNumber are passed through; the proxy does not validate either.
     */
    @Override
    public Flowable<DDHttpResponse<List<Room>>> getSelfAuthRooms(final String idType, final String idNumber) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<Room>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<Room>>> apply(@NonNull Object o) throws Exception {
                return api.getSelfAuthRooms(idType, idNumber);
            }
        });
    }

    /**
     * Each resubscription calls sendSelfAuthSmsCode again with the same roomCode, mobile and
     * idNumber.
     */
    @Override
    public Flowable<DDHttpResponse<SmsCodeInfo>> sendSelfAuthSmsCode(final String roomCode, final String mobile, final String idNumber) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<SmsCodeInfo>>>() {
            @Override
            public Publisher<DDHttpResponse<SmsCodeInfo>> apply(@NonNull Object o) throws Exception {
                return api.sendSelfAuthSmsCode(roomCode, mobile, idNumber);
            }
        });
    }

    /**
     * Uses the raw DDHttpResponse type; verifyCode is reused unchanged if the call is retried.
     */
    @Override
    public Flowable<DDHttpResponse> verifySelfAuthSmsCode(final String verifyCode, final String mobile, final String idNumber) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(@NonNull Object o) throws Exception {
                return api.verifySelfAuthSmsCode(verifyCode, mobile, idNumber);
            }
        });
    }

    /**
     * idNumber is the only input and is passed through unchanged.
     */
    @Override
    public Flowable<DDHttpResponse<IdCardVerifyInfo>> verifyIdCard(final String idNumber) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<IdCardVerifyInfo>>>() {
            @Override
            public Publisher<DDHttpResponse<IdCardVerifyInfo>> apply(@NonNull Object o) throws Exception {
                return api.verifyIdCard(idNumber);
            }
        });
    }

    /**
     * The Map reference is captured, so the submitted contents are whatever the map holds when
     * each attempt runs.
     */
    @Override
    public Flowable<DDHttpResponse> submitSelfAuthApplication(final Map<String, String> data) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(@NonNull Object o) throws Exception {
                return api.submitSelfAuthApplication(data);
            }
        });
    }

    /**
     * roomCode is passed through unchanged.
     */
    @Override
    public Flowable<DDHttpResponse<SelfAuthRoomCheckInfo>> checkRoom(final String roomCode) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<SelfAuthRoomCheckInfo>>>() {
            @Override
            public Publisher<DDHttpResponse<SelfAuthRoomCheckInfo>> apply(@NonNull Object o) throws Exception {
                return api.checkRoom(roomCode);
            }
        });
    }

    /**
     * roomCode and mobile are passed on in that order.
     */
    @Override
    public Flowable<DDHttpResponse<UserIdentifyInfo>> getIdentifyInfo(final String roomCode, final String mobile) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<UserIdentifyInfo>>>() {
            @Override
            public Publisher<DDHttpResponse<UserIdentifyInfo>> apply(@NonNull Object o) throws Exception {
                return api.getIdentifyInfo(roomCode, mobile);
            }
        });
    }

    /**
     * Same inputs as getSelfAuthRooms, going to getOwnerRooms.
     */
    @Override
    public Flowable<DDHttpResponse<List<Room>>> getOwnerRooms(final String idType, final String idNumber) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<Room>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<Room>>> apply(@NonNull Object o) throws Exception {
                return api.getOwnerRooms(idType, idNumber);
            }
        });
    }

    /**
     * roomCode comes first, then the two paging bounds.
     */
    @Override
    public Flowable<DDHttpResponse<List<OtherAuthInfo>>> getOtherAuthList(final String roomCode, final String minId, final String maxId) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<OtherAuthInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<OtherAuthInfo>>> apply(@NonNull Object o) throws Exception {
                return api.getOtherAuthList(roomCode, minId, maxId);
            }
        });
    }

    /**
     * roomCode and idType are passed on in that order.
     */
    @Override
    public Flowable<DDHttpResponse<OtherAuthCountInfo>> countOtherAuthApplications(final String roomCode, final String idType) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<OtherAuthCountInfo>>>() {
            @Override
            public Publisher<DDHttpResponse<OtherAuthCountInfo>> apply(@NonNull Object o) throws Exception {
                return api.countOtherAuthApplications(roomCode, idType);
            }
        });
    }

    /**
     * lastId and maxTimestamp are passed on unparsed.
     */
    @Override
    public Flowable<DDHttpResponse<List<SelfAuthApplicationRecordInfo>>> getSelfAuthApplications(final String lastId, final String maxTimestamp) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<List<SelfAuthApplicationRecordInfo>>>>() {
            @Override
            public Publisher<DDHttpResponse<List<SelfAuthApplicationRecordInfo>>> apply(@NonNull Object o) throws Exception {
                return api.getSelfAuthApplications(lastId, maxTimestamp);
            }
        });
    }

    /**
     * The four strings go to approveOtherAuth in the order received; a retry approves with the
     * same values.
     */
    @Override
    public Flowable<DDHttpResponse> approveOtherAuth(final String otherAuthUuid, final String auth, final String addCard, final String addFace) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(@NonNull Object o) throws Exception {
                return api.approveOtherAuth(otherAuthUuid, auth, addCard, addFace);
            }
        });
    }

    /**
     * Same four-value shape as approveOtherAuth, keyed by auth_uuid.
     */
    @Override
    public Flowable<DDHttpResponse> updateOtherAuth(final String auth_uuid, final String auth, final String addCard, final String addFace) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(@NonNull Object o) throws Exception {
                return api.updateOtherAuth(auth_uuid, auth, addCard, addFace);
            }
        });
    }

    /**
     * auth_uuid is the only input; a retry asks to remove the same entry again.
     */
    @Override
    public Flowable<DDHttpResponse> removeOtherAuth(final String auth_uuid) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(@NonNull Object o) throws Exception {
                return api.removeOtherAuth(auth_uuid);
            }
        });
    }

    /**
     * rejectReason is captured with the uuid and reused on retry.
     */
    @Override
    public Flowable<DDHttpResponse> rejectOtherAuth(final String otherAuthUuid, final String rejectReason) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(@NonNull Object o) throws Exception {
                return api.rejectOtherAuth(otherAuthUuid, rejectReason);
            }
        });
    }

    /**
     * The Map reference is captured, so later changes by the caller show up in a retried
     * addOtherAuth call.
     */
    @Override
    public Flowable<DDHttpResponse> addOtherAuth(final Map<String, String> data) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(@NonNull Object o) throws Exception {
                return api.addOtherAuth(data);
            }
        });
    }

    /**
     * auth_uuid comes first and room_code second.
     */
    @Override
    public Flowable<DDHttpResponse<OtherAuthDetail>> getOtherAuthDetail(final String auth_uuid, final String room_code) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse<OtherAuthDetail>>>() {
            @Override
            public Publisher<DDHttpResponse<OtherAuthDetail>> apply(@NonNull Object o) throws Exception {
                return api.getOtherAuthDetail(auth_uuid, room_code);
            }
        });
    }

    /**
     * The parameters are not declared final, but the anonymous Function can still capture them
     * because they are never reassigned.
     */
    @Override
    public Flowable<DDHttpResponse> getFacePromotion(String third_app_uuid, String room_code, String auth_code) {
        return wrapRequest(new Function<Object, Publisher<DDHttpResponse>>() {
            @Override
            public Publisher<DDHttpResponse> apply(@NonNull Object o) throws Exception {
                return api.getFacePromotion(third_app_uuid, room_code, auth_code);
            }
        });
    }

    /**
     * Defaults isTokenRequest to false, which gives the caller the token stage and the
     * TokenInvalidException retry; every wrapper except getToken2 uses this overload.
     */
    public <T> Flowable<T> wrapRequest(Function<Object, Publisher<T>> publisherFunc) {
        return wrapRequest(publisherFunc, false);
    }

    // Runs the request once a token is available and fetches a new token when the server reports it invalid.
    public <T> Flowable<T> wrapRequest(Function<Object, Publisher<T>> publisherFunc, boolean isTokenRequest) {
        // This branch has no token stage and no retryWhen, so a TokenInvalidException raised by
        // the token call itself reaches the subscriber instead of starting another fetch.
        if (isTokenRequest) {
            // The one TAG item starts flatMap. observeOn(io) makes publisherFunc run on an io
            // thread, and subscribeOn(io) moves the subscription off the caller's thread.
            Flowable<T> tFlowable = Flowable.just(TAG)
                    .observeOn(Schedulers.io())
                    .flatMap(publisherFunc)
                    .subscribeOn(Schedulers.io());
            // The flag is read when wrapRequest runs, not when the result is subscribed. Example:
            // if it is false here and becomes true before subscription, no doOnNext is attached
            // and this call leaves the flag true.
            if (tokenRefreshNeeded) {
                return tFlowable.doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        // Checked again because other callers may already have cleared the flag
                        // between assembly and this item.
                        if (tokenRefreshNeeded)
                            tokenRefreshNeeded = false;
                    }
                });
            } else {
                return tFlowable;
            }
        }

        // The stage whose first item, or whose completion with no item, releases the wrapped call;
        // retries resubscribe to this same object.
        Flowable<?> tokenRequest;
        // A token counts as missing only when TokenStore has no token object or its token string
        // is null; an empty string counts as present. Example: flag false and a non-null token
        // string means no fetch starts here.
        if (tokenRefreshNeeded
                || (TokenStore.getInstance().getToken() == null || TokenStore.getInstance().getToken().getToken() == null)) {
            // Logged before the flag is cleared, so true means the flag forced this fetch and
            // false means the stored token was missing.
            if (Logger2.debug) {
                Logger2.info("ApiProxy", "refresh request " + tokenRefreshNeeded);
            }
            // Cleared before requestToken so that later callers go by the TokenStore check instead
            // of forcing another refresh; callers that arrive while the fetch runs join it through
            // pendingTokenRequest.
            tokenRefreshNeeded = false;
            // requestToken subscribes to getToken2 at once, so this fetch starts while the chain
            // is being built, even if the returned Flowable is never subscribed.
            tokenRequest = requestToken();
        } else {
            if (Logger2.debug) {
                // Logs true when no fetch is pending and the call will go ahead at once.
                Logger2.info("ApiProxy", "not refresh request " + (pendingTokenRequest == null));
            }
            // A token is stored, but if a fetch is still running the call waits for it; otherwise
            // just(TAG) releases the call immediately.
            tokenRequest = pendingTokenRequest == null ? Flowable.just(TAG) : pendingTokenRequest;
        }
        // observeOn(io) makes the wrapped API call get created on an io thread, whatever thread
        // the token stage emits on.
        // A retry resubscribes to the token stage; a completed processor then emits nothing, so
        // TAG is used as the trigger and the stored token is read.
        return ((Flowable<Object>) tokenRequest)
                .switchIfEmpty(Flowable.<Object>just(TAG))
                .observeOn(Schedulers.io())
                .flatMap(publisherFunc)
                .retryWhen(new Function<Flowable<? extends Throwable>, Publisher<?>>() {
                    // Each error from anywhere upstream, whether from the token stage or the api
                    // call, arrives as an item in errors. An item from the returned publisher
                    // resubscribes the chain from tokenRequest, and an error ends it.
                    @Override
                    public Publisher<?> apply(@NonNull Flowable<? extends Throwable> errors) throws Exception {
                        return errors.flatMap(new Function<Throwable, Publisher<?>>() {
                            @Override
                            public Publisher<?> apply(@NonNull Throwable error) throws Exception {
                                // Example: the api call fails with TokenInvalidException,
                                // requestToken joins or starts a fetch, and when that processor
                                // emits its TokenInfoData the chain resubscribes and publisherFunc
                                // runs again. No count is kept, so each such error causes one more
                                // fetch and one more attempt; if the fetch fails, its error ends
                                // the call.
                                if (error instanceof TokenInvalidException) {
                                    return requestToken();
                                }
                                // Any other error ends the stream with that same Throwable, and
                                // the call is not made again.
                                return Flowable.error(error);
                            }
                        });
                    }
                });
    }

    /**
     * Returns the Flowable that all callers waiting for a token share: the running fetch's
     * processor if there is one, otherwise a new one whose fetch starts before this method
     * returns.
     */
    private Flowable<?> requestToken() {
        // The lock is the class, not the instance, so two ApiProxy instances block each other here
        // even though each keeps its own pendingTokenRequest.
        synchronized (ApiProxy.class) {

            // Example: three calls that find no token arrive while a fetch is running; each gets
            // this same processor, and getToken2 is called only once.
            if (pendingTokenRequest != null) {
                if (Logger2.debug) {
                    Logger2.info("ApiProxy", "request already");
                }
                return pendingTokenRequest;
            }

            if (Logger2.debug) {
                Logger2.info("ApiProxy", "request null, new Request");
            }

            // A subscriber that arrives after the token is emitted but before completion still
            // receives it. After onComplete a late subscriber gets only completion, which
            // wrapRequest's switchIfEmpty turns into TAG. After onError it gets the error.
            final BehaviorProcessor<TokenInfoData> processor = BehaviorProcessor.create();

            // Credentials come from JalnelixSDKManager and Contants, and the call goes through
            // config's service rather than the wrapped api. retry(2) allows up to three
            // subscriptions; only the third failure reaches onError.
            config.getService().getToken2(JalnelixSDKManager.getAppId(), JalnelixSDKManager.getSecretKey(), Contants.getAppPackageName())
                    .compose(RxUtils.flowableIo())
                    .compose(RxUtils.flowableMain())
                    .retry(2)
                    .subscribe(new Subscriber<TokenInfoData>() {
                        // 保存token，开启求时器

                        @Override
                        public void onSubscribe(Subscription s) {
                            // Requests a single item, so at most one TokenInfoData reaches onNext
                            // from this chain.
                            s.request(1);
                        }

                        // Clears pendingTokenRequest first, so callers that arrive from now on
                        // start a new fetch instead of joining a finished one. It then saves the
                        // token and starts the timer before calling processor.onNext, so calls
                        // released by that item run after the token is stored.
                        void handleToken(TokenInfoData data) {

                            synchronized (ApiProxy.class) {
                                if (Logger2.debug) {
                                    Logger2.info("ApiProxy", "request success");
                                }
                                pendingTokenRequest = null;
                            }

                            // The token is saved only when expiresIn is non-empty. Otherwise the
                            // processor still emits, and waiting calls go ahead with whatever
                            // TokenStore already holds. expiresIn must parse as a long, or
                            // Long.parseLong throws before the processor emits.
                            if (data != null && !TextUtils.isEmpty(data.getExpiresIn())) {
                                TokenStore.getInstance().saveToken(data);
                                TokenRefreshTimer.getInstance()
                                        .startTokenCheck(Long.parseLong(data.getExpiresIn()));
                                Logger2.debug(TAG, "token saved, expires in " + data.getExpiresIn());
                            }

                            // Releases every subscriber of this processor: first-time calls
                            // through their flatMap, and retrying calls through their retryWhen
                            // handler.
                            processor.onNext(data);
                        }


                        // Called at most once because onSubscribe requested one item.
                        @Override
                        public void onNext(TokenInfoData tokenInfoData) {
                            handleToken(tokenInfoData);
                        }

                        // Reached after all three attempts have failed. Clearing
                        // pendingTokenRequest lets the next call start a fresh fetch, while
                        // processor.onError fails every call waiting now. In wrapRequest that
                        // error passes through retryWhen, which fetches again only for a
                        // TokenInvalidException.
                        @Override
                        public void onError(Throwable t) {
                            synchronized (ApiProxy.class) {

                                if (Logger2.debug) {
                                    Logger2.info("ApiProxy", "request error");
                                }
                                pendingTokenRequest = null;

                            }

                            processor.onError(t);
                        }

                        // Completes the processor after its item. Chains still holding it as
                        // tokenRequest then see only completion when they resubscribe, and
                        // switchIfEmpty lets them run.
                        @Override
                        public void onComplete() {
                            processor.onComplete();
                        }
                    });

            // Stored under the same lock as the check above, so callers that come later while this
            // fetch runs join it instead of starting another.
            pendingTokenRequest = processor;
            return pendingTokenRequest;
        }

    }
}
