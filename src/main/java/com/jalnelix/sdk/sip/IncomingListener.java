/*
 * Fans SIP call events out to the app. Each call-state change is first sent as a
 * "com.jalnelix.call.state" broadcast carrying the state's integer value. Every callback is then
 * forwarded to the in-call listeners held in one static list. Because the list is static,
 * listeners added through the static methods get events from every IncomingListener instance,
 * including the new one SipRegisterReceiver installs on each registration pass.
 */
package com.jalnelix.sdk.sip;

import android.content.Context;
import android.content.Intent;

import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class IncomingListener implements JalneLixPhoneContract.CallStateListener {
    /**
     * Shared by all instances; listeners are called in the order they were added.
     */
    private static List<JalneLixPhoneContract.InCallStateListener> callStateListeners = new ArrayList<>();

    public static void addCallStateListener(JalneLixPhoneContract.InCallStateListener callStateListener) {
        // Duplicates are detected with equals, so adding the same listener twice still delivers
        // each event once.
        if (!callStateListeners.contains(callStateListener)) {
            callStateListeners.add(callStateListener);
        }
    }

    public static void removeCallStateListener(JalneLixPhoneContract.InCallStateListener callStateListener) {
        callStateListeners.remove(callStateListener);
    }

    @Override
    public void OnPushCallStateChange(Context ctx, CallState callstate) {
        Intent intent = new Intent("com.jalnelix.call.state");
        intent.putExtra("call_state", callstate.IntgerValue());
        // Only the incoming push state carries the avatar URL, read from the service singleton at
        // the moment of the event.
        if (callstate.IntgerValue() == CallState.PushInconnimg.IntgerValue()) {
            Logger2.error("---IncomingListener---OnPushCallStateChange-----income_avatar_url:" + JalneLixPhoneService.instance().getIncomeAvatarUrl());
            intent.putExtra("income_avatar_url", JalneLixPhoneService.instance().getIncomeAvatarUrl());
        }
        Utils.sendBroadcast(ctx, intent); // 自动以广播的形式通知上层
        // Listeners run only after the broadcast has been sent.
        for (JalneLixPhoneContract.InCallStateListener listener : callStateListeners) {
            listener.OnPushCallStateChange(ctx, callstate);
        }
    }

    @Override
    public void OnCallStateChange(Context ctx, long callid, Call call, CallState callstate) {
        Intent intent = new Intent("com.jalnelix.call.state");
        // Unlike the push variant, this broadcast also carries the call id under "call_info" and
        // never adds an avatar URL.
        intent.putExtra("call_info", callid);
        intent.putExtra("call_state", callstate.IntgerValue());
        Utils.sendBroadcast(ctx, intent);
        for (JalneLixPhoneContract.InCallStateListener listener : callStateListeners) {
            listener.OnCallStateChange(ctx, callid, call, callstate);
        }
    }

    @Override
    public void OnDtmf(Call call, String message) {
        // DTMF and media-stream events are only forwarded to listeners; no broadcast is sent for
        // them.
        for (JalneLixPhoneContract.InCallStateListener listener : callStateListeners) {
            listener.OnDtmfMessageLListner(call, message);
        }
    }

    @Override
    public void OnMediaStreamReady(Call call, StreamType streamType) {
        for (JalneLixPhoneContract.InCallStateListener listener : callStateListeners) {
            listener.OnMediaStreamReady(call, streamType);
        }
    }

}
