/*
 * Wraps the HTTP calls to a cloud talk server: account and phone lookups, door code checks,
 * channel token fetching, call-accept updates, push notification sends and push result reports.
 * Each public method forwards to a private one. The private method builds an ArrayMap of
 * parameters or a query string, sends it through OkHttpUtil's shared instance and parses the JSON
 * reply in an anonymous OnRequestCallBack. A reply counts as success only when its "error" field
 * is the string "200". The caller's CallBack then receives parsed data through onSuccess, or a
 * numeric code and message through onFail. The instance holds no per-call state, so calls are
 * independent and results arrive only through the callbacks.
 */
package com.taldera.calling.pri;

import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.taldera.calling.CallBack;
import com.taldera.calling.OkHttpUtil;
import com.taldera.calling.TalkHelper;
import com.taldera.calling.TkNetSocketOpt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so one instance can serve any number of overlapping requests.
 */
public class TalkHttp {

    /**
     * Tag passed with every ViperLogI call in this class.
     */
    private static String TAG = "cloud_talk";

    /**
     * Payload-free success/failure callback, separate from the generic CallBack the request
     * methods take.
     */
    public interface SendAliCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * On success the callback receives the uid the server maps to the account.
     */
    public void checkAccountExist(String account, final CallBack<String> callBack) {
        getUidByAccount(account, callBack);
    }

    private void getUidByAccount(final String account, final CallBack<String> callBack) {
        // A null or empty account fails at once with -1 and sends no request.
        if(TextUtils.isEmpty(account)){
            if(callBack != null) {
                callBack.onFail(-1, "");
            }
            return;
        }
        final String url = "http://cloudtalk.example:91/api/OpenCloudTalk/GetIMUidAndToken";
        TkNetSocketOpt.ViperLogI(TAG, "send url" + url);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("unique_key",account);
        // The channel name is sent empty for this lookup.
        params.put("_channelName","");
        OkHttpUtil.getHttpInstance().get(url, params, new OkHttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String errorCode = object.getString("error");
                    // The description is read but discarded; getString still throws if it is
                    // absent, so such a reply ends in the data-error failure.
                    object.getString("error_description");
                    // Only a "200" reply with data.uid returns early; a non-200 code or any parse
                    // exception falls through to the single onFail(-1) below.
                    if ("200".equals(errorCode)) {
                        String uid = object.getJSONObject("data").getString("uid");
                        if (callBack != null) {
                            callBack.onSuccess(uid);
                        }
                        return;
                    }
                }catch (Exception ex){
                    TkNetSocketOpt.ViperLogI(TAG, "json parse error:" + ex.toString());
                }
                if(callBack != null) {
                    callBack.onFail(-1, "数据错误");
                }
            }
            @Override
            public void onError(String msg) {
                if(callBack != null) {
                    // Transport failures use -2, separating them from the -1 used for bad or
                    // rejected replies.
                    callBack.onFail(-2, "网络错误");
                }
            }
        });
    }

    /**
     * On success the callback receives the list of uids registered to the phone number.
     */
    public void checkPhoneExist(String phone, final CallBack<ArrayList<String>> callBack) {
        checkCloudTalkPhoneExist(phone, callBack);
    }

    private void checkCloudTalkPhoneExist(String phone, final CallBack<ArrayList<String>> callBack) {
        // Failure codes here: -1 empty phone, -2 non-200 reply, -3 unparseable reply, -4 network
        // error.
        if(TextUtils.isEmpty(phone)) {
            if(callBack != null) {
                callBack.onFail(-1, "");
            }
            return;
        }
        String url = "http://cloudtalk.example:91/api/OpenCloudTalk/CheckMobileCode";
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("mobile", phone);
        OkHttpUtil.getHttpInstance().get(url, params, new OkHttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk check support response:" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String errorCode = json.getString("error");
                    if ("200".equals(errorCode)) {
                        ArrayList<String> res = new ArrayList<>();
                        // Errors inside the data array are only logged, so whatever uids were
                        // collected before the failure are still delivered. For example, if the
                        // third element lacks "uid", the first two are returned.
                        try {
                            JSONArray ja = json.getJSONArray("data");
                            if (ja.length() > 0) {
                                for (int i = 0; i < ja.length(); i++) {
                                    // getString throws on a missing uid, which stops the loop and
                                    // triggers the partial-result path above.
                                    res.add(ja.getJSONObject(i).getString("uid"));
                                }
                            }
                        }catch (Exception ex) {
                            TkNetSocketOpt.ViperLogI(TAG, "json parse data error");
                        }
                        if (callBack != null) {
                            callBack.onSuccess(res);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFail(-2, "");
                        }
                    }
                } catch (Exception ex){
                    TkNetSocketOpt.ViperLogI(TAG, "json parse error:" + ex.toString());
                    if (callBack != null) {
                        callBack.onFail(-3, "");
                    }
                }
            }
            @Override
            public void onError(String msg) {
                TkNetSocketOpt.ViperLogI(TAG, "check net error:" + msg);
                if (callBack != null) {
                    callBack.onFail(-4, "");
                }
            }
        });
    }

    /**
     * On success the list may begin with a "roomId:" entry followed by the uids bound to the door
     * code.
     */
    public void checkAddrExist(String communiID, String addr, final CallBack<ArrayList<String>> callBack) {
        checkCloudTalkAddrExist(communiID, addr, callBack);
    }

    private void checkCloudTalkAddrExist(String communiID, String addr, final CallBack<ArrayList<String>> callBack) {
        // Uses the same codes as the phone check: -1 bad input, -2 non-200, -3 unparseable, -4
        // network. addr must be non-null because length() is called before the emptiness check.
        if(TextUtils.isEmpty(communiID)) {
            if(callBack != null) {
                callBack.onFail(-1, "");
            }
            return;
        }
        // longer codes are cut to the ten characters after the first one
        if(addr.length() > 10){
            // Example: "A0102030405X" (12 characters) becomes "0102030405". A code of 10
            // characters or fewer passes unchanged.
            addr = addr.substring(1, 11);
        }
        if(!TextUtils.isEmpty(addr)) {
            String checkUrl = "http://cloudtalk.example:91/api/OpenCloudTalk/CheckHouseCode";
            TkNetSocketOpt.ViperLogI(TAG, "check send url" + checkUrl + "?area_id=" + communiID + "&door_code=" + addr);
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("area_id", communiID);
            params.put("door_code", addr);
            // Unlike the other lookups, this call uses the get overload that takes an extra 3L
            // argument.
            OkHttpUtil.getHttpInstance().get(checkUrl, params, 3L, new OkHttpUtil.OnRequestCallBack() {
                @Override
                public void onSuccess(String response) {
                    TkNetSocketOpt.ViperLogI(TAG, "cloud talk check support response:" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        String errorCode = json.getString("error");
                        if ("200".equals(errorCode)) {
                            ArrayList<String> res = new ArrayList<>();
                            try {
                                JSONArray ja = json.getJSONArray("data");
                                if (ja.length() > 0) {
                                    for (int i = 0; i < ja.length(); i++) {
                                        // optString yields an empty string for a missing uid
                                        // instead of throwing, so each array element adds one
                                        // entry.
                                        res.add(ja.getJSONObject(i).optString("uid"));
                                    }
                                }
                                // room_id is read from the top level of the reply, not from the
                                // data array.
                                String roomId = json.optString("room_id");
                                if (!TextUtils.isEmpty(roomId)) {
                                    // Prepended at index 0 with a prefix so callers can tell it
                                    // from uids: room_id "12" with uids ["a"] gives ["roomId:12",
                                    // "a"].
                                    res.add(0, "roomId:" + roomId);
                                }
                            } catch (Exception ex) {
                                TkNetSocketOpt.ViperLogI(TAG, "json parse data error");
                            }
                            if (callBack != null) {
                                callBack.onSuccess(res);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFail(-2, "");
                            }
                        }
                    } catch (Exception ex) {
                        TkNetSocketOpt.ViperLogI(TAG, "json parse error:" + ex.toString());
                        if (callBack != null) {
                            callBack.onFail(-3, "");
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    TkNetSocketOpt.ViperLogI(TAG, "check net error:" + msg);
                    if (callBack != null) {
                        callBack.onFail(-4, "");
                    }
                }
            });
            return;
        }
        // Reached only when addr is empty, because longer codes are truncated to ten characters
        // and never become empty.
        if(callBack != null) {
            callBack.onFail(-1, "");
        }
    }

    /**
     * On success the callback receives the reply's "data" object as is.
     */
    public void getChannelToken(String channelName, final CallBack<JSONObject> callBack) {
        getToken(channelName, callBack);
    }

    /**
     * channelName is sent without any emptiness check. Failure codes are -1 for a non-200 reply,
     * -2 for unparseable JSON or a missing data object, and -3 for a network error.
     */
    private void getToken(String channelName, final CallBack<JSONObject> callBack) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("_channelName",channelName);
        OkHttpUtil.getHttpInstance().get("http://cloudtalk.example:91/api/OpenCloudTalk/GetAccessToken", params, new OkHttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject object = new JSONObject(response);
                    String errorCode = object.getString("error");
                    if("200".equals(errorCode)){
                        JSONObject dt = object.getJSONObject("data");
                        if(callBack != null)
                            callBack.onSuccess(dt);
                    }else{
                        if(callBack != null)
                            callBack.onFail(-1, "服务端错误");
                    }
                }catch(Exception ex){
                    if(callBack != null)
                        callBack.onFail(-2, "JSON解析错误");
                }
            }
            @Override
            public void onError(String msg) {
                if(callBack != null)
                    callBack.onFail(-3, "网络请求错误");
            }
        });
    }

    /**
     * Reports to the server that the call identified by acID and msgID was received by peer.
     */
    public void sendAccept(String acID, String msgID, String peer, CallBack<String> callBack) {
        updateAccept(acID, msgID, peer, callBack);
    }

    private void updateAccept(String acID, String msgID, String peer, CallBack<String> callBack) {
        TkNetSocketOpt.ViperLogI(TAG, "cloud talk update accept!");
        String url = "http://cloudtalk.example:91/api/Acount/ReceivedCall";
        TkNetSocketOpt.ViperLogI(TAG, "send url" + url);
        // The parameters go in the URL query rather than the body; each value is escaped with
        // Uri.encode so reserved characters survive.
        String params = "?room_id="+Uri.encode(acID)+"&msg_id="+Uri.encode(msgID)+"&mobile="+Uri.encode(peer);
        // The request body is an empty string; all data travels in the query.
        OkHttpUtil.getHttpInstance().postJSON(url+params,"",new OkHttpUtil.OnRequestCallBack(){
            @Override
            public void onSuccess(String response) {
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk update accept send response: " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String error = json.getString("error");
                    if("200".equals(error)){
                        TkNetSocketOpt.ViperLogI(TAG, "send success");
                        if (callBack != null) {
                            // The server payload is not passed on; success carries null.
                            callBack.onSuccess(null);
                        }
                    }else{
                        if (callBack != null) {
                            // Every failure path here uses code 0; for a rejected reply the
                            // message is the raw "error" value from the server.
                            callBack.onFail(0, error);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFail(0, "json parse error");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk update accept error: " + msg);
                if (callBack != null) {
                    callBack.onFail(0, msg);
                }
            }
        });
    }

    /**
     * Sends a call notification addressed by area and door code; success carries null and every
     * failure uses code 0.
     */
    public void sendMessage(String acID, String msgID, String communiID, String name, String addr, String ext, CallBack<String> callBack) {
        sendAliMessage(acID, msgID, communiID, name, addr, ext, callBack);
    }

    private void sendAliMessage(String acID, String msgID, String communiID, String name, String addr, String ext, CallBack<String> callBack) {
        TkNetSocketOpt.ViperLogI(TAG, "cloud talk start send notify !");
        String url = "http://cloudtalk.example:91/api/AliPush/PushToDeviceNew";
        TkNetSocketOpt.ViperLogI(TAG, "send url" + url);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("title", "星桥云对讲");
        params.put("body", "正在请求通话...");
        // area_id is filled from acID and door_code from communiID; msg_id and chat_room identify
        // the call to the receiver.
        params.put("area_id", acID);
        params.put("door_code", communiID);
        params.put("msg_id", msgID);
        params.put("chat_room", name);
        params.put("chat_type", ext);
        // The channel profile is read from TalkHelper's current config each time a message is
        // sent.
        params.put("channel_profile", TalkHelper.HELPER.getConfig().getChannel_profile());
        params.put("from_addr", addr);
        params.put("target", "ACCOUNT");
        // These three flags are sent as fixed strings on every push from this method.
        params.put("isDev","true");
        params.put("isNotice","true");
        params.put("isIOS","false");
        // peerId is added only while TalkHelper reports an IM login, so the receiver gets the
        // caller's id only in that state.
        if (TalkHelper.HELPER.isImLogined()) {
            params.put("peerId",TalkHelper.HELPER.getPreferences().getAgoraUserId());
        }
        OkHttpUtil.getHttpInstance().postForm(url, params, new OkHttpUtil.OnRequestCallBack(){
            @Override
            public void onSuccess(String response) {
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk send response: " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String error = json.getString("error");
                    if("200".equals(error)){
                        TkNetSocketOpt.ViperLogI(TAG, "send success");
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }else{
                        if (callBack != null) {
                            callBack.onFail(0, error);
                        }
                    }
                } catch (JSONException e) {
                    if (callBack != null) {
                        callBack.onFail(0, "json parse error");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (callBack != null) {
                    callBack.onFail(0, msg);
                }
            }
        });
    }

    /**
     * Variant addressed by a mobile number instead of area and door code; it never sends peerId.
     */
    public void sendMessage(String ph, String msgID, String name, String addr, String ext, CallBack<String> callBack) {
        sendAliMessage(ph, msgID, name, addr, ext, callBack);
    }

    private void sendAliMessage(String ph, String msgID, String name, String addr, String ext, CallBack<String> callBack) {
        TkNetSocketOpt.ViperLogI(TAG, "cloud talk start send notify !");
        String url = "http://cloudtalk.example:91/api/AliPush/PushToDeviceInDoor";
        TkNetSocketOpt.ViperLogI(TAG, "send url" + url);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("title", "星桥云对讲");
        params.put("body", "正在请求通话...");
        // The target is identified by mobile, and the request goes to a different endpoint from
        // the area/door variant.
        params.put("mobile", ph);
        params.put("msg_id", msgID);
        params.put("chat_room", name);
        params.put("chat_type", ext);
        params.put("channel_profile", TalkHelper.HELPER.getConfig().getChannel_profile());
        params.put("from_addr", addr);
        params.put("target", "ACCOUNT");
        params.put("isDev","true");
        params.put("isNotice","true");
        params.put("isIOS","false");
        OkHttpUtil.getHttpInstance().postForm(url, params, new OkHttpUtil.OnRequestCallBack(){

            @Override
            public void onSuccess(String response) {
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk send response: " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String error = json.getString("error");
                    if("200".equals(error)){
                        TkNetSocketOpt.ViperLogI(TAG, "send success");
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }else{
                        if (callBack != null) {
                            callBack.onFail(0, error);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFail(0, "json parse error");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (callBack != null) {
                    callBack.onFail(0, msg);
                }
            }
        });
    }

    /**
     * Reports a push result with neither room_id nor type.
     */
    public void reportToServer(String uk, String msgID, CallBack<String> callBack) {
        toServer(uk, msgID, "", "", callBack);
    }

    public void reportToServer(String uk, String msgID, int errorCode, CallBack<String> callBack) {
        String code = "";
        // A zero errorCode leaves code empty so toServer omits "type"; 5 becomes "5".
        if(errorCode != 0)
            code = "" + errorCode;
        toServer(uk, msgID, "", code, callBack);
    }

    public void reportToServer(String uk, String msgID, String roomId, int errorCode, CallBack<String> callBack) {
        // Unlike the overload above, type is sent even when errorCode is 0.
        String code = "" + errorCode;
        toServer(uk, msgID, roomId, code, callBack);
    }

    /**
     * Shared by all three reportToServer overloads. Failure codes are -1 for a non-200 reply
     * carrying the server's error_description, -2 for a reply that cannot be parsed or lacks data,
     * and -3 for a network error.
     */
    private void toServer (String uk, String msgId, String roomId, String code, final CallBack<String> callBack){
        String url = "http://cloudtalk.example:91/api/AliPush/NoticePushResult";
        TkNetSocketOpt.ViperLogI(TAG, "send url" + url);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("targetValue", uk);
        params.put("msg_id", msgId);
        // room_id and type are sent only when they are non-empty, so the server sees them as
        // absent rather than blank.
        if(!TextUtils.isEmpty(roomId))
            params.put("room_id", roomId);
        if(!TextUtils.isEmpty(code))
            params.put("type", code);
        OkHttpUtil.getHttpInstance().get(url, params, new OkHttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk report to server success " + response);
                try{
                    JSONObject data = new JSONObject(response);
                    String errorCode = data.getString("error");
                    if("200".equals(errorCode)) {
                        TkNetSocketOpt.ViperLogI(TAG, "reportToServer success:");
                        JSONObject dt = data.getJSONObject("data");
                        if(callBack != null) {
                            // The data object is returned as its JSON text; a reply without "data"
                            // throws and ends in the -2 failure.
                            callBack.onSuccess(dt.toString());
                            return;
                        }
                    }
                    else{
                        // A missing error_description throws here, and the catch turns it into the
                        // -2 data error.
                        String errorMsg = data.getString("error_description");
                        callBack.onFail(-1, errorMsg);
                        return;
                    }
                }catch(Exception ex){
                    TkNetSocketOpt.ViperLogI(TAG, "json parse error:" + ex.toString());
                }
                // Reached after a parse exception, or after a "200" reply when no callback was
                // supplied.
                if(callBack != null)
                    callBack.onFail(-2, "data error");
            }

            @Override
            public void onError(String msg) {
                TkNetSocketOpt.ViperLogI(TAG, "cloud talk report to server fail " + msg);
                if(callBack != null)
                    callBack.onFail(-3, "network error");
            }
        });
    }
}
