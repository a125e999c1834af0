/*
 * Implements the SDK's client API. Most public methods check their arguments, build a request
 * through apiService, pass it through the RxUtils scheduler and result transformers, and hand the
 * outcome to a callback through one of the subscriber classes. Requests that must not overlap are
 * registered by tag in pendingRequests, where a newer call with the same tag cancels the older
 * one, and BaseSubscriber records live subscriptions so clearRequest can cancel them. Session
 * setup runs in this order: access token, then user info with SIP data, then the phone service;
 * initUserInfo first wipes the previous session. Uploads share one OSS token fetch through a
 * callback queue, ID-card OCR caches what authApply later checks, and Wi-Fi door opening runs as
 * one retrying task on the main thread.
 */
package com.jalnelix.sdk.core;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.accesscontrol.WifiApConnector;
import com.accesscontrol.totp.TotpGenerator;
import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.TransportConfig;
import com.jalnelix.sdk.TopicManager;
import com.jalnelix.sdk.SipInfoStore;
import com.jalnelix.sdk.UserInfoStore;
import com.jalnelix.sdk.config.CallerListResponse;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.http.HttpManager;
import com.jalnelix.sdk.core.api.ApiProxy;
import com.jalnelix.sdk.core.api.TokenProxy;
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
import com.jalnelix.sdk.model.DDHttpResponse;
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
import com.jalnelix.sdk.model.OssTokenData;
import com.jalnelix.sdk.model.OtherAuthCountInfo;
import com.jalnelix.sdk.model.OtherAuthDetail;
import com.jalnelix.sdk.model.OtherAuthInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.PasswordOpenDetailData;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.ResultInfo;
import com.jalnelix.sdk.model.Room;
import com.jalnelix.sdk.model.RoomDisturbData;
import com.jalnelix.sdk.model.RoomInfo;
import com.jalnelix.sdk.model.SearchDepartment;
import com.jalnelix.sdk.model.SearchDepartmentNew;
import com.jalnelix.sdk.model.SearchRoom;
import com.jalnelix.sdk.model.SelfAuthApplicationRecordInfo;
import com.jalnelix.sdk.model.SelfAuthRoomCheckInfo;
import com.jalnelix.sdk.model.SipInfoData;
import com.jalnelix.sdk.model.SmsCodeInfo;
import com.jalnelix.sdk.model.TotpPin;
import com.jalnelix.sdk.model.UnitInfo;
import com.jalnelix.sdk.model.UserFaceInfo;
import com.jalnelix.sdk.model.UserIdentifyInfo;
import com.jalnelix.sdk.model.VisitorsInfo;
import com.jalnelix.storage.ImageInfo;
import com.jalnelix.storage.ImageInfoRegistry;
import com.jalnelix.storage.OssTokenHolder;
import com.jalnelix.callback.result.ResultCallback;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.RxUtils;
import com.jalnelix.utils.ServiceUtils;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * Holds mutable state shared by every call: tagged pending requests, live subscriptions, cached
 * TOTP pins, the OSS callback queue, OCR results and the Wi-Fi task. Fields touched by both
 * request setup and subscriber callbacks are synchronized collections, volatile, or accessed under
 * a lock on this instance or on pendingRequests.
 */
class JalnelixApiManagerImpl implements IJalnelixAPIManager {

    /**
     * Maps a request tag to the subscriber handling it. trackRequest keeps at most one subscriber
     * per tag, and the subscriber classes remove their own tag when they finish. clearRequest
     * simply empties it.
     */
    final Map<String, DefaultSubscriber> pendingRequests = Collections.synchronizedMap(new HashMap<String, DefaultSubscriber>(10));
    /**
     * Set under the instance lock when getOssToken starts a fetch. Together with a non-empty
     * queue, it makes later callers wait instead of starting a second fetch.
     */
    volatile boolean ossTokenLoading;
    /**
     * Subscriptions added by BaseSubscriber.onSubscribe and removed on completion. clearRequest
     * cancels a snapshot of this list.
     */
    private final List<Subscription> subscriptions = Collections.synchronizedList(new LinkedList<Subscription>());
    /**
     * Pins keyed by the key passed to createTotpPin. The map is created on first use and emptied
     * through clearTotpPins when resetSdkState runs.
     */
    private HashMap<String, TotpPin> totpPins;
    /**
     * Used by ResponseStringSubscriber to serialize response data back into a JSON string.
     */
    Gson gson = new Gson();
    /**
     * Main-looper handler on which the Wi-Fi door task is posted and re-posted for retries, so
     * each attempt starts on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single reusable task. Each wifiOpenDoor call reconfigures it, so only the most recent
     * request's callback and retry budget are live.
     */
    private final WifiOpenDoorTask wifiOpenTask = new WifiOpenDoorTask();
    /**
     * Callbacks waiting for the OSS token fetch in flight. getOssToken replaces it with a fresh
     * list when a new fetch starts, and dispatchOssResult clears whichever list it answers.
     */
    LinkedList<JalnelixAPICallBack> pendingOssCallbacks;
    /**
     * Filled by cacheIdCardField after each successful OCR upload: the card number, the name and
     * the three image URLs. authApply reads it to check that submitted values match that OCR.
     */
    HashMap<String, String> idCardFields;
    /**
     * HTTP layer; getService() issues the API calls and getClient() runs the raw OCR and
     * face-detection requests.
     */
    HttpManager apiService;
    /**
     * Set by initUserInfo once both identity fields pass validation, and cleared by quit.
     */
    boolean userInitialized;


    /**
     * The HTTP layer is built from JalnelixSDKManager's context once, at construction.
     */
    public JalnelixApiManagerImpl() {
        apiService = new HttpManager(JalnelixSDKManager.getContext());
    }


    /**
     * Starts the phone engine. A valid stored token goes straight to startServiceByUser. Otherwise
     * a token is fetched first and the engine starts only if that succeeds; a failed fetch is only
     * logged and nothing else is reported.
     */
    @Override
    public void startJalneLixEngine() {
        if (TokenStore.getInstance().isTokenValid()) {
            startServiceByUser();
        } else {
            getAccessToken(new JalnelixAPICallBack<String>() {
                @Override
                public void onResponse(String obj) {
                    startServiceByUser();
                }

                @Override
                public void onFailure(CustomerThrowable e) {
                    Logger2.error("---------startJalneLixEngine----------error.");
                }
            });
        }
    }

    /**
     * Loads the SDK configuration if needed, then starts the phone service at once when SIP
     * credentials are stored. Otherwise it re-requests user info with the nation code, phone and
     * openId saved by initUserInfo, and starts the service only when that request's callback
     * reports success.
     */
    private void startServiceByUser() {
        initSdkConfig();

        if (SipInfoStore.getInstance().hasSipCredentials()) {
            startJalneLixService();
        } else {
            loadUserInfo(UserInfoStore.getInstance().getNationCode(), UserInfoStore.getInstance().getPhone(),
                    UserInfoStore.getInstance().getOpenId(), new JalnelixAPICallBack<String>() {
                        @Override
                        public void onResponse(String obj) {
                            Logger2.debug("Jalnelix", "reload user info success");
                            startJalneLixService();
                        }

                        @Override
                        public void onFailure(CustomerThrowable e) {
                            Logger2.debug("Jalnelix", "reload user info failure");
                            Logger2.error("---------startServiceByUser----------error.");
                        }
                    });
        }
    }

    @Override
    public String getUserId() {
        // Returns the user id from the stored SIP info, or null when no SIP info is stored, for
        // example before user info loads or after resetSdkState.
        SipInfoData sipInfo = SipInfoStore.getInstance().getSipInfo();
        return sipInfo != null ? sipInfo.user_id : null;
    }

    /**
     * Requests the server configuration only while no SIP config exists and the static initialized
     * flag is false. The flag is set before the request is sent, so a second call in the meantime
     * does not send a duplicate. clearRequest resets the flag so the configuration can be fetched
     * again.
     */
    final void initSdkConfig() {
        if (TransportConfig.getInstance().getSipConfig() == null && !TransportConfig.initialized) {
            TransportConfig.initialized = true;

            //加载系统配置参数
            SdkConfigSubscriber subscriber = new SdkConfigSubscriber(this);
            // Tagged sdkConfig, so a newer configuration request cancels an older one still in
            // flight.
            trackRequest(subscriber, "sdkConfig");
            apiService.getService().getCurrentConfig(null).compose(RxUtils.applySchedulers())
                    .compose(RxUtils.handleResult())
                    .subscribe(subscriber);
        }
    }

    /**
     * Stops the phone service only if it reports ready. Unlike quit, it neither deregisters nor
     * logs out, and the stored user data is kept.
     */
    @Override
    public void stopJalneLixEngine() {
        Logger2.debug("Jalnelix", "-----stopJalneLixEngine-----");
        if (JalneLixPhoneService.isReady()) {
            JalneLixPhoneService.stopService(JalnelixSDKManager.getContext());
        }
    }

    /**
     * Starts the phone service unless it already reports ready, so repeated engine starts do not
     * launch it twice.
     */
    private void startJalneLixService() {
        Logger2.debug(
                String.format("-----startJalnelixService---------%b ", JalneLixPhoneService.isReady()));
        if (!JalneLixPhoneService.isReady()) {
            JalneLixPhoneService.startService(JalnelixSDKManager.getContext());
        }
    }

    /**
     * Forwards to clearRequest and behaves the same.
     */
    @Override
    public void clearRequst() {
        clearRequest();
    }

    /**
     * Cancels everything in flight and works on a snapshot of the subscriptions list, so
     * onSubscribe or onComplete running concurrently cannot change the list while it is walked.
     * Queued OSS callers are failed, and the config flag is reset.
     */
    @Override
    public void clearRequest() {
        List<Subscription> list = new ArrayList<>(subscriptions);
        // Tag entries are dropped before cancelling, so a later call with the same tag finds
        // nothing to cancel.
        pendingRequests.clear();
        for (int i = 0; i < list.size(); i++) {
            Subscription subscription = list.get(i);
            if (subscription != null) {
                subscription.cancel();
            }
        }
        list.clear();

        // Callbacks still waiting for an OSS token are answered with failure code 40426, and
        // dispatchOssResult empties the queue.
        if (pendingOssCallbacks != null) {
            CustomerThrowable e = new CustomerThrowable(40426, "clearRequest");
            dispatchOssResult(null, e, pendingOssCallbacks);
        }

        // Clearing the static flag lets the next initSdkConfig request the configuration again.
        TransportConfig.initialized = false;
    }

    /**
     * Keeps one active request per tag: an existing subscriber under the same tag is cancelled and
     * replaced. The check and the replacement run under the map's own lock, the same monitor
     * Collections.synchronizedMap uses for its methods, so two callers cannot both see the tag as
     * free.
     */
    private void trackRequest(DefaultSubscriber subscriber, String tag) {
        synchronized (pendingRequests) {
            if (pendingRequests.containsKey(tag)) {
                pendingRequests.get(tag).cancelSubscription();
                pendingRequests.remove(tag);
            }
            pendingRequests.put(tag, subscriber);
        }
    }


    /**
     * Requests user info, including SIP data, for the given identity. Empty strings are sent as
     * null, so ("86", "", "") becomes ("86", null, null). The request is tagged loadUserInfo, so a
     * repeat cancels the earlier one, and SipInfoSubscriber receives both this manager and the
     * callback.
     */
    private void loadUserInfo(String nationCode, String phone, String openId,
                              JalnelixAPICallBack<String> callback) {
        nationCode = TextUtils.isEmpty(nationCode) ? null : nationCode;
        phone = TextUtils.isEmpty(phone) ? null : phone;
        openId = TextUtils.isEmpty(openId) ? null : openId;

        SipInfoSubscriber subscriber = new SipInfoSubscriber(this, callback);
        trackRequest(subscriber, "loadUserInfo");
        apiService.getService().initUserInfo(nationCode, phone, openId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Clears the stored SIP record, then saves the new one.
     */
    void saveSipInfo(SipInfoData sipInfo) {
        SipInfoStore.getInstance().clearSipInfo();
        SipInfoStore.getInstance().saveSipInfo(sipInfo);
    }

    /**
     * Starts a new user session. Nation code and phone are both required: an empty one fails with
     * code 1009 (or throws when callback is null) before any state changes. After that the
     * previous session is wiped and its requests cancelled, the identity is saved, a new access
     * token is fetched, and only then is the user-info request sent, with UserInfoSubscriber
     * handling the result.
     */
    @Override
    public void initUserInfo(String nationCode, String phoneNumber, String openId,
                             JalnelixAPICallBack<String> callback) {

        if (checkNotEmpty(nationCode, "nation_code is Empty", callback)) {
            Logger2.debug("Jalnelix", "nation_code is Empty");
            return;
        }
        if (checkNotEmpty(phoneNumber, "mobile_no is Empty", callback)) {
            Logger2.debug("Jalnelix", "mobile_no is Empty");
            return;
        }
        userInitialized = true;
        // resetSdkState clears the stored user, SIP, config and token state. clearRequest then
        // cancels the old session's requests and fails any queued OSS callers.
        resetSdkState();
        clearRequest();

        // 有openId时只按openId初始化
        final String nationCode2 = TextUtils.isEmpty(openId) ? nationCode : null;
        // With openId "o1", nation code "86" and phone "p", the request carries (null, null,
        // "o1"). With an empty openId it carries ("86", "p", null).
        final String phone2 = TextUtils.isEmpty(openId) ? phoneNumber : null;
        final String openId2 = TextUtils.isEmpty(openId) ? null : openId;

        // The raw inputs are stored, including the phone when openId takes precedence, so
        // startServiceByUser can later reload user info with the same identity.
        UserInfoStore.getInstance()
                .setNationCode(nationCode)
                .setPhone(phoneNumber)
                .setOpenId(openId);

        final BaseSubscriber subscriber =
                new UserInfoSubscriber(this, callback);

        // The user-info request waits for a new token. If the token fetch fails, the caller's
        // callback gets that error and no user-info request is made. The subscriber is created up
        // front but registered under initUserInfo only once the token arrives.
        getAccessToken(new JalnelixAPICallBack<String>() {
            @Override
            public void onResponse(String obj) {
                trackRequest(subscriber, "initUserInfo");
                apiService.getService().initUserInfo(nationCode2, phone2, openId2)
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResult())
                        .subscribe(subscriber);
            }

            @Override
            public void onFailure(CustomerThrowable e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Returns true when value is empty, after reporting code 1009 with the given message to
     * callback. With no callback it throws a RuntimeException instead, so callers must stop as
     * soon as it returns true.
     */
    private boolean checkNotEmpty(String value, String message, JalnelixAPICallBack callback) {
        if (TextUtils.isEmpty(value)) {
            if (callback != null) {
                callback.onFailure(new CustomerThrowable(1009, message));
            } else {
                throw new RuntimeException(message);
            }
            return true;
        }
        return false;
    }

    //获取accessToken
    protected void getAccessToken(final JalnelixAPICallBack<String> callback) {
        // Fetches an access token using the app id, secret key and package name. The two static
        // flags are cleared before the request is sent. The request is tagged getAccessToken, so a
        // newer fetch cancels an older one, and TokenRefreshSubscriber receives both this manager
        // and the caller's callback.
        TokenProxy.initialFetch = false;
        ApiProxy.tokenRefreshNeeded = false;
        TokenRefreshSubscriber subscriber = new TokenRefreshSubscriber(this, callback);
        trackRequest(subscriber, "getAccessToken");
        apiService.getService()
                .getToken2(JalnelixSDKManager.getAppId(),
                        JalnelixSDKManager.getSecretKey(), Contants.getAppPackageName())
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 用户注销
     */
    @Override
    public void quit(JalnelixAPICallBack<String> callback) {
        // Logs the user out. If the phone service is ready, it first deregisters the stored SIP
        // username and is then stopped; only after that is the server logout sent. The logout is
        // tagged quit, and QuitSubscriber receives the callback. Stored user data is not wiped
        // here.
        Logger2.debug("Jalnelix", "user quit");

        userInitialized = false;

        if (JalneLixPhoneService.isReady()) {
            Logger2.debug("Jalnelix", "-----JalneLixPhoneService.stopService----");
            JalneLixPhoneService.instance().makeDeRegister(SipInfoStore.getInstance().getSipUsername());
            JalneLixPhoneService.stopService(JalnelixSDKManager.getContext());
        }
        QuitSubscriber subscriber = new QuitSubscriber(this, callback);
        trackRequest(subscriber, "quit");
        apiService.getService().logout()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }


    /**
     * Wipes all per-user state: stored user and SIP info, transport config, TOTP pins, the
     * token-check timer, the cached OSS token and topics. It cancels no requests; clearRequest
     * does that.
     */
    final void resetSdkState() {
        UserInfoStore.getInstance().clear();
        SipInfoStore.getInstance().clearSipInfo();
        TransportConfig.getInstance().reset();
        clearTotpPins();
        TokenRefreshTimer.getInstance().stopTokenCheck();
        OssTokenHolder.getInstance().clear();
        TopicManager.reset();
    }


    /**
     * The call-transfer requests are not tagged, so concurrent calls run independently.
     * clearRequest can still cancel them through the subscription that CallbackSubscriber, as a
     * BaseSubscriber, registers.
     */
    @Override
    public void getCallTransfer(String nationCode, JalnelixAPICallBack<CallTransferData> callback) {
        final DefaultSubscriber<CallTransferData> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getCallTransferNumber(nationCode)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Stops with code 1009 when nationCode is empty. The result goes through RxUtils.checkResult
     * rather than handleResult.
     */
    @Override
    public void setCallTransfer(String nationCode, String roomId, String phone, JalnelixAPICallBack<String> callback) {

        if (validateNotEmpty(nationCode, "roomId is Empty", callback)) return;

        final DefaultSubscriber<String> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().setCallTransferNumberByMobile(nationCode, roomId, phone)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.checkResult())
                .subscribe(subscriber);
    }


    /**
     * Sets the transfer numbers for a room and returns the resulting caller list. roomId and token
     * must be non-empty (code 1009). codeEnabled is sent as "1" or "0", and a response with no
     * callerList becomes an empty list, so this step never passes null to the callback.
     */
    @Override
    public void setCallTransfer(String roomId, String token, String phone,
                                boolean codeEnabled, String code, JalnelixAPICallBack<List<String>> callback) {
        if (validateNotEmpty(roomId, "roomId is Empty", callback)) return;
        if (validateNotEmpty(token, "phoneNumber is Empty", callback)) return;

        final DefaultSubscriber<List<String>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().setCallTransferNumber(roomId, token, phone, codeEnabled ? "1" : "0", code)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .map(new Function<CallerListResponse, List<String>>() {
                    @Override
                    public List<String> apply(CallerListResponse callerListResponse) throws Exception {
                        return callerListResponse.callerList == null
                                ? Collections.<String>emptyList() : callerListResponse.callerList;
                    }
                })
                .subscribe(subscriber);
    }


    /**
     * An empty nationCode fails with code 1009 before any request is sent.
     */
    @Override
    public void deleteTransferNumber(String nationCode, JalnelixAPICallBack<String> callback) {
        if (validateNotEmpty(nationCode, "roomId is Empty", callback)) return;

        final DefaultSubscriber<String> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().clearCallTransferNumbers(nationCode)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.checkResult())
                .subscribe(subscriber);
    }

    /**
     * Requests an SMS code for call transfer. The raw response is examined here instead of in
     * handleResult, so that server codes 40100 and 40101 still deliver the SmsCodeInfo, with the
     * server message copied in as its error message. Any other failure becomes a CustomerThrowable
     * carrying the numeric code.
     */
    @Override
    public void sendCodeWithTransfer(String nationCode, String mobile,
                                     String roomId, String token, JalnelixAPICallBack<SmsCodeInfo> callback) {

        final DefaultSubscriber<SmsCodeInfo> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().sendCallTransferSmsCode(nationCode, mobile, roomId, token)
                .compose(RxUtils.applySchedulers())
                .flatMap(new Function<DDHttpResponse<SmsCodeInfo>, Publisher<SmsCodeInfo>>() {

                    @Override
                    public Publisher<SmsCodeInfo> apply(DDHttpResponse<SmsCodeInfo> smsResponse) throws Exception {
                        if (smsResponse.isSuccess()) {
                            return Flowable.just(smsResponse.getData());
                        } else {
                            // For these two codes the response data must be non-null, because
                            // setErrorMessage is called on it directly.
                            if ("40100".equals(smsResponse.getCode())
                                    || "40101".equals(smsResponse.getCode())) {
                                SmsCodeInfo smsCodeInfo = smsResponse.getData();
                                smsCodeInfo.setErrorMessage(smsResponse.getMessage());
                                return Flowable.just(smsCodeInfo);
                            } else {
                                // parseInt expects a numeric code. A non-numeric one throws inside
                                // the mapper, and RxJava turns that into an error signal.
                                return Flowable.error(new CustomerThrowable(Integer.parseInt(smsResponse.getCode()),
                                        smsResponse.getMessage()));
                            }
                        }
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * CheckResultSubscriber also receives this manager and decides the Boolean itself from the raw
     * response.
     */
    @Override
    public void checkMobileNoHasRoomAuth(String nationCode, String mobileNo, String roomId,
                                         JalnelixAPICallBack<Boolean> callback) {
        // There is no handleResult here, because CheckResultSubscriber gets the raw response.
        final CheckResultSubscriber subscriber = new CheckResultSubscriber(this, callback);
        apiService.getService().checkCallTransferAuthExists(nationCode, mobileNo, roomId)
                .compose(RxUtils.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 绑定push
     */
    @Override
    public void bindPush(String pushToken, JalnelixAPICallBack<String> callback) {
        // Tagged bindPush, so a second bind cancels the first if it is still in flight. The
        // subscriber gets the same tag and removes it from pendingRequests when it finishes.
        DefaultSubscriber subscriber = new StringResultSubscriber(callback, "bindPush");
        trackRequest(subscriber, "bindPush");
        apiService.getService().bindPushDevice(pushToken)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 获取房间列表
     */
    @Override
    public void getRoomList(JalnelixAPICallBack<List<Room>> callback) {
        // Not tagged. RoomListSubscriber receives this manager as well as the callback.
        Logger2.error("Jalnelix", "getRoomList: ");
        RoomListSubscriber subscriber = new RoomListSubscriber(this, callback);
        apiService.getService().getRoomList()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 获取钥匙列表
     */
    @Override
    public void getKeyList(String roomId, JalnelixAPICallBack<KeyListInfo> callback) {
        // An empty roomId fails with code 1009 before any request; with no callback the method
        // just returns.
        if (TextUtils.isEmpty(roomId)) {
            Logger2.error("Jalnelix", "");
            if (callback != null) {
                callback.onFailure(new CustomerThrowable(1009, "roomId is Empty"));
            }
            return;
        }
        final DefaultSubscriber<KeyListInfo> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getKeyList(roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 远程开门
     */
    @Override
    public void appOpen(String aliasId, String roomId, JalnelixAPICallBack<String> callback) {
        // Delegates with a null localTime.
        appOpen(aliasId, roomId, null, callback);
    }

    @Override
    public void appOpen(String aliasId, String roomId, String localTime, JalnelixAPICallBack<String> callback) {
        // The server payload is discarded: StringResultSubscriber reports the string "success" for
        // any successful result.
        DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().openDoor(aliasId, roomId, localTime)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 获取门禁密码
     */
    @Override
    public void passwordOpen(String roomId, final JalnelixAPICallBack<PasswordOpenData> callback) {
        // roomId is passed on unchecked, and the PasswordOpenData goes straight to the callback.
        CallbackSubscriber<PasswordOpenData> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getDoorPassword(roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getNoticeList(String lastTime, String access, JalnelixAPICallBack<List<NoticeInfo>> callback) {
      // Same as the room-specific overload, with a null roomId.
      getNoticeList(null, lastTime, access, callback);
    }

    @Override
    public void getNoticeList(String roomId, String lastTime, String access, JalnelixAPICallBack<List<NoticeInfo>> callback) {
        CallbackSubscriber<List<NoticeInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getNotices(roomId, lastTime, access)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getNoticeDetail(String noticeId, JalnelixAPICallBack<NoticeDetailData> callback) {
        CallbackSubscriber<NoticeDetailData> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getNoticeDetail(noticeId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Visitor lists for a room or for the user pass their paging arguments through unchanged and
     * are not tagged.
     */
    @Override
    public void getRoomVisitorsInfoList(String roomId, String lastTime, String access, String openId,
                                        JalnelixAPICallBack<List<VisitorsInfo>> callback) {
        CallbackSubscriber<List<VisitorsInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getRoomVisitors(roomId, lastTime, access, openId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getUserVisitorsInfoList(String lastTime, String access, String openId, String roomId,
                                        JalnelixAPICallBack<List<VisitorsInfo>> callback) {
        CallbackSubscriber<List<VisitorsInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getUserVisitors(lastTime, access, openId, roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Delivers an OSS token to callback while keeping at most one fetch active. A valid cached
     * token answers at once. Otherwise, callers arriving while a fetch is loading and has waiters
     * are appended to pendingOssCallbacks to wait for its result. With interrupted set, the
     * callers already queued are failed with code 1012 and the queue is dropped. The first caller
     * of a fetch creates a new queue, sets ossTokenLoading and sends a request tagged getOssToken,
     * which cancels any older fetch.
     */
    protected void getOssToken(final JalnelixAPICallBack<OssTokenData> callback,
                               boolean interrupted) {
        if (tryCachedOssToken(callback)) return;

        // The queue reference is read before the lock, for the interrupted case below.
        LinkedList<JalnelixAPICallBack> callbacks = pendingOssCallbacks;
        if (interrupted) {
            final CustomerThrowable e = new CustomerThrowable(1012, "正在初始化SDK");
            dispatchOssResult(null, e, callbacks);
            pendingOssCallbacks = null;
        }

        synchronized (this) {
            // Queue only when a fetch is marked loading and already has waiters. A null or empty
            // queue means no fetch is collecting callers, so this caller starts one.
            if (pendingOssCallbacks != null && !pendingOssCallbacks.isEmpty() && ossTokenLoading) {  //token请求处理中
                pendingOssCallbacks.add(callback);
                return;
            }
            // Checked again under the lock, because a valid token may have been stored between the
            // first check and taking the lock.
            if (tryCachedOssToken(callback)) return;

            pendingOssCallbacks = new LinkedList<>();
            pendingOssCallbacks.add(callback);
            ossTokenLoading = true;
        }

        // OssTokenSubscriber holds this manager, through which it can reach pendingOssCallbacks
        // and dispatchOssResult.
        OssTokenSubscriber subscriber = new OssTokenSubscriber(this);
        trackRequest(subscriber, "getOssToken");

        apiService.getService().getOssToken()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * When the stored token is valid, answers callback from the cache and also flushes any queued
     * callers with the same token so they stop waiting. Returns false when a fetch is needed.
     */
    private boolean tryCachedOssToken(JalnelixAPICallBack<OssTokenData> callback) {
        if (OssTokenHolder.getInstance().isTokenValid()) {
            callback.onResponse(OssTokenHolder.getInstance().getTokenData());
            if (pendingOssCallbacks != null && !pendingOssCallbacks.isEmpty()) {
                dispatchOssResult(OssTokenHolder.getInstance().getTokenData(), null,
                        pendingOssCallbacks);
            }
            return true;
        }
        return false;
    }

    /**
     * Answers every callback in the list with the token when it is non-null, otherwise with e when
     * that is non-null; when both are null nobody is called. An exception thrown by a callback
     * ends the loop and is only printed. The list is always cleared in finally, so the same list
     * is never answered twice. It synchronizes on the same lock getOssToken uses while queuing.
     */
    synchronized void dispatchOssResult(OssTokenData ossTokenData, CustomerThrowable e,
                                        List<JalnelixAPICallBack> callbacks) {
        try {
            if (callbacks != null) {
                if (ossTokenData != null) {
                    for (JalnelixAPICallBack callback : callbacks) {
                        callback.onResponse(ossTokenData);
                    }
                } else if (e != null) {
                    for (JalnelixAPICallBack callback : callbacks) {
                        callback.onFailure(e);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (callbacks != null) {
                callbacks.clear();
            }
        }
    }

    /**
     * Generates a pin from key, length and expiry with TotpGenerator and drops the first character
     * of the generator's output. The pin is stored under key, reusing the existing TotpPin when
     * the key was seen before, and the stored pin is returned.
     */
    @Override
    public String createTotpPin(String key, int lenght, int expiresTime) {
        if (totpPins == null) {
            totpPins = new HashMap<>(8);
        }

        String pin = TotpGenerator.generate(key, lenght, expiresTime).substring(1);
        TotpPin totpPin;
        if (totpPins.containsKey(key)) {
            totpPin = totpPins.get(key);
        } else {
            totpPin = new TotpPin();
            totpPins.put(key, totpPin);
        }

        totpPin.setTotpPin(pin);
        totpPin.setExpiresTime(expiresTime);
        totpPin.setLenght(lenght);
        totpPin.setTotopKey(key);
        Logger2.debug("Jalnelix", "create totp key");
        return totpPin.getTotpPin();
    }

    /**
     * Returns the seconds left in the current validity window of the entry stored under the
     * argument, or 0 when no entry exists. Windows are counted from the Unix epoch: with an expiry
     * of 30 and a current time of 1000 s, 1000 % 30 = 10 seconds have passed, so 20 is returned.
     */
    @Override
    public int checkTotpPin(String pin) {
        if (totpPins != null && totpPins.containsKey(pin)) {
            final TotpPin totpPin = totpPins.get(pin);
            int expires = (int) (System.currentTimeMillis() / 1000 % totpPin.getExpiresTime());
            return totpPin.getExpiresTime() - expires;
        }
        return 0;
    }

    /**
     * Same as the room-specific overload, with a null roomId.
     */
    @Override
    public void getCardList(String password, JalnelixAPICallBack<List<Cardinfo>> callback) {
        getCardList(password, null, callback);
    }

    @Override
    public void getCardList(String password, String roomId, JalnelixAPICallBack<List<Cardinfo>> callback) {
        CallbackSubscriber<List<Cardinfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getCardList(password, roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Publishes a property message. roomId is required, and text and images cannot both be empty
     * (code 1009). images is a comma-separated list of at most three local file paths (code 1013).
     * Each path is uploaded to the OSS contact-management directory under a generated key, and the
     * resulting public URLs replace the paths in the final request. Without images the request is
     * sent directly. callback must be non-null.
     */
    @Override
    public void publishMessage(String text, String images, String voice, String roomId,
                               JalnelixAPICallBack<String> callback) {
        if (TextUtils.isEmpty(roomId)) {
            callback.onFailure(new CustomerThrowable(1009, "房间id 不能为空"));
            return;
        }

        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(images)) {
            callback.onFailure(new CustomerThrowable(1009, "留言内容和图片不能都为空"));
            return;
        }

        final List<String> objectKeys = new ArrayList<>();
        final List<String> filePathList = new ArrayList<>();
        if (!TextUtils.isEmpty(images)) {
            final String[] imageArray = images.split(",");
            // split never returns null; "a,b,c,d" gives four entries and is rejected.
            if (imageArray != null && imageArray.length > 3) {
                callback.onFailure(new CustomerThrowable(1013, "最多上传3张图片"));
                return;
            }
            getOssToken(new JalnelixAPICallBack<OssTokenData>() {
                @Override
                public void onResponse(OssTokenData obj) {
                    // Keys and paths are appended in pairs, so the i-th key belongs to the i-th
                    // file path.
                    for (String image : imageArray) {
                        String objectKey =
                                OssTokenHolder.getInstance()
                                        .getTokenData()
                                        .getRemote_directory()
                                        .getContact_management() + buildImageKey();

                        objectKeys.add(objectKey);
                        filePathList.add(image);
                    }

                    OssServiceManager.getInstance().uploadFiles(objectKeys, filePathList, new ResultCallback() {
                        //图片上传
                        @Override
                        public void onFailure(ResultInfo info) {
                            callback.onFailure(new CustomerThrowable(1011, "图片上传失败"));
                        }

                        @Override
                        public void onSuccess(ResultInfo info) {
                            StringBuilder builder = new StringBuilder();
                            // Joins the public URLs with commas: keys k1 and k2 give "url1,url2,",
                            // and the trailing comma is then deleted. A single key is appended
                            // without a separator.
                            if (objectKeys.size() > 1) {
                                for (String objectKey : objectKeys) {
                                    builder.append(buildOssUrl(objectKey) + ",");
                                }
                                int index = builder.lastIndexOf(",");
                                builder.deleteCharAt(index);
                            } else {
                                builder.append(buildOssUrl(objectKeys.get(0)));
                            }
                            requestWithFourFields(text, builder.toString(), voice, roomId, callback);
                        }
                    });
                }

                @Override
                public void onFailure(CustomerThrowable e) {
                    callback.onFailure(e);
                }
            }, false);
        } else {
            requestWithFourFields(text, images, voice, roomId, callback);
        }
    }

    /**
     * Builds an object's public HTTPS URL: the host is the bucket name, a dot, then the endpoint,
     * both read from OssTokenHolder, and the path is the object key.
     */
    public static String buildOssUrl(String objKey) {
        return "https://"
                + OssTokenHolder.getInstance().getBucketName2()
                + "."
                + OssTokenHolder.getInstance().getEndPoint2()
                + "/"
                + objKey;
    }

    /**
     * Sends the message with the comma-joined picture URLs, or with images unchanged when none
     * were uploaded. The result is reduced to "success".
     */
    public void requestWithFourFields(String text, String pics, String voice, String roomId,
                                      final JalnelixAPICallBack<String> callback) {
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().publishPropertyMessage(text, pics, voice, roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    //%Y%m%d
    private StringBuilder buildDatePath() {
        // Builds the folder prefix year, month, day and a slash from the current local date,
        // zero-padding month and day, so the 7th of March gives "03" and "07". Calendar.MONTH
        // counts from 0, hence the +1.
        Calendar calendar = Calendar.getInstance();
        final int month = (calendar.get(Calendar.MONTH) + 1);

        StringBuilder datePath = new StringBuilder(8);
        datePath.append(calendar.get(Calendar.YEAR));
        if (month < 10) {
            datePath.append("0");
        }
        datePath.append(month);

        final int date = calendar.get(Calendar.DATE);
        if (date < 10) {
            datePath.append("0");
        }
        datePath.append(date);
        datePath.append("/");

        return datePath;
    }

    /**
     * Makes a random object name of the form date folder, eight characters, ".jpg". The thread CPU
     * time is appended to the UUID string and the dashes are removed, leaving 32 hex digits
     * followed by time digits. A Random seeded with that time picks a start from 0 to 4, and eight
     * characters are taken from there; a start of 3 takes UUID hex characters 3 to 10.
     */
    private String buildImageKey() {
        UUID uuid = UUID.randomUUID();
        String miroTime = uuid.toString() + SystemClock.currentThreadTimeMillis();
        miroTime = miroTime.replace("-", "");

        Random random = new Random(SystemClock.currentThreadTimeMillis());

        int pos = random.nextInt(5);
        String uuidString = miroTime.substring(pos, pos + 8);
        return buildDatePath().append(uuidString).append(".jpg").toString();
    }

    /**
     * Renames a door key for the room. The result is reduced to "success".
     */
    @Override
    public void doorsAlias(String roomId, String doorAlias, JalnelixAPICallBack<String> callback) {
        DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().renameKey(roomId, doorAlias)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * dorrOrders is passed to the server as given. The result is reduced to "success".
     */
    @Override
    public void keySort(String dorrOrders, String roomId, JalnelixAPICallBack<String> callback) {
        DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().sortKeys(dorrOrders, roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Reads the do-not-disturb settings. The setters below cover one room or every room at once.
     */
    @Override
    public void getDisturbList(JalnelixAPICallBack<DisturbData> callback) {
        CallbackSubscriber<DisturbData> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getDisturbInfo()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void setRoomDisturb(String roomId, String disturbEndTime, String disturbType,
                               JalnelixAPICallBack<RoomDisturbData> callback) {
        CallbackSubscriber<RoomDisturbData> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().setRoomDisturb(roomId, disturbEndTime, disturbType)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);

    }

    @Override
    public void setAllDisturb(String disturbEndTime, String disturbType,
                              JalnelixAPICallBack<AllDisturbData> callback) {
        CallbackSubscriber<AllDisturbData> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().setOneKeyDisturb(disturbEndTime, disturbType)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Property messages are filtered by the access, openId and roomId arguments as given.
     */
    @Override
    public void getMessageList(String access, String openId, String roomId,
                               JalnelixAPICallBack<List<DepMessage>> callback) {

        CallbackSubscriber<List<DepMessage>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getPropertyMessages(access, openId, roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getAuthList(String lastTime, String access, String condition,
                            JalnelixAPICallBack<AuthListData> callback) {
        CallbackSubscriber<AuthListData> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getAuthList(lastTime, access, condition)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Uses a plain HashMap, so null arguments are still put as entries, unlike the self-auth
     * submissions that use NonEmptyParamMap.
     */
    @Override
    public void addAuth(String nationCode, String userName, String authMobile,
                        String roomId, String authType,
                        String authDate_begin, String authDate_end,
                        JalnelixAPICallBack<String> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nation_code", nationCode);
        params.put("name", userName);
        params.put("auth_mobile", authMobile);
        params.put("room_id", roomId);
        params.put("auth_type", authType);
        params.put("begin_time", authDate_begin);
        params.put("end_time", authDate_end);

        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().addAuth(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Same map-building pattern as addAuth, keyed by the authorized user's id.
     */
    @Override
    public void modifyAuth(String name, String auth_user_id, String room_id, String auth_type,
                           String begin_time, String end_time,
                           JalnelixAPICallBack<String> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("auth_user_id", auth_user_id);
        params.put("room_id", room_id);
        params.put("auth_type", auth_type);
        params.put("begin_time", begin_time);
        params.put("end_time", end_time);
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().modifyAuth(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * deleteAuth and stopAuth both pass the id straight through and reduce the result to
     * "success".
     */
    @Override
    public void deleteAuth(String auth_user_id, String descript, JalnelixAPICallBack<String> callback) {

        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().deleteAuth(auth_user_id, descript)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void stopAuth(String auth_user_id, JalnelixAPICallBack<String> callback) {
        DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().stopAuth(auth_user_id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Empties the pin cache if it was ever created.
     */
    private void clearTotpPins() {
        if (totpPins != null) totpPins.clear();
    }

    /**
     * Opens a door over the door controller's own Wi-Fi. The key must be present and have a
     * non-empty door GUID (code 1009), and the phone must already be connected to the key's SSID
     * (code 1015). The open itself runs in WifiOpenDoorTask on the main thread, with up to three
     * retries.
     */
    @Override
    public void wifiOpenDoor(KeyInfo keyInfo, JalnelixAPICallBack<String> callback) {
        if (keyInfo == null) {
            callback.onFailure(new CustomerThrowable(1009, "钥匙信息为空"));
            return;
        }
        if (TextUtils.isEmpty(keyInfo.getDoor_guid())) {
            callback.onFailure(new CustomerThrowable(1009, "无效GUID"));
            return;
        }
        WifiManager wifi = (WifiManager) JalnelixSDKManager.getContext()
                .getApplicationContext().getSystemService("wifi");
        WifiInfo wifiCon = wifi.getConnectionInfo();

        if (wifiCon == null) return;

        // WifiInfo.getSSID reports UTF-8 SSIDs wrapped in double quotes, so the key's SSID is
        // quoted before this case-sensitive comparison.
        if (!Utils.convertToQuotedString(keyInfo.getSsid()).equals(wifiCon.getSSID())) {  //is not connected
            callback.onFailure(new CustomerThrowable(1015, "未连接门禁机WiFi"));
            return;
        }

        String ssid = keyInfo.getSsid();
        String ssidSecretKey = keyInfo.getSsid_secretkey();
        String rooId = keyInfo.getRoomId();

        //开启ap开门
        Logger2.debug("Jalnelix",
                "~~~is connect wifi~  " + NetWorkUtils.isWifiConnected(JalnelixSDKManager.getContext()));
        Logger2.debug("Jalnelix", "~~~is self wifi~~  " + NetWorkUtils.isConnectionOwerWifi(JalnelixSDKManager.getContext(), ssid));

        // Under the instance lock, any pending retry of the previous request is removed and the
        // shared task is reconfigured with this call's data and a new budget of three retries. The
        // previous request's callback is replaced and is not notified.
        synchronized (this) {
            JalnelixAPICallBack<String> lastCallback = wifiOpenTask.callback;
            mainHandler.removeCallbacks(wifiOpenTask);
            wifiOpenTask.configure(ssid, ssidSecretKey, rooId, callback, keyInfo, 3, mainHandler);
        }
        // Posted to the main looper. The task checks the Wi-Fi connection again when it runs.
        mainHandler.post(wifiOpenTask);
    }

    /**
     * Connects the phone to the door controller's Wi-Fi with the SSID and password from keyInfo,
     * and reports the outcome synchronously. The SSID must be visible in a scan. Any saved
     * configuration for it is removed and a new one is added, and a different current network is
     * disabled and disconnected first. Every failure uses code 1015.
     */
    @Override
    public void connectDoorWiFi(KeyInfo keyInfo, JalnelixAPICallBack<String> callback) {
        final String ssid = keyInfo.getSsid();
        final String ssid_pwd = keyInfo.getSsid_pwd();

        WifiManager wifiManager = (WifiManager) JalnelixSDKManager.getContext()
                .getApplicationContext().getSystemService("wifi");

        if (wifiManager == null) {
            callback.onFailure(new CustomerThrowable(1015, "WifiManager对象为空"));
            return;
        }
        //wifi是否打开
        if (!wifiManager.isWifiEnabled()) {
            // setWifiEnabled only starts switching Wi-Fi on, so this call still reports failure
            // and the caller has to try again once Wi-Fi is up.
            wifiManager.setWifiEnabled(true);
            callback.onFailure(new CustomerThrowable(1015, "未打开WiFi"));
            return;
        }

        //可否搜索到指定的WIFI
        if (NetWorkUtils.checkWifiExist(ssid) == null) {
            callback.onFailure(new CustomerThrowable(1015, "未找到WiFi：" + keyInfo.getSsid()));
            return;
        }

        //判断之前是否连接过，如果有则删除
        WifiConfiguration wifiConfiguration = NetWorkUtils.isExsits(ssid);
        // Removing the saved configuration means the addNetwork below starts from a new
        // configuration with keyInfo's password.
        if (wifiConfiguration != null) {  // 已经存在
            Logger2.error("~~remove wifi ~~~ID=" + wifiConfiguration.networkId);
            wifiManager.removeNetwork(wifiConfiguration.networkId);
        }
        //是否需要断开其他WIFi
        WifiInfo wifiCon = wifiManager.getConnectionInfo();
        if (wifiCon != null && !TextUtils.isEmpty(wifiCon.getSSID())) {
            // Compared case-insensitively with the quoted SSID, because getSSID returns the name
            // in double quotes.
            if (!wifiCon.getSSID().toLowerCase().equals("\"" + ssid.toLowerCase() + "\"")) { //是不是同一个wifi
                Logger2.error("~~disconnect~~~`");
                wifiManager.disableNetwork(wifiCon.getNetworkId());
                wifiManager.disconnect();
            }
        }
        //连接 WIFi
        int ID = wifiManager.addNetwork(NetWorkUtils.createWifiInfo(ssid, ssid_pwd));
        Logger2.error("~~~addNetwork ID:~~~" + ID);
        if (ID != -1) {
            boolean enableNetwork = wifiManager.enableNetwork(ID, true);
            Logger2.error("~~addNetwork enableNetwork~~" + enableNetwork);

            if (!enableNetwork) {
                callback.onFailure(new CustomerThrowable(1015, "WiFi连接失败"));
            } else {
                callback.onResponse("success");
            }
        } else {
            Logger2.error("~~addNetwork error~~");
            callback.onFailure(new CustomerThrowable(1015, "WiFi连接失败"));
        }
    }


    /**
     * Forwards to downloadImage.
     */
    @Override
    public void dowloadImage(String imageUrl, final JalnelixAPICallBack<Bitmap> callback) {
        downloadImage(imageUrl, callback);
    }

    /**
     * Fetches an OSS object as a Bitmap once an OSS token is available. The ImageInfoRegistry
     * serves as a result hook: addObserver carries the loaded image, and removeObserver carries a
     * failure whose name is parsed as the error code and whose url becomes the message. Both
     * outcomes, and a token failure, reach callback on the main thread.
     */
    @Override
    public void downloadImage(final String objectKey, final JalnelixAPICallBack<Bitmap> callback) {

        getOssToken(new JalnelixAPICallBack<OssTokenData>() {
            @Override
            public void onResponse(OssTokenData obj) {

                OssServiceManager.getInstance().getImage(objectKey, new ImageInfoRegistry() {
                    @Override
                    public void addObserver(ImageInfo imageInfo) {
                        final Bitmap result = imageInfo.getBitmap();
                        deliverBitmap(callback, result);
                    }

                    @Override
                    public void removeObserver(ImageInfo imageInfo) {

                        // Integer.valueOf requires the failure's name to be a numeric string.
                        deliverBitmapError(callback,
                                new CustomerThrowable(Integer.valueOf(imageInfo.getName()),
                                        imageInfo.getUrl()));
                    }
                });
            }

            @Override
            public void onFailure(CustomerThrowable e) {
                deliverBitmapError(callback, e);
            }
        }, false);
    }

    /**
     * Same flow as downloadImage, but asks OssServiceManager for an image resized to width by
     * height.
     */
    @Override
    public void downloadImage(final String objectKey, final int width, final int height,
                              final JalnelixAPICallBack<Bitmap> callback) {
        getOssToken(new JalnelixAPICallBack<OssTokenData>() {
            @Override
            public void onResponse(OssTokenData obj) {

                OssServiceManager.getInstance().getResizedImage(objectKey, width, height, new ImageInfoRegistry() {
                    @Override
                    public void addObserver(ImageInfo imageInfo) {
                        Bitmap bitmap = imageInfo.getBitmap();
                        deliverBitmap(callback, bitmap);
                    }

                    @Override
                    public void removeObserver(ImageInfo imageInfo) {
                        CustomerThrowable throwable = new CustomerThrowable(Integer.valueOf(imageInfo.getName()),
                                imageInfo.getUrl());
                        deliverBitmapError(callback, throwable);
                    }
                });
            }

            @Override
            public void onFailure(CustomerThrowable e) {
                deliverBitmapError(callback, e);
            }
        }, false);
    }

    /**
     * Posts the result to the Android main thread, so the callback runs there whichever thread the
     * OSS result arrived on.
     */
    private void deliverBitmap(final JalnelixAPICallBack<Bitmap> callback, final Bitmap bitmap) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(bitmap);
            }
        });
    }

    private void deliverBitmapError(final JalnelixAPICallBack<Bitmap> callback, final CustomerThrowable throwable) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(throwable);
            }
        });
    }


    /**
     * 开启蓝牙开门
     *
     * @param depId
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void startSendBluetoothOpenDoor(int depId) { //使用者确保设备 API>=21
        // Forwards with shouldStopService set to true. The annotation requires API 21, and the
        // overload also checks this at run time.
        startSendBluetoothOpenDoor(depId, true);
    }

    /**
     * Starts OpenDoorBluetoothService with action value 1, the stored phone, the nation code and
     * the department id. It returns after only logging when the API level is below 21, there is no
     * adapter, Bluetooth is off, or the adapter cannot run multiple advertisements.
     */
    @Override
    public void startSendBluetoothOpenDoor(int depId, boolean shouldStopService) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { //lower API
            android.util.Log.e("Jalnelix", "~~~手机版本不支持~~~");
            return;
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            android.util.Log.e("Jalnelix", "~~~BluetoothAdapter 对象为空~~~");
            return;
        }
        if (!adapter.isEnabled()) {
            android.util.Log.e("Jalnelix", "~~~未开启蓝牙~~~");
            return;
        }
        // isMultipleAdvertisementSupported needs API 21, which the version check above ensures.
        if (!adapter.isMultipleAdvertisementSupported()) {  //蓝牙不支持广播
            android.util.Log.e("Jalnelix", "~~~不支持BLE~~~");
            return;
        }

        Intent intent = new Intent(JalnelixSDKManager.getContext().getApplicationContext(),
                OpenDoorBluetoothService.class);
        intent.putExtra("intent_key_phone",
                UserInfoStore.getInstance().getPhone());
        intent.putExtra("intent_key_nationcode",
                UserInfoStore.getInstance().getNationCode());
        intent.putExtra("intent_key_depid",
                depId);
        intent.putExtra("intent_key_action",
                1);

        // startService can throw, for example when the app may not start services from the
        // background. The error is only printed.
        try {
            JalnelixSDKManager.getContext().startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the service is running: it sends the service an intent with action value 0.
     * If that startService call throws, the service is stopped directly instead.
     */
    @Override
    public void stopSendBluetoothOpenDoor() {
        if (ServiceUtils.isServiceRunning(JalnelixSDKManager.getContext(),
                OpenDoorBluetoothService.class)) {

            Intent intent = new Intent(JalnelixSDKManager.getContext().getApplicationContext(),
                    OpenDoorBluetoothService.class);
            intent.putExtra("intent_key_action",
                    0);
            try {
                JalnelixSDKManager.getContext().startService(intent);
            } catch (Throwable e) {
                e.printStackTrace();

                JalnelixSDKManager.getContext().stopService(intent);
            }
        }
    }

    /**
     * History and detail of door passwords; both pass the ids through unchanged.
     */
    @Override
    public void getPasswordOpenHistory(String roomId, JalnelixAPICallBack<List<PasswordOpenInfo>> callback) {
        CallbackSubscriber<List<PasswordOpenInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getPasswordList(roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getPasswordOpenDetail(String roomId, String passwordId,
                                      JalnelixAPICallBack<PasswordOpenDetailData> callback) {
        CallbackSubscriber<PasswordOpenDetailData> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getPasswordDetail(roomId, passwordId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * This search and the address lookups below pass their arguments through unchanged and deliver
     * the parsed list through CallbackSubscriber. None is tagged, so parallel searches do not
     * cancel each other.
     */
    @Override
    public void searchDepartment(String nationCode, String phone, String address,
                                 JalnelixAPICallBack<List<SearchDepartment>> callback) {
        CallbackSubscriber<List<SearchDepartment>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().searchDepartments(nationCode, phone, address)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void searchDepartmentByGPS(String nationCode, String phone, String latitude, String longitude,
                                      JalnelixAPICallBack<List<SearchDepartmentNew>> callback) {
        CallbackSubscriber<List<SearchDepartmentNew>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().searchDepartmentsByGps(nationCode, phone, latitude, longitude)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void searchDepartmentWithExcluded(String nationCode, String phone, String name, String page,
                                             JalnelixAPICallBack<List<SearchDepartmentNew>> callback) {
        CallbackSubscriber<List<SearchDepartmentNew>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().searchDepartmentsByKeyword(nationCode, phone, name, page)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void searchUserAuthorizationRoom(String nationCode, String phone, String name,
                                            JalnelixAPICallBack<List<SearchRoom>> callback) {
        CallbackSubscriber<List<SearchRoom>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().searchUserRooms(nationCode, phone, name)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getCityList(String nationCode, String phone, String cityId,
                            JalnelixAPICallBack<List<CityInfo>> callback) {
        CallbackSubscriber<List<CityInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getCities(nationCode, phone, cityId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getDepartmentListByCityId(String nationCode, String phone, String cityId, String name,
                                          JalnelixAPICallBack<List<DepartmentInfo>> callback) {
        CallbackSubscriber<List<DepartmentInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getDepartmentList(nationCode, phone, cityId, name)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getBuildingUnitList(String nationCode, String phone, String departmentId, String unitId,
                                    JalnelixAPICallBack<List<BuildingInfo>> callback) {
        CallbackSubscriber<List<BuildingInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getBuildingUnits(nationCode, phone, departmentId, unitId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getRoomListByUnitId(String nationCode, String phone, String unitId, String floorId,
                                    JalnelixAPICallBack<List<RoomInfo>> callback) {
        CallbackSubscriber<List<RoomInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().searchRoomNumbers(nationCode, phone, unitId, floorId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * The result goes to CallTransferNumbersSubscriber, which also receives this manager.
     */
    @Override
    public void getContactNumber(JalnelixAPICallBack<String> callback) {
        CallTransferNumbersSubscriber subscriber = new CallTransferNumbersSubscriber(this, callback);
        apiService.getService().getCallTransferNumberList()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Recognizes one side of an ID card and uploads its image. type, filePath and callback must be
     * non-null, or requireNonNull throws at once. For front and back, the image is sent to the OCR
     * service on an io thread, parsed and checked against type, then uploaded to OSS. For group,
     * recognition is skipped and only the upload runs. Each successful upload is cached for
     * authApply, and the result is delivered on the main thread.
     */
    @Override
    public void idCardOCR(final String filePath, final CardType type, JalnelixAPICallBack<IDCardData> callback) {
        ObjectHelper.requireNonNull(type, "type is null");
        ObjectHelper.requireNonNull(filePath, "card file path is null");
        ObjectHelper.requireNonNull(callback, "callBack is null");

        // One tag per card side, such as idCardOcrfront, so a new call for the same side replaces
        // the older one while different sides can run in parallel.
        final String tag = "idCardOcr" + type.name();
        Logger2.info("Jalnelix", String.format("idCardOCR: tag[%s] ",  tag));

        final IdCardOcrSubscriber subscriber = new IdCardOcrSubscriber(callback, this, tag);
        if (type == CardType.group) {  // 群聚不识别
            IDCardData data = new IDCardData();
            data.setSide(type.name());
            // The group side gets an IDCardData holding only its side, so cacheIdCardField stores
            // just its image URL.
            uploadIdCardImage(filePath, data).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } else {
            Flowable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return recognizeIdCardImage(filePath);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<String, Publisher<IDCardData>>() {
                        @Override
                        public Publisher<IDCardData> apply(String s) throws Exception {
                            //  handle response
                            if (!TextUtils.isEmpty(s)) {
                                // A mismatched or incomplete card yields null, which becomes code
                                // 1017 below. A malformed JSON body throws from parseIdCard
                                // instead.
                                IDCardData data = parseIdCard(s, type);
                                if (data != null) {
                                    return Flowable.just(data);
                                }
                            }
                            return Flowable.error(new CustomerThrowable(1017, "身份证照片识别失败"));
                        }
                    })
                    .flatMap(new Function<IDCardData, Publisher<IDCardData>>() {
                        @Override
                        public Publisher<IDCardData> apply(IDCardData idCardData) throws Exception {
                            // The upload runs only after recognition succeeds, so a rejected photo
                            // is never uploaded.
                            return uploadIdCardImage(filePath, idCardData);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }

        // The previous subscriber for this side has its callback removed before trackRequest
        // cancels it, so a result it is already delivering reaches nobody and only the newest call
        // is answered. This runs after subscribing, so the new subscriber is already active when
        // it is registered.
        if (pendingRequests != null && pendingRequests.containsKey(tag)) {
            DefaultSubscriber prev = pendingRequests.get(tag);
            if (prev != null && prev instanceof IdCardOcrSubscriber) {
                ((IdCardOcrSubscriber) prev).setCallback((JalnelixAPICallBack) null);
            }
        }
        trackRequest(subscriber, tag);
    }

    /**
     * Takes the first entry of the OCR JSON's cards array and accepts it only when its side
     * matches cardType, ignoring case, and the required fields are present. For back these are the
     * issuing authority and validity. For other sides they are name, number, gender, birthday,
     * race and address, plus an 18-character number and a name of at least two characters. Returns
     * null on any mismatch; a missing cards key makes getJSONArray throw.
     */
    IDCardData parseIdCard(String s, CardType cardType) throws Exception {
        JSONObject json = new JSONObject(s);
        JSONArray cards = json.getJSONArray("cards");
        if (cards != null && cards.length() > 0) {
            JSONObject card = cards.getJSONObject(0);
            IDCardData data = new Gson().fromJson(card.toString(), IDCardData.class);
            if (data != null && !TextUtils.isEmpty(data.getSide())  //身证证类型与当前识别类型要一致
                    && data.getSide().equalsIgnoreCase(cardType.name())) {
                boolean ok = cardType == CardType.back ? (!TextUtils.isEmpty(data.getIssued_by())
                        && !TextUtils.isEmpty(data.getValid_date())) :
                        (!TextUtils.isEmpty(data.getName())
                                && !TextUtils.isEmpty(data.getId_card_number())
                                && !TextUtils.isEmpty(data.getGender())
                                && !TextUtils.isEmpty(data.getBirthday())
                                && !TextUtils.isEmpty(data.getRace())
                                && !TextUtils.isEmpty(data.getAddress())
                                && data.getId_card_number().length() == 18
                                && data.getName().length() >= 2);

                if (ok) return data;
            }
        }

        return null;
    }

    /**
     * Wraps the OSS upload in a Flowable. It waits for an OSS token, uploads the file to the
     * id-card directory under a generated key, sets the public URL on data, caches its fields and
     * emits it. A failed token fetch or upload becomes the Flowable's error.
     */
    public Flowable<IDCardData> uploadIdCardImage(final String filePath, final IDCardData data) {
        Logger2.debug("Jalnelix", "uploadFile: filepath = " + filePath);

        return Flowable.create(new FlowableOnSubscribe<IDCardData>() {
            @Override
            public void subscribe(final FlowableEmitter<IDCardData> emitter) throws Exception {
                getOssToken(new JalnelixAPICallBack<OssTokenData>() {
                    @Override
                    public void onResponse(OssTokenData obj) {
                        // The key is the token's id-card directory followed by the dated random
                        // name from buildImageKey.
                        final String objectKey = OssTokenHolder.getInstance().getTokenData().getRemote_directory().
                                getId_cards() + buildImageKey();
                        OssServiceManager.getInstance().uploadImage(objectKey, filePath, new ResultCallback() {
                            @Override
                            public void onSuccess(ResultInfo resultInfo) {
                                Logger2.debug("Jalnelix", "upIDCardImage:onSucc");

                                // Nothing is emitted once downstream has cancelled, for example
                                // after a newer OCR call for the same side replaced this one.
                                if (!emitter.isCancelled()) {
                                    // data is updated in place before it is emitted, so the
                                    // emitted object carries the public URL.
                                    data.setImageObjectKey(buildOssUrl(objectKey));
                                    cacheIdCardField(data);
                                    emitter.onNext(data);
                                }
                            }

                            @Override
                            public void onFailure(ResultInfo resultInfo) {
                                Logger2.debug("Jalnelix", "uploadFile:onFailure");

                                if (!emitter.isCancelled()) {
                                    emitter.onError(new CustomerThrowable(1011, "图片上传失败"));
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(CustomerThrowable e) {
                        if (!emitter.isCancelled()) {
                            Logger2.warn("Jalnelix", "OssToken 失败 : " + e.getMessage());

                            emitter.onError(e);
                        }
                    }
                }, false);
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Stores what authApply later checks: the front stores the number, name and image URL, while
     * back and group store only their image URL. data.getSide() must exactly equal a CardType
     * constant name, since valueOf is case-sensitive. Synchronized so results for different sides
     * do not update the map at the same time.
     */
    synchronized void cacheIdCardField(IDCardData data) {
        CardType type = CardType.valueOf(data.getSide());
        if (idCardFields == null) {
            idCardFields = new HashMap<>(5);
        }

        switch (type) {
            case front:
                idCardFields.put("id_card_no", data.getId_card_number());
                idCardFields.put("name", data.getName());
                idCardFields.put("front_img_obj_key", data.getImageObjectKey());
                break;
            case back:
                idCardFields.put("back_img_obj_key", data.getImageObjectKey());
                break;
            case group:
                idCardFields.put("group_img_obj_key", data.getImageObjectKey());
                break;
        }
    }

    /**
     * Posts the image synchronously to the OCR service and returns the raw JSON body; it blocks,
     * which is why callers run it on an io thread. The API key and secret come from the stored SIP
     * info, so user info must be loaded first (code 1012 otherwise), and the file must exist and
     * not be a directory (code 1012). A response starting with AUTHORIZATION_ERROR becomes code
     * 1018. Any other failed response carries the HTTP status and the service's message, or a
     * fixed text plus the status when no message was given.
     */
    private String recognizeIdCardImage(String filePath) throws Exception {
        String response = "";

        File imageFile = new File(filePath);
        SipInfoData sipInfoData = SipInfoStore.getInstance().getSipInfo();
        if (sipInfoData == null) {
            throw new CustomerThrowable(1012, "SDK未初始化");
        }

        if (imageFile.exists() && !imageFile.isDirectory()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("api_key", sipInfoData.getId_card_api_key())
                    .addFormDataPart("api_secret", sipInfoData.getId_card_api_secret())
                    .addFormDataPart("legality", String.valueOf(1))
                    .addFormDataPart("image_file", imageFile.getName(), fileBody)
                    .build();

            Request request = new Request.Builder().url("https://api-cn.faceplusplus.com/cardpp/v1/ocridcard")
                    .post(requestBody).build();

            // Exceptions are rethrown unchanged, so fromCallable reports them as the Flowable's
            // error.
            try {
                Response resp = apiService.getClient().newCall(request).execute();
                if (resp != null && resp.isSuccessful()) {
                    // The body is the raw JSON that parseIdCard expects.
                    response = resp.body().string();
                } else if (resp != null) {
                    ResponseBody body = resp.body();
                    String error = Utils.getString(Utils.toJSON(body != null ? body.string() : null),
                            "error_message");

                    android.util.Log.e("Jalnelix", "handleFaceResponse error : " + error);
                    if (error != null && error.startsWith("AUTHORIZATION_ERROR")) {
                        throw new CustomerThrowable(1018, "证件识别失败，请联系客服");
                    } else {
                        throw new CustomerThrowable(resp.code(), TextUtils.isEmpty(error) ? "无效的图片 " + resp.code() : error);
                    }
                }
            } catch (Throwable e) {
                throw e;
            }
        } else {
            throw new CustomerThrowable(1012, "图片文件未找到");
        }

        // Stays empty only when no response object came back, and the caller then reports
        // recognition failure 1017.
        return response;
    }


    /**
     * Submits a self-service authorization application. It needs a complete OCR set cached by
     * cacheIdCardField (front, back and group uploads), and the passed number, name and three
     * image keys must exactly equal the cached ones; otherwise it fails with code 1014 before any
     * request. The other fields are sent unchecked in a plain map, and IdCardClearSubscriber,
     * which also gets this manager, handles the result.
     */
    @Override
    public void authApply(String roomId, String cityId, String deptId,
                          String phone, String selfHelpStatus, String authType,
                          String front_img_obj_key, String back_img_obj_key, String group_img_obj_key,
                          String id_card_no, String name,
                          String race_code, String address, String issued_by,
                          String valid_dates, String nation_code,
                          JalnelixAPICallBack<String> callback) {

        final HashMap<String, String> idCardFields = this.idCardFields;
        if (idCardFields == null) {
            callback.onFailure(new CustomerThrowable(1014, "请进行身份证OCR识别"));
            return;
        }

        String cache_id_card_no = idCardFields.get("id_card_no");
        String cache_name = idCardFields.get("name");
        String frontImgKey = idCardFields.get("front_img_obj_key");
        String backImgKey = idCardFields.get("back_img_obj_key");
        String groupImgKey = idCardFields.get("group_img_obj_key");

        if (TextUtils.isEmpty(cache_id_card_no) || TextUtils.isEmpty(cache_name)
                || TextUtils.isEmpty(frontImgKey)
                || TextUtils.isEmpty(backImgKey)
                || TextUtils.isEmpty(groupImgKey)) {

            callback.onFailure(new CustomerThrowable(1014, "请进行身份证OCR识别"));
            return;
        }

        // A number that differs from the cached one by a single digit, or an image key from an
        // older upload, fails this check.
        if (!(cache_id_card_no.equals(id_card_no)
                && cache_name.equals(name)
                && frontImgKey.equals(front_img_obj_key)
                && backImgKey.equals(back_img_obj_key)
                && groupImgKey.equals(group_img_obj_key))) {

            callback.onFailure(new CustomerThrowable(1014, "身份证信息与图片不匹配"));
            return;
        }

        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("room_number_id", roomId);
        bodyParams.put("city_id", cityId);
        bodyParams.put("dep_id", deptId);
        bodyParams.put("real_name", name);
        bodyParams.put("mobile_no", phone);
        bodyParams.put("self_help_status", selfHelpStatus);
        bodyParams.put("auth_type", authType);
        bodyParams.put("card_img1", front_img_obj_key);
        bodyParams.put("card_img2", back_img_obj_key);
        bodyParams.put("card_img3", group_img_obj_key);
        bodyParams.put("card_no", id_card_no);
        bodyParams.put("card_name", name);
        bodyParams.put("nation", race_code);
        bodyParams.put("address", address);
        bodyParams.put("government", issued_by);
        bodyParams.put("validity", valid_dates);
        bodyParams.put("nation_code", nation_code);

        final IdCardClearSubscriber subscriber = new IdCardClearSubscriber(this, callback);
        apiService.getService().submitSelfAuthApplication((Map) bodyParams)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Owner mobile numbers and application records for a room are returned as lists and are not
     * tagged.
     */
    @Override
    public void getOwnerPhone(String roomId, JalnelixAPICallBack<List<MobilePhoneInfo>> callback) {

        final DefaultSubscriber<List<MobilePhoneInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getOwnerMobiles(roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getAuthApplyRecordList(String authType, String roomId,
                                       JalnelixAPICallBack<List<AuthApplyRecordInfo>> callback) {
        final DefaultSubscriber<List<AuthApplyRecordInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getSelfAuthRecords(authType, roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * All four Bluetooth card calls send the fixed string "24" as an extra argument. Each is
     * untagged, and the bind and unbind results are reduced to "success".
     */
    @Override
    public void activateAndBindBluetoothCard(String roomId, String mac, String bindKey, String randomNum, JalnelixAPICallBack<String> callback) {

        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().bindBluetoothCard(roomId, mac, "24", bindKey, randomNum)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);

    }

    @Override
    public void queryBluetoothCardActive(String roomId, String mac, JalnelixAPICallBack<BleCardBindingData> callback) {
        final DefaultSubscriber<BleCardBindingData> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().queryBluetoothBinding(roomId, mac, "24")
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);

    }

    @Override
    public void destroyBluetoothCard(String roomId, String mac, JalnelixAPICallBack<String> callback) {
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().unbindBluetoothCard(roomId, mac, "24")
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void bindBluetoothToMoreRoom(String mac, String bindKey, String randomNum, JalnelixAPICallBack<String> callback) {
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().bindMoreRooms(mac, bindKey, randomNum, "24")
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * isOpen and roomId are passed as given. The result is reduced to "success".
     */
    @Override
    public void setAnswer(String isOpen, String roomId, JalnelixAPICallBack<String> callback) {
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().setAnswerType(isOpen, roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Paging uses both lastTimes and lastId as given by the caller.
     */
    @Override
    public void getAnswerRecordList(String openId, String lastTimes, String lastId, String roomId,
                                    JalnelixAPICallBack<List<AnswerRecordInfo>> callback) {
        final DefaultSubscriber<List<AnswerRecordInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getAnswerRecords(openId, lastTimes, lastId, roomId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * The face info and face-capable room list requests are untagged reads.
     */
    @Override
    public void getUserFaceInfo(JalnelixAPICallBack<UserFaceInfo> callback) {
        final DefaultSubscriber<UserFaceInfo> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getFaceUserInfo()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getUserFaceRoomList(JalnelixAPICallBack<List<FaceSupportRoomInfo>> callback) {
        final DefaultSubscriber<List<FaceSupportRoomInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getFaceSupportRooms()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Runs three steps in sequence. First, face detection on an io thread with the given
     * thresholds and scale yields a cloud info string. Second, the same file is uploaded to the
     * OSS face-image directory. Third, saveFace is called with the image URL, userId and that info
     * string. A failure at any step ends the chain with its error, and the final result is
     * delivered on the main thread.
     */
    @Override
    public void uploadUserFaceImage(final String filePath, final String blurThreshold,
                                    final String qualityThreshold, final String poseThreshold,
                                    final String scale,
                                    final String userId, JalnelixAPICallBack<FaceUploadResult> callback) {
        final DefaultSubscriber<FaceUploadResult> subscriber = new CallbackSubscriber<>(callback);
        // Flowable.just does no work itself. subscribeOn(Schedulers.io()) makes the blocking
        // detection request inside map run off the caller's thread.
        Flowable.just(filePath).map(new Function<String, String>() { //瞬时任务
            @Override
            public String apply(String s) throws Exception {
                FaceDetector detector =
                        new FaceDetector(apiService.getClient(), qualityThreshold,
                                blurThreshold, poseThreshold, scale);
                Response responseJson = detector.postDetect(s);
                return detector.parseResponse(responseJson);
            }
        }).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<Pair<String, String>>>() {
                    @Override
                    public Publisher<Pair<String, String>> apply(final String cloudInfo) throws Exception {
                        // Turns the callback-based token fetch and upload into a Flowable.
                        // uploadImageToOss emits the object key and completes, and the map below
                        // turns it into the pair of public URL and cloud info.
                        return Flowable.create(new FlowableOnSubscribe<String>() {   //上传任务
                            @Override
                            public void subscribe(final FlowableEmitter<String> emitter) throws Exception {
                                getOssToken(new JalnelixAPICallBack<OssTokenData>() {
                                    @Override
                                    public void onResponse(final OssTokenData obj) {
                                        final String objectKey = obj.getRemote_directory()
                                                .getFace_images() + buildImageKey();
                                        uploadImageToOss(objectKey, filePath, emitter);
                                    }

                                    @Override
                                    public void onFailure(CustomerThrowable e) {
                                        if (!emitter.isCancelled()) {
                                            Logger2.warn("Jalnelix", "OssToken 失败 : " + e.getMessage());
                                            emitter.onError(e);
                                        }
                                    }
                                }, false);
                            }
                        }, BackpressureStrategy.BUFFER).map(new Function<String, Pair<String, String>>() { //地址信息
                            @Override
                            public Pair<String, String> apply(String objectKey) throws Exception {
                                return new Pair<String, String>(buildOssUrl(objectKey), cloudInfo);
                            }
                        });
                    }
                })
                .flatMap(new Function<Pair<String, String>, Publisher<FaceUploadResult>>() {  //请示保存底图
                    @Override
                    public Publisher<FaceUploadResult> apply(final Pair<String, String> info) throws Exception {
                        // saveFace receives the public URL, userId and the detection info string,
                        // in that order.
                        return apiService.getService()
                                .saveFace(info.first, userId, info.second)
                                .compose(RxUtils.applySchedulers())
                                .compose(RxUtils.handleResult());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Emits objectKey and completes once the upload succeeds. It errors with code 1011 when the
     * path is empty, the file is missing, not a regular file or empty, or the upload fails.
     * Nothing is emitted after downstream has cancelled.
     */
    private void uploadImageToOss(String objectKey, String filePath, FlowableEmitter<String> emitter) {
        if (emitter.isCancelled()) return;

        if (TextUtils.isEmpty(filePath)) {
            emitter.onError(new CustomerThrowable(1011, "上传图片地址为空"));
            return;
        }

        File file = new File(filePath);
        if (file.exists() && file.isFile() && (file.length() != 0)) {
            OssServiceManager.getInstance().uploadImage(objectKey, filePath, new ResultCallback() {
                @Override
                public void onFailure(ResultInfo resultInfo) {
                    Logger2.debug("Jalnelix", "uploadFile:onFailure");

                    if (!emitter.isCancelled()) {
                        emitter.onError(new CustomerThrowable(1011, "图片上传失败"));
                    }
                }

                @Override
                public void onSuccess(ResultInfo resultInfo) {
                    Logger2.debug("Jalnelix", "upIDCardImage:onSucc");

                    if (!emitter.isCancelled()) {
                        // Completing right after the single key lets the enclosing flatMap finish
                        // this inner stream.
                        emitter.onNext(objectKey);
                        emitter.onComplete();
                    }
                }
            });
        } else {
            Log.e("Jalnelix", "uploadFile error " + filePath);
            emitter.onError(new CustomerThrowable(1011, "无效的图片地址"));
        }
    }

    /**
     * These three building, unit and room lookups pass their ids and time filters through
     * unchanged.
     */
    @Override
    public void getBuildingList(String user_id, String lasttime, String modify_time, JalnelixAPICallBack<List<BuildingInfo>> callback) {
        final DefaultSubscriber<List<BuildingInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getBuildings(user_id, lasttime, modify_time)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getUnitList(String building_id, String lasttime, String modify_time, JalnelixAPICallBack<List<UnitInfo>> callback) {
        final DefaultSubscriber<List<UnitInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getUnits(building_id, lasttime, modify_time)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getRoomList(String unit_id, String lasttime, String modify_time, JalnelixAPICallBack<List<RoomInfo>> callback) {
        final DefaultSubscriber<List<RoomInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getRooms(unit_id, lasttime, modify_time)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Rooms the user may self-authorize for, filtered by the two time arguments as given.
     */
    @Override
    public void getUserAuthRoomList(String lasttime, String modify_time, JalnelixAPICallBack<List<Room>> callback) {

        final DefaultSubscriber<List<Room>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getSelfAuthRooms(lasttime, modify_time)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);

    }

    /**
     * Same response handling as sendCodeWithTransfer: codes 40100 and 40101 deliver the
     * SmsCodeInfo with the server message attached, and other failures become errors.
     */
    @Override
    public void sendSMSCode(String nation_code, String mobile_no, String role_type, JalnelixAPICallBack<SmsCodeInfo> callback) {
        final DefaultSubscriber<SmsCodeInfo> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().sendSelfAuthSmsCode(nation_code, mobile_no, role_type)
                .compose(RxUtils.applySchedulers())
                .flatMap(new Function<DDHttpResponse<SmsCodeInfo>, Publisher<SmsCodeInfo>>() {

                    @Override
                    public Publisher<SmsCodeInfo> apply(DDHttpResponse<SmsCodeInfo> smsResponse) throws Exception {
                        if (smsResponse.isSuccess()) {
                            return Flowable.just(smsResponse.getData());
                        } else {
                            if ("40100".equals(smsResponse.getCode())
                                    || "40101".equals(smsResponse.getCode())) {
                                SmsCodeInfo smsCodeInfo = smsResponse.getData();
                                smsCodeInfo.setErrorMessage(smsResponse.getMessage());
                                return Flowable.just(smsCodeInfo);
                            } else {
                                return Flowable.error(new CustomerThrowable(Integer.parseInt(smsResponse.getCode()),
                                        smsResponse.getMessage()));
                            }
                        }
                    }
                }).subscribe(subscriber);
    }

    /**
     * Uses checkResult and reduces the result to "success".
     */
    @Override
    public void verifySMSCode(String nation_code, String mobile_no, String sms_vcode, JalnelixAPICallBack<String> callback) {
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().verifySelfAuthSmsCode(nation_code, mobile_no, sms_vcode)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.checkResult())
                .subscribe(subscriber);

    }

    /**
     * The id card number is passed on unchecked, and the verification result comes back as
     * IdCardVerifyInfo.
     */
    @Override
    public void verifyIDCardNo(String id_card_no, JalnelixAPICallBack<IdCardVerifyInfo> callback) {
        final DefaultSubscriber<IdCardVerifyInfo> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().verifyIdCard(id_card_no)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * Collects the application fields in a NonEmptyParamMap, so any null or empty argument is left
     * out of the request instead of being sent blank.
     */
    @Override
    public void submitSelfAuthSafeCommunity(String room_number_id, String auth_type, String name, String nation_code, String mobile_no,
                                            String sms_vcode, String id_card_front, String id_card_back, String id_card_with_person,
                                            String true_name, String id_card_no, String gender, String nation, String birthday,
                                            String address, String validity, String issued_by, JalnelixAPICallBack<String> callback) {
        HashMap<String, String> params = new NonEmptyParamMap();
        params.put("room_number_id", room_number_id);
        params.put("auth_type", auth_type);
        params.put("name", name);
        params.put("nation_code", nation_code);
        params.put("mobile_no", mobile_no);
        params.put("sms_vcode", sms_vcode);
        params.put("id_card_front", id_card_front);
        params.put("id_card_back", id_card_back);
        params.put("id_card_with_person", id_card_with_person);
        params.put("true_name", true_name);
        params.put("id_card_no", id_card_no);
        params.put("gender", gender);
        params.put("nation", nation);
        params.put("birthday", birthday);
        params.put("address", address);
        params.put("validity", validity);
        params.put("issued_by", issued_by);

        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().applySelfAuth((Map) params)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.checkResult())
                .subscribe(subscriber);
    }


    /**
     * Same submission as above, with the shorter field set and user_name added.
     */
    @Override
    public void submitSelfAuthIntelligentCommunity(String room_number_id, String auth_type, String user_name,
                                                   String name, String nation_code, String mobile_no, String sms_vcode,
                                                   JalnelixAPICallBack<String> callback) {
        HashMap<String, String> params = new NonEmptyParamMap();
        params.put("room_number_id", room_number_id);
        params.put("auth_type", auth_type);
        params.put("user_name", user_name);
        params.put("name", name);
        params.put("nation_code", nation_code);
        params.put("mobile_no", mobile_no);
        params.put("sms_vcode", sms_vcode);

        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().applySelfAuth((Map) params)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.checkResult())
                .subscribe(subscriber);
    }

    /**
     * Room check and identity lookup are untagged reads that go through handleResult.
     */
    @Override
    public void selfAuthCheckRoom(String room_number_id, JalnelixAPICallBack<SelfAuthRoomCheckInfo> callback) {
        final DefaultSubscriber<SelfAuthRoomCheckInfo> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().checkRoom(room_number_id)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    @Override
    public void getIdentifyInfoByPhone(String nation_code, String phone_no, JalnelixAPICallBack<UserIdentifyInfo> callback) {
        final DefaultSubscriber<UserIdentifyInfo> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getIdentifyInfo(nation_code, phone_no)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult())
                .subscribe(subscriber);

    }

    @Override
    public void getUserOwnerRoomList(String last_time, String modify_time, JalnelixAPICallBack<List<Room>> callback) {

        final DefaultSubscriber<List<Room>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getOwnerRooms( last_time, modify_time)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(subscriber);

    }

    @Override
    public void getOtherAuthList(String room_number_id, String last_time, String modify_time, JalnelixAPICallBack<List<OtherAuthInfo>> callback) {
        final DefaultSubscriber<List<OtherAuthInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getOtherAuthList(room_number_id, last_time, modify_time)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult()).subscribe(subscriber);
    }

    /**
     * Counts other applications for a room and auth type.
     */
    @Override
    public void getOtherSelfAuthCount(String auth_type, String room_number_id, JalnelixAPICallBack<OtherAuthCountInfo> callback) {
        final DefaultSubscriber<OtherAuthCountInfo> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().countOtherAuthApplications(auth_type,room_number_id)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult()).subscribe(subscriber);
    }

    @Override
    public void getSelfAuthRecordList(String room_number_id, String mobile_no, JalnelixAPICallBack<List<SelfAuthApplicationRecordInfo>> callback) {
        final DefaultSubscriber<List<SelfAuthApplicationRecordInfo>> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getSelfAuthApplications(room_number_id, mobile_no)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult()).subscribe(subscriber);
    }

    /**
     * The four other-auth actions (approve, update, reject, remove) use checkResult and reduce the
     * result to "success".
     */
    @Override
    public void otherAuthApprove(String application_id, String auth_user_hidden, String app_auth_date_from, String app_auth_date_to, JalnelixAPICallBack<String> callback) {
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().approveOtherAuth(application_id, auth_user_hidden, app_auth_date_from, app_auth_date_to)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.checkResult()).subscribe(subscriber);
    }

    @Override
    public void otherAuthUpdate(String application_id, String auth_user_hidden, String app_auth_date_from,  String app_auth_date_to, JalnelixAPICallBack<String> callback) {
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().updateOtherAuth(application_id, auth_user_hidden, app_auth_date_from,  app_auth_date_to)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.checkResult()).subscribe(subscriber);
    }

    @Override
    public void otherAuthReject( String application_id,  String reject_reason, JalnelixAPICallBack<String> callback) {
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().rejectOtherAuth(application_id, reject_reason)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.checkResult()).subscribe(subscriber);
    }

    @Override
    public void otherAuthRemove(String application_id, JalnelixAPICallBack<String> callback) {
        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().removeOtherAuth(application_id).compose(RxUtils.applySchedulers())
                .compose(RxUtils.checkResult()).subscribe(subscriber);
    }

    /**
     * Fifteen fields; NonEmptyParamMap drops any that are null or empty.
     */
    @Override
    public void submitOtherAuth(String room_number_id, String auth_type, String nation_code, String mobile_no,
                                String user_name, String true_name, String id_card_no, String gender, String nation,
                                String birthday, String address, String validity, String issued_by, String app_auth_date_from,
                                String app_auth_date_to, JalnelixAPICallBack<String> callback) {

        HashMap<String, String> params = new NonEmptyParamMap();
        params.put("room_number_id", room_number_id);
        params.put("auth_type", auth_type);
        params.put("nation_code", nation_code);
        params.put("mobile_no", mobile_no);
        params.put("user_name", user_name);
        params.put("true_name", true_name);
        params.put("id_card_no", id_card_no);
        params.put("gender", gender);
        params.put("nation", nation);
        params.put("birthday", birthday);
        params.put("address", address);
        params.put("validity", validity);
        params.put("issued_by", issued_by);
        params.put("app_auth_date_from", app_auth_date_from);
        params.put("app_auth_date_to", app_auth_date_to);

        final DefaultSubscriber subscriber = new StringResultSubscriber(callback);
        apiService.getService().addOtherAuth(params).compose(RxUtils.applySchedulers())
                .compose(RxUtils.checkResult())
                .subscribe(subscriber);

    }

    /**
     * Recognition without upload: the same OCR and checks as idCardOCR, but nothing is uploaded,
     * cached for authApply or tagged, so repeated calls run independently. The group side fails
     * with code 1000, since idCardOCR has no recognition step for it.
     */
    @Override
    public void idCardOCROnly(final String filePath, final CardType type, JalnelixAPICallBack<IDCardData> callback) {
        ObjectHelper.requireNonNull(type, "type is null");
        ObjectHelper.requireNonNull(filePath, "card file path is null");
        ObjectHelper.requireNonNull(callback, "callBack is null");

        if (type == CardType.group) {  // 群聚不识别
            callback.onFailure(new CustomerThrowable(1000, "该照片无法识别"));
            return;
        }

        final DefaultSubscriber<IDCardData> subscriber = new CallbackSubscriber<>(callback);
        Flowable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return recognizeIdCardImage(filePath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<IDCardData>>() {
                    @Override
                    public Publisher<IDCardData> apply(String s) throws Exception {
                        //  handle response
                        if (!TextUtils.isEmpty(s)) {
                            IDCardData data = parseIdCard(s, type);
                            if (data != null) {
                                return Flowable.just(data);
                            }
                        }
                        return Flowable.error(new CustomerThrowable(1017, "身份证照片识别失败"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public void getOtherAuthDetail(String application_id, String room_number_id, JalnelixAPICallBack<OtherAuthDetail> callback) {
        final DefaultSubscriber<OtherAuthDetail> subscriber = new CallbackSubscriber<>(callback);
        apiService.getService().getOtherAuthDetail(application_id, room_number_id)
                .compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult())
                .subscribe(subscriber);
    }

    /**
     * There is no handleResult here: ResponseStringSubscriber receives the raw response and
     * converts the data into a JSON string itself.
     */
    @Override
    public void getFacePromotionData(String operator_id, String room_number_id, String user_id, JalnelixAPICallBack<String> callback) {
        final ResponseStringSubscriber subscriber = new ResponseStringSubscriber(callback);
        apiService.getService().getFacePromotion(operator_id, room_number_id, user_id)
                .compose(RxUtils.applySchedulers()).subscribe(subscriber);
    }

    /**
     * Like checkNotEmpty but static and without the throwing fallback, so callback must not be
     * null. Returns true after reporting code 1009.
     */
    private static boolean validateNotEmpty(String value, String message, JalnelixAPICallBack callback) {
        if (TextUtils.isEmpty(value)) {
            callback.onFailure(new CustomerThrowable(1009, message));
            return true;
        }
        return false;
    }


    /**
     * Forwards the first result or error to callback and then drops the callback, so it is invoked
     * at most once. When a tag is set, it also removes its entry from pendingRequests.
     */
    class CallbackSubscriber<T> extends BaseSubscriber<T> {
        JalnelixAPICallBack<T> callback;
        String tag;

        public CallbackSubscriber(JalnelixAPICallBack<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onCustomerError(CustomerThrowable e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            callback = null;
            if (tag != null) {
                pendingRequests.remove(tag);
            }
        }

        @Override
        public void onNext(T t) {
            if (callback != null) {
                callback.onResponse(t);
            }
            callback = null;
            if (tag != null) {
                pendingRequests.remove(tag);
            }
        }


    }

    /**
     * Like CallbackSubscriber, but any successful item is reported as the fixed string "success".
     * The two-argument constructor sets the tag for tracked requests such as bindPush.
     */
    class StringResultSubscriber<T> extends BaseSubscriber<T> {
        JalnelixAPICallBack<String> callback;
        String tag;

        public StringResultSubscriber(JalnelixAPICallBack<String> callback) {
            this.callback = callback;
        }

        public StringResultSubscriber(JalnelixAPICallBack<String> callback, String tag) {
            this.callback = callback;
            this.tag = tag;
        }

        @Override
        public void onCustomerError(CustomerThrowable e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            callback = null;
            if (tag != null) {
                pendingRequests.remove(tag);
            }
        }

        @Override
        public void onNext(T t) {
            if (callback != null) {
                callback.onResponse("success");
            }
            callback = null;
            if (tag != null) {
                pendingRequests.remove(tag);
            }
        }


    }

    /**
     * Handles responses that skipped handleResult. A success serializes the data to JSON with the
     * outer gson; a failure turns the response code into the error code.
     */
    class ResponseStringSubscriber extends BaseSubscriber {
        JalnelixAPICallBack<String> callback;
        String tag;

        public ResponseStringSubscriber(JalnelixAPICallBack<String> callback) {
            this.callback = callback;
        }

        @Override
        public void onCustomerError(CustomerThrowable e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            callback = null;
            if (tag != null) {
                pendingRequests.remove(tag);
            }
        }

        @Override
        public void onNext(Object t) {
            // Casts the raw item, so this subscriber works only with streams of DDHttpResponse.
            handleResponse((DDHttpResponse) t);
        }

        public void handleResponse(DDHttpResponse response) {
            if (callback != null) {
                if (response.isSuccess()) {
                    callback.onResponse(gson.toJson(response.getData()));
                } else {
                    // The code string must be numeric, or parseInt throws.
                    callback.onFailure(new CustomerThrowable(Integer.parseInt(response.getCode()),
                            response.getMessage()));
                }
            }

            callback = null;
            if (tag != null) {
                pendingRequests.remove(tag);
            }
        }


    }

    /**
     * Registers its subscription so clearRequest can cancel it. The entry is removed on
     * completion, which RequestSubscriber.onError also ends in.
     */
    class BaseSubscriber<T> extends DefaultSubscriber<T> {
        /**
         * Kept so onComplete removes exactly this subscription from the shared list.
         */
        Subscription subscription2;

        @Override
        public void onSubscribe(Subscription s) {
            subscription2 = s;
            subscriptions.add(subscription2);
            // Added before delegating to super.onSubscribe, so clearRequest can already see it
            // while the parent runs.
            super.onSubscribe(s);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            subscriptions.remove(subscription2);
        }

    }

    /**
     * Raw HashMap that drops any entry whose key or value is null or empty: put("gender", "")
     * stores nothing and returns null. Keys and values must be Strings, because put casts them.
     */
    static class NonEmptyParamMap extends HashMap {

        @Override
        public Object put(Object key, Object value) {
            return putIfNotEmpty((String) key, (String) value);
        }

        public String putIfNotEmpty(String key, String value) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                return (String) super.put(key, value);
            }
            return null;
        }
    }

    /**
     * A static nested class, so it holds the owning manager explicitly and uses it only to remove
     * its tag. Once setCallback(null) has been called, later results and errors are ignored.
     */
    static class IdCardOcrSubscriber extends DefaultSubscriber {
        JalnelixAPICallBack callback;
        String tag;
        JalnelixApiManagerImpl owner;

        public IdCardOcrSubscriber(JalnelixAPICallBack callback, JalnelixApiManagerImpl owner, String tag) {
            this.callback = callback;
            this.owner = owner;
            this.tag = tag;
        }

        /**
         * idCardOCR passes null here to detach a replaced request.
         */
        public void setCallback(JalnelixAPICallBack callback) {
            Logger2.error("Jalnelix", String.format("setCallBack: callBack[%s] ", String.valueOf(callback)));
            this.callback = callback;
        }

        @Override
        public void onNext(Object t) {
            deliverIdCard((IDCardData) t);
        }

        @Override
        public void onCustomerError(CustomerThrowable e) {
            if (callback != null) {
                Logger2.error("Jalnelix", String.format("onError: e[%s] ", String.valueOf(e)));
                callback.onFailure(e);
                removeRequestTag();
            }
        }

        public void deliverIdCard(IDCardData data) {
            if (callback != null) {
                Logger2.error("Jalnelix", String.format("onNext: data[%s] ", String.valueOf(data)));

                callback.onResponse(data);

                removeRequestTag();
            }
        }

        /**
         * Completion removes the tag even after the callback has been detached.
         */
        @Override
        public void onComplete() {
            super.onComplete();
            removeRequestTag();
        }

        private void removeRequestTag() {
            Object ret = owner.pendingRequests.remove(tag);
            Logger2.error("Jalnelix", String.format("onComplete: ret[%s] tag[%s] ", String.valueOf(ret), tag));
        }
    }

    /**
     * Main-thread task that performs the open once the phone is on the door's Wi-Fi. Each failed
     * attempt, whether no connection to the SSID or an error from WifiApConnector, uses one retry
     * and re-posts the task 1500 ms later; with 3 retries there are at most four attempts. After
     * the final success or failure the SSID is removed and callback is set to null, so nothing is
     * reported twice.
     */
    private static class WifiOpenDoorTask implements Runnable {
        String ssid;
        String ssidSecretKey;
        String roomId;

        /**
         * Volatile because wifiOpenDoor replaces it under the manager's lock while the task and
         * the connector callbacks read it.
         */
        volatile JalnelixAPICallBack<String> callback;
        KeyInfo keyInfo;
        int retryCount = 3;
        Handler handler;

        /**
         * Replaces all request data at once. In this class it is called from wifiOpenDoor under
         * the manager's lock, after pending runs have been removed.
         */
        public void configure(String ssid, String ssidSecretKey, String roomId,
                       JalnelixAPICallBack<String> callback, KeyInfo keyInfo,
                       int retyCount, Handler handler) {
            this.ssid = ssid;
            this.ssidSecretKey = ssidSecretKey;
            this.roomId = roomId;
            this.callback = callback;
            this.keyInfo = keyInfo;
            this.retryCount = retyCount;
            this.handler = handler;
        }

        @Override
        public void run() {
            if (NetWorkUtils.isConnectionOwerWifi(JalnelixSDKManager.getContext(), ssid)) {
                Logger2.error("~~~~~~", "~~AP open~~");

                // The port comes from NetWorkUtils.getWayPort, and the user id from the stored SIP
                // info, empty when none is stored.
                String port = NetWorkUtils.getWayPort(JalnelixSDKManager.getContext());
                SipInfoData sipInfoData = SipInfoStore.getInstance().getSipInfo();
                String userId = sipInfoData == null ? "" : sipInfoData.getUser_id();
                new WifiApConnector().connect(port, ssidSecretKey, roomId, userId, new JalnelixAPICallBack<String>() {
                    @Override
                    public void onResponse(String obj) {
                        JalnelixAPICallBack<String> current = callback;
                        if (current != null) {
                            current.onResponse(obj);
                        }
                        NetWorkUtils.removeWifi(keyInfo.getSsid());  //断开wifi
                        callback = null;
                    }

                    @Override
                    public void onFailure(CustomerThrowable e) {
                        // With retryCount 3, failures one to three lower it to 2, 1 and 0 and each
                        // retries after 1500 ms; the fourth failure finds 0 and reports.
                        if (retryCount <= 0) {
                            JalnelixAPICallBack<String> current = callback;
                            if (current != null) {
                                current.onFailure(e);
                            }
                            NetWorkUtils.removeWifi(keyInfo.getSsid());
                            Logger2.error("Jalnelix", "onFailure: 开门失败");
                            callback = null;
                        } else {
                            Logger2.error("Jalnelix", "onFailure: 开门失败，继续重试");
                            retryCount--;
                            // Re-posts the same task instance, so a wifiOpenDoor call that
                            // reconfigures it in between also changes what this retry uses.
                            handler.postDelayed(WifiOpenDoorTask.this, 1500);
                        }
                    }
                });
            } else {
                // Not on the door's Wi-Fi yet; this uses the same retry budget as connector
                // failures.
                if (retryCount <= 0) {
                    Logger2.error("Jalnelix", "wifi连接问题: 开门失败");
                    JalnelixAPICallBack<String> current = callback;
                    if (current != null) {
                        current.onFailure(new CustomerThrowable(1015, "WiFi连接失败"));
                    }
                    NetWorkUtils.removeWifi(keyInfo.getSsid());
                    callback = null;
                } else {
                    Logger2.error("Jalnelix", "wifi连接问题: 重试 postDelayed");
                    retryCount--;
                    handler.postDelayed(this, 1500);
                }
            }
        }
    }


}
