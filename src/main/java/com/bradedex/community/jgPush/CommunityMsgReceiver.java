/*
 * Receives push broadcasts and dispatches them by action. Custom messages go to
 * CommunityMsgPresent.analysisMessage. Received notifications of type "1" with page_next "7" post
 * the string "LoadDataEvent" on EventBus. Opened notifications go to dealNotice, or to
 * MainActivity when they carry no extra data. Registration, rich-push callback, connection changes
 * and unknown actions are only logged, and a fresh CommunityMsgPresent is built from the incoming
 * context on every onReceive.
 */
package com.bradedex.community.jgPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.base.util.log.LogUtil;
import com.google.gson.Gson;
import com.bradedex.community.bean.JPushBean;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.lidroid.xutils.util.LogUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.utils.commont.StringUtils;

public class CommunityMsgReceiver extends BroadcastReceiver {
   

    private static final String TAG = "JPush";

    /**
     * jPushBean and mContext are overwritten on every onReceive, so nothing from one broadcast is
     * read by the next.
     */
    private JPushBean jPushBean;
    private Context mContext;
    CommunityMsgPresent present;


    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Bundle bundle = intent.getExtras();
        Log.i("pushLog", "[JPushReceiver] onReceive - " + intent.getAction() + ", EXTRA_EXTRA: " + bundle.getString("cn.jpush.android.EXTRA"));
        Log.i("pushLog", "[JPushReceiver] onReceive - " + intent.getAction() + ", EXTRA_ALERT: " + bundle.getString("cn.jpush.android.ALERT"));
        // printBundle also expands each field of the EXTRA JSON, so this line logs the full
        // payload.
        Log.d(TAG, "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        present = new CommunityMsgPresent(mContext);

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtils.d("[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //透传消息
            String msg = bundle.getString("cn.jpush.android.EXTRA");
            LogUtils.d("[MyReceiver] 接收到推送下来的自定义消息: " + msg);
            present.analysisMessage(msg);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            //通知消息
            LogUtils.d("[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtils.d("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            String dataStr = bundle.getString("cn.jpush.android.EXTRA");
            if (!StringUtils.isEmpty(dataStr)) {
                jPushBean = new Gson().fromJson(dataStr, JPushBean.class);//接受的json解析
                if (jPushBean == null || jPushBean.getType() == null) {
                    return;
                }
                // Writing "7".equals(...) keeps a null page_next from throwing, and only this
                // evaluation notification triggers the refresh event.
                if (jPushBean.getType().equals("1") && "7".equals(jPushBean.getPage_next())) {
                    EventBus.getDefault().post("LoadDataEvent");
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // 通知点击事件
            LogUtils.d("[MyReceiver] 用户点击打开了通知");
            String dataStr = bundle.getString("cn.jpush.android.EXTRA");
            LogUtil.i("pushJson:" + dataStr);
            if (!StringUtils.isEmpty(dataStr)) {
                jPushBean = new Gson().fromJson(dataStr, JPushBean.class);//接受的json解析
                // dealNotice does its own null checks, so a JSON string that parses to null is
                // handled there.
                present.dealNotice(jPushBean);
            }else{
                // An opened notification without extra data still brings the app up at
                // MainActivity.
                mContext.startActivity(new Intent(mContext,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtils.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // When the extra is absent the connection state reads as false.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtils.w("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.d("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 extras 内容，便于调试。
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // NOTIFICATION_ID and CONNECTION_CHANGE are read with the int and boolean getters,
            // while every other key except EXTRA is read with getString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and left out of the returned text.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This icom_main_message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Log.i("jsonLog", "json---" + json.toString());
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON field becomes its own line under the EXTRA key, so
                        // {"type":"1"} gives "key:cn.jpush.android.EXTRA, value: [type - 1]".
                        sb.append("\nkey:").append(key).append(", value: [")
                                .append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON is only logged, and the loop goes on appending the
                    // remaining keys.
                    Log.e(TAG, "Get icom_main_message extra JSON error!");
                }
            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
